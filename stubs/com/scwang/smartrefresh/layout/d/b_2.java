// Shrunk name of SmartRefreshLayout 1.x's OnLoadmoreListener (stand-in): callers override one of the two spellings, the layout calls both.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b_2 {
    /** onLoadmore */
    default void a(l refreshLayout) {
    }

    /** onLoadmore */
    default void a(RefreshLayout refreshLayout) {
    }
}
