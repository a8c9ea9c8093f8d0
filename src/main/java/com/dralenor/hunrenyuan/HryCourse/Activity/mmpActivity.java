package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.R;

/**
 * 用户注册协议, opened from the register screen. The page is a local HTML string.
 */
public class mmpActivity extends BaseActivity {

    TextView TitleText;
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_mmp;
    }

    @Override
    public void initData() {
        TitleText.setText("用户注册协议");
        webview.loadDataWithBaseURL(null, "<h3>用户注册协议</h3>", "text/html", "UTF-8", null);
    }

    public void left_buttonClick() {
        finish();
    }
}
