/*
 * Stretches the bitmap to exactly the ImageView's current width and height, without keeping the
 * aspect ratio. If the view is not yet sized or the bitmap has zero width, the input is returned
 * unchanged.
 */
package com.dralenor.hunrenyuan.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 将图片大小适配imageView的大小
 */

public class FillViewTransformation implements Transformation {

    private ImageView view;
    public FillViewTransformation(ImageView view){
        this.view = view;
    }
    @Override
    public Bitmap transform(Bitmap bitmap) {
        int width, height;
        width = view.getWidth();
        height = view.getHeight();
        if(bitmap.getWidth()!=0 && height!=0 && width!=0){
            Bitmap btm = Bitmap.createScaledBitmap(bitmap, width, height, false);
            // createScaledBitmap can return the same object when the size already matches, and
            // recycling it then would break the returned bitmap.
            if (btm != bitmap) {
                bitmap.recycle();
            }
            bitmap = btm;
        }
        return bitmap;
    }

    @Override
    public String key() {
        return "";
    }
}
