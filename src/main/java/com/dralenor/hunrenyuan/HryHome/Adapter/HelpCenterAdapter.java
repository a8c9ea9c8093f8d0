/*
 * 帮助中心 list: each help entry's title is shown in one text view per row. Clicking a row opens
 * HelpCenterContentActivity with that entry's id. createViewHolder finds the single text view, and
 * bindViewHolder sets its text and the row's click listener.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListHelpsBean.DataBeanX.DataBean;
import com.dralenor.hunrenyuan.HryHome.Activity.HelpCenterContentActivity;
import com.dralenor.hunrenyuan.R;

import java.util.List;

/**
 * 功能描述：帮助中心
 */

public class HelpCenterAdapter extends ViewHolderAdapter {


    /**
     * Held by reference; the row count follows this list's size.
     */
    private List<DataBean> helps;

    public HelpCenterAdapter(Context mContext, List<DataBean> helps) {
        super(mContext);
        this.helps = helps;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_helpcenter;
    }

    @Override
    public int getDataCount() {
        return helps.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, final int position) {

        HelpCenterViewHolder viewHolder = (HelpCenterViewHolder) holder;

        // Only the title is shown; the content is loaded by the opened activity from the id.
        viewHolder.problemText.setText(helps.get(position).getTitle());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String extra under the key "id", built by appending "".
                Intent intent =new Intent(context, HelpCenterContentActivity.class);
                intent.putExtra("id",helps.get(position).getId()+"");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        // Only one view is looked up per inflated row.
        HelpCenterViewHolder viewHolder = new HelpCenterViewHolder();
        viewHolder.problemText = (TextView) view.findViewById(R.id.ProblemText);

        return viewHolder;
    }

    private class HelpCenterViewHolder extends ViewHolder {

        private TextView problemText;
    }
}
