/*
 * Binds each community post from a shared list of ForListBean items into a recycled row of the
 * home_item_community_posts layout: avatar, nickname, time, text, up to three images or a video,
 * topic label, and the collect, comment and like counters. The base adapter asks for the layout id
 * and item count, calls createViewHolder to cache a row's children in a PostViewHolder, then calls
 * bindViewHolder for each position. Collect and like taps build a map of the post id and a +1 or
 * -1 change and pass it to whichever host built the adapter: the community fragment's sendRequest
 * or the topic activity's updateTie. On a true result the callback updates the bean and the row.
 * Comment, row and topic taps open CommentActivity, PostDetailsActivity or TopicPostsActivity,
 * passing the post or topic id as a String extra.
 */
package com.dralenor.hunrenyuan.HryHome.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Base.ViewHolderAdapter;
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.TopicPostsActivity;
import com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment.CommunityPostsContentFragment;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.image.CenterCropTransform;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.util.HtmlImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 社区帖子列表 Adapter
 */
public class CommunityPostsAdapter extends ViewHolderAdapter {

    //帖子数据
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList;

    /**
     * Set only by the fragment constructor; when non-null, collect and like requests go through
     * its sendRequest and the topic label becomes clickable.
     */
    private CommunityPostsContentFragment communityFragment;

    /**
     * Set only by the activity constructor; the click handlers call its updateTie whenever
     * communityFragment is null.
     */
    private TopicPostsActivity topicActivity;

    /**
     * Sets neither host field, so only the context and the list are kept.
     */
    public CommunityPostsAdapter(Context context, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList) {
        super(context);
        this.tieList = tieList;
    }

    /**
     * Takes its context from the fragment, so the fragment should be attached when the adapter is
     * built, since Fragment.getContext returns null otherwise.
     */
    public CommunityPostsAdapter(CommunityPostsContentFragment communityFragment, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList) {
        super(communityFragment.getContext());
        this.communityFragment = communityFragment;
        this.tieList = tieList;
    }

    /**
     * The activity itself serves as the context, and tieList is kept by reference, so changes the
     * host makes to that list show after the next notifyDataSetChanged.
     */
    public CommunityPostsAdapter(TopicPostsActivity topicActivity, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList) {
        super(topicActivity);
        this.topicActivity = topicActivity;
        this.tieList = tieList;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in createViewHolder, including the three
        // ContentImgView ids.
        return R.layout.home_item_community_posts;
    }

    @Override
    public int getDataCount() {
        // Counts the caller's list directly, so an empty list gives zero rows.
        return tieList.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View convertView, int position) {

        // The cast holds because createViewHolder below returns only PostViewHolder instances.
        final PostViewHolder holder = (PostViewHolder) viewHolder;

        //标签
        holder.hotLabelView.setVisibility(View.GONE);
        // Rows are recycled, so every optional part is hidden first and shown again below only
        // when this post needs it; without this step a reused row would keep the previous post's
        // labels, images or video.
        holder.quintessenceLabelView.setVisibility(View.GONE);
        //帖子图片
        holder.contentImgLayout.setVisibility(View.GONE);
        for (int i = 0; i < holder.contentImgs.length; i++) {
            // INVISIBLE rather than GONE keeps each image slot's space in the layout even when
            // fewer than three images are shown.
            holder.contentImgs[i].setVisibility(View.INVISIBLE);
        }
        //视频播放
        holder.videoPlayer.setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        // Releasing and resetting the player stops whatever the recycled row was playing before a
        // new source may be set below.
        holder.videoPlayer.release();
        holder.videoPlayer.onVideoReset();

        //标签是否设置
        if (tieList.get(position).getHot() == 1) {
            holder.hotLabelView.setVisibility(View.VISIBLE);
        }
        if (tieList.get(position).getQuintessence() == 1) {
            holder.quintessenceLabelView.setVisibility(View.VISIBLE);
        }

        //设置头像，昵称，时间
        if (!"".equals(tieList.get(position).getHeadimg())) {
            com.squareup.picasso.Picasso.with(context)
                    .load(tieList.get(position).getHeadimg())
                    .placeholder(R.drawable.app_image_home_me_touxiang)
                    .error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(holder.userImg))
                    .into(holder.userImg);
        } else {
            // a null path cancels the view's pending load and shows the default avatar
            com.squareup.picasso.Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(holder.userImg);
        }
        holder.userName.setText(tieList.get(position).getNickname());
        // The posting time is passed as stored in the bean and turned into display text by
        // DateFormatter.
        holder.releaseTimeText.setText(new DateFormatter().format(tieList.get(position).getPostingtime()));

