/*
 * Shows type titles as toggle rows, reusing the step item layout, and any number of rows can be
 * selected at once. The selected flag lives in each TypesBean.DataBean, not in the adapter. A tap
 * flips the bean's flag, and the refresh repaints the row from it. The caller reads the selections
 * from the same beans it passed to setTypes.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.TypesBean;
import com.dralenor.hunrenyuan.R;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends ViewHolderAdapter {
    /**
     * Starts empty, so getDataCount returns 0 before setTypes is called.
     */
    private List<TypesBean.DataBean> types = new ArrayList<>();

    public TypeAdapter(Context context){
        super(context);
    }

    public void setTypes(List<TypesBean.DataBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_step;
    }

    @Override
    public int getDataCount() {
        return types.size();
    }

    @Override
    public void bindViewHolder(ViewHolder vh, View convertView, final int position) {
        TypeViewHolder holder = (TypeViewHolder)vh;
        final TypesBean.DataBean type = types.get(position);
        holder.typeText.setText(type.getTitle());

        Resources resources = context.getResources();
        // Colors are set in both branches, because a reused row may still show the previous item's
        // selection.
        if(type.isSelect()){
            holder.typeText.setBackgroundColor(resources.getColor(R.color.home_dialog_item_sel_bg));
            holder.typeText.setTextColor(resources.getColor(R.color.home_dialog_item_sel_tv));
        }else{
            holder.typeText.setBackgroundColor(resources.getColor(R.color.home_dialog_item_bg));
            holder.typeText.setTextColor(resources.getColor(R.color.home_dialog_item_tv));
        }
        holder.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the bean's flag means a second tap on the same row deselects it, for
                // example false to true to false; other rows keep their own flags.
                type.setSelect(!type.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        TypeViewHolder holder = new TypeViewHolder();
        holder.typeText = (TextView) convertView.findViewById(R.id.tv_item);
        return holder;
    }

    class TypeViewHolder extends ViewHolder {
        TextView typeText;
    }
}
