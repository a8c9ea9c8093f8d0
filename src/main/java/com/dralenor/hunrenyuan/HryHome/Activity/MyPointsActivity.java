/*
 * Shows the user's point total and a paged, pull-to-refresh list of course items from
 * IntegralPresenter. The list loads once in onCreate and then through the refresh and load-more
 * handlers. The total is reloaded on every onResume, so it updates after returning from another
 * screen. Two buttons open ExchangeRecordsActivity and IntegralDetailsActivity.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.Bean.Home.GetIntegralBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CoursePointsAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.IntegralPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.MyPointsText)
    TextView MyPointsText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Serves both requests: loadIntegral for the total and loadClasses for the list pages.
     */
    private IntegralPresenter pointsManager;
    /**
     * The same list instance the adapter was given; loadData only clears and appends it.
     */
    private List<ClassBean.DataBeanX.DataBean> points;
    private CoursePointsAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_my_points;
    }

    @Override
    public void initData() {
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // listview is used right below, so the base onCreate must have bound the views by this
        // point.
        super.onCreate(savedInstanceState);

        pointsManager = new IntegralPresenter(this, compositeDisposable);
        points = new ArrayList<>();
        adapter = new CoursePointsAdapter(this, points);
        listview.setAdapter(adapter);

        // The list is fetched only here and by user gestures, not on resume, so coming back from
        // another screen keeps the loaded pages.
        loadData(true);
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The total is fetched on every resume, so a value changed on another screen shows up when
        // the user returns.
        loadTotalPoints();
    }

    @OnClick(R.id.ExchangeView)
    public void ExchangeViewClick() {
        // Opens ExchangeRecordsActivity on top of this one; this screen stays in the back stack.
        Intent intent = new Intent(MyPointsActivity.this, ExchangeRecordsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.DetailedView)
    public void DetailedViewClick() {
        // Opens IntegralDetailsActivity the same way.
        Intent intent=new Intent(MyPointsActivity.this,IntegralDetailsActivity.class);
        startActivity(intent);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Here the load is requested before the 2000 ms finish delay is scheduled; the
                // indicator still closes on that timer, not when the data arrives.
                loadData(true);
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(false);
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    private void loadTotalPoints() {
        pointsManager.loadIntegral(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                GetIntegralBean bean = (GetIntegralBean) data;
                // Concatenating with an empty string makes the argument a String, so setText shows
                // the value itself; a plain int would instead pick setText(int), which treats it
                // as a resource id.
                MyPointsText.setText("" + bean.getData());
            }
        });
    }

    /**
     * true empties the list and asks for the first page; false keeps the rows and appends the next
     * page, so 10 rows plus a response of 10 gives 20.
     */
    private void loadData(boolean isFresh) {
        if (isFresh) {
            points.clear();
            adapter.notifyDataSetChanged();
        }
        pointsManager.loadClasses(isFresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                ClassBean bean = (ClassBean) data;
                // The items sit two levels down in ClassBean, under getData().getData().
                points.addAll(bean.getData().getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
