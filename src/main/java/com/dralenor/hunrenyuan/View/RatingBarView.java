/*
 * Renders a five-star rating. onMeasure sizes five square 20dp cells by default. onDraw fills the
 * first selectedNumber stars orange and the rest grey. onTouchEvent maps the touch x to a star.
 * setSelectedNumber redraws without calling the listener; only a touch that changes the count
 * calls it.
 */
package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分。Five stars drawn in a row; touching a star selects it and the stars before it, unless
 * the bar is disabled with setEnable(false).
 */
public class RatingBarView extends View {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        /**
         * @param star        the number of selected stars, 1 to 5
         * @param ratingScore the index of the last selected star, 0 to 4
         */
        void OnStarChanged(float star, int ratingScore);
    }

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path starPath = new Path();
    private int selectedNumber;
    private boolean enable = true;
    private OnStarChangeListener onStarChangeListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
        invalidate();
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp stars by default, each in a square cell
        int starSize = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // Returning false when disabled leaves the touch to the parent, and this view gets no
            // further events of that gesture.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The star is the cell index plus one, clamped to 1..5. Width 500 and x 230 give 2.3,
            // so star 3. A finger dragged past either edge still gives 1 or 5.
            int star = Math.max(1, Math.min(STAR_COUNT, (int) (event.getX() / getWidth() * STAR_COUNT) + 1));
            if (star != selectedNumber) {
                setSelectedNumber(star);
                if (onStarChangeListener != null) {
                    // The listener gets the count and the zero-based index, for example 3 and 2.
                    onStarChangeListener.OnStarChanged(star, star - 1);
                }
            }
        }
        // Consuming the down event keeps the gesture's move events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / STAR_COUNT;
        // The radius is 45% of the smaller of cell width and height, so each star spans 90% of its
        // cell and leaves a gap to its neighbours.
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < selectedNumber ? Color.parseColor("#ff5305") : Color.parseColor("#DDDDDD"));
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(starPath, paint);
        }
    }

    /**
     * Five outer points with inner points between them, the first one pointing up.
     */
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            // The points sit at 36-degree steps starting from -90 degrees, which points straight
            // up because screen y grows downward. Even points lie on the outer radius and odd
            // points at 0.4 of it.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
