// Shrunk name of com.squareup.picasso.Picasso: holds the real Picasso.
package com.d.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class v {
    private final Picasso picasso;

    private v(Picasso picasso) {
        this.picasso = picasso;
    }

    /** with */
    public static v a(Context context) {
        return new v(Picasso.with(context));
    }

    /** load */
    public aa a(String path) {
        return new aa(picasso.load(path));
    }

    /** load */
    public aa a(File file) {
        return new aa(picasso.load(file));
    }

    /** load */
    public aa a(int resourceId) {
        return new aa(picasso.load(resourceId));
    }
}
