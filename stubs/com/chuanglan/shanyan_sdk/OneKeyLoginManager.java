// Stand-in for ShanYan's OneKeyLoginManager: one-click login asks the app's server, standing in for the operator, for a token for this device's line number (POST <hry.baseUrl>shanyan/token?phone=...) and answers 1000 with {"token": ...}.
package com.chuanglan.shanyan_sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OneKeyLoginManager {
    private static final int SUCCESS = 1000;
    private static final int FAILURE = 1011;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** One-click login: the listener hears on the main thread. */
    @SuppressWarnings("MissingPermission")
    public void loginAuth(final int timeoutSeconds, final OneKeyLoginListener listener) {
        Context context = ActivityThread.currentApplication();
        String line = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        final String phone = line == null ? "" : line;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = FAILURE;
                String result;
                try {
                    URL url = new URL(System.getProperty("hry.baseUrl", "http://127.0.0.1:8080/")
                            + "shanyan/token?phone=" + URLEncoder.encode(phone, "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(timeoutSeconds * 1000);
                    connection.setReadTimeout(timeoutSeconds * 1000);
                    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    result = body.toString("UTF-8");
                    JSONObject reply = JSON.parseObject(result);
                    if (reply != null && reply.getIntValue("code") == 0 && reply.getString("token") != null) {
                        JSONObject token = new JSONObject();
                        token.put("token", reply.getString("token"));
                        code = SUCCESS;
                        result = token.toJSONString();
                    }
                } catch (Exception e) {
                    result = String.valueOf(e);
                }
                final int finalCode = code;
                final String finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.getOneKeyLoginStatus(finalCode, finalResult);
                    }
                });
            }
        }).start();
    }

    /** The stand-in opens no screen, so none to close. */
    public void finishAuthActivity() {
    }
}
