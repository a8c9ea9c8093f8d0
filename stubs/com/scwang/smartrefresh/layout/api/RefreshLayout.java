// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the finish calls a listener makes on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);

    void finishLoadmore(int delayed);

    void finishRefresh();

    void finishLoadmore();
}
