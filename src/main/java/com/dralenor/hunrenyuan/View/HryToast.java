package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The app's toast: the system Toast with its text, shown in the middle of the screen.
 */
public class HryToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
