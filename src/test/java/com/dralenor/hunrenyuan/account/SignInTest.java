/*
 * Covers each way into Main from SignInActivity and how the screens answer bad input or server
 * errors. Tests drive Host through the intro, password, SMS-code, one-click and third-party paths.
 * To choose each case they set the shadow TelephonyManager, ANDROID_ID, permissions and the
 * registration ID held by Constants. The current activity, toasts, the masked phone on the 我的 tab
 * and the stored User rows then show the result.
 */
package com.dralenor.hunrenyuan.account;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.BindingTelephoneActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.BootPageActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.CodeSignInActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dralenor.hunrenyuan.Host.api;
import static com.dralenor.hunrenyuan.Host.logIn;
import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.account.Accounts.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-login, password, SMS-code, one-click and third-party sign-in, and the server's errMsg on these screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void passwordLoginEntersMainAndTheStoredRowLogsInOnTheNextStart() {
        Host host = new Host();
        host.start(BootPageActivity.class);
        // Moves the intro to index 2, its last page, before okText leads to SignInActivity.
        host.item("pager_container", 2);
        host.click("okText");
        logIn(host, "13900000001", "123456");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("登录成功", host.toast());
        assertEquals("13900000001", users().get(0).getUserName());

        // the next start goes through the intro's stored row and the stored user into Main
        Constants.getConstants().setToken(null);
        host.start(BootPageActivity.class);
        assertTrue(host.current() instanceof MainActivity);
        // Each bottom tab must be found by its text.
        for (String tab : new String[]{"课堂", "社区", "学习中心", "我的"}) {
            host.view(tab);
        }
        host.click("我的");
        // The profile masks the number: 13900000001 shows as 139****0001, the first three and last
        // four digits.
        assertTrue(host.sees("139****0001"));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndShowsTheServersErrMsg() {
        Host host = new Host();
        host.start(SignInActivity.class);
        host.click("LogInButton");
        assertEquals("\u8bf7\u8f93\u5165\u8d26\u53f7", host.toast());
        host.type("AccountNumberEdit", "13900000001");
        // An empty account and an empty password are each refused with their own toast.
        host.click("LogInButton");
        assertEquals("\u8bf7\u8f93\u5165\u5bc6\u7801", host.toast());
        host.type("PasswordEdit", "654321");
        host.click("LogInButton");
        assertEquals("密码错误", host.toast());
        // Only the account changes here; the password stays 654321, so the next answer is for an
        // unknown account.
        host.type("AccountNumberEdit", "13800009999");
        host.click("LogInButton");
        assertEquals("账号不存在", host.toast());
        assertTrue(host.current() instanceof SignInActivity);
        assertTrue(users().isEmpty());

        // a phone that gives no device id
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // A null device id stops sign-in with its own toast and keeps the user on SignInActivity.
        shadowOf(tm).setDeviceId(null);
        signIn(host, "13900000001");
        assertEquals("registrationID\u83b7\u53d6\u5931\u8d25", host.toast());
        assertTrue(host.current() instanceof SignInActivity);
        // Restores the registration ID in Constants to Host.DEVICE_ID for later tests.
        Constants.getConstants().setRegistrationID(Host.DEVICE_ID);
    }

    @Test
    public void smsCodeLoginCountsDownAndEntersMain() throws Exception {
        Host host = new Host();
        host.start(SignInActivity.class);
        // On the code-login screen ForgetPasswordText is the get-code button, and PasswordEdit
        // takes the code.
        host.click("CodeLoginText");
        host.click("ForgetPasswordText");
        assertEquals("请输入手机号", host.toast());
        host.type("AccountNumberEdit", "13800009999");
        host.click("ForgetPasswordText");
        assertEquals("该手机号未注册", host.toast());
        host.type("AccountNumberEdit", "13900000001");
        host.click("ForgetPasswordText");
        assertEquals("获取验证码成功", host.toast());
        // After a real wait and a settle, the button shows a countdown such as 59s, digits
        // followed by s.
        Thread.sleep(1500);
        host.settle();
        assertTrue(((TextView) host.view("ForgetPasswordText")).getText().toString().matches("\\d+s"));
        host.click("LogInButton");
        assertEquals("请输入验证码", host.toast());
        // Picks a code that cannot be the real one: if the sent code is 000000 it types 111111,
        // otherwise 000000.
        host.type("PasswordEdit", "000000".equals(Host.smsCode("13900000001")) ? "111111" : "000000");
        host.click("LogInButton");
        assertEquals("验证码错误或已过期", host.toast());
        assertTrue(host.current() instanceof CodeSignInActivity);
        host.type("PasswordEdit", Host.smsCode("13900000001"));
        host.click("LogInButton");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(1, users().size());
    }

    @Test
    public void oneClickLoginEntersMainAsTheDevicesLine() {
        Host host = new Host();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // With no line number the one-click login fails with its toast and stays on
        // SignInActivity; setting Host.LINE_NUMBER then lets it through.
        shadowOf(tm).setLine1Number(null);
        host.start(SignInActivity.class);
        host.click("SyText");
        assertEquals("\u95ea\u9a8c\u767b\u5165\u5931\u8d25", host.toast());
        assertTrue(host.current() instanceof SignInActivity);

        shadowOf(tm).setLine1Number(Host.LINE_NUMBER);
        host.click("SyText");
        assertTrue(host.current() instanceof MainActivity);
        host.click("我的");
        assertTrue(host.sees("139****0001"));
        assertEquals(1, users().size());
    }

    @Test
    public void oneClickLoginSendsTheDeviceIdWhenThePermissionIsGrantedAtTheTap() throws Exception {
        Host host = new Host();
        String phone = Host.newUser()[0];
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(phone);
        // The registration ID is cleared and READ_PHONE_STATE is denied when the screen starts,
        // then granted just before the tap, so the id must be read at the tap itself.
        Constants.getConstants().setRegistrationID(null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        host.start(SignInActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.click("SyText");
        assertTrue(host.current() instanceof MainActivity);
        // the account is now bound to this phone: signing in from another device is noticed
        assertEquals(1, api(null, "login/phoneLogin", "phone", phone, "password", "123456", "deviceId", "860000000000777")
                .getJSONObject("data").getIntValue("state"));
    }

    @Test
    public void newThirdPartyIdentityBindsAPhoneThenAKnownOneEntersDirectly() throws Exception {
        Host host = new Host();
        // A fresh ANDROID_ID gives a third-party identity not yet bound, so the first tap goes to
        // BindingTelephoneActivity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + newPhone());
        String phone = newPhone();
        host.start(SignInActivity.class);
        host.click("WxImgView");
        assertTrue(host.current() instanceof BindingTelephoneActivity);
        host.type("TelephoneEdit", phone);
        host.click("CodeText");
        host.type("XPWEdit", Host.smsCode(phone));
        host.click("okText");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(phone, users().get(0).getUserName());
        // the stored refresh value is the one the server renews the token with
        assertEquals(0, api(null, "login/refreshToken", "refresh", users().get(0).getNickname()).getIntValue("code"));

        Accounts.signOut(host);
        assertTrue(users().isEmpty());
        // With the stored rows gone, the same identity now enters Main straight from the tap and
        // stores a user row again.
        host.click("WxImgView");
        assertTrue(host.current() instanceof MainActivity);
        host.click("我的");
        // Masks an 11-digit phone as its first 3 digits, ****, then the digits from index 7 on;
        // 13912345678 becomes 139****5678.
        assertTrue(host.sees(phone.substring(0, 3) + "****" + phone.substring(7)));
        assertFalse(users().isEmpty());
    }
}
