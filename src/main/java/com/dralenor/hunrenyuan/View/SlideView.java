/*
 * Renders and toggles a switch. A tap reaches performClick, which flips the state, redraws and
 * reports the new value. onDraw paints a pill-shaped track, orange when on and grey when off, with
 * a white knob at the matching end.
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
 * 滑动开关。A toggle drawn as a rounded track with a round knob; a click flips it and tells the
 * listener. setChecked only changes the state shown and does not call the listener.
 */
public class SlideView extends View {

    public interface OnCheckedChangedListener {
        void onCheckedChange(boolean slideOn);
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangedListener onCheckedChangedListener;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is made clickable so that a tap goes through performClick.
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        this.onCheckedChangedListener = onCheckedChangedListener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener runs, so the listener receives the new value.
        setChecked(!checked);
        if (onCheckedChangedListener != null) {
            onCheckedChangedListener.onCheckedChange(checked);
        }
        // super.performClick then runs any OnClickListener set on the view.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48dp x 28dp by default
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes the track ends round. The knob centre sits one
        // radius in from the left or right edge: a 48x28 view puts it at x 14 or 34, with a knob
        // radius of 11.9.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(checked ? Color.parseColor("#ff5305") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius * 0.85f, paint);
    }
}
