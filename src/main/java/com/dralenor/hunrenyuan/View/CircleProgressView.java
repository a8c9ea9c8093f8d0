/*
 * Draws a progress ring. update stores the arc in degrees and the centre label, then asks for a
 * redraw. onDraw paints a full grey ring, the orange arc over it, and the label. The view is 44dp
 * square unless the parent sets its size.
 */
package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 学习进度圆环。A grey ring with a coloured arc from the top, clockwise, and a label in the middle.
 */
public class CircleProgressView extends View {
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int sweepDeg;
    private String label = "";

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * @param sweepDeg the arc in degrees, 0 to 360
     * @param label    the text shown in the middle
     */
    public void update(int sweepDeg, String label) {
        this.sweepDeg = sweepDeg;
        this.label = label;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 44dp across by default
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width because a stroke is centred on its path.
        // Without the inset, the outer half of the ring would be cut off at the view edge.
        float inset = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        ringPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#ff5305"));
        // A start of -90 degrees puts the arc's start at the top, and a positive sweep runs
        // clockwise. For example, 90 fills the top-right quarter.
        canvas.drawArc(oval, -90, sweepDeg, false, ringPaint);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically. With ascent -10 and descent 3, the baseline sits 3.5
        // below the middle.
        canvas.drawText(label, size / 2, size / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
