/*
 * Glide transformation that blurs an image cheaply: it shrinks the bitmap to a quarter on each
 * side, runs a box blur along every row and then every column, and returns the small blurred
 * bitmap. equals, hashCode and the disk cache key all depend on radius, so Glide reuses a cached
 * result only for the same radius.
 */
package com.ellavik.neiquan.personalins.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊效果（缩小后做横竖两遍均值模糊，radius 为模糊半径）
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ellavik.neiquan.personalins.util.BlurTransformation";
    /**
     * Downscale factor; the blur radius is divided by it too, so the blur stays close to radius
     * pixels of the original image.
     */
    private static final int SAMPLING = 4;
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        // copy gives a mutable ARGB_8888 bitmap, which setPixels needs.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // Example: radius 20 gives r 5 on the small image; any radius below 8 gives r 1.
        int r = Math.max(1, radius / SAMPLING);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // A horizontal pass and then a vertical pass over the same array add up to a square box
        // blur of side 2r+1.
        blur(pixels, w, h, r, true);
        blur(pixels, w, h, r, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一个方向的滑动窗口均值
     */
    private static void blur(int[] pixels, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        // Results go to a separate line buffer because the window subtracts original pixels that
        // an in-place write would already have overwritten.
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            // Running sums over the window from i-r to i+r, clipped to the line: each step adds
            // pixel i+r and drops pixel i-r-1, so a line costs the same whatever r is. With r 2
            // and len 5, out[0] averages pixels 0 to 2, out[2] averages 0 to 4 and out[4] averages
            // 2 to 4; count is at least 1 once i reaches 0.
            for (int i = -r; i < len; i++) {
                int in = i + r;
                if (in < len) {
                    int p = pixels[index(line, in, w, horizontal)];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending it.
                    a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    count++;
                }
                int outIdx = i - r - 1;
                if (outIdx >= 0) {
                    int p = pixels[index(line, outIdx, w, horizontal)];
                    a -= p >>> 24; red -= (p >> 16) & 0xff; g -= (p >> 8) & 0xff; b -= p & 0xff;
                    count--;
                }
                if (i >= 0) {
                    out[i] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                }
            }
            for (int i = 0; i < len; i++) {
                pixels[index(line, i, w, horizontal)] = out[i];
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Maps a line and a position to the row-major pixel index: rows for the horizontal pass,
        // columns for the vertical one.
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
