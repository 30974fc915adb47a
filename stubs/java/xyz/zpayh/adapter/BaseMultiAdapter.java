// Stand-in for zpayh BaseAdapter (xyz.zpayh.adapter): a RecyclerView adapter over IMultiItem rows, each row inflating getLayoutRes() and binding
// itself with convert(). Row order: head layouts, data (or the empty layout), the load-more row.
package xyz.zpayh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * No row's getSpanSize() is read here, so on a GridLayoutManager every row takes one span; the
 * library applies that value through the grid's span size lookup.
 */
public abstract class BaseMultiAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int LOAD_MORE = -1;
    private final List<IMultiItem> data = new ArrayList<>();
    private final List<Integer> heads = new ArrayList<>();
    private int emptyLayout;
    private boolean alwaysShowHead;
    private boolean autoLoadMore;
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;

    /** Called once for every row view created, with its layout. */
    public abstract void bind(BaseViewHolder holder, int layoutRes);

    public void convertHead(BaseViewHolder holder, int headLayout, int index) {
    }

    public void convertEmpty(BaseViewHolder holder) {
    }

    public void setData(List<? extends IMultiItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        loading = false;
        notifyDataSetChanged();
    }

    public void addHeadLayout(int layoutRes) {
        heads.add(layoutRes);
        notifyDataSetChanged();
    }

    /** Heads show beside the data; unless always shown they hide while the list is empty. */
    public void setAlwaysShowHead(boolean always) {
        alwaysShowHead = always;
        notifyDataSetChanged();
    }

    public void setEmptyLayout(int layoutRes) {
        emptyLayout = layoutRes;
        notifyDataSetChanged();
    }

    public void openAutoLoadMore(boolean open) {
        autoLoadMore = open;
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private int headCount() {
        return data.isEmpty() && !alwaysShowHead ? 0 : heads.size();
    }

    private boolean showEmpty() {
        return data.isEmpty() && emptyLayout != 0;
    }

    private boolean showLoadMore() {
        return autoLoadMore && loadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headCount() + (showEmpty() ? 1 : data.size()) + (showLoadMore() ? 1 : 0);
    }

    /** The view type of a row is its layout id (the load-more row is -1). */
    @Override
    public int getItemViewType(int position) {
        if (position < headCount()) {
            return heads.get(position);
        }
        int index = position - headCount();
        if (showEmpty()) {
            return emptyLayout;
        }
        return index < data.size() ? data.get(index).getLayoutRes() : LOAD_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE) {
            return new BaseViewHolder(new ProgressBar(parent.getContext()));
        }
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition() - headCount();
                if (itemClickListener != null && !showEmpty() && index >= 0 && index < data.size()) {
                    itemClickListener.onItemClick(v, index);
                }
            }
        });
        bind(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int index = position - headCount();
        if (index < 0) {
            convertHead(holder, heads.get(position), position);
        } else if (showEmpty()) {
            convertEmpty(holder);
        } else if (index < data.size()) {
            data.get(index).convert(holder);
        } else if (!loading) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
