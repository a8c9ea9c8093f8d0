// Stand-in for ZLoading's ZLoadingDialog: a dialog with a spinning progress bar and a hint line, shown and dismissed.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private int loadingColor;
    private String hintText;
    private float hintTextSize;
    private int hintTextColor;
    private int backgroundColor;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * The type is ignored: a plain ProgressBar is always drawn, where ZLoading draws the animation
     * the Z_TYPE names.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sp) {
        hintTextSize = sp;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintTextColor = color;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Dialog show() {
        if (dialog == null) {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.setBackgroundColor(backgroundColor);
            ProgressBar progress = new ProgressBar(context);
            progress.getIndeterminateDrawable().setColorFilter(loadingColor, PorterDuff.Mode.SRC_IN);
            content.addView(progress);
            if (hintText != null) {
                TextView hint = new TextView(context);
                hint.setText(hintText);
                hint.setTextColor(hintTextColor);
                if (hintTextSize > 0) {
                    hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
                }
                content.addView(hint);
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
        }
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
