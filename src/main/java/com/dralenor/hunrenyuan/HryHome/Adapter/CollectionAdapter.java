/*
 * Shows the user's collected courses as list rows, each with a difficulty tag, a cover image, a
 * title, a TName line and a price. Tapping a row's collection text asks the fragment to uncollect
 * the course by id and prod_type. When the callback reports true, the adapter drops that item and
 * rebinds, and a toast reports success or failure either way. Tapping anywhere else on the row
 * opens CourseDetailsActivity for the course.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectClassBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Fragment.CollectionFragment;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.image.FillViewTransformation;

import java.util.List;

/**
 * Overrides the ViewHolderAdapter hooks for layout, row count, holder creation and binding, all
 * over one list of collected items.
 */
public class CollectionAdapter extends ViewHolderAdapter {
    /**
     * Row data in display order; its size is the row count that getDataCount reports.
     */
    private List<ListCollectClassBean.DataBean> items;
    /**
     * Receives uncollect requests from the rows; only the fragment-based constructor assigns it.
     */
    private CollectionFragment fragment;

    /**
     * Caches the row's views so that binding does not look them up again.
     */
    private class CollectionHolder extends ViewHolder {
        TextView tagText;
        ImageView imageView;
        TextView explainText;
        TextView nameText;
        TextView priceText;
        TextView collectionText;
    }

    public CollectionAdapter(Context context, List<ListCollectClassBean.DataBean> items) {
        super(context);
        this.items = items;
    }

    public CollectionAdapter(CollectionFragment fragment, List<ListCollectClassBean.DataBean> items) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_collection;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View convertView, final int position) {
        CollectionHolder holder = (CollectionHolder) viewHolder;
        // Difficulty 1 through 5 maps to 入门, 初级, 中级, 高级 and 专业; for example 3 gives 中级. Any other
        // value sets no tag text here.
        switch (items.get(position).getDifficulty()) {
            case 1:
                holder.tagText.setText("入门");
                break;
            case 2:
                holder.tagText.setText("初级");
                break;
            case 3:
                holder.tagText.setText("中级");
                break;
            case 4:
                holder.tagText.setText("高级");
                break;
            case 5:
                holder.tagText.setText("专业");
                break;
        }
        // Both Picasso's memory cache and the HTTP cache are bypassed, so the cover is fetched
        // again on every bind.
        com.squareup.picasso.Picasso.with(context).load(items.get(position).getImg()).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE).networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE).
                transform(new FillViewTransformation(holder.imageView)).into(holder.imageView);
        holder.nameText.setText(items.get(position).getTitle());
        holder.explainText.setText(items.get(position).getTName());
        // getPrice() returns an object whose toString text follows the yuan sign and a space.
        holder.priceText.setText("￥ " + items.get(position).getPrice().toString());
        holder.collectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taken at tap time, before the request is sent, so that the callback works on
                // this object and not on whatever sits at the position when the result arrives.
                final ListCollectClassBean.DataBean item = items.get(position);
                // The fragment sends the uncollect request with the course id and prod_type and
                // reports the outcome through the callback.
                fragment.uncollect(items.get(position).getId(), items.get(position).getProd_type(), new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // The result object is cast to a boolean, and true means the course was
                        // uncollected.
                        if ((boolean) o) {
                            // The item tapped is removed, wherever it now is, and later items
                            // shift up. The list is the one the caller passed in, so the caller's
                            // list shrinks too.
                            items.remove(item);
                            notifyDataSetChanged();
                            HryToast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            HryToast.makeText(context, "取消失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // A tap on the row itself, as opposed to the collection text, opens the course details.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // prod_type is passed less one, so a prod_type of 1 arrives as 0 and 2 arrives as
                // 1.
                CourseDetailsActivity.start(context, items.get(position).getId(),0, items.get(position).getProd_type() - 1);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // Runs once per new row view; the found views are then reused by every bind of that view.
        CollectionHolder holder = new CollectionHolder();
        holder.tagText = (TextView) convertView.findViewById(R.id.BiaoQianText);
        holder.imageView = (ImageView) convertView.findViewById(R.id.imgView);
        holder.explainText = (TextView) convertView.findViewById(R.id.ExplainText);
        holder.nameText = (TextView) convertView.findViewById(R.id.NameText);
        holder.priceText = (TextView) convertView.findViewById(R.id.PriceText);
        holder.collectionText = (TextView) convertView.findViewById(R.id.CollectionText);
        return holder;
    }
}
