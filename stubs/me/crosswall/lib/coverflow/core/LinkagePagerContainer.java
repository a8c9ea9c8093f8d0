// Stand-in for the coverflow library's LinkagePagerContainer: a frame around its LinkagePager child that lets the side pages show; a click on a page goes to the item listener.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.LinkagePager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Touches beside the pager are not passed on to it, so side pages outside its bounds can't be
 * swiped or tapped; the library forwards them.
 */
public class LinkagePagerContainer extends FrameLayout {
    private LinkagePager pager;
    private PageItemClickListener pageItemClickListener;

    public LinkagePagerContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public LinkagePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pager = (LinkagePager) getChildAt(0);
        pager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View page) {
                        if (pageItemClickListener != null) {
                            pageItemClickListener.onItemClick(page, positionOf(page));
                        }
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    /** Pages lie side by side, one pager width (plus margin) apart. */
    private int positionOf(View page) {
        int step = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
        return step <= 0 ? pager.getCurrentItem() : Math.round((page.getLeft() - pager.getPaddingLeft()) / (float) step);
    }

    public LinkagePager getViewPager() {
        return pager;
    }

    public void setPageItemClickListener(PageItemClickListener listener) {
        pageItemClickListener = listener;
    }
}
