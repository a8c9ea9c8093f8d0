/*
 * Collects a phone number and SMS code, then either returns them to the caller or submits them,
 * depending on the verifyType extra read in onCreate. The code button asks RegisterPresenter to
 * send an SMS for the typed number with that type. When that call reports back, startCountdown
 * blocks further requests for 30 seconds and shows the remaining time on the button. The confirm
 * button checks both fields and then branches on verifyType, using AccountPresenter.updateUserInfo
 * in the submitting case. canRequestCode is the state shared between the click handler and the
 * countdown.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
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
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.HryHome.presenter.RegisterPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

public class BindingTelephoneActivity extends BaseActivity {
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.XPWEdit)
    EditText XPWEdit;
    @BindView(R.id.CodeText)
    TextView CodeText;

    private RegisterPresenter verifyCodeApi;
    private AccountPresenter bindPhoneApi;
    /**
     * This default is replaced in onCreate by the verifyType intent extra.
     */
    private String verifyType = "REGIST";
    /**
     * Read by CodeTextClick; set to false when a countdown starts and back to true by its last
     * tick on the main thread.
     */
    private volatile boolean canRequestCode = true;


    @Override
    public int getLayoutId() {
        return R.layout.home_activity_binding_telephone;
    }

    @Override
    public void initData() {
        TitleText.setText("绑定手机号");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyCodeApi = new RegisterPresenter(this, compositeDisposable);
        bindPhoneApi = new AccountPresenter(this, compositeDisposable);

        // Sent with the SMS request and used by okTextClick to choose its branch.
        verifyType = getIntent().getStringExtra("verifyType");
    }

    @OnClick({R.id.CodeText})
    public void CodeTextClick() {
        if ((TelephoneEdit.getText() + "").equals("")) {
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            // While a countdown runs, a click is silently ignored and no toast is shown.
            if (canRequestCode) {
                verifyCodeApi.sendSmsCode(TelephoneEdit.getText() + "", verifyType, new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        // The countdown and its lock begin inside this callback, when the
                        // presenter reports back.
                        startCountdown();
                    }
                });
            }
        }
    }

    @OnClick({R.id.okText})
    public void okTextClick() {
        if ((TelephoneEdit.getText() + "").equals("")) {
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if ((XPWEdit.getText() + "").equals("")) {
            HryToast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // "THIRD" and "REGIST" return the phone and code to the caller with no server call.
        // "RESET" submits them. Any other type does nothing after validation.
        if (verifyType.equals("THIRD") || verifyType.equals("REGIST")) {
            Intent intent = this.getIntent();
            intent.putExtra("phone", TelephoneEdit.getText() + "");
            intent.putExtra("code", XPWEdit.getText() + "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (verifyType.equals("RESET")) {
            Map map = new HashMap();
            map.put("phone", TelephoneEdit.getText() + "");
            map.put("verifyType", XPWEdit.getText() + "");
            bindPhoneApi.updateUserInfo(map, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object object) {
                    // The presenter reports a Boolean; on false the screen stays open with its
                    // input so the user can try again.
                    boolean success = (Boolean) object;
                    if(success){
                        HryToast.makeText(BindingTelephoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{
                        HryToast.makeText(BindingTelephoneActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @OnClick({R.id.LButton})
    public void LButtonClick() {
        finish();
    }

    /****
     * 获取验证码后 异步防止可以连续点获取验证码多次
     */
    private void startCountdown(){
        // Set before the thread starts so that a click arriving during the countdown is ignored.
        canRequestCode = false;
        // Bound to the calling thread's looper, so startCountdown must be called on the main
        // thread for the posted runnables to update CodeText.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second and then posts i. After 1 s the button reads 30s,
                // after 29 s it reads 2s, and after 30 s the i == 1 tick restores the label and
                // re-enables requests, so 1s is never shown.
                for (int i = 30; i > 0; i--) {
                    try {
                        // An interrupt only shortens that one second; the loop carries on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try {
                        // unbind nulls CodeText when the screen goes away, which ends the loop.
                        // The posted runnable checks again because unbind can happen between
                        // posting and running.
                        if(CodeText == null){
                            break;
                        }
                        final int secondsLeft = i;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (CodeText != null) {
                                    if (secondsLeft == 1) {
                                        CodeText.setText("获取验证码");
                                        canRequestCode = true;
                                    } else {
                                        CodeText.setText(secondsLeft + "s");
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                      //UI 被销毁了 但是线程还在执行
                    }
                }
            }
        }).start();
    }
}
