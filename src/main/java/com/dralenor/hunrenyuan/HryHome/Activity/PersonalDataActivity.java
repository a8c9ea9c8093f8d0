/*
 * Lets the user edit the profile nickname and avatar, and shows the stored answer accuracy rate.
 * loadUserInfo fills the avatar, nickname hint and rate from the presenter. It runs on create and
 * again when the step dialog flow finishes. Saving sends the typed nickname, if there is one.
 * Picking an avatar opens ImageSelectionActivity with request code 0 and takes the first path from
 * the JSON result. Then it fetches an upload token, uploads the file with QiniuUploader, stores
 * the resulting remote URL as headimg and only then shows the local file.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.Bean.Home.GetSetInfoBean;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.QiniuUploader;
import com.dralenor.hunrenyuan.util.StepDialogFlow;
import com.qiniu.android.http.ResponseInfo;
import com.squareup.picasso.Picasso;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.UserImg)
    ImageView UserImg;
    @BindView(R.id.UserNameEdit)
    EditText UserNameEdit;
    @BindView(R.id.TestText)
    TextView TestText;
    @BindView(R.id.TestView)
    View TestView;

    private AccountPresenter presenter;
    /**
     * Shown only while an avatar upload is in progress.
     */
    private ZLoadingDialog loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.home_activity_personal_data;
    }

    @Override
    public void initData() {
        TitleText.setText("修改个人资料");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
        text.setText("保存");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and dialog must exist before loadUserInfo runs, since it and the upload
        // flow use both.
        presenter = new AccountPresenter(this, compositeDisposable);
        loadingDialog = new ZLoadingDialog(this);
        loadingDialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)
                .setLoadingColor(Color.parseColor("#ff5305"))//颜色
                .setHintText("正在上传文件...")
                .setHintTextSize(16.0F)
                .setHintTextColor(Color.GRAY)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"));
        loadUserInfo();
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.UserImg)
    public void UserImgClick() {
        Intent intent = new Intent(this, ImageSelectionActivity.class);
        intent.putExtra("noVideo","noVideo");
        // Request code 0 is the one onActivityResult checks for the picked image.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.TestView)
    public void TestViewClick(){
        // When the dialog flow finishes, the user info is loaded again so that the accuracy text
        // reflects the new result.
        StepDialogFlow dialogFlow = StepDialogFlow.getInstance(this);
        dialogFlow.setHost(compositeDisposable)
                .show(getResources(), getSupportFragmentManager())
                .setCallback(new StepDialogFlow.StepCallback() {
                    @Override
                    public void onFinished() {
                        loadUserInfo();
                    }
                });
    }

    @OnClick(R.id.text)
    public void textClick() {
        Map<String, Object> map = new HashMap<>();
        // Prefixing "" turns the Editable into a String; an empty field leaves "nickname" out, and
        // the possibly empty map is still sent.
        String str =""+ UserNameEdit.getText();
        if (!str.equals("")) {
            map.put("nickname", UserNameEdit.getText() + "");
        }
        // The screen closes only on a successful update; on failure it stays open so the user can
        // retry.
        presenter.updateUserInfo(map, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                if ((boolean) result) {
                    HryToast.makeText(PersonalDataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    HryToast.makeText(PersonalDataActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void loadUserInfo() {
        presenter.loadSetInfo(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                GetSetInfoBean bean = (GetSetInfoBean) result;
                //设置头像
                if (!"".equals(bean.getData().getHeadimg())) {
                    Picasso.with(PersonalDataActivity.this)
                            .load(bean.getData().getHeadimg())
                            .placeholder(R.drawable.app_image_home_me_touxiang)
                            .error(R.drawable.app_image_home_me_touxiang)
                            .transform(new FillViewTransformation(UserImg))
                            .into(UserImg);
                }
                if (bean.getData().getNickname()!=null &&!bean.getData().getNickname().equals("")){
                    // The current nickname is set only as a hint, so the field stays empty unless
                    // the user types, and saving without typing sends no nickname.
                    UserNameEdit.setHint(bean.getData().getNickname());
                }
                //如果后台传回来的正确率等于空时
                if (bean.getData().getRate()==null){
                    TestView.setVisibility(View.GONE);
                }else {
                    // The rate is scaled to a percentage and rounded up to two decimals, e.g.
                    // 0.12341 gives 12.341, then 12.35, and the text becomes "正确率12.35%".
                    BigDecimal   percent   =   BigDecimal.valueOf(bean.getData().getRate()).multiply(BigDecimal.valueOf(100));
                    TestText.setText("正确率" + percent .setScale(2,   BigDecimal.ROUND_CEILING)   + "%");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or any other request code is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("url");
            // The "url" extra carries JSON text; fastjson parses it into a map whose "Img" entry
            // is a list of file paths, and only the first path is used.
            final Map map = (Map) JSON.parse(url);
            final List<String> images = (List<String>) map.get("Img");
            if (images != null && images.size() > 0) {
                final File imageFile = new File(images.get(0));
                presenter.loadQiNiuToken(new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        final GetQiNiuTokenBean bean = (GetQiNiuTokenBean) result;
                        String token = bean.getData().getToken();

                        // The dialog opens once the token has arrived and is closed in the upload
                        // callback on success and failure alike.
                        loadingDialog.show();
                        QiniuUploader qiniu = new QiniuUploader(token);
                        qiniu.upload(images.get(0), new QiniuUploader.UploadCallback() {
                            @Override
                            public void onComplete(String key, ResponseInfo info, JSONObject response) {
                                loadingDialog.dismiss();
                                // On upload failure the profile is not updated at all.
                                if (!info.isOK()) {
                                    HryToast.makeText(PersonalDataActivity.this, "修改头像失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("headimg", "http://" + bean.getData().getDomain() + "/" + key);
                                presenter.updateUserInfo(map1, new BaseModel.ResultCallback() {
                                    @Override
                                    public void onResult(Object result) {
                                        if ((boolean) result) {
                                            // On success the local file is shown instead of
                                            // downloading the new remote URL again.
                                            Picasso.with(PersonalDataActivity.this)
                                                    .load(imageFile)
                                                    .transform(new FillViewTransformation(UserImg))
                                                    .into(UserImg);
                                            HryToast.makeText(PersonalDataActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            HryToast.makeText(PersonalDataActivity.this, "修改头像失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            } else {
                HryToast.makeText(PersonalDataActivity.this, "未选择图片", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
