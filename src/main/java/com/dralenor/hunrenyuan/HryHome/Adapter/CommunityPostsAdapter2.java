/*
 * Binds each post in the shared `ties` list to a recycled row, using the PostViewHolder views that
 * createViewHolder looks up once per inflated layout. bindViewHolder first hides or resets every
 * part that only some posts use, then fills in author, time, text, topic, counters and state
 * icons. It then shows up to three images or one video, picking the source by publisher_id and by
 * which content fields are non-null. The like and collection buttons send a request through the
 * fragment's sendRequest and, on success, change the list in place and call notifyDataSetChanged.
 * Row and comment clicks stop all video playback before opening another activity with the post id.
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
import com.dralenor.hunrenyuan.Bean.Home.SelectAllKindTieByTypeBean.DataBean.ForListBean;
import com.dralenor.hunrenyuan.HryHome.Activity.CommentActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PostDetailsActivity;
import com.dralenor.hunrenyuan.HryHome.Fragment.CommunityFragment.CommunityPostsContentFragment2;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.util.HtmlImageUtil;
import com.dralenor.hunrenyuan.image.CenterCropTransform;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the second constructor sets `fragment`, and the like and collection click handlers send
 * their requests through it.
 */
public class CommunityPostsAdapter2 extends ViewHolderAdapter {

    /**
     * The caller's list is held by reference, not copied. Successful actions remove items from it
     * or change their counts and states, so the caller sees those edits too.
     */
    private List<ForListBean> ties;
    private CommunityPostsContentFragment2 fragment;

    public CommunityPostsAdapter2(Context mContext, List<ForListBean> ties) {
        super(mContext);
        this.ties = ties;
    }

