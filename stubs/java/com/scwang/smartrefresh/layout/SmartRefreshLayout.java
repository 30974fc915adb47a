// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a ViewGroup around one content view.
// Pulling the content down at its top refreshes; pulling it up at its end, or scrolling into its
// end, loads more. A spinner shows at the top or bottom until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private final int trigger;
    private final ProgressBar spinner;
    private View content;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int drag; // > 0 pulling down, < 0 pulling up
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only child 0 becomes the content, and any later children are neither measured nor laid
        // out here, unlike SmartRefreshLayout, which reads three children as header, content and
        // footer.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(spinner);
    }

    /**
     * This returns void in this stub, unlike SmartRefreshLayout, where this setter and
     * setOnLoadMoreListener belong to RefreshLayout and return the layout for chaining.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showSpinner();
        // In this stub the listener runs synchronously inside this call, whereas
        // SmartRefreshLayout first animates its header open and calls the listener afterwards.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    private boolean loadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        showSpinner();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showSpinner();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showSpinner();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadMore();
            }
        }, delayed);
        return this;
    }

    private void showSpinner() {
        spinner.setVisibility(refreshing || loading || drag != 0 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && !content.canScrollVertically(-1) && refreshListener != null && !refreshing)
                        || (dy < -touchSlop && !content.canScrollVertically(1) && enableLoadMore && loadMoreListener != null && !loading);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                drag = (int) (ev.getY() - downY) / 2;
                showSpinner();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = ev.getActionMasked() == MotionEvent.ACTION_UP ? drag : 0;
                drag = 0;
                if (pulled >= trigger) {
                    autoRefresh();
                } else if (pulled <= -trigger) {
                    loadMore();
                }
                showSpinner();
                return true;
            default:
                return false;
        }
    }

    // Nested scrolling from a RecyclerView: scrolling on past the end of the list loads more.
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed > 0 && dyConsumed >= 0) {
            loadMore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        spinner.measure(MeasureSpec.makeMeasureSpec(trigger, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(trigger, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int shift = drag != 0 ? drag : refreshing ? trigger : loading ? -trigger : 0;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop() + shift,
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + shift + content.getMeasuredHeight());
        }
        int left = (r - l - spinner.getMeasuredWidth()) / 2;
        int top = shift >= 0 ? (Math.min(shift, trigger) - spinner.getMeasuredHeight()) / 2
                : b - t + (Math.max(shift, -trigger) - spinner.getMeasuredHeight()) / 2;
        spinner.layout(left, top, left + spinner.getMeasuredWidth(), top + spinner.getMeasuredHeight());
    }
}
