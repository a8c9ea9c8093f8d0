// Stand-in for SmartRefreshLayout 1.x: holds its content child; a pull down at the top (or autoRefresh) calls the refresh listener, a pull up at the bottom (or autoLoadMore) the load-more listener, until the finish calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d_2;
import com.scwang.smartrefresh.layout.d.e;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, l {
    private OnRefreshListener onRefreshListener;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private ClassicsHeader header;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** setOnRefreshListener */
    public void a(d_2 listener) {
        refreshListener = listener;
    }

    /** setOnLoadmoreListener */
    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    /** setOnRefreshLoadmoreListener */
    public void a(e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** setRefreshHeader */
    public void a(ClassicsHeader header) {
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** setPrimaryColorsId: the header's background and text colours */
    public void b(int... colorIds) {
        header.setBackgroundColor(getResources().getColor(colorIds[0]));
        header.setTextColor(getResources().getColor(colorIds[1]));
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** What a pull down at the top does. False while a refresh or load is still unfinished. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        return true;
    }

    /** What a pull up at the bottom does. False while a refresh or load is still unfinished. */
    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.a((l) this);
        loadMoreListener.a((RefreshLayout) this);
        return true;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                if (header != null) {
                    header.setVisibility(GONE);
                }
            }
        }, delayed);
    }

    @Override
    public void o(int delayed) {
        finishRefresh(delayed);
    }

    @Override
    public void C() {
        finishRefresh(0);
    }

    @Override
    public void n(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
    }

    @Override
    public void B() {
        n(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev);
            if (pull > 0) {
                autoRefresh();
            } else if (pull < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /** 1 for a pull down with the content at its top, -1 for a pull up with it at its bottom, else 0. */
    private int pull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        View content = getChildAt(0) == header ? getChildAt(1) : getChildAt(0);
        if (content == null) {
            return 0;
        }
        if (dy > slop && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -slop && !content.canScrollVertically(1) ? -1 : 0;
    }
}
