// Stand-in for RollViewPager's OnItemClickListener.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
