package com.telletra.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 (Glide). The load runs asynchronously and lands in the given ImageView.
 */
public class ImageLoader {

    /**
     * Loads the image at url; the placeholder shows while it loads and stays when the load fails.
     */
    public static void loadAll(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void loadAll(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * 加载本地GIF资源, played as an animation.
     */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }
}
