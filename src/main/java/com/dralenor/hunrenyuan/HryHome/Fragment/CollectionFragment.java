/*
 * Lists the user's saved courses with pull-to-refresh and load-more through CollectPresenter.
 * items is one list shared with CollectionAdapter: loadData clears it on a refresh, appends each
 * response and then notifies the adapter. The first load comes from lazyLoad. uncollect is public,
 * so code holding this fragment, which the adapter is given, can send a collectItem request and
 * get the raw result back.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dralenor.hunrenyuan.Base.BaseFragment;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectClassBean;
import com.dralenor.hunrenyuan.HryHome.Adapter.CollectionAdapter;
import com.dralenor.hunrenyuan.HryHome.presenter2.CollectPresenter;
import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private CollectPresenter model;
    private List<ListCollectClassBean.DataBean> items;
    private CollectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fargment_collection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // The presenter, the list and the adapter are all created here, and loadData uses all
        // three, so lazyLoad must not run before initView.
        model = new CollectPresenter(getContext(),compositeDisposable);
        items = new ArrayList<>();
        adapter = new CollectionAdapter(this,items);
        listview.setAdapter(adapter);
        initRefresh();
    }

    @Override
    public void lazyLoad() {
        loadData(true);
    }

    private void initRefresh(){
        //刷新和加载数据
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
                // finishRefresh(2000) and finishLoadmore(2000) are called right after the request
                // starts, not from the callback, so the indicator closes after 2000 ms whether or
                // not the response has arrived.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Passes false, so nothing is cleared and the response rows are added after the
                // current ones.
                loadData(false);
                refreshLayout.finishLoadmore(2000);
            }
        });
    }


    private void loadData(boolean refresh){
        // A refresh empties the list at once, and its response empties it again before adding, so
        // rows an earlier pending response added are not kept twice. Other responses are appended.
        if (refresh){
            items.clear();
            adapter.notifyDataSetChanged();
        }
        model.loadCollects(refresh, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                ListCollectClassBean listCollectClassBean = (ListCollectClassBean)result;
                if (refresh){
                    items.clear();
                }
                items.addAll(listCollectClassBean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Forwards classId and prodType to collectItem and passes its result straight to callback;
     * items is not changed here, so removing the row is left to the caller.
     */
    public void uncollect(int classId,int prodType,final  BaseModel.ResultCallback callback) {
        model.collectItem(classId, prodType, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                callback.onResult(result);
            }
        });
    }

}
