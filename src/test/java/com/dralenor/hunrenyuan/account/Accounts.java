package com.dralenor.hunrenyuan.account;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.Host;

import java.util.List;

/** What the account tests do often besides signing up or in (Host): signing out, the stored rows. */
final class Accounts {

    private Accounts() {
    }

    /** Logs out from the settings screen, reached from the 我的 tab on Main. */
    static void signOut(Host host) {
        host.click("我的");
        host.click("设置");
        host.click("text");
    }

    static List<User> users() {
        return DatabaseManager.getInstance().getDaoSession().getUserDao().loadAll();
    }
}
