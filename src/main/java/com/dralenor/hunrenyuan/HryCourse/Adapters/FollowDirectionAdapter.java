/*
 * Lists direction strings one per row, each followed by a divider except the last; the strings are
 * given at construction and this class offers no way to change them.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class FollowDirectionAdapter extends ViewHolderAdapter {
    /**
     * The constructor replaces this empty list with the caller's list itself.
     */
    private List<String> directions = new ArrayList<>();

    public FollowDirectionAdapter(Context context, List<String> directions) {
        super(context);
        this.directions = directions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_follow_direction;
    }

    @Override
    public int getDataCount() {
        return directions.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        DirectionViewHolder viewHolder = (DirectionViewHolder) holder;
        viewHolder.tvFollowString.setText(directions.get(position));
        // no divider after the last entry
        if (position == directions.size() - 1) {
            viewHolder.tvDivision.setVisibility(View.GONE);
        } else {
            // Set explicitly because a recycled view from the last row may arrive with its divider
            // hidden; for three strings, rows 0 and 1 show it and row 2 hides it.
            viewHolder.tvDivision.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        DirectionViewHolder holder = new DirectionViewHolder();
        holder.tvFollowString = convertView.findViewById(R.id.tv_follow_string);
        holder.tvDivision=convertView.findViewById(R.id.tv_division);
        return holder;
    }

    class DirectionViewHolder extends ViewHolder {
        TextView tvFollowString;
        TextView tvDivision;
    }
}
