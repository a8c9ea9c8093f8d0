/*
 * Drives the device checks that follow sign-in through Host on Robolectric: a plain logout from
 * settings, a sign-in after the shadow TelephonyManager reports another device id, and a sign-in
 * for an account the server answers with a reason. Each test then checks which screen Host is on
 * and whether the stored User rows were cleared.
 */
package com.dralenor.hunrenyuan.account;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.register;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.account.Accounts.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bound-device dialogs on entering Main, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void logOutFromSettingsLeavesSignInAlone() {
        Host host = new Host();
        signIn(host, "13900000001");
        assertEquals(1, users().size());
        Accounts.signOut(host);
        assertEquals("退出成功", host.toast());
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());
        // Going back from SignInActivity leaves no current activity, so the logout did not leave
        // Main underneath it.
        host.back();
        assertNull(host.current());
    }

    @Test
    public void onAnotherPhoneTheUserAppliesToReplaceTheBoundDevice() throws Exception {
        Host host = new Host();
        String phone = newPhone();
        register(host, phone);
        Accounts.signOut(host);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Changes the device id the shadow TelephonyManager gives, so the next sign-in of the same
        // phone comes from a device other than the one it registered on.
        shadowOf(tm).setDeviceId("860000000000777");

        signIn(host, phone);
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.sees("申请更换"));
        host.click("tv_replace");
        assertEquals("申请已提交，请耐心等待", host.toast());
        host.click("iv_to_sign");
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());

        // the next sign-in finds the application made: the dialog stays, asking nothing more
        signIn(host, phone);
        host.click("tv_replace");
        // The second tap on tv_replace must not give the submission toast again.
        assertNotEquals("申请已提交，请耐心等待", host.toast());
        // Puts the registration ID held by Constants back to Host.DEVICE_ID, so tests run later in
        // the same process do not start from whatever value this test left.
        Constants.getConstants().setRegistrationID(Host.DEVICE_ID);
    }

    @Test
    public void aBlockedDeviceShowsTheReasonAndSignsOut() {
        Host host = new Host();
        signIn(host, "13900000004");
        assertTrue(host.sees("原因："));
        host.click("iv_to_sign");
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());
    }
}
