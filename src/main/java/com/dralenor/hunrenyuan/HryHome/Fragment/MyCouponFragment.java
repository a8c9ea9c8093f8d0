/*
 * Shows a paged list of coupons for one status value inside a pull-to-refresh layout. The host
 * calls setStatus first; initView then creates the list, adapter and presenter, and lazyLoad
 * issues the first load. Each response appends its coupons to the list backing the adapter and
 * sends a tab label with the total count to the hosting MyCouponActivity.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.ListCouponBean;
import com.dralenor.hunrenyuan.HryHome.Activity.MyCouponActivity;
import com.dralenor.hunrenyuan.HryHome.Adapter.CouponAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.CouponPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends BaseFragment {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Must be set before any load, because the callback unboxes it in comparisons and arithmetic;
     * 1, 2 and any other value pick the three tab labels.
     */
    private Integer status;

    private CouponPresenter repository;
    /**
     * The same list instance is handed to the adapter, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<ListCouponBean.DataBeanX.DataBean> coupons;

    private CouponAdapter adapter;

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_my_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        repository = new CouponPresenter(getContext(), compositeDisposable);
        coupons = new ArrayList<>();
        adapter = new CouponAdapter(getContext(), coupons);
        listview.setAdapter(adapter);

        initRefreshListener();
    }

    @Override
    public void lazyLoad() {
        loadCoupons(true);
    }

    private void initRefreshListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed after 2000 ms whether or not the request has returned.
                refreshlayout.finishRefresh(2000);
                loadCoupons(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                loadCoupons(false);
            }
        });
    }

    private void loadCoupons(boolean refresh) {
        // A refresh empties the list before requesting, so the response replaces what was shown
        // instead of extending it.
        if (refresh) {
            coupons.clear();
            adapter.notifyDataSetChanged();
        }
        repository.loadCoupons(refresh, status, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                ListCouponBean bean = (ListCouponBean) data;
                String tabTitle;
                if (status == 1) {
                    tabTitle = "未使用(" + bean.getData().getTotal() + ")";
                } else if (status == 2) {
                    tabTitle = "已使用(" + bean.getData().getTotal() + ")";
                } else {
                    tabTitle = "已过期(" + bean.getData().getTotal() + ")";
                }
                ((MyCouponActivity) getContext()).updateTabTitle(status - 1, tabTitle);
                coupons.addAll(bean.getData().getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
