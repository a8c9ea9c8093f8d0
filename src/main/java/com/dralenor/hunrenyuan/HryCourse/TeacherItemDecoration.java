/*
 * Adds rightOffset after every item of a RecyclerView, and adds leftOffset before the item at
 * adapter position 0 only.
 */
package com.dralenor.hunrenyuan.HryCourse;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TeacherItemDecoration extends RecyclerView.ItemDecoration {
    private int leftOffset;
    private int rightOffset;
    public TeacherItemDecoration(float left,float right) {
        // Fractional pixel values are truncated, not rounded.
        this.leftOffset = (int)left;
        this.rightOffset = (int)right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = rightOffset;
        if(parent.getChildAdapterPosition(view)==0){
            outRect.left = leftOffset;
        }
    }

    public int dpToPx(Context context, float dp)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int)(dp * density + 0.5F);
    }
}
