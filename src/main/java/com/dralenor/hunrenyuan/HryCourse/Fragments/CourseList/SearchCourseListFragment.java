/*
 * Shows a pageable list of search results for a keyword, with a count of total matches above it.
 * newInstance stores the keyword, and initData reads it, attaches the adapter and both refresh
 * listeners and passes the keyword to the ClassListRequest as its condition. Each load sends the
 * current page; the callback writes the reported total into tv_search_count and then replaces the
 * rows, appends them or rolls page back, the same way as the home list. search swaps the condition
 * and restarts from page 1, so a new query replaces the rows rather than extending them.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.CourseAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.ClassListRequest;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 搜索课程列表
 */
public class SearchCourseListFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.lv_course)
    ListView lv_course;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Filled by SearchCourseListFragment_ViewBinding; shows the total carried by each response.
     */
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;
    private ClassListRequest courseLoader;
    private CourseAdapter adapter;
    private int page = 1;
    private String keyword;

    private static String CONTENT_KEY = "content";

    public static SearchCourseListFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_KEY, keyword);
        SearchCourseListFragment fragment = new SearchCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_search_course_list;
    }

    @Override
    public void initData() {
        keyword = getArguments().getString(CONTENT_KEY);
        adapter = new CourseAdapter(getContext(), true, false);
        lv_course.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        courseLoader = new ClassListRequest(getContext(), compositeDisposable);
        courseLoader.setCondition(keyword);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    private void loadData() {
        courseLoader.setPageParams(page, 10, 2);
        courseLoader.getClassList(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                ClassBean.DataBeanX data = ((ClassBean) response).getData();
                // Updated on every response, load-more pages included, so the most recent
                // response's total is the one shown.
                tv_search_count.setText(data.getTotal() + "个相关课程");
                if (page > 1) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        adapter.addItems(data.getData());
                    } else {
                        // An empty later page means the list has run past its end; stepping page
                        // back keeps the next load-more on the same page number.
                        page--;
                    }
                } else {
                    adapter.setItems(data.getData());
                }
            }
        });
    }

    /**
     * Resetting page before loadData matters: otherwise the new keyword's results would be
     * appended to the old rows.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        page = 1;
        courseLoader.setCondition(keyword);
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadData();
        // Called right after the request is issued, not when its result arrives.
        refreshLayout.finishLoadmore();
    }

}
