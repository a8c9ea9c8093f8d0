package com.dralenor.hunrenyuan.Dao.service;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.util.PermissionRequester;

import d.a.b.a_2;
import d.d_2;
import d.e_2;
import d.i.c_2;
import d.l.b_2;

import java.util.List;

public class UserService {

    private b_2 subscription;

    public UserService(AppCompatActivity activity) {
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission result is not waited for, and the constructor finishes whatever the user
        // answers.
        new PermissionRequester(activity).requestPermissions(permission, null);
        subscription = new b_2();
    }

    // Inserts the user when the table is empty, otherwise updates it
    public void save(final User user, final Callback callback) {
        // The choice rests only on whether any user row exists, not on the given user. With one or
        // more rows the user is passed to update, so it must match a stored row for anything to
        // change.
        d_2<List<User>> list = loadAll();
        subscription.a(list.d(c_2.e()).a(a_2.a()).b(new e_2() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load ends here and the callback is never called.
                subscription.b();
            }

            @Override
            public void onNext(Object o) {
                handleList((List<User>) o);
            }

            public void handleList(List<User> list){
                // An empty table is the only case that inserts.
                if(list.size() == 0){
                    subscription.a(insert3(user).d(c_2.e()).a(a_2.a()).b(new e_2() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.b();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((User) o);
                        }

                        // onSaved is reached only from here, after the insert or update yields a
                        // result. Every error path skips it.
                        public void handleSaved(User savedItem){
                            subscription.b();
                            callback.onSaved();
                        }
                    }));
                }else {
                    subscription.a(update3(user).d(c_2.e()).a(a_2.a()).b(new e_2() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.b();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((User) o);
                        }

                        public void handleSaved(User savedItem){
                            subscription.b();
                            callback.onSaved();
                        }
                    }));
                }
            }
        }));
    }

    /**
     * A null or empty list never reaches the DAO. The caller instead gets a value built from a
     * Throwable and must handle that failure.
     */
    public static d_2<Iterable<User>> insertAll(List<User> list) {
        if(list != null && list.size() >0) {
            // insertInTx writes the whole list in one transaction, so either every user is stored
            // or none is.
            return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().rx().insertInTx(list));
        }else {
            return d_2.a(new Throwable("null"));
        }
    }

    public d_2<User> insert3(User user) {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().rx().insert(user));
    }

    public d_2<User> update3(User user) {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().rx().update(user));
    }

    public d_2<Void> delete2(User user) {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().rx().delete(user));
    }

    /**
     * Removes every User row, not only the one used by save.
     */
    public d_2<Void> deleteAll2() {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().rx().deleteAll());
    }

    public d_2<List<User>> loadAll() {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getUserDao().queryBuilder().rx().list());
    }

    public interface Callback {
        void onSaved();
    }
}
