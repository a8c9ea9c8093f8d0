package com.dralenor.hunrenyuan.Dao.service;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.BootPage;
import com.dralenor.hunrenyuan.util.PermissionRequester;

import d.a.b.a_2;
import d.d_2;
import d.e_2;
import d.i.c_2;
import d.l.b_2;

import java.util.List;

public class BootPageService {

    private b_2 subscription;

    /**
     * The permission result is not waited for, and the constructor finishes whatever the user
     * answers.
     */
    public BootPageService(AppCompatActivity activity) {
        String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        new PermissionRequester(activity).requestPermissions(permission, null);
        subscription = new b_2();
    }

    // Inserts the page when the table is empty, otherwise updates it
    public void save(final BootPage bootPage, final Callback callback) {
        // The choice rests only on whether any row exists, not on the given page. With one or more
        // rows the page is passed to update, so it must match a stored row for anything to change.
        d_2<List<BootPage>> list = loadAll();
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
                handleList((List<BootPage>) o);
            }

            public void handleList(List<BootPage> list){
                // An empty table is the only case that inserts.
                if(list.size() == 0){
                    subscription.a(insert2(bootPage).d(c_2.e()).a(a_2.a()).b(new e_2() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.b();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((BootPage) o);
                        }

                        // onSaved is reached only from here, after the insert or update yields a
                        // result. Every error path skips it.
                        public void handleSaved(BootPage page){
                            subscription.b();
                            callback.onSaved();
                        }
                    }));
                }else {
                    subscription.a(update2(bootPage).d(c_2.e()).a(a_2.a()).b(new e_2() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            subscription.b();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSaved((BootPage) o);
                        }

                        // Same completion path as the insert branch: callback only on success.
                        public void handleSaved(BootPage page){
                            subscription.b();
                            callback.onSaved();
                        }
                    }));
                }
            }
        }));
    }

    /**
     * Each call fetches the session from DatabaseManager at call time.
     */
    public d_2<BootPage> insert2(BootPage bootPage) {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getBootPageDao().rx().insert(bootPage));
    }

    public d_2<BootPage> update2(BootPage bootPage) {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getBootPageDao().rx().update(bootPage));
    }

    public d_2<List<BootPage>> loadAll() {
        return new d_2<>(DatabaseManager.getInstance().getDaoSession().getBootPageDao().queryBuilder().rx().list());
    }

    public interface Callback {
        void onSaved();
    }
}
