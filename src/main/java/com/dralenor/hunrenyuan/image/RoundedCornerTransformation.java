/*
 * Scales the bitmap to the ImageView's width while keeping its aspect ratio. When a radius is set,
 * it then redraws the scaled bitmap into a new bitmap of the same size, clipped to a rounded
 * rectangle. Each bitmap that gets replaced is recycled. If the view width is 0 or the bitmap has
 * a zero side, the input is returned untouched, and a null radius yields only the scaled bitmap.
 */
package com.dralenor.hunrenyuan.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 将图片按imageView宽度缩放并切成圆角
 */

public class RoundedCornerTransformation implements Transformation {

    private ImageView view;
    private Integer radius;
    private boolean flag = false;
    public RoundedCornerTransformation(ImageView view, Integer radius){
        this.view = view;
        this.radius = radius;
        this.flag = flag;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        bitmap = roundBitmap(bitmap);
        return bitmap;
    }

    private Bitmap roundBitmap(Bitmap bitmap){
        int width, height;
        width = view.getWidth();
        if(bitmap.getWidth()!=0 && bitmap.getHeight()!=0){
            // For example, a 300x600 bitmap and a view width of 200 give 2.0 * 200 = 400,
            // producing a 200x400 result.
            height = (int)(((double)bitmap.getHeight()/(double)bitmap.getWidth()) * width);
            if(height!=0 && width!=0){
                Bitmap btm = Bitmap.createScaledBitmap(bitmap, width, height, false);
                Rect rect;
                Bitmap roundConcerImage;
                if (btm != bitmap) {
                    bitmap.recycle();
                }
                bitmap = btm;
                if(radius != null){
                    int x = bitmap.getWidth();
                    int y = bitmap.getHeight();
                    // The output starts fully transparent, so the corners outside the rounded
                    // rectangle stay transparent.
                    roundConcerImage = Bitmap.createBitmap(x, y, bitmap.getConfig());
                    Paint paint = new Paint();
                    Canvas canvas = new Canvas(roundConcerImage);
                    paint.setAntiAlias(true);
                    paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    rect = new Rect(0, 0, x, y);
                    RectF rectF = new RectF(rect);
                    // The radius is used for both the horizontal and vertical corner radius, in
                    // pixels. The shader fills the rounded shape with the scaled bitmap.
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                    paint.setFilterBitmap(true);
                    // SRC_IN keeps the second draw only where the rounded rectangle already has
                    // alpha, which re-applies the bitmap inside the shape with filtering on.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, 0f, 0f, paint);
                    bitmap.recycle();
                    bitmap = roundConcerImage;
                }

            }
        }
        return bitmap;
    }

    @Override
    public String key() {
        // The radius is part of the key, so results with different radii get different keys.
        return "round : radius = " + radius;
    }
}
