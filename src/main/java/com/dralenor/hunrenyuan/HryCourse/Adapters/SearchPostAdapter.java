/*
 * Binds search-result posts into list rows, each showing either the author block or the posting
 * time, the post text, up to three images or a video, a topic label, and collection, comment and
 * like counts. createViewHolder looks up a row's views once. bindViewHolder then resets those
 * views and refills them from the bean at the row's position in searchTies. Collection and like
 * taps send a +1 or -1 delta through the fragment's updateTie, and on a true result write the new
 * count and state back into that same bean, so later binds show it. Comment and row taps start
 * CommentActivity or PostDetailsActivity with the post id as a string extra.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.CourseBean.SearchPostResultBean;
import com.dralenor.hunrenyuan.HryCourse.Fragments.PostList.SearchPostsListFragment;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.util.HtmlImageUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPostAdapter extends ViewHolderAdapter {

    /**
     * Kept by reference, not copied, so the count and state changes made after a successful update
     * also land in the caller's beans; getDataCount and every bind read this list fresh.
     */
    private List<SearchPostResultBean.DataBean.SearchTieBean> searchTies;
    /**
     * When true, rows show only the formatted posting time and hide the author block; when false,
     * the reverse. It defaults to false.
     */
    private boolean showPostingTime = false;

    /**
     * Source of updateTie for collect and like requests; only the fragment constructor sets it.
     */
    private SearchPostsListFragment fragment;

    /**
     * With this constructor, fragment stays null. The collection and like handlers call
     * fragment.updateTie, so lists that use those controls need the fragment constructor.
     */
    public SearchPostAdapter(Context context, List<SearchPostResultBean.DataBean.SearchTieBean> searchTies) {
        super(context);
        this.searchTies = searchTies;
    }

    /**
     * The context comes from fragment.getContext(), so the fragment must be attached when this
     * adapter is built.
     */
    public SearchPostAdapter(SearchPostsListFragment fragment, List<SearchPostResultBean.DataBean.SearchTieBean> searchTies) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.searchTies = searchTies;
    }

    /**
     * Does not refresh by itself; rows already on screen keep their layout until they are bound
     * again.
     */
    public void setShowPostingTime(boolean showPostingTime){
        this.showPostingTime = showPostingTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_course_posts;
    }

    @Override
    public int getDataCount() {
        return searchTies.size();
    }

    @Override
    public void bindViewHolder(final ViewHolder vh, View convertView, final int position) {
        // The cast relies on createViewHolder, which always returns a PostViewHolder.
        final PostViewHolder holder = (PostViewHolder)vh;

        // Every optional content view is first put back to hidden, and the player is released and
        // reset, because a reused row may still hold the images or video of the post it showed
        // before; the branches below turn on only what this post needs. INVISIBLE keeps the image
        // slots' space, while GONE on the layout hides the whole strip.
        holder.contentImgLayout.setVisibility(View.GONE);
        for(int i=0;i<holder.contentImgs.length;i++){
            holder.contentImgs[i].setVisibility(View.INVISIBLE);
        }
        holder.videoPlayer.setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        holder.videoPlayer.release();
        holder.videoPlayer.onVideoReset();

        if (showPostingTime){
            holder.postingTime.setVisibility(View.VISIBLE);
            holder.userInfoLayout.setVisibility(View.GONE);
        }else{
            holder.postingTime.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.VISIBLE);
        }
        // The same formatted time also fills releaseTime in the author block below, so whichever
        // block is visible shows it.
        holder.postingTime.setText(new DateFormatter().formatDateTime(searchTies.get(position).getPostingtime()));

        // An avatar is only requested for a non-empty headimg value. An empty one loads nothing,
        // which cancels the previous row's load and shows the placeholder.
        if(!"".equals(searchTies.get(position).getHeadimg())){
            Picasso.with(context)
                    .load(searchTies.get(position).getHeadimg())
                    .placeholder(R.drawable.app_image_home_me_touxiang)
                    .error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(holder.userImg))
                    .into(holder.userImg);
        }else{
            Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(holder.userImg);
        }
        holder.userName.setText(searchTies.get(position).getNickname());
        holder.releaseTime.setText(new DateFormatter().formatDateTime(searchTies.get(position).getPostingtime()));

        // Posts with publisher_id -1 read their fields the other way round: the shown text comes
        // from content_img, and image URLs are pulled out of content_word as HTML. Such posts
        // never reach the video branch.
        if(searchTies.get(position).getPublisher_id() == -1){
            holder.contentText.setText(searchTies.get(position).getContent_img());

           List<String> contentImgUrls=null;
            // A null content_word leaves the list null, so the post shows text only.
            if(searchTies.get(position).getContent_word() != null)
                contentImgUrls = HtmlImageUtil.extractImageUrls(searchTies.get(position).getContent_word());
            if(contentImgUrls != null  && contentImgUrls.size() > 0){
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                // At most three images show, matching the three slots in contentImgs; for example,
                // five URLs fill all three slots, while two URLs leave the third slot invisible.
                for(int i=0;i<contentImgUrls.size() && i<3;i++){
                    // Both cache policies are off, so each bind fetches the image again instead of
                    // reading it from Picasso's memory cache or the HTTP cache.
                    Picasso.with(context).load(contentImgUrls.get(i))
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new FillViewTransformation(holder.contentImgs[i]))
                            .into(holder.contentImgs[i]);
                    holder.contentImgs[i].setVisibility(View.VISIBLE);
                }
            }
        }else {
            holder.contentText.setText(searchTies.get(position).getContent_word());
            // For other posts content_img is a comma-separated URL list; for example,
            // "a.jpg,b.jpg" splits into two URLs for the first two slots. A null content_img means
            // the post shows the video from content_video instead of images.
            if (searchTies.get(position).getContent_img() != null) {
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                String[] contentImgUrls = searchTies.get(position).getContent_img().split(",");
                for (int i = 0; i < contentImgUrls.length && i < 3; i++) {
                    Picasso.with(context).load(contentImgUrls[i])
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new FillViewTransformation(holder.contentImgs[i]))
                            .into(holder.contentImgs[i]);
                    holder.contentImgs[i].setVisibility(View.VISIBLE);
                }
            } else {
                holder.videoPlayer.setVisibility(View.VISIBLE);
                holder.videoPlayer.setUp(searchTies.get(position).getContent_video(), true, "");
                holder.videoPlayer.onVideoResume();
            }
        }

        // The topic name is wrapped in three spaces on each side with a leading #, and the row
        // click passes this exact string on as LabelText.
        holder.labelText.setText("   #"+ searchTies.get(position).getTopics_name() +"   ");
        holder.collectionText.setText(""+ searchTies.get(position).getCollection_num());
        holder.commentText.setText(""+ searchTies.get(position).getComment_num());
        holder.fabulousText.setText(""+ searchTies.get(position).getClick_num());

        // State 0 means not collected and picks the outline icon; any other value shows the filled
        // one. The like icon below follows the same rule with click_state.
        if(searchTies.get(position).getCollection_state() == 0)
            holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
        else
            holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);

        if(searchTies.get(position).getClick_state() == 0)
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        else
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);

        // The listener is set again on every bind and reads the bean at this row's position when
        // tapped; the current state decides whether a +1 or a -1 delta is sent.
        holder.collectionImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(searchTies.get(position).getCollection_state() == 0){
                    // For example, with collection_num 7 and state 0, the request carries tie_id
                    // and collection_num 1, and a true result sets the bean to 8 with state 1 and
                    // repaints this row.
                    Map<String,Object> map = new HashMap<>();
                    map.put("tie_id", searchTies.get(position).getId());
                    map.put("collection_num", 1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            // The callback result is cast to Boolean, so updateTie must deliver a
                            // Boolean here.
                            boolean flag = (Boolean)data;
                            if(flag){
                                searchTies.get(position).setCollection_num(searchTies.get(position).getCollection_num()+1);
                                searchTies.get(position).setCollection_state(1);
                                holder.collectionText.setText("" + searchTies.get(position).getCollection_num());
                                holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                // After the bean and the visible row change, the full refresh
                                // rebinds the rows from the updated beans.
                                notifyDataSetChanged();
                                HryToast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            }
                            else
                                HryToast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("tie_id", searchTies.get(position).getId());
                    // Mirrors the add branch: it sends -1, and on success lowers the count by one
                    // and sets the state back to 0.
                    map.put("collection_num", -1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            boolean flag = (Boolean)data;
                            if(flag){
                                searchTies.get(position).setCollection_num(searchTies.get(position).getCollection_num()-1);
                                searchTies.get(position).setCollection_state(0);
                                holder.collectionText.setText(""+ searchTies.get(position).getCollection_num());
                                holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                notifyDataSetChanged();
                                HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            }
                            else
                                HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        holder.fabulousImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Likes use the same +1/-1 scheme under the click_num key and click_state; on
                // success only this row's views are updated, with no list refresh.
                if (searchTies.get(position).getClick_state() == 0){
                    Map<String,Object> map = new HashMap<>();
                    map.put("tie_id", searchTies.get(position).getId());
                    map.put("click_num", 1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            boolean flag = (Boolean)data;
                            if(flag){
                                searchTies.get(position).setClick_num(searchTies.get(position).getClick_num()+1);
                                searchTies.get(position).setClick_state(1);
                                holder.fabulousText.setText("" + searchTies.get(position).getClick_num());
                                holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
                                HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            }
                            else
                                HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("tie_id", searchTies.get(position).getId());
                    map.put("click_num", -1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            boolean flag = (Boolean)data;
                            if(flag){
                                searchTies.get(position).setClick_num(searchTies.get(position).getClick_num()-1);
                                searchTies.get(position).setClick_state(0);
                                holder.fabulousText.setText("" + searchTies.get(position).getClick_num());
                                holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
                                HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            }
                            else
                                HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        holder.commentImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The id travels as a String extra under tie_id, built with "" + id; the detail
                // screen below receives it the same way.
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("tie_id", ""+ searchTies.get(position).getId());
                context.startActivity(intent);
            }
        });

        // Tapping anywhere on the row opens the post details with its id and the same padded label
        // this row shows.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PostDetailsActivity.class);
                intent.putExtra("tie_id", ""+ searchTies.get(position).getId());
                intent.putExtra("LabelText","   #"+ searchTies.get(position).getTopics_name() +"   ");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        // Runs once per new row view, and the found views are kept in the holder so binds don't
        // search the layout again. The three content image views go into one array whose length of
        // three sets the image limit used in bindViewHolder.
        PostViewHolder holder = new PostViewHolder();
        holder.hotLabel = convertView.findViewById(R.id.LabelAView);
        holder.quintessenceLabel = convertView.findViewById(R.id.LabelBView);
        holder.contentImgLayout = convertView.findViewById(R.id.ContentImgLinearLayout);
        holder.videoPlayer = (mStandardGSYVideoPlayer)convertView.findViewById(R.id.video_player);
        holder.userInfoLayout = (RelativeLayout)convertView.findViewById(R.id.rl_uer_info);

        holder.userImg = (ImageView)convertView.findViewById(R.id.UserImgView);
        holder.userName = (TextView)convertView.findViewById(R.id.UserText);
        holder.releaseTime = (TextView)convertView.findViewById(R.id.ReleaseTimeText);
        holder.contentText = (TextView)convertView.findViewById(R.id.TxtContentText);
        holder.postingTime = (TextView)convertView.findViewById(R.id.Postingtime);
        holder.contentImgs = new ImageView[]{(ImageView)convertView.findViewById(R.id.ContentImgView1),
                (ImageView)convertView.findViewById(R.id.ContentImgView2),
                (ImageView)convertView.findViewById(R.id.ContentImgView3)};
        holder.labelText = (TextView)convertView.findViewById(R.id.LabelText);
        holder.collectionImg = (ImageView)convertView.findViewById(R.id.CollectionImg);
        holder.collectionText = (TextView)convertView.findViewById(R.id.CollectionText);
        holder.commentImg = (ImageView)convertView.findViewById(R.id.CommentImg);
        holder.commentText = (TextView)convertView.findViewById(R.id.CommentText);
        holder.fabulousImg = (ImageView)convertView.findViewById(R.id.FabulousImg);
        holder.fabulousText = (TextView)convertView.findViewById(R.id.FabulousText);
        return holder;
    }

    /**
     * Holds one row's views; bindViewHolder rewrites them for whichever post the row currently
     * shows.
     */
    private class PostViewHolder extends ViewHolder {
        View hotLabel;
        View quintessenceLabel;
        View contentImgLayout;
        mStandardGSYVideoPlayer videoPlayer;

        RelativeLayout userInfoLayout;
        ImageView userImg;
        TextView userName;
        TextView releaseTime;
        TextView contentText;
        TextView postingTime;

        ImageView[] contentImgs;
        TextView labelText;
        ImageView collectionImg;
        TextView collectionText;
        ImageView commentImg;
        TextView commentText;
        ImageView fabulousImg;
        TextView fabulousText;
    }
}
