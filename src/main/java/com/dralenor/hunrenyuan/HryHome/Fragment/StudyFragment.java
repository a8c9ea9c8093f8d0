/*
 * Shows learning statistics and a paged list of learning records inside a pull-to-refresh layout.
 * initView builds the adapter and presenter and starts the first load at once, which is why
 * lazyLoad does nothing. Refresh and load-more adjust the shared page counter before calling
 * loadLearnData. Its callback updates the three header texts from every response, then replaces or
 * appends list items depending on that counter.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.LearnCenterBean;
import com.dralenor.hunrenyuan.HryCourse.request.LearnCenterPresenter;
import com.dralenor.hunrenyuan.HryHome.Adapter.LearnCenterAdapter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StudyFragment extends BaseFragment {

    @BindView(R.id.LearningTodayText)
    TextView LearningTodayText;
    @BindView(R.id.CumulativeText)
    TextView CumulativeText;
    @BindView(R.id.NumText)
    TextView NumText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private LearnCenterAdapter adapter;
    private LearnCenterPresenter repository;

    /**
     * One-based number of the last requested page; refresh resets it to 1 and load-more raises it
     * before requesting.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_study;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        adapter = new LearnCenterAdapter(getContext());
        listview.setAdapter(adapter);
        repository = new LearnCenterPresenter(getContext(), compositeDisposable);

        initRefreshListener();
        loadLearnData();
    }

    @Override
    public void lazyLoad() {

    }

    private void loadLearnData() {
        // Requests ten records per page.
        repository.loadLearnCenter(page, 10, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                LearnCenterBean bean = (LearnCenterBean) data;

                LearningTodayText.setText(new DateFormatter().formatMinutes(bean.getData().getDay_learn()));
                CumulativeText.setText(new DateFormatter().formatDuration(bean.getData().getTotal_learn()));
                NumText.setText("(" + bean.getData().getTotal() + ")");

                // Page 1 replaces the adapter's items and later pages append. For example, after
                // two load-mores page is 3; an empty page-3 response sets it back to 2, so the
                // next load-more asks for page 3 again.
                if (page > 1) {
                    if (bean.getData().getData() == null || bean.getData().getData().size() <= 0) {
                        // Nothing more to load: step back to the last page that had data
                        page--;
                    } else {
                        adapter.addItems(bean.getData().getData());
                    }
                } else {
                    adapter.setItems(bean.getData().getData());
                }
            }
        });
    }

    private void initRefreshListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadLearnData();
                // The indicator is closed after 2000 ms regardless of when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                loadLearnData();
                refreshlayout.finishLoadmore(2000);
            }
        });
    }
}
