/*
 * Shows one topic's posts in a pull-to-refresh list and lets the user start a new post in that
 * topic. initData reads the extras, wires the buttons and the refresh layout, then loads the first
 * page. loadPosts is the single path for both refresh and load-more, adding each page to the list
 * the adapter holds. updateTie hands its map to a second presenter that shares the simple name
 * TieListPresenter.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommunityPostsAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter.TieListPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题 帖子: the posts of one topic, given by the String extras "topics_id", "Title" and
 * "Topics_tie_num".
 */
public class TopicPostsActivity extends BaseActivity {

    private Integer topicsId;
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> posts;
    private CommunityPostsAdapter adapter;
    private TieListPresenter presenter;
    /**
     * Fully qualified because it shares the simple name TieListPresenter with the list presenter
     * above. Both presenters get the activity's compositeDisposable.
     */
    private com.dralenor.hunrenyuan.HryHome.presenter2.TieListPresenter updater;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_topic_posts;
    }

    @Override
    public void initData() {
        // The extra must be a decimal integer string, as the topic adapter sends it with id + "".
        // Integer.valueOf throws NumberFormatException otherwise.
        topicsId = Integer.valueOf(getIntent().getStringExtra("topics_id"));
        ((TextView) findViewById(R.id.TitleText)).setText(getIntent().getStringExtra("Title"));
        ((TextView) findViewById(R.id.NumberText)).setText(getIntent().getStringExtra("Topics_tie_num"));
        findViewById(R.id.LButton).setBackgroundResource(R.drawable.app_image_home_fanhui2);
        findViewById(R.id.LButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 在此话题下发帖: PublishPostsActivity reads the topic as JSON {id,title}.
        findViewById(R.id.EstablishImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes in as the Integer, so the JSON holds a number, e.g.
                // {"id":5,"title":"#name"}. A HashMap gives no fixed key order.
                Map<String, Object> topic = new HashMap<>();
                topic.put("id", topicsId);
                topic.put("title", getIntent().getStringExtra("Title"));
                Intent intent = new Intent(TopicPostsActivity.this, PublishPostsActivity.class);
                intent.putExtra("TopicPostsActivity", com.alibaba.fastjson.JSON.toJSONString(topic));
                startActivity(intent);
            }
        });

        // posts is the same list the adapter was given, so loadPosts changes it in place and then
        // only needs notifyDataSetChanged.
        posts = new ArrayList<>();
        adapter = new CommunityPostsAdapter(this, posts);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        presenter = new TieListPresenter(this, compositeDisposable);
        updater = new com.dralenor.hunrenyuan.HryHome.presenter2.TieListPresenter(this, compositeDisposable);

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 2000 ms, whether or not the request has
                // returned.
                refreshLayout.finishRefresh(2000);
                loadPosts(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // Load-more passes false, so the list is kept and the next page is added after it.
                loadPosts(false);
            }
        });
        // The screen opens by loading the first page as a refresh.
        loadPosts(true);
    }

    private void loadPosts(boolean isRefresh) {
        // Clearing and notifying before the request empties the list on screen at once, so the new
        // first page does not land after old rows.
        if (isRefresh) {
            posts.clear();
            adapter.notifyDataSetChanged();
        }
        // ruler (sort rule) is left unset, so the server's default order is used.
        presenter.loadTiePage(isRefresh, topicsId, null, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object o) {
                // Adds the page in arrival order. Nothing removes duplicates, so a post returned
                // by two pages appears twice.
                posts.addAll(((SelectAllKindTieByTypeBean) o).getData().getForList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Collect and like requests from the rows; the callback gets the Boolean result.
     */
    public void updateTie(Map<String, Object> params, final BaseModel.ResultCallback callback) {
        updater.updateTieList(params, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees whatever GSYVideoManager holds when the screen closes, so playback does not
        // outlive it.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }
}
