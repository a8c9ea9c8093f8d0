package com.dralenor.hunrenyuan.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.d.b.r;
import com.d.b.s;
import com.d.b.v;

import java.io.File;

public class ImageLoader {

    /**
     * 圆角加载图片(必须指定宽)
     * @param source 图片路径
     * @param view  miageView控件
     * @param radius 半径
     * @param type  参数类型 0：直接图片路径  1：网络图片路径  2：图片数据
     */
    
    public void load(Context context, Object source, ImageView view, Integer radius, Integer type) {
        // Posting defers the work to the UI thread after pending layout, so the transformation's
        // view.getWidth() is more likely to be nonzero.
        view.post(new Runnable() {
            @Override
            public void run() {
                // type must match the source's runtime class: 0 and 1 cast it to String, and 2
                // casts it to Bitmap. Any other value does nothing, and a null type throws on
                // unboxing.
                if(type==0){
                    String path = (String)source;
                    File file = new File(path);
                    v.a(context).a("file://"+file).a(r.NO_CACHE).a(s.NO_CACHE).a(new RoundedCornerTransformation(view, radius)).a(view);
                }else if(type == 1){
                    String path = (String)source;
                    v.a(context).a(path).a(r.NO_CACHE).a(s.NO_CACHE).a(new RoundedCornerTransformation(view, radius)).a(view);
                }else if(type == 2){
                    // A Bitmap source is shown as is, without scaling or rounding.
                    view.setImageBitmap((Bitmap) source);
                }
            }
        });
    }

}
