package com.dralenor.hunrenyuan.util;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.dralenor.hunrenyuan.Bean.CourseBean.HomeDialogConst;
import com.dralenor.hunrenyuan.HryCourse.Dialog.DeviceErrorDialog;
import com.dralenor.hunrenyuan.HryCourse.Dialog.DeviceReplaceDialog;

import rx.subscriptions.CompositeSubscription;

/**
 * Shows the device dialog that the device state saved at login calls for. State 0: this is the
 * bound device, no dialog. 1: another device is bound and a replacement may be applied for; 2:
 * a replacement has been applied for; both show DeviceReplaceDialog. 3: the device is refused,
 * DeviceErrorDialog shows the reason.
 */
public class DeviceDialogManager {
    private CompositeSubscription host;

    private DeviceDialogManager() {
    }

    public static DeviceDialogManager getInstance(Activity activity) {
        return new DeviceDialogManager();
    }

    /**
     * The subscriptions the dialogs' requests join.
     */
    public DeviceDialogManager setHost(CompositeSubscription host) {
        this.host = host;
        return this;
    }

    public void show(Resources resources, FragmentManager fragmentManager) {
        int state = HomeDialogConst.getInstance().getState();
        if (state == 1 || state == 2) {
            DeviceReplaceDialog.newInstance().setCancelableFlag(false).setHost(host).showDialog(fragmentManager);
        } else if (state == 3) {
            DeviceErrorDialog.newInstance().setCancelableFlag(false).setHost(host).showDialog(fragmentManager);
        }
    }
}
