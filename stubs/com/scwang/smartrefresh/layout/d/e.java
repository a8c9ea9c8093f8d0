// Shrunk name of SmartRefreshLayout 1.x's OnRefreshLoadmoreListener (stand-in).
package com.scwang.smartrefresh.layout.d;

public interface e extends d_2, b_2 {
}
