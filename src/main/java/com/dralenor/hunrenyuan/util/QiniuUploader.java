package com.dralenor.hunrenyuan.util;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

/**
 * 七牛上传。Uploads a local file with the token from general/getQiNiuToken; the storage names the
 * file and the callback gets that key on the main thread, which the file is served under at the
 * token's domain.
 */
public class QiniuUploader {
    private String token;

    public interface UploadCallback {
        void onComplete(String key, ResponseInfo info, JSONObject response);
    }

    public QiniuUploader(String token) {
        this.token = token;
    }

    public void upload(String localPath, final UploadCallback callback) {
        new UploadManager().put(localPath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                callback.onComplete(key, info, response);
            }
        }, null);
    }
}
