/*
 * Glide transformation that center-crops to the requested size and then rounds the corners, using
 * a radius fixed in pixels at construction. Equality, hashCode and the disk cache key all use that
 * pixel radius, so two instances built from different dp values on different densities can share a
 * cache entry when their pixel radii are equal.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：居中裁剪后按 dp 圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.ellavik.neiquan.personalins.util.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to px, rounded to nearest: 5 dp at density 2.75 is 13.75, and adding 0.5 before
        // truncating gives 14.
        this.radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final outWidth by outHeight bitmap.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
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
