/*
 * Shows a points bill list for one bill type, with pull-to-refresh and load-more through
 * IntegralBillPresenter. type defaults to 1 and is read in two places: once into the adapter in
 * initView, and again on every loadData request. The first load starts in initView itself,
 * lazyLoad does nothing, and each response is appended to items, which the adapter shares.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.ListIntegralBillBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.IntegralBillAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.IntegralBillPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsFragment extends BaseFragment {


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private IntegralBillPresenter model;
    private List<ListIntegralBillBean.DataBean> items;
    private IntegralBillAdapter adapter;
    private Integer type = 1;

    /**
     * Call this before initView so the adapter and the requests use the same type; a later call
     * changes only the requests, since the adapter already got the old value.
     */
    public void setType(Integer type){
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_integral_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        model = new IntegralBillPresenter(getContext(),compositeDisposable);
        items = new ArrayList<>();
        adapter = new IntegralBillAdapter(getContext(),items,type);
        listview.setAdapter(adapter);
        // loadData calls adapter.notifyDataSetChanged, so it must come after the adapter is
        // created above; the refresh listeners are installed only after this first request has
        // started.
        loadData(true);
        initRefresh();
    }

    @Override
    public void lazyLoad() {

    }

    private void initRefresh(){
        //刷新和加载数据
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(false);
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void loadData(boolean refresh){
        // On refresh the list is emptied only here; the callback below always appends without
        // clearing.
        if (refresh){
            items.clear();
            adapter.notifyDataSetChanged();
        }
        model.loadIntegralBills(type,refresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                ListIntegralBillBean billBean = (ListIntegralBillBean)result;
                items.addAll(billBean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
