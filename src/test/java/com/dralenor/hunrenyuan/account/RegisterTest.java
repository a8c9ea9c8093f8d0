/*
 * Walks registration and password reset through the real screens with Host. It covers phone
 * registration field by field, third-party registration that binds a phone, the agreement page
 * opened from registration, and resetting a forgotten password before logging in. Codes come from
 * Host.smsCode for the number in use. Each test ends by checking the screen reached and either the
 * stored User row or a server answer.
 */
package com.dralenor.hunrenyuan.account;

import android.provider.Settings;
import android.webkit.WebView;

import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryCourse.Activity.mmpActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.BindingTelephoneActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.RegisterActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dralenor.hunrenyuan.Host.api;
import static com.dralenor.hunrenyuan.Host.logIn;
import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.register;
import static com.dralenor.hunrenyuan.account.Accounts.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Phone and third-party registration, the agreement page, and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void phoneRegistrationChecksItsFieldsAndEndsSignedIn() throws Exception {
        Host host = new Host();
        String phone = newPhone();
        host.start(SignInActivity.class);
        host.click("RegisterText");
        // Checks run in a fixed order, one toast per tap: phone, already registered (on asking for
        // a code), code, password, then a length of at least 6.
        host.click("RegisterButton");
        assertEquals("请输入手机号", host.toast());
        host.type("TelephoneEdit", "13900000001");
        host.click("ObtainCodeText");
        assertEquals("该手机号已注册", host.toast());
        host.type("TelephoneEdit", phone);
        host.click("RegisterButton");
        assertEquals("请输入验证码", host.toast());
        host.click("ObtainCodeText");
        assertEquals("获取验证码成功", host.toast());
        host.type("CodeEdit", Host.smsCode(phone));
        host.click("RegisterButton");
        assertEquals("请输入密码", host.toast());
        // A 3-character password fails the minimum of 6 and keeps the user on RegisterActivity.
        host.type("PasswordEdit", "123");
        host.click("RegisterButton");
        assertEquals("密码至少6位", host.toast());
        assertTrue(host.current() instanceof RegisterActivity);
        host.type("PasswordEdit", "123456");
        host.click("RegisterButton");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(phone, users().get(0).getUserName());
    }

    @Test
    public void thirdPartyRegistrationBindsAPhoneAndRegisters() throws Exception {
        Host host = new Host();
        // Sets ANDROID_ID to "dev" plus a new phone value so the third-party identity is new, and
        // the flow goes to BindingTelephoneActivity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + newPhone());
        String phone = newPhone();
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.click("QQImgView");
        assertTrue(host.current() instanceof BindingTelephoneActivity);
        host.click("okText");
        assertEquals("请输入手机号", host.toast());
        host.type("TelephoneEdit", phone);
        // CodeText asks for the SMS code; okText still refuses until XPWEdit holds it.
        host.click("CodeText");
        host.click("okText");
        assertEquals("请输入验证码", host.toast());
        host.type("XPWEdit", Host.smsCode(phone));
        host.click("okText");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(phone, users().get(0).getUserName());
        // The stored user's nickname column carries the refresh value; the server accepting it
        // with code 0 shows the right value was stored.
        assertEquals(0, api(null, "login/refreshToken", "refresh", users().get(0).getNickname()).getIntValue("code"));
    }

    @Test
    public void agreementPageShowsItsTitleAndPageAndBackClosesIt() {
        Host host = new Host();
        host.start(SignInActivity.class);
        host.click("RegisterText");
        host.click("cnmmp");
        assertTrue(host.current() instanceof mmpActivity);
        assertTrue(host.sees("用户注册协议"));
        assertTrue(host.view("webview") instanceof WebView);
        // left_button closes the agreement and returns to RegisterActivity, not to sign-in.
        host.click("left_button");
        assertTrue(host.current() instanceof RegisterActivity);
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndThenSignsIn() throws Exception {
        Host host = new Host();
        String phone = newPhone();
        register(host, phone);
        Accounts.signOut(host);
        // Signing out lands on SignInActivity, where ForgetPasswordText opens the reset screen.
        host.click("ForgetPasswordText");
        host.click("okText");
        assertEquals("请输入手机号", host.toast());
        host.type("TelephoneEdit", phone);
        host.click("okText");
        // After a valid phone the screen shows the number the code went to; 完成 then checks code
        // and password in that order.
        assertTrue(host.sees("短信验证码已发送至 " + phone));
        host.click("完成");
        assertEquals("请输入验证码", host.toast());
        host.type("CodeEdit", Host.smsCode(phone));
        host.click("完成");
        assertEquals("请输入密码", host.toast());
        host.type("XPWEdit", "777777");
        host.click("完成");
        assertEquals("修改成功", host.toast());
        assertTrue(host.current() instanceof SignInActivity);

        // The old password 123456 is refused after the reset, and the new 777777 signs in.
        logIn(host, phone, "123456");
        assertEquals("密码错误", host.toast());
        logIn(host, phone, "777777");
        assertTrue(host.current() instanceof MainActivity);
    }
}
