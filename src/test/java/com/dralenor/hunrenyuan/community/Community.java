package com.dralenor.hunrenyuan.community;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.SignInActivity;
import com.dralenor.hunrenyuan.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** What the community tests do often: fresh users and their data on the stand-in server, signing in, reading rows. */
final class Community {
    private static final Random RANDOM = new Random();

    private Community() {
    }

    /** Registers a fresh phone (password 123456) on the server: {phone, token}. */
    static String[] newUser() throws Exception {
        String phone = String.format("136%08d", RANDOM.nextInt(100000000));
        api(null, "login/sendMsg", "phone", phone, "verifyType", "REGIST");
        JSONObject user = api(null, "login/phoneRegist", "phone", phone, "password", "123456", "verifyCode", Host.smsCode(phone));
        return new String[]{phone, user.getJSONObject("data").getString("token")};
    }

    /** Calls the server as the app does (JSON body, token header) and gives the envelope. */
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
        return JSON.parseObject(new String(read(c.getInputStream()), StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }

    /** The user's newest post as the server lists it. */
    static JSONObject newestPost(String token) throws Exception {
        return api(token, "Tie/selectUserPushTie", "pageNum", 1, "pageSize", 1).getJSONObject("data").getJSONArray("forList").getJSONObject(0);
    }

    /** Signs in on the sign-in screen and opens the 社区 tab of Main. */
    static void signIn(Host host, String phone) {
        host.start(SignInActivity.class);
        host.type("AccountNumberEdit", phone);
        host.type("PasswordEdit", "123456");
        host.click("LogInButton");
        host.click("社区");
    }

    /** The list of the feed tab on show (推荐, 关注, 精选 or 热门). */
    static ListView feed(Host host) {
        ViewPager vp = (ViewPager) host.view("vp");
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.listview);
    }

    /** The row of the list that shows this text, as its adapter draws it (null when none does). */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains("|" + text + "|")) {
                return row;
            }
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder("|");
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText().toString().trim()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static void tap(Host host, View row, int id) {
        row.findViewById(id).performClick();
        host.settle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the first view with this id on the activity shown. */
    static String text(Host host, int id) {
        return text(host.current().getWindow().getDecorView(), id);
    }

    /** Settles until the text is on screen or the seconds have passed (for work in real time). */
    static boolean waitFor(Host host, String text, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!host.sees(text) && System.currentTimeMillis() < end) {
            host.settle();
        }
        return host.sees(text);
    }
}
