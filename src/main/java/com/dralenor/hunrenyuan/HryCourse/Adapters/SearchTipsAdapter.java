/*
 * Lists search suggestion strings, one text row each. A tap starts SearchResultActivity with that
 * text and finishes the current activity. setTips replaces the whole list and refreshes the rows.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.HryCourse.Activity.SearchResultActivity;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTipsAdapter extends ViewHolderAdapter{
    /**
     * Starts empty, so getDataCount returns 0 before setTips is called.
     */
    private List<String> tips = new ArrayList<>();

    public SearchTipsAdapter(Context context){
        super(context);
    }

    public void setTips(List<String> tips) {
        // The given list is stored by reference and becomes the only data source.
        this.tips = tips;
        notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_item_search_tips;
    }

    @Override
    public int getDataCount() {
        return tips.size();
    }

    @Override
    public void bindViewHolder(ViewHolder vh, View convertView, final int position) {
        TipViewHolder holder = (TipViewHolder)vh;
        final String tip = tips.get(position);
        holder.tipText.setText(tip);
        holder.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the search starts, context is cast to Activity and finished, so this
                // adapter must be built with an Activity context; finishing closes the screen that
                // showed the suggestions.
                SearchResultActivity.start(context, tip);
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        TipViewHolder holder = new TipViewHolder();
        holder.tipText = (TextView) convertView.findViewById(R.id.tv_item);
        return holder;
    }

    class TipViewHolder extends ViewHolder {
        TextView tipText;
    }
}
