// Stand-in for Qiniu's UploadManager: put sends the file's bytes to the app's server's file store (POST <hry.baseUrl>qiniu/upload?key=&token=), which serves it back at <hry.baseUrl>qiniu/files/<key>; the handler hears on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {

    /**
     * Options are ignored by both put overloads, where the Qiniu class reads extra parameters,
     * mime type, progress and cancellation from them.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    /** key null lets the server name the file; the handler then gets the server's key. */
    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                String error = null;
                JSONObject response = null;
                String finalKey = key;
                try {
                    String query = "token=" + URLEncoder.encode(token, "UTF-8")
                            + (key == null ? "" : "&key=" + URLEncoder.encode(key, "UTF-8"));
                    URL url = new URL(System.getProperty("hry.baseUrl", "http://127.0.0.1:8080/") + "qiniu/upload?" + query);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    connection.setFixedLengthStreamingMode(file.length());
                    OutputStream out = connection.getOutputStream();
                    copy(new FileInputStream(file), out);
                    out.close();
                    status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        copy(in, body);
                    }
                    if (status == 200) {
                        response = new JSONObject(body.toString("UTF-8"));
                        finalKey = key == null ? response.optString("key", null) : key;
                    } else {
                        error = body.toString("UTF-8");
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final String replyKey = finalKey;
                final ResponseInfo info = new ResponseInfo(status, error);
                final JSONObject reply = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(replyKey, info, reply);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }
}
