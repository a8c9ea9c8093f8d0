/*
 * Shows a fixed list of step labels, one per row, and highlights at most one selected row. A tap
 * stores that row's position in selectedIndex and tells the optional listener. It then refreshes,
 * so the old highlight clears and the new one is painted.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.R;

public class StepAdapter extends ViewHolderAdapter{
    /**
     * Row labels; the array length sets the row count.
     */
    private String[] steps;

    private int[] stepValues;

    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    private int selectedIndex = -1;

    private OnStepSelectedListener listener;

    public StepAdapter(Context context, String[] steps, int[] stepValues){
        super(context);
        this.steps = steps;
        this.stepValues = stepValues;
    }

    public void setOnStepSelectedListener(OnStepSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_step;
    }

    @Override
    public int getDataCount() {
        return steps.length;
    }

    @Override
    public void bindViewHolder(ViewHolder vh, View convertView, final int position) {
        StepViewHolder holder = (StepViewHolder)vh;
        holder.stepText.setText(steps[position]);
        final Resources resources = context.getResources();
        // Both branches set background and text color, because a reused row may still carry the
        // highlight of the row it showed before.
        if(selectedIndex == position){
            holder.stepText.setBackgroundColor(resources.getColor(R.color.home_dialog_item_sel_bg));
            holder.stepText.setTextColor(resources.getColor(R.color.home_dialog_item_sel_tv));
        }
        else {
            holder.stepText.setBackgroundColor(resources.getColor(R.color.home_dialog_item_bg));
            holder.stepText.setTextColor(resources.getColor(R.color.home_dialog_item_tv));
        }

        holder.stepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the index, not the mapped value: tapping the second row
                // reports 1. The refresh that follows repaints the old and new highlight.
                selectedIndex = position;
                if(listener != null)
                    listener.onStepSelected(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        StepViewHolder holder = new StepViewHolder();
        holder.stepText = (TextView) convertView.findViewById(R.id.tv_item);
        return holder;
    }

    class StepViewHolder extends ViewHolder {
        TextView stepText;
    }

    /**
     * Receives the tapped row's zero-based index, not an entry from stepValues.
     */
    public interface OnStepSelectedListener{
        void onStepSelected(int step);
    }
}
