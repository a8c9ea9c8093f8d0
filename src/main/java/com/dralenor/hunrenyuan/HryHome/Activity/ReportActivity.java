/*
 * Lets the user report a post. Tapping one of six reason images sets a 1-based reportObject code
 * and marks that image selected, while a counter tracks the typed text's length. Submitting
 * validates a 5 to 100 character text, then sends the tie_id from the launching intent, the reason
 * code and the text through InsertTieReportPresenter.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.HryHome.presenter.InsertTieReportPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.YjEdit)
    EditText YjEdit;
    @BindView(R.id.WordNumber)
    TextView WordNumber;
    @BindViews({R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    ImageView[] img;
    private String[] reportReasons = {"垃圾营销", "不实信息", "违法违规内容", "诈骗信息", "涉黄信息", "其他"};
    /**
     * Parsed from the "tie_id" string extra. It stays null when the extra is absent or not an
     * integer, and is then sent as null.
     */
    private Integer tieId;
    /**
     * Defaults to 1, the same code a tap on img0 sets.
     */
    private Integer reportObject = 1;
    private InsertTieReportPresenter reportPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_report;
    }

    @Override
    public void initData() {
        TitleText.setText("举报");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            tieId = Integer.parseInt(getIntent().getStringExtra("tie_id"));
        } catch (Exception e) {

        }
        reportPresenter = new InsertTieReportPresenter(this, compositeDisposable);

        // Updates the counter on every edit; for example, 12 characters shows "12/100". The 100
        // limit itself is enforced only in SubmissionTextClick.
        YjEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                WordNumber.setText(charSequence.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick({R.id.img0, R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void imgClick(View view) {
        Log.e("Id", R.id.img0 + "");
        Log.e("Id", view.getId() + "");
        // Each image maps to reportObject = index + 1 plus highlighting of that index; for
        // example, img3 gives code 4 and selects img[3].
        switch (view.getId()) {
            case R.id.img0:
                reportObject = 1;
                updateImg(0);
                break;
            case R.id.img1:
                reportObject = 2;
                updateImg(1);
                break;
            case R.id.img2:
                reportObject = 3;
                updateImg(2);
                break;
            case R.id.img3:
                reportObject = 4;
                updateImg(3);
                break;
            case R.id.img4:
                reportObject = 5;
                updateImg(4);
                break;
            case R.id.img5:
                reportObject = 6;
                updateImg(5);
                break;
        }
    }

    /**
     * Resets all images to the unselected drawable, then marks the chosen one, so exactly one
     * shows as selected; n must be in 0..5.
     */
    private void updateImg(int n) {
        for (int i = 0; i < img.length; i++) {
            img[i].setImageResource(R.drawable.app_image_home_weixuan);
        }
        img[n].setImageResource(R.drawable.app_image_home_xuanzhong);
    }

    @OnClick(R.id.SubmissionText)
    public void SubmissionTextClick() {
        // The checks run in the order empty, under 5, over 100. Length counts Java chars, so 4
        // characters gets the minimum toast and 101 gets the maximum toast.
        if ((YjEdit.getText() + "").equals(""))
            HryToast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
        else if ((YjEdit.getText() + "").length() < 5)
            HryToast.makeText(this, "举报内容不能少于5个字", Toast.LENGTH_SHORT).show();
        else if ((YjEdit.getText() + "").length() > 100)
            HryToast.makeText(this, "举报内容不能超过100个字", Toast.LENGTH_SHORT).show();
        else {
            Map<String, Object> map = new HashMap<>();
            map.put("tie_id", tieId);
            map.put("report_object", reportObject);
            // The text is sent as typed, without trimming, so whitespace also counts toward the
            // length limits.
            map.put("report_comment", "" + YjEdit.getText());
            reportPresenter.submitReport(map);
        }
    }
}
