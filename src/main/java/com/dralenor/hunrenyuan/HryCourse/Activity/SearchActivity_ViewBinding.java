/*
 * Binds SearchActivity's label views, search box and two clickable views to views under a root
 * view, and wires three debounced click handlers. tv_clear_his and img_edt_clear each serve as
 * both a field and a click target, so each is found once, cast for its field and kept for unbind.
 * tv_cancel only receives clicks. unbind nulls all five fields and detaches the three listeners,
 * and it can succeed only once.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.HryCourse.LabelsView;
import com.dralenor.hunrenyuan.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View tvClearHisView;
    private View imgEdtClearView;
    private View cancelView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view is the search root, so the layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.labels_record = Utils.findRequiredViewAsType(source, R.id.labels_record, "field 'labels_record'", LabelsView.class);
        target.labels_popular = Utils.findRequiredViewAsType(source, R.id.labels_popular, "field 'labels_popular'", LabelsView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        View view;
        // The view is found as a plain View for the listener and cast to TextView for the field,
        // so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_clear_his, "field 'tv_clear_his' and method 'clearHistory'");
        target.tv_clear_his = Utils.castView(view, R.id.tv_clear_his, "field 'tv_clear_his'", TextView.class);
        tvClearHisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistory();
            }
        });
        // The same pattern as tv_clear_his, cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.img_edt_clear, "field 'img_edt_clear' and method 'clearEdit'");
        target.img_edt_clear = Utils.castView(view, R.id.img_edt_clear, "field 'img_edt_clear'", ImageView.class);
        imgEdtClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearEdit();
            }
        });
        // tv_cancel has no activity field; its view is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labels_record = null;
        target.labels_popular = null;
        target.edt_search = null;
        target.tv_clear_his = null;
        target.img_edt_clear = null;

        // Detaching the listeners drops their captured references to the activity.
        tvClearHisView.setOnClickListener(null);
        tvClearHisView = null;
        imgEdtClearView.setOnClickListener(null);
        imgEdtClearView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
