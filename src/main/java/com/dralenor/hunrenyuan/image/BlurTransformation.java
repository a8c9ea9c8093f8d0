/*
 * Blurs a bitmap for Picasso using the RenderScript blur intrinsic. transform copies the source
 * into a mutable ARGB_8888 bitmap and wraps it in an input allocation. It blurs into an output
 * allocation of the same type, copies the result back into the copy, and recycles the source. The
 * RenderScript context is created once per instance and reused by every transform call.
 */
package com.dralenor.hunrenyuan.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

/**
 * 将图片处理成模糊状态
 */

public class BlurTransformation implements Transformation {

    RenderScript renderScript;
    public BlurTransformation(Context context){
        this.renderScript = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Allocation input = Allocation.createFromBitmap(renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(input);
        // The radius is fixed at 20 pixels; the blur intrinsic only accepts radii above 0 and up
        // to 25.
        script.setRadius(20);
        script.forEach(output);

        output.copyTo(blurredBitmap);
        // The caller's bitmap is recycled here, so only the returned copy may be used afterwards.
        bitmap.recycle();
        return blurredBitmap;
    }

    @Override
    public String key() {
        return "blur";
    }
}
