// Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library): a RecyclerView adapter that
// binds a list through convert(), with one header, one footer, an empty view and load-more.
// Row order: header, data (or the empty view), the load-more row, footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    private boolean mHeadAndEmpty;
    private boolean mFootAndEmpty;
    private int mPageSize;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;
    private RequestLoadMoreListener mLoadMoreListener;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Given to BaseViewHolder.setOnClickListener: passes a child view's click on to the listener. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onItemChildClick(BaseQuickAdapter.this, v,
                        mViewHolder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void addHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    /** As in 1.x: one footer at a time; null removes it; adding one ends load-more. */
    public void addFooterView(View footer) {
        mNextLoadEnable = false;
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return mFooterView == null ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /** The empty view shows while there is no data, beside the header/footer only if asked. */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        mHeadAndEmpty = isHeadAndEmpty;
        mFootAndEmpty = isFootAndEmpty;
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Load-more runs only while the list holds at least pageSize items. */
    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        mNextLoadEnable = enable;
    }

    public void openLoadMore(boolean enable) {
        mNextLoadEnable = enable;
    }

    /** Ends a load-more round; isNextLoad says whether more pages may follow. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && mLoadMoreListener != null && !mData.isEmpty() && mData.size() >= mPageSize;
    }

    private boolean showEmpty() {
        return mData.isEmpty() && mEmptyView != null
                && (mHeaderView == null || mHeadAndEmpty) && (mFooterView == null || mFootAndEmpty);
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + (showEmpty() ? 1 : mData.size())
                + (isLoadMore() ? 1 : 0) + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }
        int index = position - getHeaderViewsCount();
        if (showEmpty()) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
            index--;
        } else if (index < mData.size()) {
            return getDefItemViewType(index);
        } else {
            index -= mData.size();
        }
        return index == 0 && isLoadMore() ? LOADING_VIEW : FOOTER_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = new BaseViewHolder(mHeaderView);
                break;
            case FOOTER_VIEW:
                holder = new BaseViewHolder(mFooterView);
                break;
            case EMPTY_VIEW:
                holder = new BaseViewHolder(mEmptyView);
                break;
            case LOADING_VIEW:
                // The load-more row is a bare ProgressBar. The library inflates its own loading
                // layout for this row.
                holder = new BaseViewHolder(new ProgressBar(mContext));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                final BaseViewHolder row = holder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(v, row.getLayoutPosition() - getHeaderViewsCount());
                        }
                    }
                });
        }
        return holder;
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                if (!mLoadingMore) {
                    mLoadingMore = true;
                    mLoadMoreListener.onLoadMoreRequested();
                }
                break;
            default:
                convert(holder, mData.get(position - getHeaderViewsCount()));
        }
    }
}
