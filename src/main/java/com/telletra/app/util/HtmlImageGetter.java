package com.telletra.app.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter that loads each <img> source with Glide. getDrawable returns an empty
 * placeholder at once; when the image arrives it is put inside that placeholder and the TextView
 * text is set again so the line is laid out with the image. An image wider than the limit (the
 * given screenWidth, else the TextView width) is scaled down to it, keeping its proportions.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Activity activity;
    private final int screenWidth;

    public HtmlImageGetter(TextView textView, Activity activity) {
        this(textView, activity, 0);
    }

    public HtmlImageGetter(TextView textView, Activity activity, int screenWidth) {
        this.textView = textView;
        this.activity = activity;
        this.screenWidth = screenWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(activity)
                .load(source)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        int maxWidth = screenWidth > 0 ? screenWidth : textView.getWidth();
                        if (maxWidth > 0 && width > maxWidth) {
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        resource.setBounds(0, 0, width, height);
                        urlDrawable.drawable = resource;
                        urlDrawable.setBounds(0, 0, width, height);
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        return urlDrawable;
    }

    /**
     * Drawable that draws the loaded image once there is one, and nothing before.
     */
    private static class UrlDrawable extends Drawable {

        private Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
