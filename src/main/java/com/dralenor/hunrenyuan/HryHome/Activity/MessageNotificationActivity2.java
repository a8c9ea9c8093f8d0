/*
 * Lists either received likes and collections or received comments, with the mode chosen once in
 * onCreate from the "title" extra. Only one of clickCollectionList and commentList is created and
 * the other stays null. loadData, its callback and the adapter all tell the mode by which list is
 * non-null. loadData sends type 1 for comments or 0 otherwise, with the refresh flag, to
 * UnreadCommentPresenter.loadUnreadComments and appends the matching list from the response.
 * Pull-to-refresh reloads from scratch, and load-more appends.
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
import com.dralenor.hunrenyuan.Bean.Home.SelectUnreadCommentContentBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommentNotificationAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.UnreadCommentPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationActivity2 extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    private String title = "收到的赞和收藏";
    private List<SelectUnreadCommentContentBean.DataBean.CommentListBean> commentList;
    private List<SelectUnreadCommentContentBean.DataBean.ClickcollectionListBean> clickCollectionList;
    private UnreadCommentPresenter model;
    private CommentNotificationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_message_notification2;
    }

    @Override
    public void initData() {
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent value replaces the field's default; getStringExtra gives null when the extra
        // is absent, the equals test below then fails, and comment mode is chosen.
        this.title = getIntent().getStringExtra("title");
        TitleText.setText(title);
        //未读评论数据
        model = new UnreadCommentPresenter(this, compositeDisposable);
        //如果收到的是收到的赞和收藏
        if ("收到的赞和收藏".equals(title)) {
            clickCollectionList = new ArrayList<>();
        } else {
            commentList = new ArrayList<>();
        }
        // The adapter always receives one null list, so it must work from whichever list is
        // non-null.
        adapter = new CommentNotificationAdapter(this, commentList, clickCollectionList);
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
                // Here the request starts before finishRefresh(2000) schedules the end of the
                // header animation 2000 ms later.
                loadData(true);
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // false keeps the loaded rows; the response is appended after them.
                loadData(false);
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * type =  如果是收藏 0
     * 否则是评论数据  1
     **/
    private void loadData(boolean isNew) {
        // type follows the list that exists; for example, when opened with "收到的评论", commentList is
        // non-null and type becomes 1.
        Integer type = 0;
        if (commentList != null) {
            type = 1;
        }
        //清空
        if (isNew) {
            // Only the active list is cleared, since the other one is null.
            if (commentList != null) {
                commentList.clear();
            } else {
                clickCollectionList.clear();
            }
            adapter.notifyDataSetChanged();
        }
        model.loadUnreadComments(isNew, type, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                SelectUnreadCommentContentBean data = (SelectUnreadCommentContentBean) result;
                // The same null test picks which response list is read; the other list in the
                // response is ignored.
                if (commentList != null) {
                    commentList.addAll(data.getData().getCommentList());
                } else {
                    clickCollectionList.addAll(data.getData().getClickcollectionList());
                }
                adapter.notifyDataSetChanged();
            }
        });

    }
}
