/*
 * Base screen setup: onCreate blocks screenshots, locks portrait, sets the subclass layout,
 * creates a CompositeSubscription, binds ButterKnife views and then calls initData, so subclasses
 * can use bound views and the subscription container there. onDestroy cancels the subscriptions
 * and releases the binding, onPause stops every video player, and saved fragment state is dropped.
 * Orientation requests go through an override that skips them on Android 8.0 when reflection
 * reports a translucent or floating window.
 */
package com.dralenor.hunrenyuan.Base;

import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Public so subclasses and the models they create can add their Rx subscriptions, which are
     * all cancelled together in onDestroy.
     */
    public rx.subscriptions.CompositeSubscription compositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除截屏功能
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //设置屏幕为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before ButterKnife.bind, which looks up views in the content set here.
        setContentView(getLayoutId());
        //为了单界面的Rx请求能够整体管理
        compositeDisposable = new rx.subscriptions.CompositeSubscription();
        //初始化ButterKnife---》去除findViewById
        unbinder = ButterKnife.bind(this);
        //用来初始化数据的方法
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消所有订阅
        compositeDisposable.unsubscribe();
        //为了减少butterknife相关引用的泄露。
        unbinder.unbind();
    }

    /**
     * 获取页面ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据的抽象方法
     */
    public abstract void initData();


    @Override
    protected void onPause() {
        super.onPause();
        // Releases players app-wide through the GSY manager each time any screen using this base
        // pauses.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super writes the state first, and the support fragments entry it wrote is then
        // overwritten with null, so the FragmentManager has no saved fragments to restore when the
        // screen is recreated.
        super.onSaveInstanceState(outState);
        //清除已保存的Fragment状态
        outState.putParcelable("android:support:fragments", null);
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //Android 8.0 下透明或浮动的窗口不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Android 8.0 (API 26) throws when a translucent or floating activity asks for a fixed
            // orientation, so there the request is dropped; on every other version it is passed
            // on.
            if (isTranslucent()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the theme's window attributes through the internal Window styleable array and asks the
     * hidden static ActivityInfo.isTranslucentOrFloating about them; any reflection failure is
     * printed and yields false, so the orientation is then applied.
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;

        try {
            int[] ints = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);

            TypedArray typedArray = obtainStyledAttributes(ints);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);

            // The method is static, so invoke gets null as its receiver.
            isTranslucent = (boolean) method.invoke(null, typedArray);
            typedArray.recycle();

            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }
}
