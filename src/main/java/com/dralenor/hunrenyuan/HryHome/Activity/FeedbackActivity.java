/*
 * Collects a phone number and feedback text and hands them to FeedbackPresenter when the submit
 * control is tapped. SubmissionTextClick checks both fields in order, stops with a toast at the
 * first empty one, then builds the request map; LButtonClick just closes the screen. The presenter
 * is created in onCreate and must exist before any click reaches SubmissionTextClick.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.FeedbackPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.LButton) ImageView LButton;
    @BindView(R.id.TelephoneEdit) EditText TelephoneEdit;
    @BindView(R.id.OpinionText) EditText OpinionText;
    @BindView(R.id.TitleText) TextView TitleText;

    private FeedbackPresenter request;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_feedback;
    }

    @Override
    public void initData() {
        TitleText.setText("意见反馈");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = new FeedbackPresenter(this, compositeDisposable);
    }

    @OnClick({R.id.SubmissionText})
    public void SubmissionTextClick() {
        // Concatenating with "" turns the Editable into a String; only an exactly empty value is
        // rejected, so a phone entry of "  " passes.
        String telStr = "" + TelephoneEdit.getText();
        if (telStr.equals("")) {
            HryToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked only after the phone passes, so when both fields are empty the user sees only
        // the phone prompt.
        String opStr = "" + OpinionText.getText();
        if (opStr.equals("")) {
            HryToast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The keys phone and content are the parameter names the presenter receives; the values
        // are read from the fields again rather than taken from telStr and opStr, with the same
        // result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", "" + TelephoneEdit.getText());
        map.put("content", "" + OpinionText.getText());
        // No callback is passed, so after submitting, this screen neither clears the fields nor
        // closes.
        request.submitFeedback(map);
    }

    @OnClick({R.id.LButton})
    public void LButtonClick() {
        finish();
    }
}
