/*
 * Runs a two-step password reset on one screen, switching between two included layouts.
 * okTextClick branches on isPhoneStep. In the first step it checks the phone number and asks
 * ForgetPwdPresenter to send a code, and only that request's callback flips the flag, swaps
 * include1 for include2 and relabels the button. In the second step it checks the code and the new
 * password, sends all three values, and closes the screen when the reset callback fires. The flag
 * therefore changes only when the presenter invokes the code-request callback.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.HryHome.presenter.ForgetPwdPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.TelephoneEdit) EditText TelephoneEdit;
    @BindView(R.id.TitleText) TextView TitleText;
    @BindView(R.id.LButton) ImageView LButton;
    @BindView(R.id.include1) View include1;
    @BindView(R.id.include2) View include2;
    @BindView(R.id.XPWEdit) EditText XPWEdit;
    @BindView(R.id.TelephoneText) TextView TelephoneText;
    @BindView(R.id.CodeEdit) EditText CodeEdit;
    @BindView(R.id.okText) TextView okText;

    /**
     * Stays true until the code-request callback fires; no code path sets it back to true.
     */
    private boolean isPhoneStep = true;
    private ForgetPwdPresenter request;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_forget_password;
    }

    @Override
    public void initData() {
        TitleText.setText("忘记密码");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = new ForgetPwdPresenter(this, compositeDisposable);
    }

    @OnClick({R.id.LButton})
    public void LButtonClick() {
        finish();
    }

    @OnClick({R.id.okText})
    public void okTextClick() {
        if (isPhoneStep) {
            // Only an exactly empty value is rejected, since "" + Editable yields the field text.
            String phoneStr = "" + TelephoneEdit.getText();
            if (phoneStr.equals("")) {
                HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }

            // The step change lives in the callback, so until it runs, further taps are still
            // handled as the phone step.
            request.sendForgetPwdCode(phoneStr, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    isPhoneStep = false;
                    include1.setVisibility(View.GONE);
                    include2.setVisibility(View.VISIBLE);
                    // Shows the number as it reads when the callback runs, not the phoneStr
                    // captured at tap time.
                    TelephoneText.setText("短信验证码已发送至 " + TelephoneEdit.getText());
                    okText.setText("完成");
                }
            });
        }else {
            // The code is checked before the password, so when both are empty only the code prompt
            // appears.
            String codeStr = "" + CodeEdit.getText();
            if (codeStr.equals("")) {
                HryToast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }

            String pwdStr = "" + XPWEdit.getText();
            if (pwdStr.equals("")) {
                HryToast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }

            // The phone is read from TelephoneEdit again at submit time; phone, password and
            // verifyCode are the key names the presenter receives.
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", "" + TelephoneEdit.getText());
            map.put("password", "" + XPWEdit.getText());
            map.put("verifyCode", "" + CodeEdit.getText());

            request.resetPassword(map, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // The screen closes only from this callback; until it fires, the user stays on
                    // the second step.
                    finish();
                }
            });
        }
    }
}
