/*
 * Shows one help article. onCreate reads the id extra from the launching intent and asks
 * HelpPresenter for that article. In the callback it renders the article's HTML content in the web
 * view. initData sets the title and back icon, and the back button closes the screen.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetHelp;
import com.dralenor.hunrenyuan.HryHome.presenter.HelpPresenter;
import com.dralenor.hunrenyuan.R;

/**
 * 功能：帮助中心内容页
 */
public class HelpCenterContentActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;

    @BindView(R.id.LButton)
    ImageView LButton;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_helpcenter_content;
    }

    @Override
    public void initData() {
        TitleText.setText("帮助中心");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpPresenter helpLoader = new HelpPresenter(this,compositeDisposable);
        Intent intent= getIntent();
        // The id arrives as a string and is parsed with Integer.parseInt, so the caller must pass
        // a decimal integer such as "12"; anything else, including a missing extra, throws
        // NumberFormatException.
        String id = intent.getStringExtra("id");

        helpLoader.loadHelp(Integer.parseInt(id),new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                GetHelp help = (GetHelp) result;
                // The injected style caps every image at the page width, so wide pictures in the
                // content do not force horizontal scrolling.
                String data="<head><style>img{max-width:100% !important;}</style></head>"
                        +help.getData().getContent();
                // With a null base URL the string loads with no origin, so relative links or image
                // paths in the content have nothing to resolve against.
                webView.loadDataWithBaseURL(null,data,"text/html","UTF-8",null);
            }
        });

    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }
}
