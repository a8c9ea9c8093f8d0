package com.dralenor.hunrenyuan.me;

import com.dralenor.hunrenyuan.Host;

/** What the 我的 tests do often besides signing in (Host): a fresh user on the 我的 tab. */
final class Me {

    private Me() {
    }

    /** Registers the phone with password 123456 from the sign-in screen and opens the 我的 tab. */
    static Host register(String phone) throws Exception {
        Host host = Host.register(new Host(), phone);
        // a new user is first asked for a learning profile, which may be skipped
        host.click("tv_cancel");
        host.click("我的");
        return host;
    }
}
