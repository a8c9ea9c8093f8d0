/*
 * Binds each course to a row with a cover image, a difficulty tag, the title, the getTName text,
 * the points and the price. Tapping a row opens CourseDetailsActivity for that course.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.CourseDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Courses bought with points. integralText shows the integral value and originalPriceText shows the
 * price.
 */
public class CoursePointsAdapter extends ViewHolderAdapter
{
    /**
     * Kept by reference, so the caller's later changes show after a data-set refresh.
     */
    private List<ClassBean.DataBeanX.DataBean> courses;

    public CoursePointsAdapter(Context context, List<ClassBean.DataBeanX.DataBean> courses)
    {
        super(context);
        this.courses = courses;
    }

    private class CoursePointsViewHolder extends ViewHolder{
        ImageView imageView;
        TextView tagText;
        TextView nameText;
        TextView explainText;
        TextView integralText;
        TextView originalPriceText;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.home_item_my_points;
    }

    @Override
    public int getDataCount()
    {
        return courses.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, final int position)
    {
        CoursePointsViewHolder viewHolder = (CoursePointsViewHolder) holder;
        // Difficulty values 1 to 5 map to four labels, and 4 and 5 both show the same top label.
        // Any other value sets no text on tagText in this bind.
        switch (courses.get(position).getDifficulty()){
            case 1:
                viewHolder.tagText.setText("入门");
                break;
            case 2:
                viewHolder.tagText.setText("初级");
                break;
            case 3:
                viewHolder.tagText.setText("中级");
                break;
            case 4:
                viewHolder.tagText.setText("高级");
                break;
            case 5:
                viewHolder.tagText.setText("高级");
                break;
        }
        // getImg is passed straight to Picasso without the empty-string check the other adapters
        // use. Both caches are skipped, so each bind refetches the image.
        Picasso.with(context)
                .load(courses.get(position).getImg())
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .transform(new FillViewTransformation(viewHolder.imageView))
                .into(viewHolder.imageView);
        viewHolder.nameText.setText(courses.get(position).getTitle());
        viewHolder.explainText.setText(courses.get(position).getTName());
        // Appending to "" turns the integral into text, so 300 shows as "300".
        viewHolder.integralText.setText(courses.get(position).getIntegral() + "");
        // A null price shows as "0". Otherwise the price's own toString is used.
        if (courses.get(position).getPrice() != null)
        {
            viewHolder.originalPriceText.setText(courses.get(position).getPrice().toString());
        } else
        {
            viewHolder.originalPriceText.setText("0");
        }
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every row passes the same fixed 2 and 1 after the id. Only the course id varies
                // between rows.
                CourseDetailsActivity.start(context ,courses.get(position).getId(), 2, 1);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view)
    {
        CoursePointsViewHolder holder = new CoursePointsViewHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.imgView);
        holder.tagText = (TextView) view.findViewById(R.id.BiaoQianText);
        holder.nameText = (TextView) view.findViewById(R.id.NameText);
        holder.explainText = (TextView) view.findViewById(R.id.ExplainText);
        holder.integralText = (TextView) view.findViewById(R.id.PriceText);
        holder.originalPriceText = (TextView) view.findViewById(R.id.OriginalPriceText);
        return holder;
    }
}
