package com.dralenor.hunrenyuan.account;

import com.dralenor.hunrenyuan.Dao.DatabaseManager;
import com.dralenor.hunrenyuan.Dao.entity.User;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import java.util.List;
import java.util.Random;

/** What the account tests do often: a fresh phone number, signing up or in through the screens, the stored rows. */
final class Accounts {
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static String newPhone() {
        return String.format("137%08d", RANDOM.nextInt(100000000));
    }

    /** Registers the phone with password 123456 on the register screen, reached from sign-in; ends on Main. */
    static void register(Host host, String phone) throws Exception {
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.type("TelephoneEdit", phone);
        host.click("ObtainCodeText");
        host.type("CodeEdit", Host.smsCode(phone));
        host.type("PasswordEdit", "123456");
        host.click("RegisterButton");
    }

    static void signIn(Host host, String phone, String password) {
        host.start(SignInActivity.class);
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", password);
        host.click("LogInButton");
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

    /** Settles until the text is on screen or the seconds have passed (for waits in real time). */
    static boolean waitFor(Host host, String text, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!host.sees(text) && System.currentTimeMillis() < end) {
            host.settle();
        }
        return host.sees(text);
    }
}
