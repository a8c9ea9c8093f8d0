/*
 * Shows an image in an ImageView, choosing the source by type. The work is deferred with view.post
 * onto the UI thread queue, because the rounded-corner transformation reads the view's width and
 * leaves the image unscaled when that width is 0. Types 0 and 1 load through Picasso with memory
 * and network caching disabled, type 2 sets a Bitmap directly without rounding, and any other type
 * does nothing.
 */
package com.dralenor.hunrenyuan.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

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
        view.post(new Runnable() {
            @Override
            public void run() {
                // type is an Integer, so it is unboxed for this comparison and a null type throws
                // NullPointerException.
                if(type==0){
                    String path = (String)source;
                    File file = new File(path);
                    Picasso.with(context).load("file://"+file).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new RoundedCornerTransformation(view, radius)).into(view);
                }else if(type == 1){
                    String path = (String)source;
                    Picasso.with(context).load(path).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).transform(new RoundedCornerTransformation(view, radius)).into(view);
                }else if(type == 2){
                    view.setImageBitmap((Bitmap) source);
                }
            }
        });
    }

}
