/*
 * Runs a sign-up screen with two routes: a phone registration built from the typed phone, SMS code
 * and password, and a third-party route. In the third-party route, AuthHelper authorization yields
 * an openid, nickname and icon, and BindingTelephoneActivity is then started for result to collect
 * a phone and code. Both routes build a parameter map with the device model, deviceType 0 and the
 * registration ID from Constants, and pass it to RegisterPresenter. The third-party identity is
 * kept in fields between the authorization callback and onActivityResult. A background countdown
 * thread gates SMS requests through canSendCode.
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
import com.dralenor.hunrenyuan.HryCourse.Activity.mmpActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.RegisterPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.util.AuthHelper;
import com.dralenor.hunrenyuan.image.BlurTransformation;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.image.FitWidthTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.BackImgView)
    ImageView BackImgView;
    @BindView(R.id.BackBlueView)
    ImageView BackBlueView;
    @BindView(R.id.ObtainCodeText)
    TextView ObtainCodeText;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.CodeEdit)
    EditText CodeEdit;
    @BindView(R.id.PasswordEdit)
    EditText PasswordEdit;
    /**
     * Cleared when a send succeeds and set again only by the countdown's last tick; while false,
     * ObtainCodeTextClick does nothing. It is volatile because it is written by the countdown's
     * posted runnable and read by click handling.
     */
    private volatile boolean canSendCode = true;
    private AuthHelper authHelper;
    private RegisterPresenter registerPresenter;
    /**
     * openId, headImg, nickname and thirdType are written by loginWithPlatform and its auth
     * callback, then read in onActivityResult when the binding screen returns.
     */
    private String openId;
    private String headImg;
    private String nickname;
    /**
     * One of 0, 1 or 2, as passed by the three platform buttons; it is sent to the presenter as
     * thirdType.
     */
    private Integer thirdType;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_register;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound view fields are used immediately below, so they must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        authHelper = new AuthHelper();
        // The same drawable is loaded twice: fitted to width into BackImgView, and filled then
        // blurred into BackBlueView. Both loads bypass the memory and network caches, so each one
        // runs its transformations afresh.
        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new FitWidthTransformation(BackImgView))
                .into(BackImgView);

        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new FillViewTransformation(BackBlueView))
                .transform(new BlurTransformation(this))
                .into(BackBlueView);
        // compositeDisposable comes from BaseActivity and is shared with the presenter together
        // with this activity.
        registerPresenter = new RegisterPresenter(this, compositeDisposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to UMShareAPI first, so an authorization started in
        // loginWithPlatform can deliver its callback before the binding result is handled.
        super.onActivityResult(requestCode, resultCode, data);
        //友盟授权成功回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one loginWithPlatform uses for the binding screen. Phone and code
        // come back as the extras "phone" and "code".
        if (requestCode == 0 && resultCode == RESULT_OK) {//绑定页面回调
            // Both registration routes need a non-null, non-empty registration ID. Without one,
            // nothing is sent and only a toast appears.
            if (Constants.getConstants().getRegistrationID() != null
                    && !Constants.getConstants().getRegistrationID().equals("")) {
                // Combines the stored third-party identity (openid, thirdType, headimg, nickname)
                // with the phone and code returned from the binding screen.
                Map<String, Object> map = new HashMap<>();
                map.put("openid", openId);
                map.put("thirdType", thirdType);
                map.put("phone", data.getStringExtra("phone"));
                map.put("deviceInfo", Build.MODEL);
                map.put("deviceType", 0);
                map.put("deviceId", Constants.getConstants().getRegistrationID());
                map.put("verifyCode", data.getStringExtra("code"));
                map.put("headimg", headImg);
                map.put("nickname", nickname);

                registerPresenter.registerByThird(map);

            } else {
                HryToast.makeText(this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.cnmmp)
    public void cnmmpClick() {
        startActivity(new Intent(this, mmpActivity.class));
    }

    @OnClick(R.id.ObtainCodeText)//获取验证码
    public void ObtainCodeTextClick() {
        // Only emptiness is checked here; the number's format is not validated before the request.
        if ((TelephoneEdit.getText() + "").equals(""))
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        else {
            // Taps during a running countdown are ignored without feedback. The countdown starts
            // only from the presenter's callback, so the button stays usable until that callback
            // fires.
            if (canSendCode) {
                // "REGIST" is the same purpose value that loginWithPlatform passes as verifyType
                // to the binding screen.
                registerPresenter.sendSmsCode((TelephoneEdit.getText() + ""), "REGIST", new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        startCountdown();
                    }
                });

            }
        }
    }

    @OnClick(R.id.RegisterButton) //注册
    public void RegisterButtonClick() {
        // The fields are checked in the order phone, code, password, and only the first empty one
        // is reported.
        if ((TelephoneEdit.getText() + "").equals(""))
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        else if ((CodeEdit.getText() + "").equals(""))
            HryToast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        else if ((PasswordEdit.getText() + "").equals(""))
            HryToast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        else {
            if (Constants.getConstants().getRegistrationID() != null
                    && !Constants.getConstants().getRegistrationID().equals("")) {
                // Unlike the third-party map, this one carries a password and no openid,
                // thirdType, headimg or nickname.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", (TelephoneEdit.getText() + ""));
                map.put("password", (PasswordEdit.getText() + ""));
                map.put("deviceInfo", Build.MODEL);
                map.put("deviceType", 0);
                map.put("deviceId", Constants.getConstants().getRegistrationID());
                map.put("verifyCode", (CodeEdit.getText() + ""));

                registerPresenter.registerByPhone(map);


            } else {
                HryToast.makeText(this, "registrationID获取失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick(R.id.WxImgView)//微信
    public void WxImgViewClick() {
        // Platform codes 0, 1 and 2 (WeChat, QQ, Weibo buttons) are mapped to SHARE_MEDIA in
        // loginWithPlatform.
        loginWithPlatform(0);
    }

    @OnClick(R.id.QQImgView)//QQ
    public void QQImgViewClick() {
        loginWithPlatform(1);
    }


    @OnClick(R.id.WbImgView)//微博
    public void WbImgViewClick() {
        loginWithPlatform(2);
    }

    @OnClick(R.id.CloseImgView)//关闭注册
    public void CloseImgViewClick() {
        finish();
    }

    @OnClick(R.id.SignInText)//去登录
    public void SignInTextClick() {
        // Finishing after the start means pressing back from sign-in does not return to this
        // screen.
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }

    /**
     * Counts down on a new thread: each of 60 steps sleeps one second, then posts a UI update
     * through a Handler bound to the calling thread's Looper, so this must be called on a thread
     * with a Looper. Example: posts carry 60, 59, … 2, shown as "60s" … "2s", and the post
     * carrying 1 restores the button text and re-enables sending about 60 seconds after the send.
     */
    private void startCountdown() {
        canSendCode = false;
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int count = 60; count > 0; count--) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only shortens that one sleep; the loop keeps counting.
                        e.printStackTrace();
                    }
                    try {

                        // unbind nulls ObtainCodeText, so null means the views are gone and the
                        // thread ends without posting again.
                        if(RegisterActivity.this.ObtainCodeText == null){
                            return;
                        }
                        final int current = count;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Checked again on the posting thread because unbind can run
                                // between the post and its execution.
                                if(RegisterActivity.this.ObtainCodeText==null){
                                    return;
                                }
                                if (current == 1) {
                                    ObtainCodeText.setText("获取验证码");
                                    canSendCode = true;
                                } else ObtainCodeText.setText(current + "s");
                            }
                        });
                    } catch (Exception e){

                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Any value other than 0 or 1 falls through to SINA. The callback stores the identity before
     * starting the binding screen, so the fields are set when onActivityResult reads them.
     */
    private void loginWithPlatform(Integer platform) {
        thirdType = platform;
        SHARE_MEDIA share_media = null;
        if (platform == 0) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else if (platform == 1) {
            share_media = SHARE_MEDIA.QQ;
        } else {
            share_media = SHARE_MEDIA.SINA;
        }
        authHelper.revokeAuth(this, share_media);
        authHelper.authorize(this, share_media, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openid, String nickName, String icon) {
                openId = openid;
                nickname = nickName;
                headImg = icon;

                Intent mIntent = new Intent(RegisterActivity.this, BindingTelephoneActivity.class);
                mIntent.putExtra("verifyType", "REGIST");
                startActivityForResult(mIntent, 0);
            }
        });

    }
}
