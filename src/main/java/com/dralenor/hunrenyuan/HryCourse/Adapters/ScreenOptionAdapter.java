/*
 * Shows a fixed array of option strings as rows, with at most one selected at a time. Tapping a
 * row toggles its selection, reports the new choice to the listener and redraws every row, so only
 * the selected one uses the selected colours. clearSelection resets to no choice.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.R;

public class ScreenOptionAdapter extends ViewHolderAdapter {
    private String[] options;
    private OnOptionSelectedListener listener;
    /**
     * -1 means nothing is selected; otherwise it is the 0-based index into options.
     */
    private int selectedPosition = -1;

    public ScreenOptionAdapter(Context context, String[] options, OnOptionSelectedListener listener) {
        super(context);
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_screen_dialog;
    }

    @Override
    public int getDataCount() {
        return options.length;
    }

    @Override
    public void bindViewHolder(final ViewHolder holder, View convertView, final int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.tvItem.setText(options[position]);
        Resources resources = context.getResources();
        // Both branches set text colour and background, so a recycled row drops colours left from
        // an earlier selection.
        if (position == selectedPosition) {
            viewHolder.tvItem.setTextColor(resources.getColor(R.color.course_art_shaixuan_item_sel_tv));
            viewHolder.tvItem.setBackgroundColor(resources.getColor(R.color.course_art_shaixuan_item_sel_bg));
        } else {
            viewHolder.tvItem.setTextColor(resources.getColor(R.color.course_art_shaixuan_item_tv));
            viewHolder.tvItem.setBackgroundColor(resources.getColor(R.color.course_art_shaixuan_bg));
        }
        viewHolder.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clicking the selected option again deselects it
                if (selectedPosition == position)
                    selectedPosition = -1;
                else
                    selectedPosition = position;
                // the listener gets a 1-based option index, 0 when deselected
                listener.onOptionSelected(selectedPosition + 1);
                // Redrawing all rows is what removes the old highlight; for example, tapping index
                // 2 reports 3, and tapping index 2 again reports 0 and leaves no row highlighted.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets to no selection without calling the listener, so the listener is not told about this
     * reset.
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        OptionViewHolder holder = new OptionViewHolder();
        holder.tvItem = convertView.findViewById(R.id.tv_item);
        return holder;
    }

    private class OptionViewHolder extends ViewHolder {
        TextView tvItem;
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position);
    }
}
