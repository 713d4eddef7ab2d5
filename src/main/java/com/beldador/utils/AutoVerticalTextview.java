/*
 * Cycles a list of strings through a TextSwitcher on the main thread: startAutoScroll runs mScroll
 * at once, which writes the next string into the hidden child, animates it in and reposts itself
 * every mStillTime ms until stopAutoScroll. mCurrentId is shared with the click listener, so a
 * click reports the index most recently switched in.
 */
package com.beldador.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Headline switcher: shows each text of the list in turn, sliding up; a click reports the shown index.
 */
public class AutoVerticalTextview extends TextSwitcher {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mTextList;
    private long mStillTime;
    /**
     * -1 means nothing shown yet; the first run makes it 0, then with three strings it goes 1, 2,
     * 0 and so on.
     */
    private int mCurrentId = -1;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            if (!mTextList.isEmpty()) {
                mCurrentId = (mCurrentId + 1) % mTextList.size();
                // The next view comes from getDisplayedChild(), the index Robolectric's
                // ViewAnimator keeps too (TextSwitcher.setText reads a field it leaves unchanged).
                ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(mTextList.get(mCurrentId));
                showNext();
            }
            // Reposted even when the list is empty; with the default mStillTime of 0 it reposts
            // with no delay.
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AutoVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        });
    }

    /**
     * Must be set before startAutoScroll, since mScroll calls isEmpty on it.
     */
    public void setTextList(ArrayList<String> textList) {
        mTextList = textList;
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        // Incoming text slides up from one own height below into place; outgoing text slides up
        // out by one own height.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        // Clearing any pending run first keeps repeated starts from running two loops at once.
        mHandler.removeCallbacks(mScroll);
        mScroll.run();
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScroll);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setOnClickListener(v -> {
            if (mCurrentId >= 0) {
                listener.onItemClick(mCurrentId);
            }
        });
    }
}
