/*
 * Shows a pageable course list for one teacher, with the adapter told whether to leave a top gap.
 * newInstance stores the flag and the teacher id, and initData reads both, builds the adapter with
 * the flag and creates the ClassListRequest. loadData sets the teacher id and page on the request
 * before each call. The callback then replaces the rows on page 1, appends later pages, or steps
 * page back when a later page is empty. Refresh resets page to 1 and load-more advances it.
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
 * 教师课程列表
 */
public class TeacherCourseListFragment extends BaseFragment implements OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.lv_course)
    ListView lv_course;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private ClassListRequest courseLoader;
    private CourseAdapter adapter;
    private int page = 1;
    /**
     * Read once in initData; it only changes how the adapter is constructed.
     */
    private boolean needTopGap;
    private int teacherId;

    private static String TEACHER_ID_KEY="teacherId";
    private static final String NEED_TOP_GAP_KEY = "needTopGap";

    /**
     * Both values travel in the arguments so that initData can read them back.
     */
    public static TeacherCourseListFragment newInstance(boolean needTopGap,int teacherId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(NEED_TOP_GAP_KEY, needTopGap);
        bundle.putInt(TEACHER_ID_KEY,teacherId);
        TeacherCourseListFragment fragment = new TeacherCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_course_list;
    }

    @Override
    public void initData() {
        needTopGap = getArguments().getBoolean(NEED_TOP_GAP_KEY);
        teacherId=getArguments().getInt(TEACHER_ID_KEY);
        adapter = new CourseAdapter(getContext(), needTopGap);
        lv_course.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        courseLoader = new ClassListRequest(getContext(), compositeDisposable);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    private void loadData() {
        // Re-applied on every load, together with the page, before the request is sent.
        courseLoader.setTeacherId(teacherId);
        courseLoader.setPageParams(page, 10, 2);
        courseLoader.getClassList(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                ClassBean.DataBeanX data = ((ClassBean) response).getData();
                if (page > 1) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        adapter.addItems(data.getData());
                    } else {
                        // If page 2 returns nothing, page drops back to 1, so the next pull asks
                        // for page 2 again.
                        page--;
                    }
                } else {
                    adapter.setItems(data.getData());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
        // Called right after the request is issued, not when its result arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadData();
        refreshLayout.finishLoadmore();
    }

}
