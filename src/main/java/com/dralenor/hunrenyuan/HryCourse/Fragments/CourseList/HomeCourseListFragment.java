/*
 * Shows a pull-to-refresh, pageable course list filtered by two type ids. newInstance puts the ids
 * in the arguments, and initData reads them, attaches the adapter and both refresh listeners and
 * sets up a ClassListRequest, so initData must run before any load. Every load goes through
 * loadData, and the shared page field decides what the result does: refresh and changeType reset
 * it to 1, load-more raises it, and the callback replaces the rows on page 1, appends them on
 * later pages, or steps page back when a later page is empty.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.CourseList;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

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
 * 首页课程列表
 */
public class HomeCourseListFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadmoreListener {

    /**
     * Filled by HomeCourseListFragment_ViewBinding from the inflated layout and set back to null
     * on unbind.
     */
    @BindView(R.id.lv_course)
    ListView lv_course;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ClassListRequest courseLoader;
    private CourseAdapter adapter;
    /**
     * Page to request next; it starts at 1, so the first load replaces the adapter contents
     * instead of appending.
     */
    private int page = 1;
    private int typeOneId;
    private int typeTwoId;

    private static final String TYPE_ONE_ID_KEY = "typeOneId";
    private static final String TYPE_TWO_ID_KEY = "typeTwoId";

    public static HomeCourseListFragment newInstance(int typeOneId, int typeTwoId) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_ONE_ID_KEY, typeOneId);
        bundle.putInt(TYPE_TWO_ID_KEY, typeTwoId);
        HomeCourseListFragment fragment = new HomeCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_course_list;
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        typeOneId = getArguments().getInt(TYPE_ONE_ID_KEY);
        typeTwoId = getArguments().getInt(TYPE_TWO_ID_KEY);
        adapter = new CourseAdapter(getContext(),true,false);
        lv_course.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        courseLoader = new ClassListRequest(getContext(), compositeDisposable);
        courseLoader.setTypeIds(typeOneId, typeTwoId);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // The page is read at call time, so callers update page before calling loadData.
        courseLoader.setPageParams(page, 10, 0);
        courseLoader.getClassList(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                ClassBean.DataBeanX data = ((ClassBean) response).getData();
                if (page > 1) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        adapter.addItems(data.getData());
                    } else {
                        // Undoes the increment from onLoadmore: if page 3 comes back empty, page
                        // returns to 2, so the next load-more asks for 3 again.
                        page--;
                    }
                } else {
                    adapter.setItems(data.getData());
                }
            }
        });
    }

    public void changeType(int difficulty, int sort) {
        courseLoader.setDifficultySort(difficulty, sort);
        page = 1;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
        // Runs as soon as loadData returns, not from the result callback.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadData();
        refreshLayout.finishLoadmore();
    }

}
