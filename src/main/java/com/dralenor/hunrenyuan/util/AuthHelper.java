/*
 * Wraps Umeng social SDK calls for third-party login. authorize asks the chosen platform for the
 * user's profile, and on success passes the uid, name and icon URL to a LoginCallback. On error or
 * cancel it shows a toast and the callback is never invoked. revokeAuth deletes the stored
 * authorization for a platform, and its listener only logs each outcome, so the caller receives no
 * result. Both methods use the given activity for the SDK call and for toasts.
 */
package com.dralenor.hunrenyuan.util;

import static android.content.ContentValues.TAG;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AuthHelper {
    /**
     * Receives the profile after a successful authorization. The openId argument is filled from
     * the map's "uid" entry, not from "openid".
     */
    public interface LoginCallback{
        void onUserInfo(String openId, String nickname, String headImg);
    }

    /**
     * 第三方登陆授权
     * @param activity
     * @param platform 登陆方式，比如微信
     * @param callback 回调函数
     */
    public void authorize(AppCompatActivity activity, SHARE_MEDIA platform, LoginCallback callback){
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {  //授权
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e(TAG, "onStart授权开始: ");
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                // Any key the platform does not return reads as null, and such null values are
                // passed on to the callback unchanged.
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String expires_in = map.get("expires_in");
                String uid = map.get("uid");
                String screen_name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                // The callback runs before the logging below, so logging is skipped if the
                // callback throws.
                callback.onUserInfo(uid, screen_name, iconurl);
                Log.e(TAG, "onStart授权完成: " + openid);
                Log.e(TAG, "onStart授权完成: " + unionid);
                Log.e(TAG, "onStart授权完成: " + expires_in);
                Log.e(TAG, "onStart授权完成: " + uid);
                Log.e(TAG, "onStart授权完成: " + screen_name);
                Log.e(TAG, "onStart授权完成: " + gender);
                Log.e(TAG, "onStart授权完成: " + iconurl);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                // The Throwable and error code are discarded, and the user sees only a generic
                // failure message.
                Toast.makeText(activity, "授权失败", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                Toast.makeText(activity, "授权取消", Toast.LENGTH_LONG).show();
                Log.e(TAG, "onError: 授权取消");
            }
        });
    }

    /**
     * 撤销第三方授权
     * @param activity
     * @param platform
     */
    public void revokeAuth(AppCompatActivity activity, SHARE_MEDIA platform){
        // Outcomes are logged only, so callers cannot tell whether revocation succeeded.
        UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {   //撤销授权
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.e(TAG, "onStart: ");
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                Log.e(TAG, "onComplete: ");
            }
            @Override
            public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                Log.e(TAG, "onError: ");
            }
            @Override
            public void onCancel(SHARE_MEDIA platform, int i) {
                Log.e(TAG, "onCancel: ");
            }
        });
    }
}
