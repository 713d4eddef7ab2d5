/*
 * mTick runs on the main looper, showing the remaining seconds, decrementing and reposting itself
 * each second until the count reaches 0, when it restores mTextBefore and re-enables the button.
 */
package com.beldador.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Countdown button: startRun disables it and shows "N" + textAfter each second, then textBefore.
 */
public class TimeButton extends AppCompatButton {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mTextAfter;
    private String mTextBefore;
    private long mLength;
    private long mSeconds;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSeconds > 0) {
                setText(mSeconds + mTextAfter);
                mSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                setText(mTextBefore);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextAfter(String textAfter) {
        mTextAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        mTextBefore = textBefore;
        return this;
    }

    public void setLenght(long length) {
        mLength = length;
    }

    public void startRun() {
        setEnabled(false);
        // Integer division: 60000 shows 60 down to 1 and re-enables about 60 seconds later;
        // anything under 1000 gives 0, so the first tick re-enables at once.
        mSeconds = mLength / 1000;
        // Drops a pending tick so a restart does not run two countdowns.
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }
}
