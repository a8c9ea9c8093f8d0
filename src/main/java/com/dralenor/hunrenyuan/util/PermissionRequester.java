package com.dralenor.hunrenyuan.util;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks for runtime permissions the activity does not hold yet.
 */
public class PermissionRequester {
    private static final int REQUEST_CODE = 100;
    private AppCompatActivity activity;

    public PermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * onGranted runs at once when every permission is already held, and may be null. Otherwise
     * the system asks the user, and the answer goes to the activity's onRequestPermissionsResult.
     */
    public void requestPermissions(String[] permissions, Runnable onGranted) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        if (onGranted != null) {
            onGranted.run();
        }
    }
}
