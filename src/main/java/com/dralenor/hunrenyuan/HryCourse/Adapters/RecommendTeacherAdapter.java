/*
 * Fills a RecyclerView with recommended teachers, where each row shows the teacher's avatar and
 * nickname and opens that teacher's homepage on tap. The adapter holds the list by reference, so
 * the item count follows its current size. Each holder looks up its two views once in its
 * constructor, and onBindViewHolder only fills them.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Bean.CourseBean.TeacherListBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.TeacherHomepageActivity;
import com.dralenor.hunrenyuan.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendTeacherAdapter extends RecyclerView.Adapter<RecommendTeacherAdapter.TeacherViewHolder> {

    private Context context;
    private List<TeacherListBean.DataBean> teachers;

    public RecommendTeacherAdapter(Context context, List<TeacherListBean.DataBean> teachers) {
        this.context = context;
        this.teachers = teachers;
    }
    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View teacherView = LayoutInflater.from(context)
                .inflate(R.layout.home_item_course_teacher, parent, false);
        return new TeacherViewHolder(teacherView);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        final TeacherListBean.DataBean teacher = teachers.get(position);
        holder.nameText.setText(teacher.getNickname());
        // Both Picasso caches are bypassed, so each bind loads the avatar afresh.
        Picasso.with(context).load(teacher.getHeadimg()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(holder.avatar);
        // A new listener is set on every bind and captures the final teacher for this position, so
        // a recycled row never opens the teacher it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the teacher id is passed on, and the homepage screen is started with the
                // adapter's context.
                TeacherHomepageActivity.start(context, teacher.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView nameText;

        public TeacherViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_teacher);
            nameText = itemView.findViewById(R.id.tv_teacher_name);
        }
    }

}
