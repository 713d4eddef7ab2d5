/*
 * Loads each banner image through Glidelode.Glideimg after casting the banner's path to String, so
 * banner image lists must hold strings; any other element type throws ClassCastException.
 */
package com.beldador.banner;

import android.content.Context;
import android.widget.ImageView;

import com.beldador.utils.Glidelode;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glidelode.Glideimg(context, (String) path, imageView);
    }
}
