/*
 * Shows the user's own posts. Each row holds the time, the text, up to three images or a video, a
 * topic label, collect, like and comment counts, and a lock notice with its reason. Each bind
 * first resets the reused row, then fills it from the post at that position and wires the taps.
 * Collect and like go through MyReleaseActivity.updateTie and change the bean only when the result
 * is true. Delete goes through deleteRelease, and the comment and row taps open CommentActivity or
 * PostDetailsActivity with the post id. Video playback is stopped before opening comments or
 * deleting.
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
import com.dralenor.hunrenyuan.HryHome.Activity.MyReleaseActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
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
 * 我的发布适配器
 */
public class ReleaseAdapter extends ViewHolderAdapter {
    /**
     * Backing posts, shared with the caller by reference. Delete removes from this list in place,
     * and getDataCount reads its size.
     */
    private List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList;

    /**
     * The context must be a MyReleaseActivity, because the click handlers cast it to call
     * updateTie and deleteRelease.
     */
    public ReleaseAdapter(Context context, List<SelectAllKindTieByTypeBean.DataBean.ForListBean> tieList) {
        super(context);
        this.tieList = tieList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_my_release;
    }

    @Override
    public int getDataCount() {
        return tieList.size();
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, View view, final int position) {
        final ReleaseViewHolder holder = (ReleaseViewHolder) viewHolder;
        // Recycled rows keep the previous post's state, so the media, the lock views and the video
        // player are reset before the current post is applied. Without this reset, a post without
        // images could show old pictures or keep the last post's video.
        holder.contentImgLayout.setVisibility(View.GONE);
        holder.videoPlayer.setVisibility(View.GONE);
        for (int i = 0; i < holder.contentImgs.length; i++) {
            // INVISIBLE rather than GONE keeps the unused image slots' space in the row.
            holder.contentImgs[i].setVisibility(View.INVISIBLE);
        }
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        // release and onVideoReset drop the previous video before the row is bound again. setUp
        // later loads a new video only for video posts.
        holder.videoPlayer.release();
        holder.videoPlayer.onVideoReset();
        holder.sequestrationView.setVisibility(View.GONE);
        holder.reasonView.setVisibility(View.GONE);
        holder.timeText.setText(new DateFormatter().formatDateTime(tieList.get(position).getPostingtime()));
        // A state of 1 shows the lock notice with the post's lock_reason. Other states leave both
        // views hidden by the reset above.
        if (tieList.get(position).getState() == 1) {
            holder.sequestrationView.setVisibility(View.VISIBLE);
            holder.reasonView.setVisibility(View.VISIBLE);
            holder.reasonText.setText(tieList.get(position).getLock_reason());
        }
        //发布者为-1时，文字取自content_img，图片从content_word中提取
        if (tieList.get(position).getPublisher_id() == -1) {
            // Only posts with at least one extracted URL show the image row. Otherwise it stays
            // hidden from the reset.
            holder.contentText.setText(tieList.get(position).getContent_img());
            List<String> list = HtmlImageUtil.extractImageUrls(tieList.get(position).getContent_word());
            if (list.size() > 0) {
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                // Both branches stop at three because contentImgs holds exactly three views, and
                // URL i goes to slot i. With four URLs, only the first three are shown.
                for (int i = 0; i < list.size() && i < 3; i++) {
                    com.squareup.picasso.Picasso.with(context)
                            .load(list.get(i))
                            .transform(new CenterCropTransform())
                            .transform(new FillViewTransformation(holder.contentImgs[i]))
                            .into(holder.contentImgs[i]);
                    holder.contentImgs[i].setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Other publishers keep their text in content_word and their images as a comma list in
            // content_img, the reverse of the -1 case.
            holder.contentText.setText(tieList.get(position).getContent_word());
            if (tieList.get(position).getContent_img() != null) {
                holder.contentImgLayout.setVisibility(View.VISIBLE);
                // Here content_img holds comma-separated URLs. For example, "a.jpg,b.jpg" splits
                // into two URLs that fill slots 0 and 1, and slot 2 stays invisible.
                String[] urls = tieList.get(position).getContent_img().split(",");
                for (int i = 0; i < urls.length && i < 3; i++) {
                    com.squareup.picasso.Picasso.with(context)
                            .load(urls[i])
                            .transform(new CenterCropTransform())
                            .transform(new FillViewTransformation(holder.contentImgs[i]))
                            .into(holder.contentImgs[i]);
                    holder.contentImgs[i].setVisibility(View.VISIBLE);
                }
            } else if (tieList.get(position).getContent_video() != null) {
                holder.videoPlayer.setVisibility(View.VISIBLE);
                holder.videoPlayer.setUp(tieList.get(position).getContent_video(), true, "");
                holder.videoPlayer.onVideoResume();
            }
        }
        // The topic name is padded with three spaces on each side of '#' and the name, for example
        // "   #Cooking   ". The row tap passes the same string as LabelText.
        holder.labelText.setText("   #" + tieList.get(position).getTopics_name() + "   ");
        holder.collectionText.setText(tieList.get(position).getCollection_num() + "");
        holder.commentText.setText(tieList.get(position).getComment_num() + "");
        holder.fabulousText.setText(tieList.get(position).getClick_num() + "");
        // The icons follow the state fields: 0 shows the empty icon and any other value shows the
        // filled one.
        if (tieList.get(position).getCollection_state() == 0) {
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
        holder.collectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect toggles on collection_state: 0 sends collection_num 1, and any other
                // state sends -1. The result is cast to Boolean. On true, the count and state
                // change and the views are set directly without a rebind, so 7 becomes 8 with the
                // filled icon. On false, only a failure toast shows and nothing changes.
                if (tieList.get(position).getCollection_state() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("collection_num", 1);
                    ((MyReleaseActivity) context).updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() + 1);
                                tieList.get(position).setCollection_state(1);
                                holder.collectionText.setText(tieList.get(position).getCollection_num() + "");
                                holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                HryToast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("collection_num", -1);
                    ((MyReleaseActivity) context).updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                tieList.get(position).setCollection_num(tieList.get(position).getCollection_num() - 1);
                                tieList.get(position).setCollection_state(0);
                                holder.collectionText.setText(tieList.get(position).getCollection_num() + "");
                                holder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        //点赞
        holder.fabulousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like works the same way on click_state and click_num. A state of 0 sends
                // click_num 1 and, on success, raises the count by one. Any other state sends -1
                // and lowers it. The toast text reports which case happened.
                if (tieList.get(position).getClick_state() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("click_num", 1);
                    ((MyReleaseActivity) context).updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                tieList.get(position).setClick_num(tieList.get(position).getClick_num() + 1);
                                tieList.get(position).setClick_state(1);
                                holder.fabulousText.setText(tieList.get(position).getClick_num() + "");
                                holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
                                HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("tie_id", tieList.get(position).getId());
                    map.put("click_num", -1);
                    ((MyReleaseActivity) context).updateTie(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                tieList.get(position).setClick_num(tieList.get(position).getClick_num() - 1);
                                tieList.get(position).setClick_state(0);
                                holder.fabulousText.setText(tieList.get(position).getClick_num() + "");
                                holder.fabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
                                HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        //评论
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops every playing video before opening CommentActivity, so playback from this
                // list does not continue behind it. The post id is sent as a string extra named
                // tie_id.
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("tie_id", tieList.get(position).getId() + "");
                context.startActivity(intent);
            }
        });
        //删除
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos are released before the delete request, because the row holding a playing
                // player may be removed and rebound.
                com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                final SelectAllKindTieByTypeBean.DataBean.ForListBean tie = tieList.get(position);
                ((MyReleaseActivity) context).deleteRelease(tieList.get(position).getId(), new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // Removal waits for the delete callback and removes the post tapped,
                        // wherever it now is. notifyDataSetChanged then rebinds every row, so each
                        // listener captures its new position.
                        tieList.remove(tie);
                        notifyDataSetChanged();
                    }
                });

            }
        });
        //查看帖子详情
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page with the post id as a string and the same padded topic
                // label that the row shows.
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("tie_id", tieList.get(position).getId() + "");
                intent.putExtra("LabelText", "   #" + tieList.get(position).getTopics_name() + "   ");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        // Looks up each widget once per inflated row. The three content image views are kept in
        // display order, so URL index i maps to array slot i.
        ReleaseViewHolder holder = new ReleaseViewHolder();
        holder.contentImgLayout = view.findViewById(R.id.ContentImgLinearLayout);
        holder.videoPlayer = (mStandardGSYVideoPlayer) view.findViewById(R.id.video_player);
        holder.timeText = (TextView) view.findViewById(R.id.TimeText);
        holder.contentText = (TextView) view.findViewById(R.id.TxtContentText);
        holder.contentImgs = new ImageView[]{
                (ImageView) view.findViewById(R.id.ContentImgView1),
                (ImageView) view.findViewById(R.id.ContentImgView2),
                (ImageView) view.findViewById(R.id.ContentImgView3)};
        holder.labelText = (TextView) view.findViewById(R.id.LabelText);
        holder.collectionImg = (ImageView) view.findViewById(R.id.CollectionImg);
        holder.collectionText = (TextView) view.findViewById(R.id.CollectionText);
        holder.commentImg = (ImageView) view.findViewById(R.id.CommentImg);
        holder.commentText = (TextView) view.findViewById(R.id.CommentText);
        holder.fabulousImg = (ImageView) view.findViewById(R.id.FabulousImg);
        holder.fabulousText = (TextView) view.findViewById(R.id.FabulousText);
        holder.sequestrationView = view.findViewById(R.id.SequestrationView);
        holder.reasonView = view.findViewById(R.id.ReasonView);
        holder.reasonText = (TextView) view.findViewById(R.id.ReasonText);
        holder.deleteView = view.findViewById(R.id.DeleteView);
        holder.collectionView = view.findViewById(R.id.CollectionView);
        holder.commentView = view.findViewById(R.id.CommentView);
        holder.fabulousView = view.findViewById(R.id.FabulousView);
        return holder;
    }

    private class ReleaseViewHolder extends ViewHolder {
        View contentImgLayout;
        mStandardGSYVideoPlayer videoPlayer;
        TextView timeText;
        TextView contentText;
        ImageView[] contentImgs;
        TextView labelText;
        ImageView collectionImg;
        TextView collectionText;
        ImageView commentImg;
        TextView commentText;
        ImageView fabulousImg;
        TextView fabulousText;
        View sequestrationView;
        View reasonView;
        TextView reasonText;
        View deleteView;
        View collectionView;
        View commentView;
        View fabulousView;
    }
}