    public CommunityPostsAdapter2(CommunityPostsContentFragment2 fragment, List<ForListBean> ties) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.ties = ties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_item_community_posts;
    }

    @Override
    public int getDataCount() {
        // This is read again after notifyDataSetChanged, so removing a post from `ties` shrinks
        // the visible row count by one.
        return ties.size();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, View convertView, final int position) {

        final PostViewHolder viewHolder = (PostViewHolder) holder;

        // Anything only some posts show is hidden first. Otherwise a reused row would keep the
        // previous post's labels, images or video.
        viewHolder.hotLabel.setVisibility(View.GONE);
        viewHolder.quintessenceLabel.setVisibility(View.GONE);
        viewHolder.contentImgLayout.setVisibility(View.GONE);
        viewHolder.videoPlayer.setVisibility(View.GONE);
        for (int i = 0; i < viewHolder.contentImgs.length; i++) {
            // INVISIBLE, unlike GONE, keeps each slot's layout space, so slots left empty still
            // take up room next to the loaded ones.
            viewHolder.contentImgs[i].setVisibility(View.INVISIBLE);
        }
        viewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
        // Releasing and resetting the player stops the previous post's video before this row is
        // filled in.
        viewHolder.videoPlayer.release();
        viewHolder.videoPlayer.onVideoReset();

        // Only the exact value 1 shows the label; any other value leaves it hidden from the reset
        // above.
        if (ties.get(position).getHot() == 1) {//热门
            viewHolder.hotLabel.setVisibility(View.VISIBLE);
        }
        if (ties.get(position).getQuintessence() == 1) {//精华
            viewHolder.quintessenceLabel.setVisibility(View.VISIBLE);
        }
        // Only a non-empty URL is loaded; the placeholder covers the wait and the same drawable
        // covers a failed load. For an empty one a null path cancels the view's pending load and
        // shows the placeholder.
        if (!"".equals(ties.get(position).getHeadimg())) {
            Picasso.with(context).load(ties.get(position).getHeadimg())
                    .placeholder(R.drawable.app_image_home_me_touxiang)
                    .error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(viewHolder.userImg))
                    .into(viewHolder.userImg);
        } else {
            Picasso.with(context).load((String) null).placeholder(R.drawable.app_image_home_me_touxiang).into(viewHolder.userImg);
        }
        viewHolder.userName.setText(ties.get(position).getNickname());
        viewHolder.releaseTime.setText(new DateFormatter().formatDateTime(ties.get(position).getPostingtime()));

        // for these posts the text is held in content_img and the images are parsed out of content_word
        if (ties.get(position).getPublisher_id() == -1) {
            viewHolder.contentText.setText(ties.get(position).getContent_img());
            List<String> images = HtmlImageUtil.extractImageUrls(ties.get(position).getContent_word());
            // Only three image slots exist, so only indexes 0 to 2 are loaded. For example, with
            // five extracted URLs, items 3 and 4 are skipped.
            if (images.size() > 0) {
                viewHolder.contentImgLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < images.size(); i++) {
                    if (i < 3) {
                        Picasso.with(context).load(images.get(i))
                                .transform(new CenterCropTransform())
                                .transform(new FillViewTransformation(viewHolder.contentImgs[i]))
                                .into(viewHolder.contentImgs[i]);
                        viewHolder.contentImgs[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            viewHolder.contentText.setText(ties.get(position).getContent_word());
            // A non-null content_img takes priority over a video, so a post with both shows only
            // images.
            if (ties.get(position).getContent_img() != null) {
                viewHolder.contentImgLayout.setVisibility(View.VISIBLE);
                // The field is split on commas, so "a.jpg,b.jpg" fills slots 0 and 1, and slot 2
                // stays invisible.
                String[] url = ties.get(position).getContent_img().split(",");
                for (int i = 0; i < url.length; i++) {
                    if (i < 3) {
                        Picasso.with(context).load(url[i]).
                                transform(new CenterCropTransform()).
                                transform(new FillViewTransformation(viewHolder.contentImgs[i])).
                                into(viewHolder.contentImgs[i]);
                        viewHolder.contentImgs[i].setVisibility(View.VISIBLE);
                    }
                }
            } else if (ties.get(position).getContent_video() != null) { //视频
                viewHolder.videoPlayer.setVisibility(View.VISIBLE);
                // The video is set up with an empty title, and onVideoResume follows the reset
                // done at the top of this method.
                viewHolder.videoPlayer.setUp(ties.get(position).getContent_video(), true, "");
                viewHolder.videoPlayer.onVideoResume();
            }
        }
        // The padded "   #name   " text is built the same way for the extra passed to
        // PostDetailsActivity below.
        viewHolder.labelText.setText("   #" + ties.get(position).getTopics_name() + "   ");
        // Appending "" turns each int count into text. setText(int) would treat the number as a
        // resource id.
        viewHolder.collectionText.setText(ties.get(position).getCollection_num() + "");
        viewHolder.commentText.setText(ties.get(position).getComment_num() + "");
        viewHolder.likeText.setText(ties.get(position).getClick_num() + "");
        // A state of 0 shows the empty collection icon; any other value shows the filled one.
        if (ties.get(position).getCollection_state() == 0) {
            viewHolder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
        } else {
            viewHolder.collectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
        }
        if (ties.get(position).getClick_state() == 0) {
            viewHolder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        } else {
            viewHolder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }

        viewHolder.collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only un-collecting is handled here: the request carries collection_num -1, and a
                // click when the state is 0 does nothing.
                if (ties.get(position).getCollection_state() != 0) {
                    Map params = new HashMap();
                    params.put("tie_id", ties.get(position).getId());
                    params.put("collection_num", -1);
                    fragment.sendRequest(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            // The callback's result is cast to Boolean, and true means the server
                            // accepted the change.
                            if ((Boolean) o) {
                                // On success the post leaves the list entirely, and
                                // notifyDataSetChanged binds all rows again from the shortened
                                // list.
                                ties.remove(position);
                                CommunityPostsAdapter2.this.notifyDataSetChanged();
                                HryToast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();

                            } else {
                                HryToast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A state of 0 sends +1; any other state sends -1 in the else branch. The local
                // count and state change only after a successful reply.
                if (ties.get(position).getClick_state() == 0) {
                    Map params = new HashMap();
                    params.put("tie_id", ties.get(position).getId());
                    params.put("click_num", 1);
                    fragment.sendRequest(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                ties.get(position).setClick_num(1 + ties.get(position).getClick_num());
                                ties.get(position).setClick_state(1);
                                // The holder is updated directly, and then every row is bound
                                // again from the changed list. For example, a count of 4 becomes 5
                                // with the filled icon.
                                viewHolder.likeText.setText(ties.get(position).getClick_num() + "");
                                viewHolder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
                                CommunityPostsAdapter2.this.notifyDataSetChanged();
                                HryToast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Map params = new HashMap();
                    params.put("tie_id", ties.get(position).getId());
                    params.put("click_num", -1);
                    fragment.sendRequest(params, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            if ((Boolean) o) {
                                // This mirrors the like path: a count of 5 becomes 4, and the
                                // state returns to 0.
                                ties.get(position).setClick_num(ties.get(position).getClick_num() - 1);
                                ties.get(position).setClick_state(0);
                                viewHolder.likeText.setText(ties.get(position).getClick_num() + "");
                                viewHolder.likeImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
                                CommunityPostsAdapter2.this.notifyDataSetChanged();
                                HryToast.makeText(context, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(context, "取消点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        viewHolder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All GSY videos are released so playback does not continue behind the new
                // activity.
                GSYVideoManager.releaseAllVideos();
                Intent intent = new Intent(context, CommentActivity.class);
                // The id is passed as a String extra under "tie_id".
                intent.putExtra("tie_id", ties.get(position).getId() + "");
                context.startActivity(intent);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("tie_id", ties.get(position).getId() + "");
                intent.putExtra("LabelText", "   #" + ties.get(position).getTopics_name() + "   ");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder createViewHolder(View view) {

        PostViewHolder viewHolder = new PostViewHolder();
        viewHolder.hotLabel = view.findViewById(R.id.LabelAView);
        viewHolder.quintessenceLabel = view.findViewById(R.id.LabelBView);
        viewHolder.contentImgLayout = view.findViewById(R.id.ContentImgLinearLayout);
        viewHolder.videoPlayer = (mStandardGSYVideoPlayer) view.findViewById(R.id.video_player);
        viewHolder.userImg = (ImageView) view.findViewById(R.id.UserImgView);
        viewHolder.userName = (TextView) view.findViewById(R.id.UserText);
        viewHolder.releaseTime = (TextView) view.findViewById(R.id.ReleaseTimeText);
        viewHolder.contentText = (TextView) view.findViewById(R.id.TxtContentText);
        viewHolder.contentImgs = new ImageView[]{
                (ImageView) view.findViewById(R.id.ContentImgView1),
                (ImageView) view.findViewById(R.id.ContentImgView2),
                (ImageView) view.findViewById(R.id.ContentImgView3)};
        viewHolder.labelText = (TextView) view.findViewById(R.id.LabelText);
        viewHolder.collectionButton = view.findViewById(R.id.CollectionView);
        viewHolder.collectionImg = (ImageView) view.findViewById(R.id.CollectionImg);
        viewHolder.collectionText = (TextView) view.findViewById(R.id.CollectionText);
        viewHolder.commentButton = view.findViewById(R.id.CommentView);
        viewHolder.commentImg = (ImageView) view.findViewById(R.id.CommentImg);
        viewHolder.commentText = (TextView) view.findViewById(R.id.CommentText);
        viewHolder.likeButton = view.findViewById(R.id.FabulousView);
        viewHolder.likeImg = (ImageView) view.findViewById(R.id.FabulousImg);
        viewHolder.likeText = (TextView) view.findViewById(R.id.FabulousText);

        return viewHolder;
    }

    private class PostViewHolder extends ViewHolder {

        private View hotLabel;
        private View quintessenceLabel;
        private View contentImgLayout;
        private mStandardGSYVideoPlayer videoPlayer;
        private ImageView userImg;
        private TextView userName;
        private TextView releaseTime;
        private TextView contentText;
        private ImageView[] contentImgs;
        private TextView labelText;
        private View collectionButton;
        private ImageView collectionImg;
        private TextView collectionText;
        private View commentButton;
        private ImageView commentImg;
        private TextView commentText;
        private View likeButton;
        private ImageView likeImg;
        private TextView likeText;
    }
}
