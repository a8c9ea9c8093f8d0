package com.dralenor.hunrenyuan.me;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import java.util.Random;

/** What the 我的 tests do often: a fresh phone, signing up or in on the screens, reading the screen. */
final class Me {
    private static final Random RANDOM = new Random();

    private Me() {
    }

    static String newPhone() {
        return String.format("1361%07d", RANDOM.nextInt(10000000));
    }

    /** Signs in with password 123456 on the sign-in screen and opens the 我的 tab. */
    static Host signIn(String phone) {
        Host host = new Host();
        host.start(SignInActivity.class);
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", "123456");
        host.click("LogInButton");
        host.click("我的");
        return host;
    }

    /** Registers the phone with password 123456 from the sign-in screen and opens the 我的 tab. */
    static Host register(String phone) throws Exception {
        Host host = new Host();
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.type("TelephoneEdit", phone);
        host.click("ObtainCodeText");
        host.type("CodeEdit", Host.smsCode(phone));
        host.type("PasswordEdit", "123456");
        host.click("RegisterButton");
        // a new user is first asked for a learning profile (job 13), which may be skipped
        host.click("tv_cancel");
        host.click("我的");
        return host;
    }

    static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The list row that shows this text. */
    static View row(Host host, String text) {
        View v = host.view(text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
