/*
 * Signs a user in with a phone number and SMS code, or through WeChat, QQ or Sina Weibo
 * authorization, and hands each request to LoginPresenter as a parameter map. Tapping the
 * send-code text calls sendLoginCode. Once that call's callback fires, a 60-step countdown runs on
 * a worker thread that posts label updates to the main thread and keeps canSendCode false until
 * its last step. A third-party callback stores the openId, nickname, avatar URL and platform type
 * in fields before logging in. onActivityResult later reuses those fields, with a phone and code
 * returned under request code 0, to call thirdRegist. Each third-party request needs a non-empty
 * registration ID.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryHome.presenter.LoginPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.util.AuthHelper;
import com.dralenor.hunrenyuan.image.BlurTransformation;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class CodeSignInActivity extends BaseActivity {

    @BindView(R.id.BackImgView)
    ImageView BackImgView;
    @BindView(R.id.BackBuleView)
    ImageView BackBuleView;

    @BindView(R.id.AccountNumberEdit)
    EditText AccountNumberEdit;
    @BindView(R.id.PasswordEdit)
    EditText PasswordEdit;
    @BindView(R.id.ForgetPasswordText)
    TextView ForgetPasswordText;

    /**
     * Created in onCreate and shared by the three platform handlers, each of which revokes and
     * then authorizes through it.
     */
    private AuthHelper thirdPartyLogin;
    private LoginPresenter signInPresenter;

    /**
     * Together with the next three fields, holds the identity from the latest third-party callback
     * so onActivityResult can send it with the phone and code; all four stay null until a platform
     * callback has run.
     */
    private String openId;
    /**
     * 0 for WeChat, 1 for QQ and 2 for Sina, as set by the three handlers.
     */
    private Integer thirdType;
    private String headImg;
    private String nickname;
    /**
     * Cleared when a countdown starts and set back on its last step; while false, taps on the
     * send-code text do nothing.
     */
    private volatile boolean canSendCode = true;	//是否可以发送验证码

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_code_signin;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thirdPartyLogin = new AuthHelper();
        signInPresenter = new LoginPresenter(this, compositeDisposable);

        // Both backgrounds decode the same drawable with memory and network caches bypassed, each
        // transformed against its own view; the second applies the blur after the fill
        // transformation, so it blurs the already-transformed bitmap.
        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new FillViewTransformation(BackImgView)).into(BackImgView);
        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new FillViewTransformation(BackBuleView)).transform(new BlurTransformation(this)).into(BackBuleView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Umeng share SDK first, which handles results from its own
        // authorization screens, before this activity checks for its own request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // data must be non-null on this branch because its phone and code extras are read
        // directly.
        if (requestCode == 0 && resultCode == RESULT_OK){
            // A null or empty registration ID sends nothing and only shows a toast, the same rule
            // the platform handlers apply.
            if (!(Constants.getConstants().getRegistrationID() == null || Constants.getConstants().getRegistrationID().equals(""))){
                Map<String, Object> params = new HashMap<>();
                // openId, thirdType, headImg and nickname come from the last platform callback; if
                // none has run, they go into the map as null.
                params.put("openid", openId);
                params.put("thirdType", thirdType);
                params.put("phone", data.getStringExtra("phone"));
                params.put("deviceInfo", android.os.Build.MODEL);
                params.put("deviceType", 0);
                params.put("deviceId", Constants.getConstants().getRegistrationID());
                params.put("verifyCode", data.getStringExtra("code"));
                params.put("headimg", headImg);
                params.put("nickname", nickname);
                signInPresenter.thirdRegist(params);
            }else {
                HryToast.makeText(this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.CloseImgView)
    public void CloseImgViewClick(){
        finish();
    }

    @OnClick(R.id.RegisterText)
    public void RegisterTextClick(){
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing after starting the next screen means Back from the register screen does not
        // return here.
        finish();
    }

    @OnClick(R.id.ForgetPasswordText)
    public void ForgetPasswordTextClick(){
        // Appending an empty string turns the Editable into a String; an empty field only shows a
        // toast asking for a phone number.
        String phone = AccountNumberEdit.getText() + "";
        if (phone.equals("")){
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else {
            // While a countdown runs, the tap is ignored with no message; the countdown starts
            // only when the presenter invokes the callback, so a request that never calls back
            // leaves sending enabled.
            if (canSendCode){
                signInPresenter.sendLoginCode(AccountNumberEdit.getText() + "", new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        startCountdown();
                    }
                });
            }
        }
    }

    @OnClick(R.id.LogInButton)
    public void LogInButtonClick(){
        // The phone is checked before the code, so an empty phone field is reported even when the
        // code field is also empty; PasswordEdit holds the SMS code, as its toast asks for a
        // verification code.
        String AccountNumberStr = AccountNumberEdit.getText() + "";
        if (AccountNumberStr.equals("")){
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else {
            String PasswordStr = PasswordEdit.getText() + "";
            if (PasswordStr.equals("")){
                HryToast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }else {
                Map<String, Object> params = new HashMap<>();
                params.put("phone", AccountNumberEdit.getText() + "");
                params.put("code", PasswordEdit.getText() + "");
                params.put("deviceInfo", android.os.Build.MODEL);
                params.put("deviceType", 0);
                params.put("deviceId", Constants.getConstants().getRegistrationID());
                signInPresenter.codeLogin(params);
            }
        }
    }

    @OnClick(R.id.CodeLoginText)
    public void CodeLoginTextClick(){
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    @OnClick(R.id.WxImgView)
    public void WxImgViewClick(){
        // Any earlier WeChat authorization is revoked before a new one is requested.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.WEIXIN);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.WEIXIN, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickName, String iconUrl) {
                // The identity is saved to fields before the login call so that, if the flow later
                // delivers a registration result to onActivityResult, the same openId and type go
                // into thirdRegist.
                if (!(Constants.getConstants().getRegistrationID() == null || Constants.getConstants().getRegistrationID().equals(""))){
                    CodeSignInActivity.this.openId = openId;
                    CodeSignInActivity.this.nickname = nickName;
                    CodeSignInActivity.this.headImg = iconUrl;
                    // The value stored in the field must match the thirdType put in the map below.
                    CodeSignInActivity.this.thirdType = 0;
                    Map<String, Object> params = new HashMap<>();
                    params.put("openid", openId);
                    params.put("thirdType", 0);
                    params.put("deviceInfo", android.os.Build.MODEL);
                    params.put("deviceType", 0);
                    params.put("deviceId", Constants.getConstants().getRegistrationID());
                    signInPresenter.login(1, params);
                }else {
                    HryToast.makeText(CodeSignInActivity.this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.QQImgView)
    public void QQImgViewClick(){
        // Same flow as the WeChat handler, with thirdType 1.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.QQ);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.QQ, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickName, String iconUrl) {
                if (!(Constants.getConstants().getRegistrationID() == null || Constants.getConstants().getRegistrationID().equals(""))){
                    CodeSignInActivity.this.openId = openId;
                    CodeSignInActivity.this.nickname = nickName;
                    CodeSignInActivity.this.headImg = iconUrl;
                    CodeSignInActivity.this.thirdType = 1;
                    Map<String, Object> params = new HashMap<>();
                    params.put("openid", openId);
                    params.put("thirdType", 1);
                    params.put("deviceInfo", android.os.Build.MODEL);
                    params.put("deviceType", 0);
                    params.put("deviceId", Constants.getConstants().getRegistrationID());
                    signInPresenter.login(1, params);
                }else {
                    HryToast.makeText(CodeSignInActivity.this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.WbImgView)
    public void WbImgViewClick(){
        // Same flow as the WeChat handler, with thirdType 2.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.SINA);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.SINA, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickName, String iconUrl) {
                if (!(Constants.getConstants().getRegistrationID() == null || Constants.getConstants().getRegistrationID().equals(""))){
                    CodeSignInActivity.this.openId = openId;
                    CodeSignInActivity.this.nickname = nickName;
                    CodeSignInActivity.this.headImg = iconUrl;
                    CodeSignInActivity.this.thirdType = 2;
                    Map<String, Object> params = new HashMap<>();
                    params.put("openid", openId);
                    params.put("thirdType", 2);
                    params.put("deviceInfo", android.os.Build.MODEL);
                    params.put("deviceType", 0);
                    params.put("deviceId", Constants.getConstants().getRegistrationID());
                    signInPresenter.login(1, params);
                }else {
                    HryToast.makeText(CodeSignInActivity.this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must be called on the main thread: the Handler binds to the calling thread's looper, so its
     * posts can update the view. The worker sleeps one second per step for i = 60 down to 1. After
     * 1 s the label shows 60s, after 59 s it shows 2s, and the post for i = 1, about 60 s in,
     * restores the label text and re-enables sending.
     */
    private void startCountdown() {
        canSendCode = false;

        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 60; i > 0; i--) {
                    //每隔1s
                    try {
                        // An interrupt only prints the stack trace, and the loop continues to the
                        // next step without a full one-second wait.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //倒计时，在前台线程中更新UI
                    try {
                        // The field becomes null when the bindings are cleared, which ends the
                        // loop early; the posted runnable checks again because unbinding can
                        // happen between the post and its run.
                        if (ForgetPasswordText == null) break;
                        final int finalI = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ForgetPasswordText != null){
                                    if (finalI == 1) {
                                        ForgetPasswordText.setText("获取验证码");
                                        canSendCode = true;
                                    } else
                                        ForgetPasswordText.setText(finalI + "s");
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }
}
