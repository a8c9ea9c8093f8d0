/*
 * Lists the comments of the post whose id arrives as the string extra tie_id, with
 * pull-to-refresh, load-more and a box for sending a new comment. The activity owns a comment list
 * that it hands to CommentAdapter. loadComments changes that list in place and notifies the
 * adapter, while CommentPresenter performs each request and reports back through a ResultCallback.
 * A successful send reloads from the first page. The public update, reply and remove methods wrap
 * presenter calls so that outside callers get a completion signal.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.TieCommentByTieIDBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommentAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.CommentPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.MySpeakEdit)
    TextView MySpeakEdit;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;

    /**
     * The rows shown by the list view; cleared on refresh and extended by each response, with
     * notifyDataSetChanged called after each change.
     */
    private List<TieCommentByTieIDBean.DataBean.ForListBean> comments;
    private CommentAdapter commentAdapter;

    private CommentPresenter commentPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_comment;
    }

    @Override
    public void initData() {
        TitleText.setText("");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentPresenter = new CommentPresenter(this, compositeDisposable);
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, comments);
        listview.setAdapter(commentAdapter);
        initRefresh();
        loadComments(true);
    }

    @OnClick(R.id.SendOutText)
    public void SendOutTextClick(){
        String SendOutTextStr = MySpeakEdit.getText() + "";
        if (SendOutTextStr.equals("")){
            HryToast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        }else {
            Map<String, Object> params = new HashMap<>();
            // tie_id is stored as a String extra and parsed here; a missing or non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            params.put("tie_id", Integer.parseInt(getIntent().getStringExtra("tie_id")));
            params.put("comment_word", MySpeakEdit.getText() + "");
            commentPresenter.addComment(params, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object data) {
                    // On success, the list is rebuilt from the first page after the send.
                    loadComments(true);
                }
            });
        }
    }

    @OnClick(R.id.LButton)
    public void LButtonClick(){
        finish();
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadComments(true);

                // Ends the refresh indicator 2000 ms after this call, whenever the response
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // false keeps the current rows, and the presenter's response is appended to them.
                loadComments(false);

                refreshlayout.finishLoadmore(2000);

            }
        });
    }

    /**
     * When refresh is true, the list is emptied before the request, so the view shows nothing until
     * the response arrives. Otherwise results are appended to what is already shown.
     */
    public void loadComments(boolean refresh){
        if (refresh){
            comments.clear();
            commentAdapter.notifyDataSetChanged();
        }
        // The refresh flag is passed on, so the presenter decides which page to request; rows are
        // added in the order the callbacks arrive.
        commentPresenter.loadComments(refresh, Integer.parseInt(getIntent().getStringExtra("tie_id")), new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                TieCommentByTieIDBean bean = (TieCommentByTieIDBean) data;
                // The response must carry a data object with a list, since both getters are
                // dereferenced without checks.
                comments.addAll(bean.getData().getForList());
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The caller's callback always gets null, not the presenter's result, and it must not be null.
     */
    public void updateCommentClick(Object params, BaseModel.ResultCallback callback){
        commentPresenter.updateCommentClick(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                callback.onResult(null);
            }
        });
    }

    public void replyComment(Object params, BaseModel.ResultCallback callback){
        // Same wrapping as updateCommentClick: the presenter's result is dropped and the caller's
        // callback receives null.
        commentPresenter.replyComment(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                callback.onResult(null);
            }
        });
    }

    public void removeComment(Object params, BaseModel.ResultCallback callback){
        // Same wrapping again: callback must be non-null and receives null once the presenter
        // reports back.
        commentPresenter.removeComment(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                callback.onResult(null);
            }
        });
    }
}
