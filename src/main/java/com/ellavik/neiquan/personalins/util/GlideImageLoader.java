/*
 * Banner image loader that passes the path object unchanged to Glide's load, so any model Glide
 * accepts can be shown in the ImageView.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图（Banner）用 Glide 加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
