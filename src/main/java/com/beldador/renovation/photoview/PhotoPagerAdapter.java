/*
 * Feeds a ViewPager from a list of URL strings: each page is a fresh ImageView added to the
 * container and returned as its own key, and removed again when the pager drops that page.
 */
package com.beldador.renovation.photoview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldador.utils.Glidelode;

import java.util.ArrayList;

/**
 * One full-size ImageView page per image URL.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Read live by getCount, so it must not be null, and changes to it need notifyDataSetChanged.
     */
    private final ArrayList<String> mImageUrls;

    public PhotoPagerAdapter(Context context, ArrayList<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        Glidelode.Glideimg(mContext, mImageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
