// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): called when the user pulls the content down far enough.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
