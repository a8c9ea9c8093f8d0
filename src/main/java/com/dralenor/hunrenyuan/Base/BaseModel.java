/*
 * Holds what a data model needs: the caller's context, the screen's CompositeSubscription for its
 * requests, and a new DataManager made per model; ResultCallback hands results back untyped.
 */
package com.dralenor.hunrenyuan.Base;

import android.content.Context;

import com.dralenor.hunrenyuan.Http.DataManager;

public class BaseModel {
    public DataManager dataManager;
    public  Context context;
    public  rx.subscriptions.CompositeSubscription subscription;

    public BaseModel(Context context, rx.subscriptions.CompositeSubscription subscription) {
        this.context = context;
        this.subscription = subscription;
        //构建DataManager
        dataManager = new DataManager();
    }


    //创建结果的回调接口
    public interface ResultCallback {
        void onResult(Object result);
    }
}
