/*
 * Keeps one greenDAO session for the app database, stored in the file named by dbName. init opens
 * the database and creates the session; getInstance returns a lazily made singleton whose
 * getDaoSession reads the static session, which stays null until init has run.
 */
package com.dralenor.hunrenyuan.Dao;

import android.content.Context;

import com.dralenor.hunrenyuan.Dao.Gen.DaoMaster;
import com.dralenor.hunrenyuan.Dao.Gen.DaoSession;

public class DatabaseManager {
    private static final String dbName = "Taodingding.db";
    private static volatile DatabaseManager instance = null;
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;

    private DatabaseManager() {

    }

    /**
     * Each call opens a new helper and replaces the shared master and session; greenDAO's
     * DevOpenHelper drops and recreates all tables on a schema upgrade.
     */
    public static void init(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper =  new DaoMaster.DevOpenHelper(context, dbName);
        //获取数据访问对象
        daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        //获取操作类库
        daoSession = daoMaster.newSession();

    }

    /**
     * Double-checked locking; volatile on instance keeps another thread from seeing a partly built
     * object.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}
