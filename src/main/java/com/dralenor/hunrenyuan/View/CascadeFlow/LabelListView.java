/*
 * Binds the generic base list view to GameLabel by overriding four accessors that return the
 * label's name, text color, background color and stroke color fields unchanged.
 */
package com.dralenor.hunrenyuan.View.CascadeFlow;

import android.content.Context;
import android.util.AttributeSet;

import com.dralenor.hunrenyuan.View.CascadeFlow.Bean.BaseLabelListView;

public class LabelListView extends BaseLabelListView<GameLabel> {
    /**
     * The shorter constructors chain down to the three-argument one, passing null attributes and a
     * zero default style attribute.
     */
    public LabelListView(Context context) {
        this(context, null);
    }

    public LabelListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public String getLabelName(GameLabel gameLabel) {
        return gameLabel.name;
    }

    @Override
    public String getTextColor(GameLabel gameLabel) {
        return gameLabel.textColor;
    }

    @Override
    public String getBackgroundColor(GameLabel gameLabel) {
        return gameLabel.backgroudColor;
    }

    @Override
    public String getStrokeColor(GameLabel gameLabel) {
        return gameLabel.strokeColor;
    }
}
