// Stand-in for the banner library 1.x (com.youth.banner): a small working image pager written
// from the app's calls.
// ImageLoader: makes the ImageView of a page and loads one image path into it (the app's
// util.GlideImageLoader does the loading).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
