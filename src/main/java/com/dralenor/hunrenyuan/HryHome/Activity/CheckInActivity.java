/*
 * Shows the lecturer application flow in one screen with four included panels, only one visible at
 * a time. onCreate builds TeacherPresenter and calls loadApplicationState, whose callback reads
 * the returned GetTeacherInfoBean and picks a panel. No data shows the blank form, status 1 the
 * submitted details, status 2 the approved account details, and status 3 or 4 the rejection panel.
 * When joinTeacher reports success, the state is loaded again. The rejection panel's okText leads
 * back to the form.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetTeacherInfoBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryHome.presenter.TeacherPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

public class CheckInActivity extends BaseActivity {

    /**
     * Each of these arrays has four entries in the listed id order. showStep indexes Include by
     * step 0 to 3.
     */
    @BindViews({R.id.LButton,R.id.LButton2,R.id.LButton3,R.id.LButton4})
    ImageView[] LButton;
    @BindViews({R.id.TitleText,R.id.TitleText2,R.id.TitleText3,R.id.TitleText4})
    TextView[] TitleText;
    @BindViews({R.id.Include1,R.id.Include2,R.id.Include3,R.id.Include4})
    View[] Include;
    @BindView(R.id.NameEdit)
    EditText NameEdit;
    @BindView(R.id.IDEdit)
    EditText IDEdit;
    @BindView(R.id.TelephoneEdit)
    EditText TelephoneEdit;
    @BindView(R.id.IntroduceEext)
    EditText IntroduceEext;
    @BindView(R.id.WordNumberText)
    TextView WordNumberText;
    @BindView(R.id.NameText)
    TextView NameText;
    @BindView(R.id.IDText)
    TextView IDText;
    @BindView(R.id.TelephoneText)
    TextView TelephoneText;
    @BindView(R.id.IntroduceText)
    TextView IntroduceText;
    @BindView(R.id.UrlText)
    TextView UrlText;
    @BindView(R.id.AccountNumberText)
    TextView AccountNumberText;
    @BindView(R.id.PasswordText)
    TextView PasswordText;
    @BindView(R.id.CopyButton)
    TextView CopyButton;
    @BindView(R.id.Telephone3Text)
    TextView Telephone3Text;
    @BindView(R.id.Title4Text)
    TextView Title4Text;
    @BindView(R.id.ReasonText)
    TextView ReasonText;
    @BindView(R.id.okText)
    TextView okText;

    private TeacherPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_checkin;
    }

    @Override
    public void initData() {
        // All four title views and back buttons get the same text and icon, so whichever panel
        // showStep reveals looks the same at the top.
        for (int i=0;i<TitleText.length;i++){
            TitleText[i].setText("讲师入住");
            LButton[i].setBackgroundResource(R.drawable.app_image_home_fanhui2);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before loadApplicationState, which uses it straight away.
        presenter=new TeacherPresenter(this,compositeDisposable);
        loadApplicationState();
    }

    /**
     * All four back buttons come here; the clicked view is ignored and the screen closes.
     */
    @OnClick({R.id.LButton, R.id.LButton2, R.id.LButton3, R.id.LButton4})
    public void LButtonClick(View view) {
        finish();
    }

    private void loadApplicationState(){
        // The result is cast to GetTeacherInfoBean without a check. If data is present but its
        // status is outside 1 to 4, no branch matches and no panel is switched.
        presenter.getTeacherInfo(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                GetTeacherInfoBean getTeacherInfoBean=(GetTeacherInfoBean)result;
                if (getTeacherInfoBean.getData()==null){//未提交信息
                    showRegisterForm();
                }else if (getTeacherInfoBean.getData().getStatus()==1){//待审核信息
                    showInfo(getTeacherInfoBean);
                }else if (getTeacherInfoBean.getData().getStatus()==2){//审核通过账号信息
                    showAccountInfo(getTeacherInfoBean);
                }else if (getTeacherInfoBean.getData().getStatus()==3||getTeacherInfoBean.getData().getStatus()==4){//审核驳回信息
                    showRejectedInfo(getTeacherInfoBean);
                }
            }
        });
    }

    /**
     * Runs from two places: the no-data case and the rejection panel's okText. So it can run again
     * while the screen is already open.
     */
    private void showRegisterForm(){//显示表单登记
        showStep(0);
        IntroduceEext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length out of 100; for example, 42 characters
                // gives "42/100". The 5 to 100 limit is checked only when the form is submitted.
                WordNumberText.setText(charSequence.length()+"/100");
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // SubmissionText is looked up here rather than bound, and its click listener is set each
        // time the form is shown.
        TextView SubmissionText=(TextView) findViewById(R.id.SubmissionText);
        SubmissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: name, ID card and phone must
                // be non-empty, then the intro must be non-empty and 5 to 100 characters. For
                // example, a 3-character intro gets the 'no fewer than 5' toast, and a
                // 101-character one the 'no more than 100' toast. Only presence and length are
                // checked, not the format of the ID card or phone.
                if (("" + NameEdit.getText()).equals("")) {
                    HryToast.makeText(CheckInActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                }else if (("" + IDEdit.getText()).equals("")) {
                    HryToast.makeText(CheckInActivity.this, "请输入身份证", Toast.LENGTH_SHORT).show();
                }else if (("" + TelephoneEdit.getText()).equals("")) {
                    HryToast.makeText(CheckInActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }else if (("" + IntroduceEext.getText()).equals("")) {
                    HryToast.makeText(CheckInActivity.this, "请输入简介", Toast.LENGTH_SHORT).show();
                }else if (("" + IntroduceEext.getText()).length()<5) {
                    HryToast.makeText(CheckInActivity.this, "简介内容不能少于5个字", Toast.LENGTH_SHORT).show();
                }else if (("" + IntroduceEext.getText()).length()>100) {
                    HryToast.makeText(CheckInActivity.this, "简介内容不能超过100个字", Toast.LENGTH_SHORT).show();
                }else {
                    // phone, name, idCard and intro are the parameter names passed to joinTeacher.
                    // The values are untrimmed.
                    Map<String,String> map=new HashMap<>();
                    map.put("phone",""+TelephoneEdit.getText());
                    map.put("name",""+NameEdit.getText());
                    map.put("idCard",""+IDEdit.getText());
                    map.put("intro",""+IntroduceEext.getText());
                    presenter.joinTeacher(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            if ((boolean)result){
                                // Reloading, instead of switching panels directly, lets the status
                                // the presenter returns decide which panel appears next.
                                loadApplicationState();
                                HryToast.makeText(CheckInActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(CheckInActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A read-only copy of what was submitted, shown while the status is 1.
     */
    private void showInfo(GetTeacherInfoBean getTeacherInfoBean){//待审核信息
        showStep(1);
        NameText.setText(getTeacherInfoBean.getData().getName());
        IDText.setText(getTeacherInfoBean.getData().getIdCard());
        TelephoneText.setText(getTeacherInfoBean.getData().getPhone());
        IntroduceText.setText(getTeacherInfoBean.getData().getIntro());
    }

    private void showAccountInfo(GetTeacherInfoBean getTeacherInfoBean){//审核通过账号信息
        showStep(2);
        UrlText.setText(getTeacherInfoBean.getData().getWebUrl());
        // The account and default password are shown as a label followed by the value.
        AccountNumberText.setText("登录账号："+getTeacherInfoBean.getData().getAccount());
        PasswordText.setText("登录密码："+getTeacherInfoBean.getData().getDefPwd());
        // Only the web URL is copied, as plain text with the label "text"; the account and
        // password are not copied.
        CopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipData cd = ClipData.newPlainText("text", getTeacherInfoBean.getData().getWebUrl());
                // 给剪切板设置内容
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(cd);
                HryToast.makeText(CheckInActivity.this,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
        // The number is read from the Constants singleton here and again at click time, so the
        // label and the dial intent each use the value current when they run.
        Telephone3Text.setText("运营客服电话："+Constants.getConstants().getTelephone());
        Telephone3Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+Constants.getConstants().getTelephone()));
                startActivity(intent);
            }
        });
    }

    private void showRejectedInfo(GetTeacherInfoBean getTeacherInfoBean){//审核驳回信息
        showStep(3);
        // Status 3 shows the 'identity cancelled' message and hides okText, so the user cannot
        // reapply. Status 4 shows the 'not approved' message and keeps okText visible. Both
        // branches set visibility because an earlier call may have changed it.
        if (getTeacherInfoBean.getData().getStatus()==3){
            Title4Text.setText("很抱歉，您带讲师身份已被注销！");
            okText.setVisibility(View.GONE);
        }else {
            Title4Text.setText("很抱歉，您的申请未通过审核！");
            okText.setVisibility(View.VISIBLE);
        }
        // The reason is shown for both rejection statuses.
        ReasonText.setText(getTeacherInfoBean.getData().getReason());
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRegisterForm();
            }
        });
    }

    /**
     * Hides every panel, then shows the one at step, so exactly one is visible afterwards. A step
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private void showStep(int step){
        for (int i=0;i<Include.length;i++){
            Include[i].setVisibility(View.GONE);
        }
        Include[step].setVisibility(View.VISIBLE);
    }
}
