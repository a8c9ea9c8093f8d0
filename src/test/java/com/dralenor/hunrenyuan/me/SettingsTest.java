/*
 * Drives the settings screen and the screens it opens through Robolectric. Host clicks views by id
 * name or text, types into fields and reads the latest toast, and each outcome is checked on
 * screen. For the avatar it is also checked against the server's user/getSetInfo answer. Every
 * test starts from a freshly registered or signed-in account, but the night-mode setting held by
 * AppCompatDelegate and Constants outlives a single test, so it is reset after each one.
 */
package com.dralenor.hunrenyuan.me;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatDelegate;
import android.widget.EditText;

import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.ChangePasswordActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.ImageSelectionActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PersonalDataActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SetUpActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static com.dralenor.hunrenyuan.Host.api;
import static com.dralenor.hunrenyuan.Host.logIn;
import static com.dralenor.hunrenyuan.Host.newPhone;
import static com.dralenor.hunrenyuan.Host.signIn;
import static com.dralenor.hunrenyuan.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The settings screen (我的 → 设置) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test, failing ones included, so night mode switched on by one test cannot
     * carry into the next. Both the AppCompatDelegate default and the app's own flag in Constants
     * are reset.
     */
    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Constants.getConstants().setNightModeSwitched(false);
    }

    @Test
    public void editProfileSavesTheNicknameAndUploadsTheAvatar() throws Exception {
        // A new number per run keeps the registration from meeting an existing account, and the
        // default nickname checked below is built from it.
        String phone = newPhone();
        Host host = Me.register(phone);
        host.click("SetUpView");
        host.click("ModifyInformationView");
        // The default nickname is 用户 plus the number from index 7 on. For an 11-digit number such
        // as 13812345678 that gives 用户5678.
        assertEquals("用户" + phone.substring(7), ((EditText) host.view("UserNameEdit")).getHint().toString());
        assertTrue(host.find("TestView") == null);
        // Saving with the name field left empty must fail with 修改失败.
        host.click("text");
        assertEquals("修改失败", host.toast());
        host.type("UserNameEdit", "花艺小王");
        host.click("text");
        assertEquals("修改成功", host.toast());
        // A successful save returns to the settings screen, so the next click reopens the edit
        // screen, where the saved name has become the hint.
        assertTrue(host.current() instanceof SetUpActivity);

        host.click("ModifyInformationView");
        assertEquals("花艺小王", ((EditText) host.view("UserNameEdit")).getHint().toString());
        // Writes a real 8×8 PNG into the app's files directory, so the upload sends actual bytes
        // that can be compared with what the server serves afterwards.
        File png = new File(host.current().getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is handed to Host before the tap on UserImg opens the selection screen.
        host.pick(png.getPath());
        host.click("UserImg");
        assertTrue(host.current() instanceof ImageSelectionActivity);
        // When choosing an avatar only the image option is offered, and the video entry is not
        // visible.
        assertFalse(host.sees("VideoText"));
        host.click("ImgText");
        assertTrue(host.current() instanceof PersonalDataActivity);
        assertEquals("修改头像成功", host.toast());
        // the new avatar's address serves the very file that was picked
        String headimg = api(Constants.getConstants().getToken(), "user/getSetInfo").getJSONObject("data").getString("headimg");
        // Downloads the headimg URL and compares it byte for byte with the PNG written above.
        assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), new URL(headimg).openStream().readAllBytes()));

        // an upload that fails (the picked file is gone) says so and leaves the avatar as it was
        host.pick(new File(png.getParent(), "gone.png").getPath());
        host.click("UserImg");
        host.click("ImgText");
        assertEquals("修改头像失败", host.toast());
        // The headimg read after the failed upload must equal the one saved before it.
        assertEquals(headimg, api(Constants.getConstants().getToken(), "user/getSetInfo").getJSONObject("data").getString("headimg"));
    }

    @Test
    public void changeTheBoundPhoneWithAnSmsCode() throws Exception {
        // Registering with one new number and binding a second new one keeps the target number
        // unregistered, so the bind can succeed.
        Host host = Me.register(newPhone());
        String phone = newPhone();
        host.click("SetUpView");
        host.click("TelephoneView");
        host.click("CodeText");
        assertEquals("请输入手机号", host.toast());
        // 13900000001 is an account the other tests sign in with, so requesting a code for it is
        // refused as already registered.
        host.type("TelephoneEdit", "13900000001");
        host.click("CodeText");
        assertEquals("该手机号已注册", host.toast());
        host.type("TelephoneEdit", phone);
        host.click("CodeText");
        assertEquals("获取验证码成功", host.toast());
        host.click("okText");
        assertEquals("请输入验证码", host.toast());
        // Prefixing a 1 makes a string that cannot equal the code sent, and the server answers
        // that it is wrong or expired.
        host.type("XPWEdit", "1" + Host.smsCode(phone));
        host.click("okText");
        assertEquals("验证码错误或已过期", host.toast());
        host.type("XPWEdit", Host.smsCode(phone));
        host.click("okText");
        assertEquals("绑定成功", host.toast());
        assertTrue(host.current() instanceof SetUpActivity);
        // The bound number is shown masked, keeping the first three and last four digits, so
        // 13812345678 shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(host, "DhuaText"));
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheNewOneSignsIn() throws Exception {
        String phone = newPhone();
        Host host = Me.register(phone);
        host.click("SetUpView");
        // The fields are checked in order: old password present, new password present, then the
        // old password against the server.
        host.click("ChangePasswordView");
        host.click("okText");
        assertEquals("请输入原密码", host.toast());
        // 111111 is not the account's password, which the later steps show is 123456, so this
        // input passes the local checks and reaches the server check.
        host.type("YPWEdit", "111111");
        host.click("okText");
        assertEquals("请输入新密码", host.toast());
        host.type("XPWEdit", "654321");
        host.click("okText");
        assertEquals("原密码错误", host.toast());
        // A wrong old password keeps the user on this screen so the field can be typed again.
        assertTrue(host.current() instanceof ChangePasswordActivity);
        host.type("YPWEdit", "123456");
        host.click("okText");
        assertEquals("修改成功", host.toast());

        // After the change the app asks for a new sign-in. The old password must now fail and the
        // new one must open the main screen.
        host.click("text");
        assertTrue(host.current() instanceof SignInActivity);
        logIn(host, phone, "123456");
        assertEquals("密码错误", host.toast());
        logIn(host, phone, "654321");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void clearCacheEmptiesTheCacheAndTheSizeRefreshes() throws Exception {
        // Signs in with an existing account and opens 我的, where the settings entry is.
        Host host = signIn(new Host(), "13900000001", "我的");
        // A 2048-byte file in the cache directory gives a known size: 2048 / 1024 = 2.00KB as the
        // settings screen formats it.
        File cached = new File(host.current().getCacheDir(), "picasso-cache/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        host.click("SetUpView");
        assertEquals("2.00KB", text(host, "CacheText"));
        // Clearing deletes the file itself, and the label is recomputed to 0.00KB.
        host.click("CacheView");
        assertEquals("0.00KB", text(host, "CacheText"));
        assertFalse(cached.exists());
    }

    @Test
    public void nightModeRecreatesTheAppAndMainReopensOnMe() {
        Host host = signIn(new Host(), "13900000001", "我的");
        Activity main = host.current();
        host.click("SetUpView");
        Activity setUp = host.current();
        // Toggling night mode recreates the activity, so the settings screen is a new instance.
        // Its switch must come back checked, which is read from the private checked field.
        host.click("mSlideView");
        assertNotSame(setUp, host.current());
        assertTrue(night(host.current()));
        assertTrue((Boolean) ReflectionHelpers.getField(host.view("mSlideView"), "checked"));
        // Going back reaches a recreated main activity that is still in night mode and still on
        // the Me tab, because SetUpView is found there.
        host.back();
        assertNotSame(main, host.current());
        assertTrue(night(host.current()));
        assertTrue(host.find("SetUpView") != null);

        // Toggling again turns night mode off. This is checked on the activity that is current
        // after the toggle.
        host.click("SetUpView");
        host.click("mSlideView");
        assertFalse(night(host.current()));
    }

    /**
     * True when the activity's configuration has the night bits of uiMode set to
     * UI_MODE_NIGHT_YES.
     */
    private static boolean night(Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
