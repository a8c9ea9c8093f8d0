package com.dralenor.hunrenyuan;

import android.app.Application;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;

/**
 * Opens the local database once per process, before any screen asks DatabaseManager for its session.
 */
public class HryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.init(this);
    }
}
