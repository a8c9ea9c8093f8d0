/*
 * Base for the app's dialog fragments: subclasses supply a layout id and a bindView that wires
 * views through a caching ViewHolder, and may override onViewReady to start loading. The lifecycle
 * runs onAttach (keeps the context), then onCreate (no-title style, caches getLayoutId), then
 * onCreateView (inflate, bindView, then onViewReady), then onStart. onStart writes the dim,
 * gravity, size, animation and cancel flag onto the dialog window. The fluent setters only store
 * fields that onStart reads, and setHost must come before show because subclasses pass host to
 * presenters inside bindView or onViewReady.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.R;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialog extends DialogFragment {
    /**
     * A value of 0 means not fixed: the width then fills the screen minus the margins and the
     * height wraps content. Any other value, including a negative layout constant, is written to
     * the window as is.
     */
    private int fixedWidth, fixedHeight;
    private float dimAmount = 0.5f;
    private boolean gravityBottom;
    /**
     * Set in onAttach, so it is available from attach onward, including in bindView and
     * onViewReady.
     */
    protected Context context;
    /**
     * Subtracted on both sides of the screen, and only when fixedWidth is 0.
     */
    private int horizontalMarginDp = 0;
    /**
     * A value of 0 keeps the window animations the style gives.
     */
    private int animationRes = 0;
    private boolean cancelable = true;
    /**
     * Subclasses pass this into presenters and requests; it is null unless setHost was called.
     */
    protected CompositeSubscription host;
    protected int layoutId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HomeDialog);
        // Read once here, before any view exists, so getLayoutId cannot depend on views.
        this.layoutId = getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // bindView runs before onViewReady, so anything it creates, such as adapters, already
        // exists when onViewReady starts loading.
        bindView(ViewHolder.create(view), this);
        onViewReady();
        return view;
    }

    protected void onViewReady() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window settings are reapplied each time the dialog starts
        // again.
        applyWindowAttributes();
    }

    private void applyWindowAttributes() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            if (gravityBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            if (fixedWidth == 0) {
                // Example: a 1080px-wide screen at density 3 with a 20dp margin gives 1080 - 60 *
                // 2 = 960px.
                params.width = getScreenWidth(getContext()) - dpToPx(getContext(), horizontalMarginDp) * 2;
            } else {
                params.width = fixedWidth;
            }
            if (fixedHeight == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = fixedHeight;
            }
            if (animationRes != 0) {
                window.setWindowAnimations(animationRes);
            }
            // The edited params only take effect once they are set back on the window.
            window.setAttributes(params);
        }
        // Runs even when the window is null, so the cancel flag is applied in either case.
        setCancelable(cancelable);
    }

    /**
     * The setters keep values only in fields, not in the arguments bundle, so a fragment the
     * system re-creates starts from the defaults. Each setter returns this for chaining.
     */
    public BaseDialog setDimAmount(@FloatRange(from = 0, to = 1) float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialog setGravityBottom(boolean gravityBottom) {
        this.gravityBottom = gravityBottom;
        return this;
    }

    public BaseDialog setFixedSize(int width, int height) {
        this.fixedWidth = width;
        this.fixedHeight = height;
        return this;
    }

    public BaseDialog setHorizontalMarginDp(int horizontalMarginDp) {
        this.horizontalMarginDp = horizontalMarginDp;
        return this;
    }

    public BaseDialog setAnimationRes(@StyleRes int animationRes) {
        this.animationRes = animationRes;
        return this;
    }

    public BaseDialog setCancelableFlag(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialog showDialog(FragmentManager fragmentManager) {
        // The tag is the current time in milliseconds, so each show gets a new tag, and the dialog
        // can only be found by tag if that value is known.
        super.show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public BaseDialog setHost(CompositeSubscription host) {
        this.host = host;
        return this;
    }

    public abstract int getLayoutId();

    public abstract void bindView(ViewHolder holder, BaseDialog dialog);

    public static class ViewHolder {
        private SparseArray<View> views;
        private View rootView;

        private ViewHolder(View rootView) {
            this.rootView = rootView;
            this.views = new SparseArray<>();
        }

        public static ViewHolder create(View rootView) {
            return new ViewHolder(rootView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(@IdRes int id) {
            // An id is searched in the root view once and then served from the cache. A null
            // result is stored as null and searched again on the next call.
            View view = views.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type throws ClassCastException where the
            // result is assigned.
            return (T) view;
        }

        public void setText(int id, String s) {
            TextView textView = findView(id);
            textView.setText(s);
        }

        public void setGridAdapter(int id, ViewHolderAdapter adapter) {
            GridView gridView = findView(id);
            gridView.setAdapter(adapter);
        }

        public void setListAdapter(int id, ViewHolderAdapter adapter) {
            ListView listView = findView(id);
            listView.setAdapter(adapter);
        }

        public void setRecyclerAdapter(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
            RecyclerView recyclerView = findView(id);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        /**
         * setTextColor takes a resolved colour value, so pass a colour int here rather than a
         * resource id. The same applies to setBackgroundColor.
         */
        public void setTextColor(int id, int color) {
            TextView textView = findView(id);
            textView.setTextColor(color);
        }

        public void setBackgroundRes(int id, int drawableRes) {
            View view = findView(id);
            view.setBackgroundResource(drawableRes);
        }

        public void setBackgroundColor(int id, int color) {
            View view = findView(id);
            view.setBackgroundColor(color);
        }

        public void setOnClick(int id, View.OnClickListener listener) {
            View view = findView(id);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Width in pixels from the current display metrics.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 gives 22.5
        // + 0.5, which becomes 23px.
        return (int) (dpValue * scale + 0.5f);
    }
}
