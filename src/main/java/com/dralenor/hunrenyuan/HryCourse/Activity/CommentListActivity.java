/*
 * Shows a paged list of comments for one item, identified by the id and product type passed
 * through start(). initData reads those extras, attaches a CommentAdapter, installs the
 * pull-to-refresh and load-more handlers, then fetches page 1 through CommentListPresenter. Both
 * handlers change the shared pageIndex before calling loadComments. The result callback reads that
 * same field to decide between replacing and appending rows.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.CommentListBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.CommentAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.CommentListPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_PROD_TYPE = "prodType";

    private int courseId;
    private int prodType;
    /**
     * A 1-based page counter, shared by the refresh and load-more handlers and read again inside
     * the result callback.
     */
    private int pageIndex = 1;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    private CommentAdapter adapter;
    private CommentListPresenter commentRequest;

    public static void start(Context context, int id,int prodType) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_PROD_TYPE,prodType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_comment_list;
    }

    @Override
    public void initData() {
        // A missing extra leaves -1 in courseId or prodType, and that value is passed to the query
        // unchanged.
        courseId = getIntent().getIntExtra(EXTRA_ID,-1);
        prodType = getIntent().getIntExtra(EXTRA_PROD_TYPE,-1);

        TitleText.setText("");
        adapter = new CommentAdapter(this);
        listview.setAdapter(adapter);

        setupRefresh();

        commentRequest = new CommentListPresenter(this,compositeDisposable);

        loadComments();
    }

    @OnClick(R.id.left_button)
    public void LButtonClick() {
        finish();
    }

    private void loadComments() {
        // Asks for ten comments per page; the page sent is whatever pageIndex holds when the call
        // is made.
        commentRequest.setQueryParams(pageIndex, 10,prodType, courseId);
        commentRequest.loadComments(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                CommentListBean commentListBean = (CommentListBean) result;
                // The count label is updated from the total on every response, whichever page it
                // came from.
                tv_comment_num.setText("("+commentListBean.getData().getTotal()+")");
                // Page 1 replaces the adapter contents and later pages are appended. An empty or
                // null later page rolls pageIndex back: from page 2, a load-more that returns
                // nothing leaves pageIndex at 2, so the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    if (commentListBean.getData().getData() != null && commentListBean.getData().getData().size() > 0){
                        adapter.appendComments(commentListBean.getData().getData());
                    }else {
                        pageIndex--;
                    }
                } else {
                    adapter.setComments(commentListBean.getData().getData());
                }
            }
        });
    }

    private void setupRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadComments();
                // The refresh indicator closes after a fixed 2000 ms delay, whenever the request
                // itself completes.
                refreshLayout.finishRefresh(2000);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadComments();
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

}
