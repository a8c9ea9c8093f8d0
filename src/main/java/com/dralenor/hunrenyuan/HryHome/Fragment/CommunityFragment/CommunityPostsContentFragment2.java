/*
 * Shows the same post list as CommunityPostsContentFragment, built on CommunityPostsAdapter2, but
 * the first load waits for lazyLoad instead of running in initView. initView creates the list,
 * adapter, presenter and refresh listeners and pauses the shared video player. lazyLoad and
 * pull-to-refresh reload from scratch, and load-more appends. type and userId go to loadTieList on
 * every request, and setting a userId drops the type.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommunityPostsAdapter2;
import com.dralenor.hunrenyuan.HryHome.presenter2.TieListPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 社圈 贴子列表
 */

public class CommunityPostsContentFragment2 extends BaseFragment {

    private CommunityPostsAdapter2 adapter;
    /**
     * Null until initView runs, so lazyLoad, refresh and loadPosts all need initView to have run
     * first.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> posts;

    /**
     * Starts at 1 and becomes null once setUserId is called.
     */
    private Integer type = 1;
    private Integer userId = null;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;

    private TieListPresenter presenter;

    /**
     * Call after setUserId if both are needed, because setUserId resets type.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Also clears type, so a userId set here is sent with a null type unless setType follows.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
        this.type = null;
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
        adapter = new CommunityPostsAdapter2(this, posts);
        listview.setAdapter(adapter);

        presenter = new TieListPresenter(getContext(), compositeDisposable);

        initRefresh();

        // Pauses the globally shared player while this list is still empty.
        GSYVideoManager.onPause();
    }

    @Override
    public void lazyLoad() {

        // Each lazyLoad call clears the list and starts over with isRefresh set to true.
        loadPosts(true);
    }


    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The two-second delay closes the indicator on a timer, separately from the reply.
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


        // A refresh wipes the rows at once, before the request goes out.
        if (isRefresh) {
            posts.clear();
            adapter.notifyDataSetChanged();
        }

        presenter.loadTieList(isRefresh, type, userId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {

                SelectAllKindTieByTypeBean bean = (SelectAllKindTieByTypeBean) o;
                // Load-more replies are appended after the current rows; refresh replies land in
                // the emptied list.
                posts.addAll(bean.getData().getForList());

                Log.e("mData", posts.size() + "");

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Relays the presenter's update result to the caller's callback unchanged.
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
        // Releases every video in the shared manager when this fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
