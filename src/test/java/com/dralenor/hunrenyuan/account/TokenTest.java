package com.dralenor.hunrenyuan.account;

import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.waitFor;
import static com.dralenor.hunrenyuan.account.Accounts.users;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The token rule the signed-in jobs rest on: an expired token is refreshed and the call retried; once refreshing fails, sign-in with notoken logs out. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    private static final String TTL = "hry.tokenTtlSeconds";

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        Host host = new Host();
        System.setProperty(TTL, "-1");
        try {
            signIn(host, "13900000001");
        } finally {
            System.clearProperty(TTL);
        }
        String expired = users().get(0).getAvatar();
        host.click("我的");
        assertTrue(waitFor(host, "139****0001", 15));
        assertTrue(host.current() instanceof MainActivity);
        assertNotEquals(expired, Constants.getConstants().getToken());
    }

    @Test
    public void whenTheRetriesAreSpentTheUserLandsOnSignInLoggedOut() {
        Host host = new Host();
        System.setProperty(TTL, "-1");
        try {
            signIn(host, "13900000001");
            assertTrue(host.current() instanceof MainActivity);
            for (long end = System.currentTimeMillis() + 25000; !(host.current() instanceof SignInActivity) && System.currentTimeMillis() < end; ) {
                host.settle();
            }
            host.settle();
        } finally {
            System.clearProperty(TTL);
        }
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());
    }
}
