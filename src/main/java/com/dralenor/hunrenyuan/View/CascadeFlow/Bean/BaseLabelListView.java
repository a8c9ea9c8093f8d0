package com.dralenor.hunrenyuan.View.CascadeFlow.Bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of a list of labels of type T. Subclasses say how a label reads and its colours, each
 * colour as a string such as "#ff5305".
 */
public abstract class BaseLabelListView<T> extends LinearLayout {

    public BaseLabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getLabelName(T label);

    public abstract String getTextColor(T label);

    public abstract String getBackgroundColor(T label);

    public abstract String getStrokeColor(T label);
}
