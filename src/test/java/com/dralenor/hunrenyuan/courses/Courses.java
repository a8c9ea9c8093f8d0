package com.dralenor.hunrenyuan.courses;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What the course tests set up: fresh users and their free courses on the stand-in server, signing in, the texts shown. */
final class Courses {
    private static final Random RANDOM = new Random();

    private Courses() {
    }

    static String newPhone() {
        return String.format("135%08d", RANDOM.nextInt(100000000));
    }

    /** A fresh phone registered (password 123456) on the server, and its token. */
    static String[] newUser() throws Exception {
        String phone = newPhone();
        api(null, "login/sendMsg", "phone", phone, "verifyType", "REGIST");
        return new String[]{phone, api(null, "login/phoneRegist", "phone", phone, "password", "123456",
                "verifyCode", Host.smsCode(phone)).getJSONObject("data").getString("token")};
    }

    /** Orders a free course for the user; the server grants it since nothing is left to pay. */
    static void claim(String token, int classId) throws Exception {
        int order = api(token, "class/insertOrder", "classId", classId).getIntValue("data");
        api(token, "pay/thirdPay", "type", 2, "orderId", order);
    }

    /** Calls the server as the app does (JSON body, token header). */
    static JSONObject api(String token, String path, Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hry.baseUrl") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs in with password 123456; a user with no directions yet skips the learning profile that opens on Main. */
    static void signIn(Host host, String phone) {
        host.start(SignInActivity.class);
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", "123456");
        host.click("LogInButton");
        if (host.find("跳过") != null) {
            host.click("跳过");
        }
    }

    /** Types into the search box and presses the keyboard's search key. */
    static void search(Host host, String text) {
        host.type("edt_search", text);
        ((EditText) host.view("edt_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    /** Opens the first course found for the keyword, through the search of the 课堂 tab (or again on the results). */
    static void open(Host host, String keyword) {
        if (host.find("ll_course_search") != null) {
            host.click("ll_course_search");
        }
        search(host, keyword);
        host.item("lv_course", 0);
    }

    static String text(Host host, String id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    static int rows(Host host, String list) {
        return ((ListView) host.view(list)).getAdapter().getCount();
    }

    /** The texts of the shown views with this id under the root, in screen order. */
    static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return l;
        }
        if (root.getId() == id && root instanceof TextView) {
            l.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                l.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return l;
    }
}
