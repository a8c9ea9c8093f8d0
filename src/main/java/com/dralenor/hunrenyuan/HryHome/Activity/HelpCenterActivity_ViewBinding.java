/*
 * Connects HelpCenterActivity to its layout. The constructor looks up each view by ID, casts it
 * and assigns it to the activity's fields, and attaches click listeners that forward to
 * LButtonClick and textClick. unbind reverses this by nulling the activity's fields and removing
 * the two listeners. It may run only once, because a second call finds target already null and
 * throws. The one-argument constructor binds against the activity window's decor view, so the
 * layout must already be set.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
    private HelpCenterActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the same views they were set on.
     */
    private View lButtonView;
    private View textView;

    @UiThread
    public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the ID is missing or the view has
        // another type, so the layout and the fields must match.
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
        target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
        lButtonView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // closes the screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textClick'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        textView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.textClick();
            }
        });
        target.TelephoneText = Utils.findRequiredViewAsType(source, R.id.TelephoneText, "field 'TelephoneText'", TextView.class);
        target.TimeText = Utils.findRequiredViewAsType(source, R.id.TimeText, "field 'TimeText'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above rejects any later call.
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.text = null;
        target.TelephoneText = null;
        target.TimeText = null;
        target.listview = null;

        lButtonView.setOnClickListener(null);
        lButtonView = null;
        textView.setOnClickListener(null);
        textView = null;
    }
}
