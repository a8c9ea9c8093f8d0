/*
 * Clips the ImageView's drawing to a circle. Each draw rebuilds the path from the current size, so
 * a 100x60 view gives a circle of radius 30 centred at (50,30).
 */
package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像。The image is clipped to the largest circle centred in the view.
 */
public class CircularImageView extends ImageView {
    private Path clipPath = new Path();

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore limit the clip to the image draw, so later drawing on this canvas is
        // not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
