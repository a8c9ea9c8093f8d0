// Shrunk name of FlycoTabLayout's OnTabSelectListener (stand-in).
package com.flyco.tablayout.a;

public interface b_2 {
    /** onTabSelect */
    void a(int position);

    /** onTabReselect */
    void b(int position);
}
