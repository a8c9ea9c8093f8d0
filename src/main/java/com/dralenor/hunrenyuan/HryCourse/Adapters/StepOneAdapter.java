/*
 * Fills a RecyclerView with exactly five placeholder rows, each inflated from the step-one item
 * layout and labelled with the same fixed text followed by its position. It takes no data list,
 * and the context is used only to inflate rows.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralenor.hunrenyuan.R;

public class StepOneAdapter extends RecyclerView.Adapter<StepOneAdapter.StepViewHolder> {

    private Context context;

    public StepOneAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.home_item_step_one, parent, false);
        return new StepViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        // The position is appended to the fixed text, so rows 0 to 4 read "其它0" through "其它4".
        holder.labelText.setText("其它" + position);
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 5;
    }

    class StepViewHolder extends RecyclerView.ViewHolder {

        private TextView labelText;

        public StepViewHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_item);
        }
    }

}
