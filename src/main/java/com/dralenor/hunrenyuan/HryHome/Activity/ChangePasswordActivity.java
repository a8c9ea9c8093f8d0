/*
 * Lets the user change the login password. When the confirm view is clicked, okTextClick reads the
 * old and new password fields and rejects an empty one with a toast. Otherwise it puts both values
 * in a map and passes it to AccountPresenter.updateUserInfo. onCreate builds the presenter, so it
 * must run before any click. A true result closes the screen, and false keeps it open with a
 * failure toast.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.RxBus;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.YPWEdit)
    TextView YPWEdit;
    @BindView(R.id.XPWEdit)
    TextView XPWEdit;

    private AccountPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_change_password;
    }

    @Override
    public void initData() {
        TitleText.setText("修改登录密码");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // okTextClick uses this field without a null check, so it relies on the field being set
        // here, after super.onCreate has run.
        presenter=new AccountPresenter(this,compositeDisposable);
        // Each post is keyed by a target class and carries only a fixed string, with no password
        // data.
        RxBus.getInstance().post(MainActivity.class, "发送给MainActivity的数据");
        RxBus.getInstance().post(SetUpActivity.class, "发送给SetUpActivity的数据");

    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.okText)
    public void okTextClick() {
        // Prefixing "" turns the CharSequence into a String, so equals compares content. The old
        // password is checked first, so if both fields are empty only its toast shows.
        if (("" + YPWEdit.getText()).equals("")){
            HryToast.makeText(this,"请输入原密码",Toast.LENGTH_SHORT).show();
        }else if (("" + XPWEdit.getText()).equals("")){
            HryToast.makeText(this,"请输入新密码",Toast.LENGTH_SHORT).show();
        }else {
            // The values are sent as typed, without trimming, so a field holding only spaces
            // passes the empty checks above.
            Map map=new HashMap();
            map.put("oldPwd",""+YPWEdit.getText());
            map.put("newPwd",""+XPWEdit.getText());
            presenter.updateUserInfo(map, new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // The result is cast to boolean, so the presenter must deliver a non-null
                    // Boolean or this line throws.
                    if ((boolean)result){
                        HryToast.makeText(ChangePasswordActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        HryToast.makeText(ChangePasswordActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
