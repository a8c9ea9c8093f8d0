// Shrunk name of SmartRefreshLayout 1.x's OnRefreshListener (stand-in).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.l;

public interface d_2 {
    /** onRefresh */
    void a_(l refreshLayout);
}
