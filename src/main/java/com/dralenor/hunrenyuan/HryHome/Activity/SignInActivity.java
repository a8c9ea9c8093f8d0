/*
 * Backs the login screen: account and password, one-key login through OneKeyLoginManager, and
 * WEIXIN, QQ and SINA authorization through AuthHelper, all handed to LoginPresenter. Every path
 * that builds a request map sends it only when Constants holds a non-empty registration ID;
 * otherwise it shows a toast. onCreate loads the background twice, plain and blurred, then logs
 * out if the notoken extra is present or tries automatic login otherwise. A third-party
 * authorization stores openId, thirdType, nickname and headImage so that onActivityResult can
 * later send them, with the phone and code returned under request code 0, to thirdRegist.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryHome.presenter.LoginPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.BlurTransformation;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.AuthHelper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.AccountNumberEdit)
    EditText AccountNumberEdit;//账号
    @BindView(R.id.PasswordEdit)
    EditText PasswordEdit;//密码
    @BindView(R.id.BackImgView)
    ImageView BackImgView;//背景图
    @BindView(R.id.BackBuleView)
    ImageView BackBuleView;//背景图
    @BindView(R.id.yjImg)
    ImageView yjImg;//密码显示切换
    /**
     * Shared by the three third-party buttons; each click revokes the earlier authorization for
     * its platform before authorizing again.
     */
    private AuthHelper thirdPartyLogin;
    private LoginPresenter presenter;
    //第三方登录
    private String openId;
    /**
     * thirdType is 0, 1 or 2 for WEIXIN, QQ and SINA. Together with the three strings, it is
     * written in the authorize callbacks, read back in onActivityResult, and stays null until a
     * callback passes the registration ID check.
     */
    private Integer thirdType;
    private String nickname, headImage;
    /**
     * Starts true, so the first yjImg click reveals the password.
     */
    private boolean passwordHidden = true;

    @Override
    public int getLayoutId() {
        // Every id that SignInActivity_ViewBinding requires must exist in this layout, or the
        // binding throws.
        return R.layout.home_activity_sign_in;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration ID is set here only if READ_PHONE_STATE is already granted; one-key login
        // reads it again once the permission is granted. Every login path below that checks it shows
        // a toast instead when it is null or empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            Constants.getConstants().setRegistrationID(telephonyManager.getDeviceId());
        }
        thirdPartyLogin = new AuthHelper();
        presenter = new LoginPresenter(this, compositeDisposable);
        // Memory and network caching are off for both loads, so each request decodes the bg
        // drawable again.
        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new FillViewTransformation(BackImgView)).into(BackImgView);

        // Transformations run in the order added: first fill to BackBuleView's size, then blur, so
        // this view shows a blurred copy of the same image.
        Picasso.with(this).load(R.drawable.bg).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new FillViewTransformation(BackBuleView))
                .transform(new BlurTransformation(SignInActivity.this)).into(BackBuleView);

        // Any non-null notoken extra, even an empty string, leads to logout; only its absence
        // leads to autoLogin.
        if (getIntent().getStringExtra("notoken") != null) {
            presenter.logout();
        } else {
            //登录判断
            presenter.autoLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to UMShareAPI before the code-0 case
        // below is handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A code-0 result must carry an Intent with the phone and code extras, because data is
        // read directly.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (Constants.getConstants().getRegistrationID() != null && !Constants.getConstants().getRegistrationID().equals("")) {
                Map<String, Object> maps = new HashMap<>();
                // openId, thirdType, headImage and nickname are the values stored by the last
                // authorize callback that passed its check.
                maps.put("openid", openId);
                maps.put("thirdType", thirdType);
                maps.put("phone", data.getStringExtra("phone"));
                maps.put("deviceInfo", Build.MODEL);
                // deviceType is 0 in every request map built in this class.
                maps.put("deviceType", 0);
                maps.put("deviceId", Constants.getConstants().getRegistrationID());
                maps.put("verifyCode", data.getStringExtra("code"));
                maps.put("headimg", headImage);
                maps.put("nickname", nickname);
                presenter.thirdRegist(maps);

            } else {
                HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 关闭Activity
     */
    @OnClick(R.id.CloseImgView)
    public void CloseImgViewClick() {

        finish();
    }

    /**
     * 跳转注册界面
     */
    @OnClick(R.id.RegisterText)
    public void RegisterTextClick() {
        Intent i = new Intent(SignInActivity.this, RegisterActivity.class);
        startActivity(i);
        // RegisterText and CodeLoginText finish this screen after starting the next one, while
        // ForgetPasswordText leaves it on the back stack.
        finish();
    }

    /**
     * 登录
     */
    @OnClick(R.id.LogInButton)
    public void LogInButtonClick() {
        // Prepending "" turns the Editable into a String, so only a truly empty field matches; a
        // field holding only spaces counts as filled.
        if (("" + AccountNumberEdit.getText()).equals("")) {
            HryToast.makeText(SignInActivity.this, "\u8bf7\u8f93\u5165\u8d26\u53f7", Toast.LENGTH_SHORT).show();
        } else {
            if (("" + PasswordEdit.getText()).equals("")) {
                HryToast.makeText(SignInActivity.this, "\u8bf7\u8f93\u5165\u5bc6\u7801", Toast.LENGTH_SHORT).show();
            } else {
                if (Constants.getConstants().getRegistrationID() != null && !Constants.getConstants().getRegistrationID().equals("")) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("phone", AccountNumberEdit.getText() + "");
                    maps.put("password", PasswordEdit.getText() + "");
                    maps.put("deviceInfo", Build.MODEL);
                    maps.put("deviceType", 0);
                    maps.put("deviceId", Constants.getConstants().getRegistrationID());
                    // The first argument is 0 for password login here and 1 for the three
                    // third-party logins below.
                    presenter.login(0, maps);
                } else {
                    HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 跳转验证码登录界面
     */
    @OnClick(R.id.CodeLoginText)
    public void CodeLoginTextClick() {
        Intent i = new Intent(SignInActivity.this, CodeSignInActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * 一键登录
     */
    @OnClick(R.id.SyText)
    public void SyTextClick() {
        // Reading the device id needs READ_PHONE_STATE, so one-key login goes through the
        // permission request first.
        oneKeyLogin(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 微信登录
     */
    @OnClick(R.id.WxImgView)
    public void WxImgViewClick() {
        // Revoking first means each click starts a new authorization instead of reusing an earlier
        // one.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.WEIXIN);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.WEIXIN, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickname, String headImage) {
                // The fields are stored only when the check passes, so a failed check leaves
                // values from an earlier attempt in place.
                if (Constants.getConstants().getRegistrationID() != null && !Constants.getConstants().getRegistrationID().equals("")) {
                    SignInActivity.this.openId = openId;
                    SignInActivity.this.nickname = nickname;
                    SignInActivity.this.headImage = headImage;
                    // The stored thirdType and the one sent in the map must be the same value, 0
                    // here, since onActivityResult sends the stored one later.
                    thirdType = 0;
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("openid", openId);
                    maps.put("thirdType", 0);
                    maps.put("deviceInfo", Build.MODEL);
                    maps.put("deviceType", 0);
                    maps.put("deviceId", Constants.getConstants().getRegistrationID());
                    presenter.login(1, maps);
                } else {
                    HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * qq登录
     */
    @OnClick(R.id.QQImgView)
    public void QQImgViewClick() {
        // Same flow as WxImgViewClick, with thirdType 1.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.QQ);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.QQ, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickname, String headImage) {
                if (Constants.getConstants().getRegistrationID() != null && !Constants.getConstants().getRegistrationID().equals("")) {
                    SignInActivity.this.openId = openId;
                    SignInActivity.this.nickname = nickname;
                    SignInActivity.this.headImage = headImage;
                    thirdType = 1;
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("openid", openId);
                    maps.put("thirdType", 1);
                    maps.put("deviceInfo", Build.MODEL);
                    maps.put("deviceType", 0);
                    maps.put("deviceId", Constants.getConstants().getRegistrationID());
                    presenter.login(1, maps);
                } else {
                    HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 微博登录
     */
    @OnClick(R.id.WbImgView)
    public void WbImgViewClick() {
        // Same flow as WxImgViewClick, with thirdType 2.
        thirdPartyLogin.revokeAuth(this, SHARE_MEDIA.SINA);
        thirdPartyLogin.authorize(this, SHARE_MEDIA.SINA, new AuthHelper.LoginCallback() {
            @Override
            public void onUserInfo(String openId, String nickname, String headImage) {
                if (Constants.getConstants().getRegistrationID() != null && !Constants.getConstants().getRegistrationID().equals("")) {
                    SignInActivity.this.openId = openId;
                    SignInActivity.this.nickname = nickname;
                    SignInActivity.this.headImage = headImage;
                    thirdType = 2;
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("openid", openId);
                    maps.put("thirdType", 2);
                    maps.put("deviceInfo", Build.MODEL);
                    maps.put("deviceType", 0);
                    maps.put("deviceId", Constants.getConstants().getRegistrationID());
                    presenter.login(1, maps);
                } else {
                    HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.ForgetPasswordText)
    public void ForgetPasswordTextClick() {
        Intent i = new Intent(SignInActivity.this, ForgetPasswordActivity.class);
        startActivity(i);
    }

    /**
     * 获取READ_PHONE_STATE权限后进行闪验登录
     */
    private void oneKeyLogin(String... permissions) {
        // onGranted runs whether the permission was granted just now or earlier; a denial reaches
        // the empty onDenied action, so nothing is shown.
        AndPermission.with(this).permission(permissions).onGranted(new Action() {
            @TargetApi(23)
            @Override
            public void onAction(List<String> permissions) {
                // The permission may have been granted only now, so the registration ID is read here.
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                Constants.getConstants().setRegistrationID(telephonyManager.getDeviceId());
                // A null or empty id stops here, before OneKeyLoginManager is called.
                if (Constants.getConstants().getRegistrationID() == null || Constants.getConstants().getRegistrationID().equals("")) {
                    HryToast.makeText(SignInActivity.this, "registrationID\u83b7\u53d6\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    return;
                }
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().loginAuth(10, new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int i, String result) {
                        // Only status 1000 is treated as success; any other status shows a toast
                        // and sends nothing.
                        if (i == 1000) {
                            // The cast assumes the result string is a JSON object; all of its
                            // fields are passed on, with deviceType and deviceId added.
                            Map<String, Object> data = (Map<String, Object>) JSON.parse(result);
                            data.put("deviceType", 0);
                            data.put("deviceId", Constants.getConstants().getRegistrationID());
                            presenter.shanYanLogin(data);
                        } else {
                            HryToast.makeText(SignInActivity.this, "\u95ea\u9a8c\u767b\u5165\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Called right after loginAuth is started, outside the status listener, not when a
                // status arrives.
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {

            }
        }).start();
    }

    /**
     * 密码显示或不显示
     */
    @OnClick(R.id.yjImg)
    public void yjImgClick() {
        // When hidden, HideReturnsTransformationMethod shows the text plainly with the yj2 icon;
        // otherwise masking returns with yj1. The flag is flipped afterwards, so it always
        // describes the state just applied.
        if (passwordHidden) {
            PasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            yjImg.setBackgroundResource(R.drawable.yj2);
        } else {
            PasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            yjImg.setBackgroundResource(R.drawable.yj1);
        }
        passwordHidden = !passwordHidden;
    }
}
