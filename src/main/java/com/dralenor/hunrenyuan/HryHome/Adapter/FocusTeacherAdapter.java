/*
 * Lists the followed teachers, one row per item in the caller's list, each showing a
 * round-trip-loaded head image and a nickname. Clicking a row opens that teacher's homepage by id.
 * createViewHolder looks up the row's views once, and bindViewHolder fills them in and sets the
 * row's click listener for each position.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.ListCollectTeacherBean.DataBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.TeacherHomepageActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FocusTeacherAdapter extends ViewHolderAdapter {

    /**
     * Held by reference; the row count is read from its current size.
     */
    private List<DataBean> teachers;

    public FocusTeacherAdapter(Context mContext, List<DataBean> teachers) {
        super(mContext);
        this.teachers = teachers;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_focus_on_lecturers;
    }

    @Override
    public int getDataCount() {
        return teachers.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, final int position) {

        FocusTeacherViewHolder viewHolder = (FocusTeacherViewHolder) holder;

        // Only a non-empty URL is loaded; no placeholder or error drawable is set for it. For an
        // empty one a null path cancels the view's pending load and shows the default head image.
        if (!"".equals(teachers.get(position).getHeadimg())) {
            // With both NO_CACHE policies, Picasso skips its memory and disk cache lookups, so the
            // head image is fetched again each time a row is bound.
            Picasso.with(context).load(teachers.get(position).getHeadimg())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(new FillViewTransformation(viewHolder.userImg))
                    .into(viewHolder.userImg);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(viewHolder.userImg);
        }

        // The name is set after the image request is started. The image is loaded asynchronously
        // into the same reused view.
        viewHolder.userNameText.setText(teachers.get(position).getNickname());

        // The listener is set again on every bind so a reused row opens the teacher for its
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherHomepageActivity.start(context,teachers.get(position).getId());
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        FocusTeacherViewHolder viewHolder = new FocusTeacherViewHolder();
        viewHolder.userImg = (ImageView) view.findViewById(R.id.UserImg);
        viewHolder.userNameText = (TextView) view.findViewById(R.id.UserNameText);
        // FollowView is looked up and stored in the holder along with the image and name.
        viewHolder.followView = view.findViewById(R.id.FollowView);

        return viewHolder;
    }

    private class FocusTeacherViewHolder extends ViewHolder {
        private ImageView userImg;
        private TextView userNameText;
        private View followView;
    }
}
