// Shrunk name of MZBanner's MZViewHolder (stand-in): the shrunk members carry the real ones.
package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

import com.zhouwei.mzbanner.holder.MZViewHolder;

public interface b_2<T> extends MZViewHolder<T> {
    /** createView */
    View a(Context context);

    /** onBind */
    void a(Context context, int position, T data);

    @Override
    default View createView(Context context) {
        return a(context);
    }

    @Override
    default void onBind(Context context, int position, T data) {
        a(context, position, data);
    }
}
