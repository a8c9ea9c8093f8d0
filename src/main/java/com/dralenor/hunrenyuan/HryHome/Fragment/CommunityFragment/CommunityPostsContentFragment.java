/*
 * Shows one list of posts in a pull-to-refresh layout and fills it through TieListPresenter,
 * sending this fragment's type and userId with each request. initView builds the list, adapter,
 * presenter and refresh listeners, pauses any playing video, and starts the first load at once;
 * lazyLoad does nothing. A refresh empties the list before asking again, while a load-more keeps
 * the list and appends the reply. sendRequest relays a separate presenter call and hands its
 * result back to the caller.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommunityPostsAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.TieListPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社圈 帖子 数据
 */

public class CommunityPostsContentFragment extends BaseFragment {

    /**
     * type defaults to 1. CommunityPostsFragment sets it to the tab index plus 1. It is sent
     * unchanged on every request, both refresh and load more. userId stays null unless setUserId is
     * called.
     */
    private Integer type = 1;
    private Integer userId = null;

    private CommunityPostsAdapter adapter;
    /**
     * loadPosts changes this list in place and then calls notifyDataSetChanged on the adapter
     * built from it in initView.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> posts = new ArrayList<>();

    private TieListPresenter presenter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * A new type takes effect on the next request only; posts already loaded are not fetched
     * again.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_community_post_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

        posts = new ArrayList<>();
        adapter = new CommunityPostsAdapter(this, posts);
        listview.setAdapter(adapter);

        presenter = new TieListPresenter(getContext(), compositeDisposable);

        initRefresh();

        // Pauses whatever the shared GSYVideoManager is playing, because that player is global and
        // not owned by this list.
        GSYVideoManager.onPause();

        // Loads as soon as the views exist, unlike CommunityPostsContentFragment2, which waits for
        // lazyLoad.
        loadPosts(true);
    }

    @Override
    public void lazyLoad() {

    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the indicator after two seconds, whether or not the
                // reply has arrived.
                refreshLayout.finishRefresh(2000);

                loadPosts(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);

                loadPosts(false);
            }
        });
    }

    private void loadPosts(boolean isRefresh) {

        // The list is cleared before the request goes out, so it stays empty if no reply arrives.
        if (isRefresh) {
            posts.clear();
            adapter.notifyDataSetChanged();
        }
        presenter.loadTieList(isRefresh, type, userId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {

                SelectAllKindTieByTypeBean bean = (SelectAllKindTieByTypeBean) o;
                // For a load-more, the reply is appended after the posts already shown. addAll
                // throws if getForList returns null.
                posts.addAll(bean.getData().getForList());

                Log.e("mData", posts.size() + "");

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Wraps the caller's callback and forwards the presenter's result unchanged. presenter is
     * created in initView, so this works only after initView has run.
     */
    public void sendRequest(Object params, final BaseModel.ResultCallback callback) {
        presenter.updateTieList(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {
                callback.onResult(o);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the global manager, not only those from this list.
        GSYVideoManager.releaseAllVideos();
    }
}
