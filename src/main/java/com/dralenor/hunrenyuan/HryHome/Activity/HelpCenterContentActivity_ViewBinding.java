/*
 * Binds HelpCenterContentActivity's title text, back button and web view from the given source
 * view, and routes back-button clicks to LButtonClick. unbind nulls those three fields and removes
 * the listener. A second call throws IllegalStateException because target is already cleared.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class HelpCenterContentActivity_ViewBinding implements Unbinder {
    private HelpCenterContentActivity target;

    /**
     * Held so unbind can remove the listener from the exact view it was set on.
     */
    private View lButtonView;

    @UiThread
    public HelpCenterContentActivity_ViewBinding(HelpCenterContentActivity target) {
        // Binds against the window's decor view, which holds the layout only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpCenterContentActivity_ViewBinding(final HelpCenterContentActivity target, View source) {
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
        // The web view has no listener, so only its field is bound here and later cleared.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpCenterContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TitleText = null;
        target.LButton = null;
        target.webView = null;

        lButtonView.setOnClickListener(null);
        lButtonView = null;
    }
}
