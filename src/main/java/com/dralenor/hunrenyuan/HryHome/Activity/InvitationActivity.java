/*
 * Runs the invitation screen. onCreate creates the share dialog and the invite-share presenter. A
 * tap on the share button asks the presenter for share data. The callback copies its url, title,
 * thumbnail and description into a ShareDialog.ShareInfo and shows the dialog. The back button
 * closes the screen, and the invitation-record view opens InvitationRecordActivity.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetInviteShareBean;
import com.dralenor.hunrenyuan.HryCourse.Dialog.ShareDialog;
import com.dralenor.hunrenyuan.HryHome.presenter.InviteSharePresenter;
import com.dralenor.hunrenyuan.R;

/**
 * 功能：邀请页面
 */
public class InvitationActivity extends BaseActivity {

    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.RButton)
    ImageView RButton;

    /**
     * Created once in onCreate and reused, so each share tap replaces its ShareInfo before showing
     * it again.
     */
    private ShareDialog shareDialog;
    private InviteSharePresenter inviteLoader;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_invitation;
    }

    @Override
    public void initData() {
        // The title is set to an empty string, which leaves the header text blank.
        TitleText.setText("");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
        RButton.setBackgroundResource(R.drawable.app_image_home_me_invitation_fenxiang);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareDialog = new ShareDialog(this);

        inviteLoader = new InviteSharePresenter(this,compositeDisposable);
    }


    @OnClick(R.id.LButton)
    public void LButtonClick() {
        finish();
    }

    @OnClick(R.id.RButton)
    public void RButtonClick() {
        // Share data is requested on every tap, so the dialog shows whatever the latest response
        // holds; onCreate creates shareDialog before any click can reach this.
        inviteLoader.loadInviteShare(new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object result) {
                GetInviteShareBean shareBean = (GetInviteShareBean) result;
                ShareDialog.ShareInfo shareInfo = new ShareDialog.ShareInfo();
                shareInfo.setUrl(shareBean.getData().getUrl());
                shareInfo.setTitle(shareBean.getData().getTitle());
                shareInfo.setThumbUrl(shareBean.getData().getThumb());
                shareInfo.setDescription(shareBean.getData().getDescrip());

                shareDialog.setShareInfo(shareInfo);
                shareDialog.show();

            }
        });

    }

    @OnClick(R.id.MeInvitationView)
    public void MeInvitationViewClick() {
        startActivity(new Intent(this,InvitationRecordActivity.class));
    }
}
