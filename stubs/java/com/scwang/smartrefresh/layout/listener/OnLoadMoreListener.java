// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): called when the content is pulled up past its end, or scrolled into its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
