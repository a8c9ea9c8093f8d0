/*
 * Tells the user about a device replacement, colours the device name inside the message, and
 * offers logout or a request to switch devices. Device info and state are read from
 * HomeDialogConst when the views bind. The state sets the button colour and is then kept locally.
 * A tap in state 1 moves it to 2, recolours the button and sends the apply request, so each dialog
 * instance sends at most one request.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.CourseBean.HomeDialogConst;
import com.dralenor.hunrenyuan.Constants;
import com.dralenor.hunrenyuan.HryCourse.request.InsertDeviceApplyPresenter;
import com.dralenor.hunrenyuan.HryHome.presenter.AccountPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;

public class DeviceReplaceDialog extends BaseDialog {
    private AccountPresenter presenter;
    private String deviceInfo;
    private int state;

    public static DeviceReplaceDialog newInstance() {
        return new DeviceReplaceDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_device_replace;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        presenter = new AccountPresenter(context, host);
        deviceInfo = HomeDialogConst.getInstance().getDeviceInfo();
        state = HomeDialogConst.getInstance().getState();
        String content = String.format(getResources().getString(R.string.device_replace_tip), deviceInfo);
        // Colours the first occurrence of deviceInfo in the formatted text, over exactly its
        // length.
        int index = content.indexOf(deviceInfo);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted later at the span's end take the colour
        // too.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.home_dialog_tv_finish)), index, index + deviceInfo.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((TextView) holder.findView(R.id.tv_content)).setText(ssb);
        // Any state other than 1 or 2 keeps the layout's own background, and a tap on the button
        // then does nothing.
        TextView replaceButton = holder.findView(R.id.tv_replace);
        // state 1: not yet applied, state 2: application submitted
        if (state == 1) {
            replaceButton.setBackgroundColor(getResources().getColor(R.color.home_dialog_jump));
        } else if (state == 2) {
            replaceButton.setBackgroundColor(getResources().getColor(R.color.home_dialog_jump_1));
        }
        holder.setOnClick(R.id.iv_to_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                presenter.logout();
            }
        });
        holder.setOnClick(R.id.tv_replace, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 1 reacts, so taps after the request has been sent do nothing.
                if (state == 1) {
                    // 发出申请
                    state = 2;
                    replaceButton.setBackgroundColor(getResources().getColor(R.color.home_dialog_jump_1));
                    InsertDeviceApplyPresenter insertDeviceApplyPresenter = new InsertDeviceApplyPresenter(context, host);
                    // Sends the device model and the registration ID from Constants. The button is
                    // recoloured before the request returns, and the toast only appears when the
                    // callback delivers a result.
                    insertDeviceApplyPresenter.insertDeviceApply(Build.MODEL, Constants.getConstants().getRegistrationID(), new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            HryToast.makeText(context, "申请已提交，请耐心等待", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
