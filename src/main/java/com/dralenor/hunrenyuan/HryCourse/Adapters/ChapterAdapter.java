/*
 * Lists the chapters of a course by filling in the hooks of the base ViewHolderAdapter: the row
 * layout, the row count, holder creation and binding. Each row shows the chapter title and holds a
 * nested ListView. That list gets its rows from a SectionAdapter over the chapter's sections, and
 * the same queryType is handed down to it.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.ClassDetailBean;
import com.dralenor.hunrenyuan.R;

import java.util.List;

public class ChapterAdapter extends ViewHolderAdapter {

    /**
     * The constructor stores the caller's list itself rather than a copy, so changes the caller
     * makes to that list show up in the count and the rows.
     */
    private List<ClassDetailBean.DataBean.ChaptersBean> chapters;
    private int queryType;

    public ChapterAdapter(Context context, List<ClassDetailBean.DataBean.ChaptersBean> chapters, int queryType) {
        super(context);
        this.chapters = chapters;
        this.queryType = queryType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_chapter;
    }

    @Override
    public int getDataCount() {
        return chapters.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, int position) {
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
        ClassDetailBean.DataBean.ChaptersBean chapter = chapters.get(position);
        viewHolder.titleText.setText(chapter.getTitle());
        // A new SectionAdapter is built on every bind, so a reused row lists the sections of the
        // chapter now at this position. queryType is passed on to the section adapter.
        viewHolder.sectionList.setAdapter(new SectionAdapter(context, chapter.getSections(), queryType));
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // Looks up the title view and the nested section list once for each row view, and
        // bindViewHolder reuses them on every later bind.
        ChapterViewHolder viewHolder = new ChapterViewHolder();
        viewHolder.titleText = convertView.findViewById(R.id.tv_chapter_title);
        viewHolder.sectionList = convertView.findViewById(R.id.nslv_chapter);
        return viewHolder;
    }

    private class ChapterViewHolder extends ViewHolder {
        TextView titleText;
        ListView sectionList;
    }

}
