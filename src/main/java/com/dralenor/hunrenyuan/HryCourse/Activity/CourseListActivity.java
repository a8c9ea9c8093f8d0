/*
 * Shows a paged list of courses of one type, optionally filtered, and opens CourseDetailsActivity
 * for the tapped row. start() passes the type and the filter flag, and initData() reads them and
 * sets the titles. onCreate() attaches the adapter, the refresh and load-more listeners and a
 * UserClassListRequest, then loads the first page. The shared page counter drives paging: refresh
 * resets it to 1 and replaces the list, while load-more increments it and appends. loadCourses()
 * keeps shownCourses in step with the adapter, so row positions map to courses.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassHomeBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.HomeCourseAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.UserClassListRequest;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.CourseTextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private static final String KEY_TYPE = "type";
    private static String KEY_IS_FILTER = "isFilter";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private boolean isFilter;
    private HomeCourseAdapter courseAdapter;
    /**
     * Holds only the page from the most recent response, not the whole list.
     */
    private List<ClassHomeBean.DataBean> courses;
    // all courses currently shown in the list, across loaded pages
    private List<ClassHomeBean.DataBean> shownCourses = new ArrayList<>();
    /**
     * The page number sent with each request starts at 1 and is shared by refresh, load-more and
     * loadCourses().
     */
    private int page = 1;
    private int type;
    private UserClassListRequest presenter;

    public static void start(Context context, boolean isFilter, int type) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_IS_FILTER, isFilter);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_course_list;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        isFilter = getIntent().getBooleanExtra(KEY_IS_FILTER, false);
        // A missing type extra leaves -1, and the activity finishes.
        if (type == -1) finish();
        TitleText.setText("");
        this.tv_title.setText(CourseTextUtil.getCourseTag(type));
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listview is used right after super.onCreate(), so the bound views must exist by then.
        this.courseAdapter = new HomeCourseAdapter(this, true);
        listview.setAdapter(courseAdapter);
        initRefresh();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shownCourses, which grows in step with the adapter, so the
                // tapped row and the course id match.
                CourseDetailsActivity.start(CourseListActivity.this, shownCourses.get(position).getId(), 0, 0);
            }
        });
        this.presenter = new UserClassListRequest(this, compositeDisposable);
        loadCourses();
    }

    private void loadCourses() {
        // Requests ten courses per page, using the filter flag and type read in initData().
        presenter.setFilterParams(isFilter, page, 10, type);
        presenter.getUserClasses(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object response) {
                ClassHomeBean bean = (ClassHomeBean) response;
                courses = bean.getData();
                // For later pages, an empty or null result steps page back. For example, at page 3
                // a load-more asks for page 4, gets nothing and returns page to 3, so the next
                // load-more asks for page 4 again.
                if (page > 1) {
                    if (courses != null && courses.size() > 0) {
                        courseAdapter.addItems(courses);
                        shownCourses.addAll(courses);
                    } else
                        page--;
                } else {
                    courseAdapter.setItems(courses);
                    // A fresh copy keeps shownCourses non-null and keeps later appends out of the
                    // list passed to setItems().
                    shownCourses = courses != null ? new ArrayList<>(courses) : new ArrayList<ClassHomeBean.DataBean>();
                }
            }
        });
    }

    @OnClick(R.id.left_button)
    public void LButtonClick() {
        this.finish();
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadCourses();
                // Closes the refresh indicator after 2000 ms, whether or not the response has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // page advances before the request, and loadCourses() steps it back if the page
                // comes back empty.
                page++;
                loadCourses();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }
}
