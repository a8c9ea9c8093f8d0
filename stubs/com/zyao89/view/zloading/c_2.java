// Shrunk name of ZLoading's ZLoadingDialog (stand-in): the same dialog under its shrunk members.
package com.zyao89.view.zloading;

import android.content.Context;

public class c_2 extends ZLoadingDialog {
    public c_2(Context context) {
        super(context);
    }

    /** setLoadingBuilder */
    public c_2 a(e_2 type) {
        setLoadingBuilder(Z_TYPE.valueOf(type.name()));
        return this;
    }

    /** setLoadingColor */
    public c_2 a(int color) {
        setLoadingColor(color);
        return this;
    }

    /** setHintText */
    public c_2 a(String text) {
        setHintText(text);
        return this;
    }

    /** setHintTextSize */
    public c_2 a(float sp) {
        setHintTextSize(sp);
        return this;
    }

    /** setHintTextColor */
    public c_2 b(int color) {
        setHintTextColor(color);
        return this;
    }

    /** setDialogBackgroundColor */
    public c_2 c(int color) {
        setDialogBackgroundColor(color);
        return this;
    }

    /** show */
    public void b() {
        show();
    }

    /** dismiss */
    public void d() {
        dismiss();
    }
}
