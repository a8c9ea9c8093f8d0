/*
 * Shows the posts that match a search keyword in a pull-to-refresh list, with a result count above
 * it. The keyword comes in through the fragment arguments (written by newInstance, read back in
 * initData) or later through setKeyWord. initView builds the list, its adapter and the search
 * presenter. Every fetch goes through requestPosts: it clears the list on refresh, asks the
 * presenter for posts, and on each result appends them, updates the count label and notifies the
 * adapter. Pull-down, load-more, lazyLoad and setKeyWord all lead into requestPosts, so initView
 * must have run before any of them.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.PostList;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchPostResultBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.SearchPostAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.TieSearchPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class SearchPostsListFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and initData; both must use it for the keyword to carry
     * over.
     */
    private final static String KEY_WORD = "keyWord";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;

    private SearchPostAdapter adapter;

    private String keyWord;
    private TieSearchPresenter request;
    /**
     * Data list handed to the adapter; requestPosts clears it on refresh, appends each result page
     * and then notifies the adapter.
     */
    private List<SearchPostResultBean.DataBean.SearchTieBean> searchTies;


    public static SearchPostsListFragment newInstance(String keyWord) {

        Bundle args = new Bundle();
        args.putString(KEY_WORD, keyWord);

        SearchPostsListFragment fragment = new SearchPostsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the keyword and starts a fresh search at once; it touches the label, list, adapter
     * and presenter, so it is usable only after initView.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        requestPosts(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_search_post_content;
    }

    @Override
    public void initData() {
        // Expects the fragment to have been created through newInstance, because getArguments()
        // returns null otherwise.
        keyWord = getArguments().getString(KEY_WORD);
    }

    @Override
    public void initView(View view) {
        searchTies = new ArrayList<>();
        adapter = new SearchPostAdapter(this, searchTies);
        adapter.setShowPostingTime(true);
        listview.setAdapter(adapter);
        request = new TieSearchPresenter(getContext(), compositeDisposable);
        initRefresh();
        // Pauses whatever GSYVideoManager is playing when this view is built; onDestroy later
        // releases every player.
        GSYVideoManager.onPause();
    }

    @Override
    public void lazyLoad() {
        requestPosts(true);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 2000 ms delay, not when the response arrives.
                refreshLayout.finishRefresh(2000);
                requestPosts(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // Passing false keeps the current list, so the next results are appended after it.
                requestPosts(false);
            }
        });
    }

    private void requestPosts(boolean isRefresh) {
        // Resets the count label to zero before every request, load-more included; the real total
        // shows only once a result arrives.
        tv_search_count.setText("0个相关帖子");
        if (isRefresh) {
            // Clearing before the request makes a refresh replace the list: 20 loaded posts drop
            // to 0, then fill with the first result's posts.
            searchTies.clear();
            adapter.notifyDataSetChanged();
        }
        request.searchTies(isRefresh, keyWord, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object value) {
                SearchPostResultBean bean = (SearchPostResultBean) value;
                // The total comes from the response, not from searchTies.size(), so after one page
                // of 10 out of 35 matches the label shows 35.
                tv_search_count.setText(bean.getData().getTotal() + "个相关帖子");
                searchTies.addAll(bean.getData().getSearchTie());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends an update through the presenter and passes its result unchanged to the caller's
     * callback; the list is not touched.
     */
    public void updateTie(Object updateParams, BaseModel.ResultCallback callback) {
        request.loadUpdateTies(updateParams, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object value) {
                callback.onResult(value);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
