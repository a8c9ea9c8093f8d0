/*
 * Binds each post in a list into a recycled item row, showing labels, author or posting time,
 * text, up to three images or a video, a topic label and counters. bindViewHolder first hides
 * every optional view and resets the player, then reveals only what the current item needs, so a
 * reused row keeps nothing from its previous item. Collect and like taps read the item's current
 * state and send a +1 or -1 delta through the fragment. On a true result they update both the item
 * bean and the row views in place. Tapping the row opens the post details screen.
 */
package com.dralenor.hunrenyuan.HryCourse.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryCourse.Fragments.PostList.TeacherPostsListFragment;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.DateFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds post items into recycled item views. selfMode swaps the author header for the posting
 * time. Collect and like clicks go through fragment.updateTie, and fragment is set only by the
 * fragment constructor.
 */
public class PostListAdapter extends ViewHolderAdapter {
    /**
     * The list is kept by reference, not copied, so changes made to it by the caller, and the
     * count and state edits made by the click callbacks, show up on the next bind.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> dataList;
    /**
     * Null when the Context constructor is used.
     */
    private TeacherPostsListFragment fragment;

    /**
     * Takes effect only on rows bound after the call; this setter does not trigger a rebind
     * itself.
     */
    public void setSelfMode(boolean selfMode) {
        this.selfMode = selfMode;
    }

    /**
     * False by default, which shows the author header and hides the posting time.
     */
    private boolean selfMode = false;
    public PostListAdapter(Context context, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> data) {
        super(context);
        this.dataList = data;
    }
    /**
     * Takes its context from the fragment, so the fragment must already be attached when the
     * adapter is built.
     */
    public PostListAdapter(TeacherPostsListFragment fragment, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> data) {
        super(fragment.getContext());
        this.fragment=fragment;
        this.dataList = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_course_posts;
    }

