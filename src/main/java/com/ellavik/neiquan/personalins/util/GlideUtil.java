/*
 * Static helpers that start a Glide load of a URL into an ImageView, each adding one kind of
 * request option: a fixed size, a circle crop, or rounded corners with or without a center crop.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    public static void glideImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按给定宽高加载
     */
    public static void glideImg2(Context context, String url, ImageView imageView, int width, int height) {
        // override requests the image at width by height pixels instead of the ImageView's
        // measured size.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }

    /**
     * 圆形（头像）
     */
    public static void glideImgRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().circleCrop()).into(imageView);
    }

    /**
     * 居中裁剪加 dp 圆角
     */
    public static void glideImgRoundInt(Context context, String url, ImageView imageView, int dp) {
        // Crops to the view's aspect ratio before rounding, so the image fills the view.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new GlideRoundTransform(context, dp))).into(imageView);
    }

    /**
     * dp 圆角，不裁剪
     */
    public static void glideImgRoundIntNorCrop(Context context, String url, ImageView imageView, int dp) {
        // Corners only, without cropping; dp2px uses the same rounding as GlideRoundTransform, so
        // equal dp values give equal radii.
        Glide.with(context).load(url).apply(new RequestOptions().transform(new RoundedCorners(PixelUtil.dp2px(context, dp)))).into(imageView);
    }
}
