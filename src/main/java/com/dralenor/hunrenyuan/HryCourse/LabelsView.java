/*
 * Lays out child views from left to right and wraps them onto new rows, with horizontal and
 * vertical gaps read from the label_view styleable. onMeasure uses the same wrapping rule as
 * onLayout to add up row widths and heights. It then resolves the final size against the parent's
 * spec through measureWidth and measureHeight. Children come either from addViews or from
 * setLabels, which inflates one clickable item per string and reports that string to the
 * registered OnLabelClickListener.
 */
package com.dralenor.hunrenyuan.HryCourse;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenor.hunrenyuan.R;

import java.util.List;

public class LabelsView extends ViewGroup {
    private OnLabelClickListener labelClickListener;
    private int horizontalSpacing;
    private int verticalSpacing;
    /**
     * Kept from the constructor to inflate label items in setLabels.
     */
    private Context context;

    /**
     * Instances created in code skip applyAttributes, so both spacings stay 0.
     */
    public LabelsView(Context context) {
        super(context);
        this.context=context;
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        applyAttributes(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        applyAttributes(context, attrs);
    }

    /**
     * Spacings stay 0 when no attributes are given. The typed array must be recycled after
     * reading.
     */
    public void applyAttributes(Context context, AttributeSet attrs){
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.label_view);
            horizontalSpacing = typedArray.getDimensionPixelOffset(R.styleable.label_view_labelHorizontalSpacing, 0);
            verticalSpacing = typedArray.getDimensionPixelOffset(R.styleable.label_view_labelVerticalSpacing, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec - getPaddingLeft() - getPaddingRight());
        int totalWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // The wrap check counts the row's leading gap and the child's trailing gap, as onLayout
            // does. With maxWidth 300, gap 10 and three 100 px children, the rows grow 110, 220,
            // then 10 + 220 + 110 = 340 > 300, so the third child starts a new row. A child wider
            // than a row still gets a row of its own.
            if(horizontalSpacing + lineWidth + child.getMeasuredWidth() + horizontalSpacing > maxWidth){
                // Closing a row adds its tallest height and records its width before this child
                // opens the next row.
                totalHeight += lineHeight;
                totalWidth  = Math.max(totalWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }

            // Each child adds its width plus one trailing gap; its height plus the vertical gap
            // competes for the row height.
            lineWidth += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(child.getMeasuredHeight() + verticalSpacing, lineHeight);

        }

        // The last row is never closed inside the loop, so it is added here; with no children both
        // totals stay 0.
        totalWidth  = Math.max(totalWidth, lineWidth);
        totalHeight+= lineHeight;

        int resultWidthSize = measureWidth(widthMeasureSpec, totalWidth);
        int resultHeightSize =  measureHeight(heightMeasureSpec, totalHeight);
        setMeasuredDimension(resultWidthSize, resultHeightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Every row starts one horizontal gap in from the left padding, and the first row starts
        // one vertical gap below the top padding.
        int l = getPaddingLeft() + horizontalSpacing;
        int t = getPaddingTop() + verticalSpacing;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Wraps when the child, its trailing gap and the right padding would pass the view's
            // width. A child too wide for any row is still placed, alone on its row.
            if(width < l + child.getMeasuredWidth() + horizontalSpacing + getPaddingRight()){
                l =  getPaddingLeft() + horizontalSpacing;
                t += lineHeight;
                lineHeight = 0;
            }
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            l += child.getMeasuredWidth() + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + verticalSpacing);
        }
    }

    /**
     * EXACTLY uses the parent's size. Otherwise the result is the content width plus horizontal
     * padding, capped by the spec size under AT_MOST, and never below the suggested minimum.
     * Content 250 with 16 px padding on each side under AT_MOST 260 gives 282, capped to 260.
     */
    private int measureWidth(int measureSpec, int preferred) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = preferred + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return Math.max(result, getSuggestedMinimumWidth());
    }

    /**
     * Resolves the height the same way measureWidth resolves the width, using vertical padding and
     * the suggested minimum height.
     */
    private int measureHeight(int measureSpec, int preferred) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result;

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = preferred + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return Math.max(result, getSuggestedMinimumHeight());
    }


    public void addViews(List<View> views){
        for(int i = 0; i < views.size(); i++){
            addView(views.get(i));
        }
    }

    /**
     * Appends to the existing children rather than replacing them, so call clearLabels first to
     * show a fresh set. Each item's listener captures its own string.
     */
    public void setLabels(List<String> labels){
        for(int i = 0; i < labels.size(); i++){
            final String label = labels.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.home_item_search_tips, null);
            TextView labelView = (TextView)view.findViewById(R.id.tv_item);
            labelView.setText(label);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so a listener set after setLabels still
                    // receives clicks.
                    if(labelClickListener != null){
                        labelClickListener.onLabelClick(label);
                    }
                }
            });
            addView(view);
        }
    }


    public void clearLabels(){
        removeAllViews();
    }

    public void setOnLabelClickListener(OnLabelClickListener l){
        labelClickListener = l;
    }

    public interface OnLabelClickListener{
        void onLabelClick(String label);
    }
}
