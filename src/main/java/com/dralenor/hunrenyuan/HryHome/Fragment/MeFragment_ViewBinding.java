/*
 * Connects a MeFragment to its inflated layout. The constructor looks up six views and stores them
 * in the fragment's fields. It then finds ten clickable views and gives each a listener that calls
 * the matching click method on the fragment. Each clickable view is also kept in a field of this
 * object, so unbind can later detach its listener and drop the reference. The constructor needs
 * the layout to exist already, and unbind may run only once per instance: a second call throws
 * IllegalStateException because the target has been cleared.
 */
package com.dralenor.hunrenyuan.HryHome.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralenor.hunrenyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeat
     * call.
     */
    private MeFragment target;

    /**
     * Kept only so unbind can remove the click listener, since the fragment itself does not
     * receive this view; the same holds for the nine View fields that follow.
     */
    private View invitationTextView;

    private View orderView;

    private View discountView;

    private View integralView;

    private View collectionView;

    private View releaseView;

    private View teacherView;

    private View helpView;

    private View checkInView;

    private View setUpView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view has another
        // type, so a layout missing any of these ids fails here rather than leaving a null field;
        // the quoted text names the field or method in that error.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.UserImgView = Utils.findRequiredViewAsType(source, R.id.UserImgView, "field 'UserImgView'", ImageView.class);
        target.UserName = Utils.findRequiredViewAsType(source, R.id.UserName, "field 'UserName'", TextView.class);
        target.UserTelephone = Utils.findRequiredViewAsType(source, R.id.UserTelephone, "field 'UserTelephone'", TextView.class);
        // FamousBrandView is bound as a plain View, without a type cast.
        target.FamousBrandView = Utils.findRequiredView(source, R.id.FamousBrandView, "field 'FamousBrandView'");
        target.newsText = Utils.findRequiredViewAsType(source, R.id.newsText, "field 'newsText'", TextView.class);
        // The local view variable is reused for every clickable view, so each one is copied into
        // its own field right after the lookup, before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.InvitationText, "method 'InvitationTextClick'");
        invitationTextView = view;
        // The debouncing listener filters rapid repeated taps so a double tap does not run the
        // click method twice; the anonymous class captures the constructor's target parameter,
        // which is why that parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.InvitationTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.OrderView, "method 'OrderViewClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OrderViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.DiscountView, "method 'DiscountViewClick'");
        discountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DiscountViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.IntegralView, "method 'IntegralViewClick'");
        integralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.IntegralViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.CollectionView, "method 'CollectionViewClick'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CollectionViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ReleaseView, "method 'ReleaseViewClick'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ReleaseViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.TeacherView, "method 'TeacherViewClick'");
        teacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.TeacherViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.HelpView, "method 'HelpViewClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.HelpViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.CheckInView, "method 'CheckInViewClick'");
        checkInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CheckInViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.SetUpView, "method 'SetUpViewClick'");
        setUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SetUpViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Guards against unbinding twice, which would otherwise dereference listener fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so any later unbind call fails at the guard above.
        this.target = null;

        // Nulling the fragment's view fields releases its references to the old view hierarchy, so
        // these fields must not be read after unbind.
        target.smartRefreshLayout = null;
        target.UserImgView = null;
        target.UserName = null;
        target.UserTelephone = null;
        target.FamousBrandView = null;
        target.newsText = null;

        // Listeners are removed before the fields are cleared because each anonymous listener
        // holds the fragment; otherwise a view outliving the binding would keep the fragment
        // reachable and could still call its click methods.
        invitationTextView.setOnClickListener(null);
        invitationTextView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        discountView.setOnClickListener(null);
        discountView = null;
        integralView.setOnClickListener(null);
        integralView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        teacherView.setOnClickListener(null);
        teacherView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        checkInView.setOnClickListener(null);
        checkInView = null;
        setUpView.setOnClickListener(null);
        setUpView = null;
    }
}
