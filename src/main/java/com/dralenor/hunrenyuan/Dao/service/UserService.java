/*
 * Persists User rows through greenDAO's Rx API and lets callers save a single user by first
 * checking whether the table has any rows. save queries on an io thread, handles the list on the
 * main thread, then subscribes an insert when the list is empty or an update otherwise, and calls
 * the Callback on the main thread after the write emits. The other methods only build Observables,
 * each fetching the UserDao through DatabaseManager when called; insertAll is static and rejects
 * empty input.
 */
package com.dralenor.hunrenyuan.Dao.service;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.util.PermissionRequester;

import java.util.List;

import rx.Observable;
import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserService {

    /**
     * One composite for all save calls on this instance; clear() cancels its members yet keeps it
     * usable.
     */
    private CompositeSubscription subscription;

    public UserService(AppCompatActivity activity) {
        // Hands the read and write external storage permission names to PermissionRequester with a
        // null second argument before the composite is created.
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(activity).requestPermissions(permission, null);
        subscription = new CompositeSubscription();
    }

    // Inserts the user when the table is empty, otherwise updates it
    public void save(final User user, final Callback callback) {
        Observable<List<User>> list = loadAll();
        subscription.add(list.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If the query fails the save stops: subscriptions are cleared and
                // callback.onSaved is never reached.
                subscription.clear();
            }

            @Override
            public void onNext(Object o) {
                handleList((List<User>) o);
            }

            public void handleList(List<User> list){
                // The choice ignores the user's id: with one stored user of id 5, saving a user of
                // id 9 takes the update branch.
                if(list.size() == 0){
                    subscription.add(insert(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.clear();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((User) o);
                        }

                        public void handleSaved(User savedItem){
                            // Because the composite is shared, this also unsubscribes any other
                            // save still in progress on this service.
                            subscription.clear();
                            callback.onSaved();
                        }
                    }));
                }else {
                    subscription.add(update(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.clear();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((User) o);
                        }

                        public void handleSaved(User savedItem){
                            subscription.clear();
                            callback.onSaved();
                        }
                    }));
                }
            }
        }));
    }

    public static Observable<Iterable<User>> insertAll(List<User> list) {
        // A null or empty list yields an error Observable with message "null" and makes no
        // database call.
        if(list != null && list.size() >0) {
            // insertInTx writes all users inside one transaction and emits the inserted users as
            // an Iterable.
            return DatabaseManager.getInstance().getDaoSession().getUserDao().rx().insertInTx(list);
        }else {
            return Observable.error(new Throwable("null"));
        }
    }

    public Observable<User> insert(User user) {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().rx().insert(user);
    }

    public Observable<User> update(User user) {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().rx().update(user);
    }

    public Observable<Void> delete(User user) {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().rx().delete(user);
    }

    public Observable<Void> deleteAll() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().rx().deleteAll();
    }

    public Observable<List<User>> loadAll() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().queryBuilder().rx().list();
    }

    public interface Callback {
        void onSaved();
    }
}
