/*
 * Loads the integral summary and pages through a class list, passing each successful response to a
 * ResultCallback. Both methods wrap a dataManager observable in a RequestLoader whose provider
 * reuses the first observable and rebuilds later ones, and both add the subscription to the
 * constructor's composite. page is the only state kept between calls: loadClasses reads it to
 * build the query and advances it after a non-empty page, while loadIntegral never touches it.
 */
package com.dralenor.hunrenyuan.HryHome.presenter;

import android.content.Context;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.RequestLoader;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.Bean.Home.GetIntegralBean;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

import rx.subscriptions.CompositeSubscription;

public class IntegralPresenter extends BaseModel {
    /**
     * Next class page to request, starting at 1; only loadClasses reads or changes it.
     */
    private Integer page=1;
    public IntegralPresenter(Context context, CompositeSubscription subscription) {
        super(context,subscription);
    }
    /**
     * Takes no options, so each call fetches the same summary and keeps nothing between calls.
     */
    public void loadIntegral(final ResultCallback callback ){
        final Observable<GetIntegralBean> observable = dataManager.getIntegral();

        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<GetIntegralBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<GetIntegralBean> provide() {
                        // Later provide() calls issue a new getIntegral() rather than reusing the
                        // first observable.
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getIntegral();
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((GetIntegralBean) o);
                    }
                    public void  handle(GetIntegralBean getIntegralBean){
                        if(getIntegralBean.getCode()==0) {
                            callback.onResult(getIntegralBean);
                        }else {
                            HryToast.makeText(context,getIntegralBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * A refresh resets page to 1 before the query is built; otherwise the current page is
     * requested. For example, after two non-empty loads page is 3, a load-more asks for page 3,
     * and a refresh asks for page 1.
     */
    public void loadClasses(boolean isRefresh, final ResultCallback callback ){
        if(isRefresh)
            page=1;
        final Map<String, Object> options = new HashMap<>();
        // The map stores the page value at build time, so a rebuilt request from the provider asks
        // for the same page even if page has since advanced.
        options.put("pageNum",page);
        options.put("pageSize",10);
        // queryType is fixed at 1 for every call; the caller cannot change it.
        options.put("queryType",1);
        final Observable<ClassBean> observable = dataManager.getListClass(options);
        subscription.add(new RequestLoader(context,observable)
                .withRetry(new RequestLoader.ObservableProvider<ClassBean>() {
                    private boolean first=true;
                    @Override
                    public Observable<ClassBean> provide() {
                        if(first){
                            first=false;
                            return observable;
                        }
                        return dataManager.getListClass(options);
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        HryToast.makeText(context,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handle((ClassBean) o);
                    }
                    public void  handle(ClassBean classBean){
                        if(classBean.getCode()==0) {
                            // page advances and the callback runs only when the page holds at
                            // least one class; an empty page leaves page unchanged and produces no
                            // callback, so the next load-more asks for the same page again.
                            if(classBean.getData().getData().size()>0){
                                page++;
                            callback.onResult(classBean);
                        }
                        }else {
                            // A nonzero code shows the server message and leaves page as it was.
                            HryToast.makeText(context,classBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

}
