/*
 * Shows a device-error notice with device info and a reason taken from the HomeDialogConst
 * singleton, which must be filled before the dialog binds; its one action closes the dialog and
 * logs the account out.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.view.View;

import com.dralenor.hunrenyuan.Bean.CourseBean.HomeDialogConst;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;

public class DeviceErrorDialog extends BaseDialog {
    private AccountPresenter presenter;

    public static DeviceErrorDialog newInstance() {
        return new DeviceErrorDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_device_error;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        // Built with host, so setHost must be called before the dialog is shown.
        presenter = new AccountPresenter(context, host);
        String deviceInfo = HomeDialogConst.getInstance().getDeviceInfo();
        String reason = HomeDialogConst.getInstance().getReason();
        String content = String.format(getResources().getString(R.string.device_error), deviceInfo);
        holder.setText(R.id.tv_reason, "原因：" + reason);
        holder.setText(R.id.tv_content, content);
        holder.setOnClick(R.id.iv_to_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the logout call starts.
                dismiss();
                presenter.logout();
            }
        });
    }
}
