/*
 * Wires ImageSelectionActivity's three options to its click handlers. The video text is stored in
 * the VideoText field and also routed to VideoTextClick. The image and cancel texts only get
 * listeners, which call AlbumTextClick and cancelTextClick. unbind clears the one field and
 * removes all three listeners, and it throws IllegalStateException if called again.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;

public class ImageSelectionActivity_ViewBinding implements Unbinder {
    private ImageSelectionActivity target;

    /**
     * One reference per clickable view, kept so unbind can detach each listener; only VideoText
     * also has a field on the activity.
     */
    private View videoTextView;
    private View imgTextView;
    private View cancelTextView;

    @UiThread
    public ImageSelectionActivity_ViewBinding(ImageSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageSelectionActivity_ViewBinding(final ImageSelectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.VideoText, "field 'VideoText' and method 'VideoTextClick'");
        target.VideoText = Utils.castView(view, R.id.VideoText, "field 'VideoText'", TextView.class);
        videoTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.VideoTextClick();
            }
        });
        // No field receives this view, so the lookup is not cast, but it still throws if the ID is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.ImgText, "method 'AlbumTextClick'");
        imgTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AlbumTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelText, "method 'cancelTextClick'");
        cancelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // VideoText is the only field on the activity, so it is the one reference cleared there.
        target.VideoText = null;

        videoTextView.setOnClickListener(null);
        videoTextView = null;
        imgTextView.setOnClickListener(null);
        imgTextView = null;
        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
