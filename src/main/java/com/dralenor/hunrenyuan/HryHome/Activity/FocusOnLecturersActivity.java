/*
 * Lists the lecturers the user follows, loaded through CollectTeacherPresenter into a list shared
 * with FocusTeacherAdapter. onCreate only sets up the adapter and the refresh listeners; the load
 * itself starts in onResume, so the list is rebuilt from scratch every time the screen comes back
 * to the foreground. Pull-to-refresh repeats that fresh load, and pull-up appends the next batch.
 * loadData's isFresh flag decides between clearing and appending.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectTeacherBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.FocusTeacherAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.CollectTeacherPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的讲师
 */

public class FocusOnLecturersActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FocusTeacherAdapter adapter;
    /**
     * The same list instance is kept for the adapter's lifetime; loadData mutates it in place.
     */
    private List<ListCollectTeacherBean.DataBean> teachers;
    private CollectTeacherPresenter request;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_focus_on_lecturers;
    }

    @Override
    public void initData() {
        TitleText.setText("我关注的讲师");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound by then, or
        // listview.setAdapter throws NullPointerException.
        request = new CollectTeacherPresenter(this, compositeDisposable);
        teachers = new ArrayList<>();
        adapter = new FocusTeacherAdapter(this, teachers);
        listview.setAdapter(adapter);
        // No load here: onResume always follows onCreate, so the first fetch happens there.
        initRefresh();
    }

    @OnClick({R.id.LButton})
    public void LButtonClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, e.g. coming back from another activity clears
        // the list and fetches it again rather than keeping the old rows.
        loadData(true);
    }

    private void initRefresh() {
        // 监听下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadData(true);
                // finishRefresh(2000) closes the header after a fixed 2000 ms delay, not when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        // 监听上拉加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(false);
                // The footer also closes after a fixed 2000 ms, independent of when the load-more
                // response returns.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void loadData(boolean isFresh) {
        if (isFresh) {
            // Clearing before the request means a refresh shows an empty list until the response
            // arrives, and never duplicates rows.
            teachers.clear();
            adapter.notifyDataSetChanged();
        }

        request.loadCollectTeachers(isFresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The cast is unchecked: the presenter must pass a ListCollectTeacherBean, or a
                // ClassCastException is thrown in the callback.
                ListCollectTeacherBean bean = (ListCollectTeacherBean) result;
                // Appends, e.g. a fresh load of 10 followed by one load-more of 10 gives 20
                // entries, while the next onResume drops back to the first batch alone.
                teachers.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
