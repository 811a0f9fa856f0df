// Stand-in for com.donkingliang.refresh.RefreshLayout (not served by any registry here): pull down to refresh, pull up at the end to load more.
package com.donkingliang.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 包一个内容子 View。内容到顶后下拉超过头部高度松手即刷新，到底后上拉超过尾部高度松手即加载更多。
 */
public class RefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View mHeaderView;
    private View mFooterView;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnable = true;
    private boolean mHasMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private float mDownY;
    private float mStartY;
    private boolean mDragging;
    private boolean mPullDown;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        addView(headerView);
    }

    public void setFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        addView(footerView);
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 结束刷新，收起头部
     */
    public void finishRefresh(boolean isSuccess) {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).onFinish(isSuccess);
        }
        scrollTo(0, 0);
    }

    /**
     * 结束加载更多，hasMore 为 false 时上拉只显示没有更多，直到下一次刷新
     */
    public void finishLoadMore(boolean isSuccess, boolean hasMore) {
        mHasMore = hasMore;
        if (mFooterView instanceof FooterView) {
            ((FooterView) mFooterView).onFinish(isSuccess, hasMore);
        }
        if (!mLoading) {
            return;
        }
        mLoading = false;
        scrollTo(0, 0);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContentView();
        return mRefreshEnable && mOnRefreshListener != null && mHeaderView != null
                && !mRefreshing && !mLoading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        return mOnLoadMoreListener != null && mFooterView != null
                && !mRefreshing && !mLoading && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    if (dy > mTouchSlop && canPullDown()) {
                        mPullDown = true;
                        startDrag(ev);
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        mPullDown = false;
                        startDrag(ev);
                    }
                }
                if (mDragging) {
                    int offset = (int) ((ev.getY() - mStartY) / 2);
                    offset = mPullDown ? Math.max(0, offset) : Math.min(0, offset);
                    scrollTo(0, -offset);
                    if (mPullDown && mHeaderView instanceof HeaderView) {
                        ((HeaderView) mHeaderView).onPull(offset >= mHeaderView.getHeight());
                    } else if (!mPullDown && mFooterView instanceof FooterView) {
                        ((FooterView) mFooterView).onPull(-offset >= mFooterView.getHeight());
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 开始拖动时把按下的事件取消给子 View，避免列表同时滚动或触发点击
    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mStartY = mDownY;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release() {
        int offset = -getScrollY();
        if (mPullDown && offset >= mHeaderView.getHeight()) {
            mRefreshing = true;
            mHasMore = true;
            if (mFooterView instanceof FooterView) {
                ((FooterView) mFooterView).onFinish(true, true);
            }
            scrollTo(0, -mHeaderView.getHeight());
            if (mHeaderView instanceof HeaderView) {
                ((HeaderView) mHeaderView).onRefreshing();
            }
            mOnRefreshListener.onRefresh();
        } else if (!mPullDown && mHasMore && -offset >= mFooterView.getHeight()) {
            mLoading = true;
            scrollTo(0, mFooterView.getHeight());
            if (mFooterView instanceof FooterView) {
                ((FooterView) mFooterView).onLoading();
            }
            mOnLoadMoreListener.onLoadMore();
        } else {
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (child == mFooterView) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, width, height);
            }
        }
    }
}
