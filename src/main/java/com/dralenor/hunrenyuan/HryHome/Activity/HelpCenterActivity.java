/*
 * Shows the help-center list. onCreate builds the presenter, an empty backing list and its
 * adapter, attaches the adapter to the list view, then asks the presenter for the help entries.
 * The result callback appends those entries to the same list the adapter holds, notifies the
 * adapter, and fills in the service phone and working-hours texts. The back button closes the
 * screen, and the feedback text opens FeedbackActivity.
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
import com.dralenor.hunrenyuan.Bean.Home.ListHelpsBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.HelpCenterAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.HelpListPresenter;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:帮助中心列表页面
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;

    @BindView(R.id.LButton)
    ImageView LButton;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.TelephoneText)
    TextView TelephoneText;

    @BindView(R.id.TimeText)
    TextView TimeText;

    @BindView(R.id.text)
    TextView text;

    private HelpListPresenter helpLoader;
    /**
     * Shared with helpAdapter by reference, so entries must be added to this list, not to a new
     * one, for notifyDataSetChanged to show them.
     */
    private List<ListHelpsBean.DataBeanX.DataBean> helpList;
    private HelpCenterAdapter helpAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_helpcenter;
    }

    @Override
    public void initData() {
        TitleText.setText("帮助中心");
        text.setText("意见反馈");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helpLoader = new HelpListPresenter(this,compositeDisposable);
        helpList = new ArrayList<>();
        helpAdapter = new HelpCenterAdapter(this,helpList);
        // The list view is used right after super.onCreate, so the views must already be bound by
        // this point.
        listview.setAdapter(helpAdapter);

        helpLoader.loadHelpList(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                ListHelpsBean helpsBean = (ListHelpsBean) result;
                // Appends to the existing list, so each delivered result adds to what is already
                // shown.
                helpList.addAll(helpsBean.getData().getData());
                helpAdapter.notifyDataSetChanged();

                TelephoneText.setText(helpsBean.getData().getServiceTel());
                // Prefixes the label; a service time of 9:00-18:00 shows as 工作时间：9:00-18:00.
                TimeText.setText("工作时间："+helpsBean.getData().getServiceTime());
            }
        });


    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.text)
    public void textClick() {
        startActivity(new Intent(HelpCenterActivity.this,FeedbackActivity.class));
    }
}