    @Override
    public int getDataCount() {
        // The row count follows the list size at call time, so adding or removing items needs a
        // data-change notification to take effect.
        return dataList.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View view, int position) {
        // Holders come only from createViewHolder below, so this cast always sees a
        // PostViewHolder.
        final PostViewHolder viewHolder  = (PostViewHolder) holder;
        // Rows are recycled, so every optional view is reset here first. Without this, a hot label
        // or an image from the item last bound to this row would stay visible.
        viewHolder.hotLabel.setVisibility(View.GONE);
        viewHolder.quintessenceLabel.setVisibility(View.GONE);
        viewHolder.contentImgLayout.setVisibility(View.GONE);
        for (ImageView contentImage : viewHolder.contentImages) {
            contentImage.setVisibility(View.INVISIBLE);
        }
        viewHolder.videoPlayer.setVisibility(View.GONE);
        viewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
        // Releases and resets the player before any new setUp, so a recycled row does not keep
        // playing the previous item's video.
        viewHolder.videoPlayer.release();
        viewHolder.videoPlayer.onVideoReset();

        // Only the value 1 shows a label. Any other value leaves the label hidden by the reset
        // above.
        if (dataList.get(position).getHot()==1) {
            viewHolder.hotLabel.setVisibility(View.VISIBLE);
        }
        if (dataList.get(position).getQuintessence()==1) {
            viewHolder.quintessenceLabel.setVisibility(View.VISIBLE);
        }
        if(selfMode){
            viewHolder.postingTimeText.setVisibility(View.VISIBLE);
            viewHolder.userInfoLayout.setVisibility(View.GONE);
        }else {
            viewHolder.postingTimeText.setVisibility(View.GONE);
            viewHolder.userInfoLayout.setVisibility(View.VISIBLE);
        }
        // Both time views get the same formatted posting time, so whichever one selfMode leaves
        // visible shows it.
        viewHolder.postingTimeText.setText(new DateFormatter().format(dataList.get(position).getPostingtime()));
        Picasso.with(context)
                .load(dataList.get(position).getHeadimg())
                .transform(new FillViewTransformation(viewHolder.userImage))
                .into(viewHolder.userImage);
        viewHolder.userNameText.setText(dataList.get(position).getNickname());
        viewHolder.releaseTimeText.setText(new DateFormatter().format(dataList.get(position).getPostingtime()));
        viewHolder.contentText.setText(dataList.get(position).getContent_word());
        if(dataList.get(position).getContent_img()!=null) {
            viewHolder.contentImgLayout.setVisibility(View.VISIBLE);
            // content_img holds comma-separated image URLs. Only the first three load because the
            // holder has three image views: "a,b,c,d" loads a, b and c and drops d. With fewer
            // than three URLs, the remaining image views stay hidden.
            String[] imgs=dataList.get(position).getContent_img().split(",");
            // The loop runs over every URL, but the i < 3 check limits loading to indices 0 to 2,
            // which match ContentImgView1 to ContentImgView3.
            for (int i = 0; i < imgs.length; i++) {
                if (i < 3) {
                    // Both memory and network caching are skipped, so each bind fetches these
                    // images again.
                    Picasso.with(context)
                            .load(imgs[i])
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new FillViewTransformation( viewHolder.contentImages[i]))
                            .into( viewHolder.contentImages[i]);
                    viewHolder.contentImages[i].setVisibility(View.VISIBLE);
                }
            }
        }else{
            // A null content_img is taken to mean a video post. In the image branch the player
            // stays hidden by the reset above.
            viewHolder.videoPlayer.setVisibility(View.VISIBLE);
            viewHolder.videoPlayer.setUp(dataList.get(position).getContent_video(), true,"");
            viewHolder.videoPlayer.onVideoResume();
        }
        // Pads the topic with three spaces on each side, so a topic "Yoga" shows as "   #Yoga   ".
        // The detail screen receives the same padded string below.
        viewHolder.labelText.setText("   #" + dataList.get(position).getTopics_name() + "   ");
        // Concatenating with "" turns the int counters into text for setText.
        viewHolder.collectionText.setText(""+dataList.get(position).getCollection_num());
        viewHolder.commentText.setText(""+dataList.get(position).getComment_num());
        viewHolder.fabulousText.setText(""+dataList.get(position).getClick_num());
        // State 0 shows the empty collect icon and any other value shows the filled one. The like
        // icon below follows the same rule.
        if(dataList.get(position).getCollection_state()==0){
            viewHolder.collectionImage.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
        }else{
            viewHolder.collectionImage.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
        }
        if(dataList.get(position).getClick_state()==0){
            viewHolder.fabulousImage.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        }else{
            viewHolder.fabulousImage.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }
        viewHolder.collectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time, not at bind time, so after a successful collect
                // the next tap on the same row sends -1. For example, count 5 and state 0 sends
                // +1; on success the count becomes 6 and the state 1.
                if (dataList.get(position).getCollection_state()==0){

                    Map map = new HashMap();
                    map.put("tie_id", dataList.get(position).getId());
                    map.put("collection_num",1);
                    // The bean and the views change only inside the callback and only when the
                    // result is true. A failed request leaves the count and icon as they were and
                    // shows the failure toast.
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            // The callback result is unboxed as a Boolean; any other result type
                            // would throw here.
                            boolean result = (boolean)object;
                            if (result){
                                dataList.get(position).setCollection_num(dataList.get(position).getCollection_num()+1);
                                dataList.get(position).setCollection_state(1);
                                viewHolder.collectionText.setText(""+dataList.get(position).getCollection_num());
                                viewHolder.collectionImage.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                HryToast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });



                }else {
                    // Sends a -1 delta, and on success lowers the local count by one and sets the
                    // state back to 0, the reverse of the branch above.
                    Map map = new HashMap();
                    map.put("tie_id", dataList.get(position).getId());
                    map.put("collection_num",-1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            boolean result = (boolean)object;
                            if (result){
                                dataList.get(position).setCollection_num(dataList.get(position).getCollection_num()-1);
                                dataList.get(position).setCollection_state(0);
                                viewHolder.collectionText.setText(""+dataList.get(position).getCollection_num());
                                viewHolder.collectionImage.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        viewHolder.fabulousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the collect toggle, but sends click_num and updates the like count and
                // icon. For example, count 3 and state 1 sends -1; on success the count becomes 2
                // and the state 0.
                if (dataList.get(position).getClick_state()==0){

                    Map map = new HashMap();
                    map.put("tie_id", dataList.get(position).getId());
                    map.put("click_num",1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            boolean result = (boolean)object;
                            if (result){
                                dataList.get(position).setClick_num(dataList.get(position).getClick_num()+1);
                                dataList.get(position).setClick_state(1);
                                viewHolder.fabulousText.setText(""+dataList.get(position).getClick_num());
                                viewHolder.fabulousImage.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
                                HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    Map map = new HashMap();
                    map.put("tie_id", dataList.get(position).getId());
                    map.put("click_num",-1);
                    fragment.updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            boolean result = (boolean)object;
                            if (result){
                                dataList.get(position).setClick_num(dataList.get(position).getClick_num()-1);
                                dataList.get(position).setClick_state(0);
                                viewHolder.fabulousText.setText(""+dataList.get(position).getClick_num());
                                viewHolder.fabulousImage.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
                                HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            }else {
                                HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        // The listener is set on the whole row view, so taps outside the collect and like icons
        // open the details screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent postsIntent = new Intent(context, PostDetailsActivity.class);
                // The post id is passed as a String, built by concatenation with "".
                postsIntent.putExtra("tie_id", ""+dataList.get(position).getId());
                postsIntent.putExtra("LabelText", "   #"+dataList.get(position).getTopics_name()+"   ");
                context.startActivity(postsIntent);
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View view) {
        // Each view is looked up once here and kept in the holder, so a rebind only sets values
        // and skips findViewById.
        PostViewHolder holder = new PostViewHolder();
        holder.hotLabel = view.findViewById(R.id.LabelAView);
        holder.quintessenceLabel = view.findViewById(R.id.LabelBView);
        holder.contentImgLayout = view.findViewById(R.id.ContentImgLinearLayout);
        holder.videoPlayer = (mStandardGSYVideoPlayer) view.findViewById(R.id.video_player);
        holder.userInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_uer_info);
        holder.userImage = (ImageView) view.findViewById(R.id.UserImgView);
        holder.userNameText = (TextView) view.findViewById(R.id.UserText);
        holder.releaseTimeText = (TextView) view.findViewById(R.id.ReleaseTimeText);
        holder.contentText = (TextView) view.findViewById(R.id.TxtContentText);
        holder.postingTimeText = (TextView) view.findViewById(R.id.Postingtime);
        // The array order sets the index that bindViewHolder uses for each comma-separated image
        // URL.
        holder.contentImages = new ImageView[]{
                (ImageView) view.findViewById(R.id.ContentImgView1),
                (ImageView) view.findViewById(R.id.ContentImgView2),
                (ImageView) view.findViewById(R.id.ContentImgView3)
        };
        holder.labelText = (TextView) view.findViewById(R.id.LabelText);
        holder.collectionImage = (ImageView) view.findViewById(R.id.CollectionImg);
        holder.collectionText = (TextView) view.findViewById(R.id.CollectionText);
        holder.commentImage = (ImageView) view.findViewById(R.id.CommentImg);
        holder.commentText = (TextView) view.findViewById(R.id.CommentText);
        holder.fabulousImage = (ImageView) view.findViewById(R.id.FabulousImg);
        holder.fabulousText = (TextView) view.findViewById(R.id.FabulousText);

        return holder;
    }

    /**
     * Holds the row's views for one inflated home_item_course_posts layout. The adapter reuses it
     * across every item bound to that row.
     */
    private class PostViewHolder extends ViewHolder {
        View hotLabel;
        View quintessenceLabel;
        View contentImgLayout;
        mStandardGSYVideoPlayer videoPlayer;
        RelativeLayout userInfoLayout;
        ImageView userImage;
        TextView userNameText;
        TextView releaseTimeText;
        TextView contentText;
        TextView postingTimeText;
        ImageView[] contentImages;
        TextView labelText;
        ImageView collectionImage;
        TextView collectionText;
        ImageView commentImage;
        TextView commentText;
        ImageView fabulousImage;
        TextView fabulousText;
    }
}
