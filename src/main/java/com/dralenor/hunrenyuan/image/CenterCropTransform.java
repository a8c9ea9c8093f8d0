package com.dralenor.hunrenyuan.image;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 裁剪出图片中间的正方形，再交给FillViewTransformation拉伸到imageView的大小
 */

public class CenterCropTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap btm = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // A square bitmap comes back as the same instance, which must not be recycled.
        if (btm != bitmap) {
            bitmap.recycle();
        }
        return btm;
    }

    @Override
    public String key() {
        return "centerCrop";
    }
}
