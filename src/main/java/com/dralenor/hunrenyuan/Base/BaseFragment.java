/*
 * Base fragment setup: onCreateView inflates the subclass layout, creates a new
 * CompositeSubscription, binds ButterKnife, then calls initData before initView. onDestroyView
 * cancels the subscriptions and unbinds, and a fresh container is made on the next onCreateView.
 * lazyLoad runs on each resume while visible and each time a hidden fragment is shown again.
 */
package com.dralenor.hunrenyuan.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {


    public rx.subscriptions.CompositeSubscription compositeDisposable;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(getLayoutId(), container , false);
        //初始化 Rx管理器
        compositeDisposable = new rx.subscriptions.CompositeSubscription();
        //注册ButterKnife
        unbinder = ButterKnife.bind(this, root);
        //初始化数据
        initData();
        //初始化view
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //去除所有订阅
        compositeDisposable.unsubscribe();
        //为了减少butterknife相关引用的泄露。
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //按当前是否呈现到用户眼前刷新显示状态
        onHiddenChanged(!isVisible());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    //        获取布局ID
    protected abstract int getLayoutId();

    /**
     * 初始化静态view
     */
    public abstract void initView(View view);

    /**
     * 初始化数据
     */
    public abstract void initData();


    /**
     * 懒加载请求数据 方法
     */
    public abstract void lazyLoad();

}
