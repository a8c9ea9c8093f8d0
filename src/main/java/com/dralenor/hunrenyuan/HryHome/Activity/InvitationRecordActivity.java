/*
 * Shows the user's invitation records in a pull-to-refresh list, with the total count beside it.
 * onCreate builds the presenter, the record list and its adapter, wires the refresh and load-more
 * gestures, then starts a first refreshing load. Every load goes through loadData, which passes
 * the refresh flag to InvitePresenter.loadInvites and appends the returned rows in the callback.
 * records is created once and only changed in place, never reassigned.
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
import com.dralenor.hunrenyuan.Bean.Home.ListInviteBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.InvitationRecordAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.InvitePresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvitationRecordActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.NumberText)
    TextView NumberText;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private InvitePresenter model;
    private List<ListInviteBean.DataBeanX.DataBean> records;
    private InvitationRecordAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_invitation_record;
    }

    @Override
    public void initData() {
        TitleText.setText( "");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new InvitePresenter(this, compositeDisposable);
        records = new ArrayList<>();
        adapter = new InvitationRecordAdapter(this, records);
        // The bound views are used right after super.onCreate, so they must already be set when it
        // returns.
        listview.setAdapter(adapter);
        initRefresh();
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
                // finishRefresh(2000) ends the header animation after a 2000 ms delay, whenever
                // the request answers; loadData(true) then clears the list and reloads it.
                refreshlayout.finishRefresh(2000);
                loadData(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passing false keeps the rows already shown, and the next result is appended
                // after them.
                refreshlayout.finishLoadmore(2000);
                loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        //清空
        if (isRefresh) {
            // Clearing and notifying before the request removes the old rows at once, while the
            // refresh request is still running.
            records.clear();
            adapter.notifyDataSetChanged();
        }
        model.loadInvites(isRefresh, new BaseModel.ResultCallback() {

            @Override
            public void onResult(Object result) {
                ListInviteBean data = (ListInviteBean) result;
                records.addAll(data.getData().getData());
                adapter.notifyDataSetChanged();
                // The count shown is the response's total, not records.size(); appending "" makes
                // a String, so setText never treats the number as a string resource id.
                NumberText.setText(data.getData().getTotal() + "");

            }
        });
    }
}
