/*
 * Binds InvitationActivity's views. The title text, back button and share button are assigned to
 * fields. Click listeners on the back button, share button and invitation-record view call
 * LButtonClick, RButtonClick and MeInvitationViewClick. unbind clears the three fields and removes
 * all three listeners, and it throws IllegalStateException if the bindings were already cleared.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    private View lButtonView;
    private View rButtonView;
    /**
     * Held for the invitation-record view, which has a click handler but no field on the activity.
     */
    private View meInvitationView;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the search root, so the content view must be in place
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        target.TitleText = Utils.findRequiredViewAsType(source, R.id.TitleText, "field 'TitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.LButton, "field 'LButton' and method 'LButtonClick'");
        target.LButton = Utils.castView(view, R.id.LButton, "field 'LButton'", ImageView.class);
        lButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.RButton, "field 'RButton' and method 'RButtonClick'");
        target.RButton = Utils.castView(view, R.id.RButton, "field 'RButton'", ImageView.class);
        rButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.RButtonClick();
            }
        });
        // Found only to attach the listener; without a field there is no cast, but a missing ID
        // still throws.
        view = Utils.findRequiredView(source, R.id.MeInvitationView, "method 'MeInvitationViewClick'");
        meInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.MeInvitationViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call fails the null check above instead of acting
        // twice.
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.RButton = null;

        lButtonView.setOnClickListener(null);
        lButtonView = null;
        rButtonView.setOnClickListener(null);
        rButtonView = null;
        meInvitationView.setOnClickListener(null);
        meInvitationView = null;
    }
}
