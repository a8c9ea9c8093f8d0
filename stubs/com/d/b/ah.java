// Shrunk name of com.squareup.picasso.Transformation: a real Transformation whose methods hand on to the shrunk ones.
package com.d.b;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public interface ah extends Transformation {
    /** transform */
    Bitmap a(Bitmap source);

    /** key */
    String a();

    @Override
    default Bitmap transform(Bitmap source) {
        return a(source);
    }

    @Override
    default String key() {
        return a();
    }
}
