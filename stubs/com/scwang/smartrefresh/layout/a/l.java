// Shrunk name of SmartRefreshLayout 1.x's RefreshLayout (stand-in): the finish calls a listener makes on the layout.
package com.scwang.smartrefresh.layout.a;

public interface l {
    /** finishRefresh(int) */
    void o(int delayed);

    /** finishLoadmore(int) */
    void n(int delayed);

    /** finishRefresh() */
    void C();

    /** finishLoadmore() */
    void B();
}
