package com.dralenor.hunrenyuan.orders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.request.InsertOrderPresenter;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import java.util.Random;

/** What the order and points tests do often: signing up or in on the screens, placing orders, reading the screen. */
final class Orders {
    private static final Random RANDOM = new Random();

    private Orders() {
    }

    /** Signs in with password 123456 on the sign-in screen; ends on Main. */
    static Host signIn(String phone) {
        Host host = new Host();
        host.start(SignInActivity.class);
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", "123456");
        host.click("LogInButton");
        return host;
    }

    /** Registers a fresh phone with password 123456 from the sign-in screen; ends on Main. */
    static Host register() throws Exception {
        String phone = String.format("1358%07d", RANDOM.nextInt(10000000));
        Host host = new Host();
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.type("TelephoneEdit", phone);
        host.click("ObtainCodeText");
        host.type("CodeEdit", Host.smsCode(phone));
        host.type("PasswordEdit", "123456");
        host.click("RegisterButton");
        return host;
    }

    /** Places an unpaid order for the whole course, as the order screen's pay button does before paying. */
    static void order(Host host, int classId) {
        BaseActivity activity = (BaseActivity) host.current();
        new InsertOrderPresenter(activity, activity.compositeDisposable).insertOrder(classId, -1, -1, 0, result -> { });
        host.settle();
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

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