        // Publisher id -1 selects a different field layout: the text comes from content_img, and
        // images are pulled from the HTML held in content_word. Any other publisher id uses
        // content_word as the text and content_img as a comma-separated list of image URLs.
        if (tieList.get(position).getPublisher_id() == -1) {

            holder.contentText.setText(tieList.get(position).getContent_img());
            //检测是否存在图文，最多显示三张图片
            List<String> imageStr = null;
            if (tieList.get(position).getContent_word() != null) {
                // HtmlImageUtil extracts image URLs from that HTML; a null content_word leaves
                // imageStr null, so no images are shown.
                imageStr = HtmlImageUtil.getImageUrls(tieList.get(position).getContent_word());
            }
            if (imageStr != null && imageStr.size() > 0) {
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < imageStr.size(); i++) {
                    // The holder has only three ImageViews, so extra URLs are skipped; with five
                    // extracted URLs, indices 0 to 2 load and 3 and 4 are ignored.
                    if (i < 3) {
                        // Picasso loads into the recycled ImageView, which replaces any earlier
                        // request for that view; the image is center-cropped and then fitted to
                        // the view by FillViewTransformation.
                        com.squareup.picasso.Picasso.with(context)
                                .load(imageStr.get(i))
                                .transform(new CenterCropTransform())
                                .transform(new FillViewTransformation(holder.contentImgs[i]))
                                .into(holder.contentImgs[i]);
                        holder.contentImgs[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {

            holder.contentText.setText(tieList.get(position).getContent_word());

            String[] imageStr = null;
            //检测存在图片，显示图片
            if (tieList.get(position).getContent_img() != null) {
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                // A value such as "a.jpg,b.jpg,c.jpg,d.jpg" splits into four entries, and only the
                // first three are loaded.
                imageStr = tieList.get(position).getContent_img().split(",");

                for (int i = 0; i < imageStr.length; i++) {
                    if (i < 3) {
                        com.squareup.picasso.Picasso.with(context)
                                .load(imageStr[i])
                                .transform(new CenterCropTransform())
                                .transform(new FillViewTransformation(holder.contentImgs[i]))
                                .into(holder.contentImgs[i]);
                        holder.contentImgs[i].setVisibility(View.VISIBLE);
                    }
                }

            } else if (tieList.get(position).getContent_video() != null) {
                // The video is checked only when content_img is null, so a post that has both
                // images and a video shows just the images.
                holder.videoPlayer.setVisibility(View.VISIBLE);

                //显示视频
                holder.videoPlayer.setUp(tieList.get(position).getContent_video()
                        , true,"");
                // In GSYVideoPlayer the true argument to setUp asks the player to cache while
                // playing, and the empty string leaves the title blank.
                holder.videoPlayer.onVideoResume();
            }
        }

        // The topic name is padded with three spaces on each side, so a topic named Travel shows
        // as "   #Travel   "; the row tap passes the same padded text to PostDetailsActivity.
        holder.labelText.setText("   #" + tieList.get(position).getTopics_name() + "   ");

        //收藏，评论，点赞数量
        holder.collectionText.setText("" + tieList.get(position).getCollection_num());
        // Each count is concatenated onto an empty string because TextView.setText with an int
        // argument treats the value as a string resource id.
        holder.commentText.setText("" + tieList.get(position).getComment_num());
        holder.fabulousText.setText("" + tieList.get(position).getClick_num());

        //收藏和点赞状态
        if (tieList.get(position).getCollection_state() == 0) {
            // A state of 0 means not collected and shows the outline icon, and any other value
            // shows the filled icon; the like icon below follows the same 0-or-other rule.
            holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
        } else {
            holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
        }
        if (tieList.get(position).getClick_state() == 0) {
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        } else {
            holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }

        //收藏
        holder.collectionLayout.setOnClickListener(new View.OnClickListener() {
            // The position is fixed when the row is bound; the item is read from tieList again
            // when the tap and its callback run.
            @Override
            public void onClick(View v) {

                // The current state picks the direction. State 0 sends collection_num 1 and
                // anything else sends -1, and the state flips only after the host reports success.
                if (tieList.get(position).getCollection_state() == 0) {

                    Map<String, Object> map = new HashMap<>();
                    // The map carries the post id and a one-step change; likes use the same shape
                    // with the key click_num, so the key names the counter being changed.
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("collection_num", 1);

                    // The fragment path is taken whenever the adapter was built from a fragment;
                    // otherwise the request goes to topicActivity.
                    if (communityFragment != null) {
                        communityFragment.sendRequest(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                // The callback result is unboxed as a boolean, so sendRequest and
                                // updateTie must deliver a Boolean here.
                                if ((boolean) result) {
                                    // The bean changes only after success: a count of 7 with state
                                    // 0 becomes 8 with state 1, and a failed request leaves the
                                    // row as it was.
                                    tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() + 1);
                                    tieList.get(position).setCollection_state(1);

                                    // The holder captured at bind time is updated directly, and
                                    // notifyDataSetChanged then rebinds all rows from the changed
                                    // beans.
                                    holder.collectionText.setText("" + tieList.get(position).getCollection_num());
                                    holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                    notifyDataSetChanged();

                                    HryToast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        // Same success and failure handling as the fragment path, but through the
                        // activity's updateTie.
                        topicActivity.updateTie(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() + 1);
                                    tieList.get(position).setCollection_state(1);

                                    holder.collectionText.setText("" + tieList.get(position).getCollection_num());
                                    holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                    notifyDataSetChanged();

                                    HryToast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {

                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("collection_num", -1);

                    if (communityFragment != null) {
                        communityFragment.sendRequest(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    // Uncollecting reverses the change: a count of 8 becomes 7,
                                    // the state returns to 0 and the outline icon comes back.
                                    tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() - 1);
                                    tieList.get(position).setCollection_state(0);

                                    holder.collectionText.setText("" + tieList.get(position).getCollection_num());
                                    holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                    notifyDataSetChanged();

                                    HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        topicActivity.updateTie(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() - 1);
                                    tieList.get(position).setCollection_state(0);

                                    holder.collectionText.setText("" + tieList.get(position).getCollection_num());
                                    holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                    notifyDataSetChanged();

                                    HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        });

        //点赞
        holder.fabulousLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes follow the collect logic with click_num and click_state, but their
                // callbacks refresh only this row's views and do not call notifyDataSetChanged.
                if (tieList.get(position).getClick_state() == 0) {

                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("click_num", 1);

                    if (communityFragment != null) {
                        communityFragment.sendRequest(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    // For example, click_num 12 with state 0 becomes 13 with state
                                    // 1 after a successful request.
                                    tieList.get(position).setClick_num(tieList.get(position).getClick_num() + 1);
                                    tieList.get(position).setClick_state(1);

                                    holder.fabulousText.setText("" + tieList.get(position).getClick_num());
                                    holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);

                                    HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        topicActivity.updateTie(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    tieList.get(position).setClick_num(tieList.get(position).getClick_num() + 1);
                                    tieList.get(position).setClick_state(1);

                                    holder.fabulousText.setText("" + tieList.get(position).getClick_num());
                                    holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);

                                    HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("click_num", -1);

                    if (communityFragment != null) {
                        communityFragment.sendRequest(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    // On success, unliking lowers the count by one and restores
                                    // the empty heart icon through the views held by this row.
                                    tieList.get(position).setClick_num(tieList.get(position).getClick_num() - 1);
                                    tieList.get(position).setClick_state(0);

                                    holder.fabulousText.setText("" + tieList.get(position).getClick_num());
                                    holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);

                                    HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        topicActivity.updateTie(map, new BaseModel.ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                if ((boolean) result) {
                                    tieList.get(position).setClick_num(tieList.get(position).getClick_num() - 1);
                                    tieList.get(position).setClick_state(0);

                                    holder.fabulousText.setText("" + tieList.get(position).getClick_num());
                                    holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);

                                    HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        });

        //评论
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing list video is released before leaving, so playback does not continue
                // behind the comment screen.
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                Intent intent = new Intent(context, CommentActivity.class);
                // The id is sent as a String extra, so CommentActivity has to read it with
                // getStringExtra.
                intent.putExtra("tie_id", "" + tieList.get(position).getId());

                context.startActivity(intent);
            }
        });

        // A tap anywhere else on the row opens the post details; child layouts with their own
        // listeners receive their taps first.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos are released here for the same reason as in the comment tap.
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();

                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("tie_id", "" + tieList.get(position).getId());
                // The padded label built during binding is passed along unchanged.
                intent.putExtra("LabelText", "   #" + tieList.get(position).getTopics_name() + "   ");
                context.startActivity(intent);
            }
        });

        //标签，话题
        holder.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic link works only when the adapter lives in the community fragment; in
                // TopicPostsActivity a label tap does nothing.
                if (communityFragment != null) {

                    Intent intent = new Intent(context, TopicPostsActivity.class);
                    intent.putExtra("topics_id", "" + tieList.get(position).getTopics_id());
                    intent.putExtra("Title", "#" + tieList.get(position).getTopics_name());
                    // The post count extra is the fixed text 0篇帖子 and is not taken from the bean.
                    intent.putExtra("Topics_tie_num", "0篇帖子");
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public ViewHolder createViewHolder(View view) {

        // Builds the holder for one inflated row; caching the children here spares bindViewHolder
        // repeated findViewById calls.
        PostViewHolder viewHolder = new PostViewHolder();

        //标签
        viewHolder.hotLabelView = view.findViewById(R.id.LabelAView);
        viewHolder.quintessenceLabelView = view.findViewById(R.id.LabelBView);

        //帖子
        viewHolder.contentImgLayout = view.findViewById(R.id.ContentImgLinearLayout);
        viewHolder.videoPlayer = view.findViewById(R.id.video_player);
        viewHolder.userImg = view.findViewById(R.id.UserImgView);
        viewHolder.userName = view.findViewById(R.id.UserText);
        viewHolder.releaseTimeText = view.findViewById(R.id.ReleaseTimeText);
        viewHolder.contentText = view.findViewById(R.id.TxtContentText);
        // The array order matches image indices 0 to 2 in bindViewHolder, and its length of three
        // is the cap applied there.
        viewHolder.contentImgs = new ImageView[]{
                view.findViewById(R.id.ContentImgView1),
                view.findViewById(R.id.ContentImgView2),
                view.findViewById(R.id.ContentImgView3)};

        viewHolder.labelText = view.findViewById(R.id.LabelText);
        viewHolder.collectionLayout = view.findViewById(R.id.CollectionView);
        viewHolder.collectionImg = view.findViewById(R.id.CollectionImg);
        viewHolder.collectionText = view.findViewById(R.id.CollectionText);
        viewHolder.commentLayout = view.findViewById(R.id.CommentView);
        viewHolder.commentImg = view.findViewById(R.id.CommentImg);
        viewHolder.commentText = view.findViewById(R.id.CommentText);
        viewHolder.fabulousLayout = view.findViewById(R.id.FabulousView);
        viewHolder.fabulousImg = view.findViewById(R.id.FabulousImg);
        viewHolder.fabulousText = view.findViewById(R.id.FabulousText);

        return viewHolder;
    }

    /**
     * A plain view cache filled once in createViewHolder; bindViewHolder casts to it and
     * overwrites its views for each bound position.
     */
    private class PostViewHolder extends ViewHolder {

        //标签
        View hotLabelView;
        View quintessenceLabelView;

        //帖子
        View contentImgLayout;
        mStandardGSYVideoPlayer videoPlayer;
        ImageView userImg;
        TextView userName;
        TextView releaseTimeText;
        TextView contentText;
        /**
         * Always three entries, in display order.
         */
        ImageView[] contentImgs;

        TextView labelText;
        View collectionLayout;
        ImageView collectionImg;
        TextView collectionText;
        View commentLayout;
        ImageView commentImg;
        TextView commentText;
        View fabulousLayout;
        ImageView fabulousImg;
        TextView fabulousText;
    }
}
