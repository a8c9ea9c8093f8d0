/*
 * Lists discussion topics in a pull-to-refresh layout, filled through TopicPresenter. initView
 * sets up the list, adapter and listeners without loading anything. lazyLoad and load-more both
 * append the presenter's reply, and only a pull-to-refresh clears the list first.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.AllTopicsAndTieNumBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.TopicOfConversationAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.TopicPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 社圈 - 话题
 */

public class CommunityTopicOfConversationFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TopicPresenter topicPresenter;

    /**
     * The list the adapter was built on. loadTopics adds to it in place and then notifies the
     * adapter.
     */
    private List<AllTopicsAndTieNumBean.DataBean.ForListBean> topics;
    private TopicOfConversationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_community_ht;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

        topicPresenter = new TopicPresenter(getContext(), compositeDisposable);
        topics = new ArrayList<>();
        adapter = new TopicOfConversationAdapter(getContext(), topics);
        listview.setAdapter(adapter);

        initRefresh();
    }

    @Override
    public void lazyLoad() {
        // Passes isRefresh as false, so a repeated lazyLoad appends to what is already shown
        // instead of clearing it.
        loadTopics(false);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts before finishRefresh, but the two-second delay closes the
                // indicator on a timer either way.
                loadTopics(true);
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadTopics(false);
                refreshLayout.finishLoadmore(2000);
            }
        });
    }

    private void loadTopics(boolean isRefresh) {
        // Only a refresh clears the list; with a false flag, every row already loaded is kept.
        if (isRefresh) {
            topics.clear();
            adapter.notifyDataSetChanged();
        }
        topicPresenter.loadTopics(isRefresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {
                // Assumes the reply is an AllTopicsAndTieNumBean; the new rows go after the
                // existing ones.
                AllTopicsAndTieNumBean bean = (AllTopicsAndTieNumBean) o;
                topics.addAll(bean.getData().getForList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
