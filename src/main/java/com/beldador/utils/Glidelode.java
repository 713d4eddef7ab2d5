/*
 * Static helpers that load an image URL into an ImageView with Glide. All of them skip Glide's
 * transition animation. They differ in whether empty or dot-less URLs are rejected before loading,
 * which cache levels are used, and which drawable stands in on failure. No state is kept between
 * calls.
 */
package com.beldador.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beldador.R;

public class Glidelode {
    public static void Glidelode(Context context, String imgeUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(imgeUrl)) {
            // A non-empty string without a dot is treated as no URL and shows the launcher icon
            // without starting a request.
            if (imgeUrl.contains(".")) {
                Glide.with(context)
                        .load(imgeUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher)
                        .into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher);
            }

        } else {
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * Like Glidelode, but any non-empty string is passed to Glide.
     */
    public static void imge(Context context, String imgeUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(imgeUrl)) {
            Glide.with(context).load(imgeUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * The later diskCacheStrategy(NONE) overrides ALL, and skipMemoryCache bypasses the memory
     * cache, so every call fetches the image again.
     */
    public static void GlideimgCode(Context context, String imgeUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgeUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

    }

    /**
     * Disk caching ends up NONE because the second call overrides ALL, but the memory cache is
     * still used.
     */
    public static void GlideimgCo(Context context, String imgeUrl, ImageView imageView) {
        Glide.with(context)
                .load(imgeUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

    }

    /**
     * Uses two different drawables: load_img_defeat when a load fails, and licai when the URL is
     * empty.
     */
    public static void Glideimg(Context context, String imgeUrl, ImageView imageView) {
        if (!TextUtils.isEmpty(imgeUrl)) {
            Glide.with(context).load(imgeUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.load_img_defeat)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.licai);
        }

    }

    /**
     * Passes any URL, including an empty one, straight to Glide, with the launcher icon set as the
     * error image.
     */
    public static void Glideimge(Context context, String imgeUrl, ImageView imageView) {
        Glide.with(context).load(imgeUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_launcher)
                .into(imageView);
    }
}
