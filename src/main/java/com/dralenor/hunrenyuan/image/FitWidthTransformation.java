/*
 * Scales the bitmap to the ImageView's current width and keeps its aspect ratio, recycling the
 * original when a new bitmap is made.
 */
package com.dralenor.hunrenyuan.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 将图片适配宽度
 */

public class FitWidthTransformation implements Transformation {

    private ImageView view;
    public FitWidthTransformation(ImageView view){
        this.view = view;
    }
    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width, height;
        width = view.getWidth();
        if(bitmap.getWidth()!=0){
            // For example, a 400x300 bitmap and a view width of 800 give 0.75 * 800 = 600. The
            // cast truncates, so a result below 1 becomes 0, and the input is then returned
            // unscaled.
            height = (int)(((double)bitmap.getHeight()/(double)bitmap.getWidth()) * width);
            if(height!=0 && width!=0){
                Bitmap btm = Bitmap.createScaledBitmap(bitmap, width, height, false);
                if (btm != bitmap) {
                    bitmap.recycle();
                }
                bitmap = btm;
            }
        }
        return bitmap;
    }

    @Override
    public String key() {
        return "";
    }
}
