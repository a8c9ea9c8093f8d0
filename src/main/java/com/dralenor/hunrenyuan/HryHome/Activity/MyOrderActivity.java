/*
 * Shows the user's orders in a pull-to-refresh list that also loads more pages. onCreate builds
 * the presenter, the backing list and the adapter around that list, then installs the refresh
 * handlers. Every onResume reloads from the start. loadData(true) empties the list before asking
 * the presenter, while loadData(false) keeps it, and each response is appended to the list the
 * adapter reads. updateOrderStatus lets outside code send status changes through the same
 * presenter.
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
import com.dralenor.hunrenyuan.Bean.Home.ListOrderBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.OrderAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.OrderListPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built with the base class's compositeDisposable, so its requests belong to that shared
     * container; it is told on each call whether to start fresh or continue.
     */
    private OrderListPresenter orderManager;
    /**
     * The one list handed to the adapter; it is only cleared and appended in place, never
     * replaced, so notifyDataSetChanged always reflects it.
     */
    private List<ListOrderBean.DataBean> orders;
    private OrderAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_my_order;
    }

    @Override
    public void initData() {
        TitleText.setText("我的订单");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base onCreate must have set the
        // layout and bound them by now.
        super.onCreate(savedInstanceState);
        orderManager = new OrderListPresenter(this, compositeDisposable);
        orders = new ArrayList<>();
        adapter = new OrderAdapter(this, orders);
        listView.setAdapter(adapter);
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so onCreate itself loads
        // nothing and returning from another screen shows current orders.
        loadData(true);
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 2000 ms delay, whether or not the
                // data has arrived by then.
                refreshlayout.finishRefresh(2000);
                loadData(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                loadData(false);
            }
        });
    }

    /**
     * isFresh true starts over and false appends: with 10 rows shown and a load-more response of
     * 10 items, the list grows to 20.
     */
    private void loadData(boolean isFresh) {
        if (isFresh) {
            orders.clear();
            // Notifying right after the clear empties the screen at once, instead of leaving old
            // rows visible until the response comes.
            adapter.notifyDataSetChanged();
        }
        orderManager.loadOrders(isFresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The presenter is expected to deliver a ListOrderBean here; the cast throws
                // ClassCastException for any other type.
                ListOrderBean bean = (ListOrderBean) data;
                orders.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Forwards the presenter's result to the caller's callback unchanged.
     */
    public void updateOrderStatus(Object params, final BaseModel.ResultCallback callback) {
        orderManager.updateOrderStatus(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                callback.onResult(data);
            }
        });
    }
}
