/*
 * Saves a single BootPage by checking whether its table holds any rows, then inserting or
 * updating, with each database step built from greenDAO's Rx API. save subscribes the query on an
 * io thread, receives the list on the main thread, subscribes the chosen write the same way, and
 * calls the Callback on the main thread once the write emits. All these subscriptions share one
 * CompositeSubscription that is cleared when a save ends or fails.
 */
package com.dralenor.hunrenyuan.Dao.service;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.BootPage;
import com.dralenor.hunrenyuan.util.PermissionRequester;

import java.util.List;

import rx.Observable;
import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BootPageService {

    /**
     * Shared by every save call on this instance; clear() unsubscribes and drops its members but
     * leaves it usable for the next save.
     */
    private CompositeSubscription subscription;

    public BootPageService(AppCompatActivity activity) {
        // Passes the read and write external storage permission names to PermissionRequester, with
        // null as the second argument.
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(activity).requestPermissions(permission, null);
        subscription = new CompositeSubscription();
    }

    // Inserts the page when the table is empty, otherwise updates it
    public void save(final BootPage bootPage, final Callback callback) {
        Observable<List<BootPage>> list = loadAll();
        subscription.add(list.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed query ends the save here: the subscriptions are cleared and the
                // callback is never called.
                subscription.clear();
            }

            @Override
            public void onNext(Object o) {
                handleList((List<BootPage>) o);
            }

            public void handleList(List<BootPage> list){
                // Only emptiness decides the path, not the page id: with one stored page of id 1,
                // saving a page with id 2 goes to update, not insert.
                if(list.size() == 0){
                    subscription.add(insert(bootPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.clear();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((BootPage) o);
                        }

                        public void handleSaved(BootPage page){
                            // Clearing also unsubscribes any other save still running on this
                            // service, since they share the composite.
                            subscription.clear();
                            callback.onSaved();
                        }
                    }));
                }else {
                    subscription.add(update(bootPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.clear();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((BootPage) o);
                        }

                        public void handleSaved(BootPage page){
                            subscription.clear();
                            callback.onSaved();
                        }
                    }));
                }
            }
        }));
    }

    public Observable<BootPage> insert(BootPage bootPage) {
        return DatabaseManager.getInstance().getDaoSession().getBootPageDao().rx().insert(bootPage);
    }

    public Observable<BootPage> update(BootPage bootPage) {
        return DatabaseManager.getInstance().getDaoSession().getBootPageDao().rx().update(bootPage);
    }

    public Observable<List<BootPage>> loadAll() {
        return DatabaseManager.getInstance().getDaoSession().getBootPageDao().queryBuilder().rx().list();
    }

    public interface Callback {
        void onSaved();
    }
}
