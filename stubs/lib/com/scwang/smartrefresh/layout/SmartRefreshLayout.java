// Small stand-in for the SmartRefreshLayout library's layout, written for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child. A pull down while the content is at its top calls onRefresh; a pull up
 * at its end, or a RecyclerView scrolled to its end, calls onLoadmore. Each stays busy until its
 * finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadmoreListener mOnLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mGestureHandled;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadmore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mGestureHandled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && !mGestureHandled) {
            float dy = ev.getY() - mDownY;
            // Fires as soon as the drag passes the touch slop and draws no header; the library
            // calls onRefresh only on release past its trigger height.
            if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                mGestureHandled = true;
                refresh();
            } else if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                mGestureHandled = true;
                loadmore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // keeps receiving the gesture when the content does not take it
        return true;
    }

    private void refresh() {
        if (mEnableRefresh && mOnRefreshListener != null && !mRefreshing) {
            mRefreshing = true;
            mOnRefreshListener.onRefresh(this);
        }
    }

    private void loadmore() {
        if (mEnableLoadmore && mOnLoadmoreListener != null && !mLoading) {
            mLoading = true;
            mOnLoadmoreListener.onLoadmore(this);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mOnLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * Only clears the busy flag; the library also animates the header closed.
     */
    public void finishRefresh() {
        onMain(() -> mRefreshing = false);
    }

    public void finishLoadmore() {
        onMain(() -> mLoading = false);
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }
}
