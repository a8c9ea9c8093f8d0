/*
 * Shows a scrollable list of exchange records fetched page by page through IntegralOrderPresenter.
 * onCreate builds one records list shared with ExchangeRecordAdapter, requests the first load and
 * installs the refresh listeners. Pull-to-refresh calls loadData(true), which empties the list
 * before fetching, and pull-up calls loadData(false), which appends. Every response is added to
 * that same list and the adapter is told to redraw, so the list is only ever mutated and never
 * replaced.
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
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralOrderBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.ExchangeRecordAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.IntegralOrderPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换记录
 */

public class ExchangeRecordsActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ExchangeRecordAdapter adapter;
    /**
     * Handed to the adapter in onCreate; loadData clears it and appends to it in place.
     */
    private List<ListIntegralOrderBean.DataBean> records;
    private IntegralOrderPresenter request;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_exchange_records;
    }

    @Override
    public void initData() {
        TitleText.setText("兑换记录");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound by then, or
        // listview.setAdapter throws NullPointerException.
        request = new IntegralOrderPresenter(this, compositeDisposable);
        records = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(this, records);
        listview.setAdapter(adapter);
        // The first page is requested once per creation of the activity, not on every resume.
        loadData(true);
        initRefresh();
    }

    @OnClick({R.id.LButton})
    public void LButtonClick() {
        finish();
    }

    private void initRefresh() {
        // 监听下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadData(true);
                // finishRefresh(2000) closes the header after a fixed 2000 ms delay, not when the
                // request returns, so a slow response can arrive after the header has closed.
                refreshLayout.finishRefresh(2000);
            }
        });
        // 监听上拉加载更多
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(false);
                // The same fixed 2000 ms delay applies to the load-more footer, independent of the
                // response.
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void loadData(boolean isFresh) {
        if (isFresh) {
            // Clearing and notifying before the request makes the old rows disappear at once, so a
            // refresh replaces the content rather than duplicating it; isFresh is also passed on
            // to the presenter.
            records.clear();
            adapter.notifyDataSetChanged();
        }

        request.loadIntegralOrders(isFresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                // The cast is unchecked: the presenter must deliver a ListIntegralOrderBean here,
                // or a ClassCastException is thrown in the callback.
                ListIntegralOrderBean bean = (ListIntegralOrderBean) result;
                // Rows are appended in arrival order, e.g. a fresh page of 10 followed by a
                // load-more of 10 leaves 20 rows.
                records.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
