/*
 * Lists one teacher's posts in a pull-to-refresh list, filtered by a post type. The teacher id
 * comes in through newInstance's arguments, is read in initData and handed to the presenter in
 * initView. requestPosts then fetches posts for the current type, clearing the list on refresh and
 * appending on load-more. setType only stores the type, so a new value takes effect on the next
 * refresh, load-more or lazyLoad.
 */
package com.dralenor.hunrenyuan.HryCourse.Fragments.PostList;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryCourse.Adapters.PostListAdapter;
import com.dralenor.hunrenyuan.HryCourse.request.KindTiePresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class TeacherPostsListFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back by initData.
     */
    private final static String KEY_TEACHER_ID = "teacherId";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;

    private PostListAdapter adapter;

    /**
     * Adapter data; requestPosts clears it on refresh and appends each result page.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> posts;

    private KindTiePresenter request;

    /**
     * Starts at 1, and only setType changes it.
     */
    private Integer type = 1;
    private Integer teacherId;

    public static TeacherPostsListFragment newInstance(int teacherId) {

        Bundle args = new Bundle();
        args.putInt(KEY_TEACHER_ID, teacherId);
        TeacherPostsListFragment fragment = new TeacherPostsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the type without reloading; the shown posts stay until the next requestPosts call
     * reads the new value.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_teacher_post_content;
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance, since getArguments() is null for an instance
        // built any other way.
        teacherId = getArguments().getInt(KEY_TEACHER_ID);
    }

    @Override
    public void initView(View view) {
        posts = new ArrayList<>();
        adapter = new PostListAdapter(this, posts);
        adapter.setSelfMode(true);
        listview.setAdapter(adapter);
        request = new KindTiePresenter(getContext(), compositeDisposable);
        // The presenter receives the teacher id only here, so initData must already have set
        // teacherId when initView runs.
        request.setUserId(teacherId);
        initRefresh();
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
                // The indicator closes after 2000 ms whatever the response time; the list is
                // refilled in requestPosts' callback.
                refreshLayout.finishRefresh(2000);
                requestPosts(true);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                requestPosts(false);
            }
        });
    }

    /**
     * Unlike the search list, there is no count label; only the list and the adapter change.
     */
    private void requestPosts(boolean isRefresh) {
        if (isRefresh) {
            posts.clear();
            adapter.notifyDataSetChanged();
        }

        // type is read at call time: for example, setType(2) followed by a refresh clears the list
        // and loads type 2 posts.
        request.loadKindTies(isRefresh, type, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object value) {
                SelectAllKindTieByTypeBean bean = (SelectAllKindTieByTypeBean) value;
                posts.addAll(bean.getData().getForList());
                adapter.notifyDataSetChanged();
            }
        });
    }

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
        // Releases every GSYVideoManager player when the fragment is destroyed, matching the pause
        // done in initView.
        GSYVideoManager.releaseAllVideos();
    }
}
