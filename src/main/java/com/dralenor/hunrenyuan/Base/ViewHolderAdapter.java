/*
 * Base list adapter that reuses rows: getView inflates the subclass item layout for each new row,
 * stores the holder from createViewHolder as the view's tag, and on reuse takes it back from the
 * tag before bindViewHolder fills it for the position. The row count comes from getDataCount.
 */
package com.dralenor.hunrenyuan.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ViewHolderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public Context context;

    public ViewHolderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return getDataCount();
    }


    /**
     * Inner, not static, so subclass holders belong to an adapter instance.
     */
    public abstract class ViewHolder {
    }

    /**
     * 绑定实体类
     */
    public abstract void bindViewHolder(ViewHolder holder, View view, int position);

    /**
     * 得到数据数量
     */
    public abstract int getDataCount();

    /**
     * 创建holder
     */
    public abstract ViewHolder createViewHolder(View view);

    /**
     * 获取条目布局ID
     */
    public abstract int getLayoutId();

    @Override
    public Object getItem(int position) {
        // getItem always returns null, so subclasses read their own data by position; getItemId is
        // just the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so layout_ attributes on the item layout's root are not
            // applied.
            convertView = inflater.inflate(getLayoutId(), null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindViewHolder(holder, convertView, position);
        return convertView;
    }
}
