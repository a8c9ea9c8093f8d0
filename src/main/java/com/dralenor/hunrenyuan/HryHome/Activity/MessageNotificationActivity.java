/*
 * Shows the user's like-and-collection and comment counts plus a message list, and opens
 * MessageNotificationActivity2 from either count. onCreate only sets up the presenter, list and
 * adapter. The fetch happens in onResume, so data reloads each time the screen returns to the
 * front, for example after coming back from the detail screen. Each response replaces the list
 * instead of appending to it.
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
import com.dralenor.hunrenyuan.Bean.Home.SelectUserMessageBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.MessageNotificationAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.UserMessagePresenter;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationActivity extends BaseActivity {


    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.meCollectionText)
    TextView meCollectionText;
    @BindView(R.id.meCommentText)
    TextView meCommentText;
    @BindView(R.id.listview)
    ListView listview;
    private UserMessagePresenter model;
    private List<SelectUserMessageBean.DataBean.ForListBean> records;
    private MessageNotificationAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_message_notification;
    }

    @Override
    public void initData() {
        TitleText.setText("消息通知");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //我的presenter
        model = new UserMessagePresenter(this, compositeDisposable);
        records = new ArrayList<>();
        adapter = new MessageNotificationAdapter(this, records);
        listview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.meCollectionView)
    public void meCollectionViewClick() {
        Intent intent = new Intent(MessageNotificationActivity.this, MessageNotificationActivity2.class);
        // MessageNotificationActivity2 compares this title extra to the same literal to pick its
        // mode, so the two strings must stay identical.
        intent.putExtra("title","收到的赞和收藏");
        startActivity(intent);
    }

    @OnClick(R.id.meCommentView)
    public void meCommentViewClick() {
        Intent intent = new Intent(MessageNotificationActivity.this, MessageNotificationActivity2.class);
        // Any title other than the likes-and-collections text makes MessageNotificationActivity2
        // show comments.
        intent.putExtra("title","收到的评论");
        startActivity(intent);
    }

    private void loadMessages() {
        model.loadUserMessages(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                SelectUserMessageBean data = (SelectUserMessageBean) result;
                // Appending "" yields a String, so setText never reads the count as a string
                // resource id; for example, a count of 5 shows "5".
                meCollectionText.setText(data.getData().getClickcollection()+"");
                meCommentText.setText(data.getData().getComment()+"");

                //填充列表数据
                records.clear();
                // Clearing before addAll keeps the list equal to the latest response, since
                // onResume can run many times.
                records.addAll(data.getData().getForList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
