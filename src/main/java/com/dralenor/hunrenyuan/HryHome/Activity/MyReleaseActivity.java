/*
 * The refresh and load-more handlers and onResume all go through loadData, which clears or appends
 * the shared list the ReleaseAdapter shows. Every request goes through one TieListPresenter built
 * in onCreate with the base class's compositeDisposable. updateTie and deleteRelease are public so
 * outside code can reach the presenter through this activity. onDestroy also releases the video
 * players managed by GSYVideoManager.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.ReleaseAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.TieListPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own posts. It supports pull-to-refresh, further pages, editing through
 * updateTie and deleting through deleteRelease.
 */
public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Sole channel for listing, updating and deleting posts in this screen.
     */
    private TieListPresenter releaseManager;
    /**
     * Shared with the adapter and only changed in place, so notifyDataSetChanged always matches
     * it.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> releases;
    private ReleaseAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.home_activity_me_release;
    }

    @Override
    public void initData() {
        TitleText.setText("我的发布");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so the base onCreate must have bound
        // them by now.
        super.onCreate(savedInstanceState);
        releaseManager = new TieListPresenter(this, compositeDisposable);
        releases = new ArrayList<>();
        adapter = new ReleaseAdapter(this, releases);
        listview.setAdapter(adapter);
        initRefresh();
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also covers the first display after onCreate, which does not load data itself, and
        // refreshes the list whenever the user comes back.
        loadData(true);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes after a fixed 2000 ms delay, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
                loadData(true);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                loadData(false);
            }
        });

    }
/**
 * true clears the list and asks for the first page, and false appends the next one; with 10 rows
 * shown and 10 more returned, the list holds 20.
 */
private void loadData(boolean isFresh) {
    if (isFresh) {
        releases.clear();
        // Notifying after the clear empties the view at once rather than leaving stale rows until
        // the reply.
        adapter.notifyDataSetChanged();
    }
    // The arguments 7 and null are passed unchanged on every call, so only isFresh varies between
    // requests.
    releaseManager.loadTieList(isFresh, 7, null, new BaseModel.ResultCallback() {
        @Override
        public void onResult(Object data) {
            SelectAllKindTieByTypeBean bean = (SelectAllKindTieByTypeBean) data;
            // Posts are nested in the response under getData().getForList().
            releases.addAll(bean.getData().getForList());
            Log.e("mData", "" + releases.size());
            adapter.notifyDataSetChanged();
        }
    });
}
    /**
     * Passes the presenter's result straight to the caller's callback.
     */
    public void updateTie(Object params, final BaseModel.ResultCallback callback) {
        releaseManager.updateTieList(params, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                callback.onResult(data);
            }
        });
    }

    /**
     * The presenter reports success as a Boolean; the cast throws ClassCastException for any other
     * type, and a null would throw NullPointerException on unboxing.
     */
    public void deleteRelease(final Integer id, final BaseModel.ResultCallback callback) {
        releaseManager.deleteTieList(id, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                if ((Boolean) data) {
                    // Only success reaches the caller, with a null result; on failure the caller's
                    // callback never runs and only the failure toast shows.
                    callback.onResult(null);
                    HryToast.makeText(MyReleaseActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    HryToast.makeText(MyReleaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player GSYVideoManager holds, so no video keeps playing after this screen
        // is destroyed.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }
}
