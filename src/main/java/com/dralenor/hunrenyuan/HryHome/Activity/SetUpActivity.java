/*
 * Backs the settings screen. onCreate sets the slide switch from the current night-mode
 * configuration and only then attaches its listener. Each onResume refreshes the cache size and
 * asks AccountPresenter for the phone number and device info. Clicks reach the handlers below
 * through SetUpActivity_ViewBinding; the handlers open other screens, clear the cache, log out
 * through the presenter, or switch night mode and recreate the activity. The presenter is built in
 * onCreate, so every later call that uses it depends on onCreate having run first.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.SlideView;
import com.dralenor.hunrenyuan.util.CacheUtil;
import com.dralenor.hunrenyuan.util.NightModeHelper;

public class SetUpActivity extends BaseActivity {

    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.DhuaText)
    TextView DhuaText;
    @BindView(R.id.mSlideView)
    SlideView mSlideView;
    @BindView(R.id.BindingText)
    TextView BindingText;
    @BindView(R.id.EditionText)
    TextView EditionText;
    @BindView(R.id.CacheText)
    TextView CacheText;
    /**
     * Built once in onCreate; textClick and loadSetInfo both go through this same instance.
     */
    private AccountPresenter presenter;

    @Override
    public int getLayoutId() {
        // Every id that SetUpActivity_ViewBinding requires must exist in this layout, or the
        // binding throws.
        return R.layout.home_activity_set_up;
    }

    @Override
    public void initData() {
        // Only fixed labels and the back icon are set here; the phone, device, version and cache
        // values are filled in later, from onResume.
        TitleText.setText("\u8bbe\u7f6e");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
        text.setText("\u9000\u51fa\u767b\u5f55");
    }

    /**
     * 返回
     */
    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so that compositeDisposable from the base class is
        // available to pass in.
        presenter=new AccountPresenter(this,compositeDisposable);
        
        // Masking uiMode keeps only the night bits, and only UI_MODE_NIGHT_YES turns the switch
        // on; NO and UNDEFINED both show it off.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
            mSlideView.setChecked(false);
        } else {
            mSlideView.setChecked(true);
        }
        // The listener is attached after the initial setChecked, so syncing the switch cannot
        // reach applyNightMode and recreate the activity in a loop.
        mSlideView.setOnCheckedChangedListener(new SlideView.OnCheckedChangedListener() {
            @Override
            public void onCheckedChange(boolean slideOn) {
                // slideOn true means night mode, as night does in applyNightMode.
                applyNightMode(slideOn);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If getCacheSize throws, the label keeps its old text and loading still continues below.
        try {
            CacheText.setText(CacheUtil.getCacheSize(SetUpActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every resume, so the phone and device info are requested again whenever the
        // screen returns, for example after the phone-number screen closes.
        loadSetInfo();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.text)
    public void textClick() {
        // Whatever follows logout is left to AccountPresenter; this screen neither finishes nor
        // clears its fields here.
        presenter.logout();
    }

    /**
     * 修改个人资料
     */
    @OnClick(R.id.ModifyInformationView)
    public void ModifyInformationViewClick() {
        Intent i = new Intent(this, PersonalDataActivity.class);
        startActivity(i);
    }

    /**
     * 修改手机号码
     */
    @OnClick(R.id.TelephoneView)
    public void TelephoneViewClick() {
        Intent i = new Intent(this, BindingTelephoneActivity.class);
        // RESET is the only verifyType value this screen sends.
        i.putExtra("verifyType", "RESET");
        startActivity(i);
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.ChangePasswordView)
    public void ChangePasswordViewClick() {
        Intent i = new Intent(this, ChangePasswordActivity.class);
        startActivity(i);
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.CacheView)
    public void CacheViewClick() {
        CacheUtil.clearCache(this);
        try {
            // The size is read again right after clearing, so the label shows what remains rather
            // than the old total.
            CacheText.setText(CacheUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载手机号和设备信息
     */
    private void loadSetInfo() {
        presenter.loadSetInfo(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The cast assumes the presenter delivers a GetSetInfoBean; any other type throws
                // ClassCastException.
                GetSetInfoBean getSetInfoBean = (GetSetInfoBean) data;
                // Only an 11-character number is masked: 12345678901 becomes 123****8901, the
                // first 3 characters plus four asterisks plus the last 4. Any other length shows a
                // fixed message instead.
                if (getSetInfoBean.getData().getPhone().length() == 11) {
                    String phone = getSetInfoBean.getData().getPhone().substring(0, 3) + "****"
                            + getSetInfoBean.getData().getPhone().substring(getSetInfoBean.getData().getPhone().length() - 4, getSetInfoBean.getData().getPhone().length());
                    DhuaText.setText(phone);
                } else {
                    DhuaText.setText("\u624b\u673a\u53f7\u4e0d\u6b63\u786e");
                }
                BindingText.setText(getSetInfoBean.getData().getDeviceInfo());
              //获取软件版本号，
                try {
                    // versionCode is an int, and adding "" turns it into text; if the lookup
                    // throws, the label keeps its previous text.
                    EditionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode + "");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换视图模式
     */
    private void applyNightMode(boolean night) {
        // The flag is set before recreate(), so it is already true when the new instance starts.
        Constants.getConstants().setNightModeSwitched(true);
        if (night) {
            // The AppCompat default mode and NightModeHelper are given the same value in both
            // branches, keeping the two in step.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            NightModeHelper.getInstance().setNightMode(getApplicationContext(), true);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            NightModeHelper.getInstance().setNightMode(getApplicationContext(), false);
        }
        // recreate() rebuilds the activity so the new mode's resources apply, and onCreate then
        // reads uiMode again and sets the switch to match.
        recreate();
    }
}
