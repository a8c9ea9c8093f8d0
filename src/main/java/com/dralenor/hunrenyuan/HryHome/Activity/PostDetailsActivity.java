/*
 * Displays one post fetched by the tie_id extra, and lets the user collect it, like it, share it,
 * comment on it and open its images. onCreate reads the extras and creates the presenter, share
 * dialog and comment adapter. Every onResume asks the presenter for the details, stores them in
 * tieDetail and calls showTieDetails. That method fills the header, chooses an HTML, image-grid or
 * video display, replaces the comment list and reattaches the collect and like handlers. Those
 * handlers and the share button read tieDetail at click time, and after a successful server update
 * they change its counts and states locally.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.SelectTieDetailsBean;
import com.dralenor.hunrenyuan.HryCourse.Activity.LookImageActivity;
import com.dralenor.hunrenyuan.HryHome.Adapter.CommentAdapter2;
import com.dralenor.hunrenyuan.HryHome.dialogs.ActionDialog;
import com.dralenor.hunrenyuan.HryHome.presenter.CommentPresenter2;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.dralenor.hunrenyuan.util.DateFormatter;
import com.dralenor.hunrenyuan.image.CenterCropTransform;
import com.dralenor.hunrenyuan.image.FillViewTransformation;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for a single post page; the views below are bound by ButterKnife from
 * home_activity_post_details.
 */
public class PostDetailsActivity extends BaseActivity {

    /**
     * Header back button; its icon is set in initData and its click finishes the activity.
     */
    @BindView(R.id.LButton)
    ImageView LButton;
    /**
     * Header "more" button that opens the share dialog once details have loaded.
     */
    @BindView(R.id.RButton)
    ImageView RButton;
    /**
     * Filled from the LabelText intent extra in onCreate, not from the fetched details.
     */
    @BindView(R.id.LabelText)
    TextView LabelText;
    @BindView(R.id.UserNameText)
    TextView UserNameText;
    @BindView(R.id.PopularText)
    TextView PopularText;
    @BindView(R.id.NumberText)
    TextView NumberText;
    @BindView(R.id.TimeText)
    TextView TimeText;
    @BindView(R.id.UserImg)
    ImageView UserImg;
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.ContentText)
    TextView ContentText;
    @BindView(R.id.EvaluateText1)
    TextView EvaluateText1;
    @BindView(R.id.ContentImgLinearLayout1)
    View ContentImgLinearLayout1;
    @BindView(R.id.ContentImgLinearLayout2)
    View ContentImgLinearLayout2;
    @BindView(R.id.ContentImgLinearLayout3)
    View ContentImgLinearLayout3;
    @BindView(R.id.CollectionImg)
    ImageView CollectionImg;
    @BindView(R.id.FabulousImg)
    ImageView FabulousImg;
    @BindView(R.id.DCollectionText)
    TextView DCollectionText;
    @BindView(R.id.DCommentText)
    TextView DCommentText;
    @BindView(R.id.DFabulousText)
    TextView DFabulousText;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.CollectionView)
    View CollectionView;
    @BindView(R.id.FabulousView)
    View FabulousView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.video_player)
    mStandardGSYVideoPlayer video_player;

    /**
     * Created in onCreate with the inherited compositeDisposable; it serves every server call made
     * from this screen.
     */
    private CommentPresenter2 presenter;
    /**
     * Parsed once in onCreate and sent with every fetch, state update and share call.
     */
    private int tieId;
    /**
     * Null until the first getTieDetails callback arrives, then replaced on each resume;
     * RButtonClick checks for null, while the collect and like listeners assume it is set because
     * they are only attached by showTieDetails.
     */
    private SelectTieDetailsBean tieDetail;
    private ActionDialog shareDialog;
    /**
     * Split from the post's comma-separated content_img string; it stays null for posts without
     * images, and LookImageActivity receives it whole.
     */
    private String[] contentImages;

    /**
     * Order matters: index i here is both the i-th image slot filled by showTieDetails and the
     * index clickImage passes to showImage.
     */
    @BindViews({R.id.ContentImgView1, R.id.ContentImgView2, R.id.ContentImgView3,
            R.id.ContentImgView4, R.id.ContentImgView5, R.id.ContentImgView6,
            R.id.ContentImgView7, R.id.ContentImgView8, R.id.ContentImgView9})
    ImageView[] ContentImgView;

    @BindView(R.id.listview)
    ListView listview;
    /**
     * The adapter holds this same list instance, so showTieDetails refills it in place instead of
     * replacing it.
     */
    private List<SelectTieDetailsBean.DataBean.TieCommentBean> comments;   //评论集合
    private CommentAdapter2 commentAdapter;

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.home_activity_post_details;
    }

    @Override
    public void initData() {
        // Static header text and icons, separate from the per-post data that showTieDetails fills
        // in after each fetch.
        this.TitleText.setText("帖子详情");
        this.LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
        this.RButton.setBackgroundResource(R.drawable.app_image_home_community_gengduo);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views must be ready once super.onCreate returns, because listview is used a
        // few lines below.
        super.onCreate(savedInstanceState);

        //初始化控制器
        presenter = new CommentPresenter2(this, compositeDisposable);

        // One dialog is created up front and reused; RButtonClick sets fresh share info on it
        // before each show.
        shareDialog = new ActionDialog(this); //分享操作栏


        // Starts empty so the list renders before the first fetch; showTieDetails fills it later.
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter2(this, comments);
        listview.setAdapter(commentAdapter);

        //获取以往页面参数
        Intent intent = this.getIntent();
        this.LabelText.setText(intent.getStringExtra("LabelText"));
        // The extra must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException for null or non-numeric values, which would fail onCreate.
        tieId = Integer.parseInt(intent.getStringExtra("tie_id"));
    }


    @OnClick({R.id.ContentImgView1, R.id.ContentImgView2, R.id.ContentImgView3,
            R.id.ContentImgView4, R.id.ContentImgView5, R.id.ContentImgView6,
            R.id.ContentImgView7, R.id.ContentImgView8, R.id.ContentImgView9})
    public void clickImage(View view) {
        // Maps each of the nine image slots to its 0-based index, so ContentImgView5 opens image 4
        // of contentImages.
        switch (view.getId()) {
            case R.id.ContentImgView1:
                showImage(0);
                break;
            case R.id.ContentImgView2:
                showImage(1);
                break;
            case R.id.ContentImgView3:
                showImage(2);
                break;
            case R.id.ContentImgView4:
                showImage(3);
                break;
            case R.id.ContentImgView5:
                showImage(4);
                break;
            case R.id.ContentImgView6:
                showImage(5);
                break;
            case R.id.ContentImgView7:
                showImage(6);
                break;
            case R.id.ContentImgView8:
                showImage(7);
                break;
            case R.id.ContentImgView9:
                showImage(8);
                break;
        }
    }

    /**
     * Hands the viewer the full image array plus the tapped index, so the viewer can start at that
     * image.
     */
    private void showImage(int i) {
        LookImageActivity.start(this, contentImages, i);
    }


    @OnClick({R.id.EvaluateText2Img, R.id.EvaluateText2})
    public void EvaluateText2Click(View view) {
        // The id goes into the extra as a String, the same form this activity reads tie_id in;
        // CommentActivity runs above this screen, and the refetch in onResume picks up any new
        // comment when it closes.
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("tie_id", tieId + "");
        startActivity(intent);
    }

    //更多操作
    @OnClick(R.id.RButton)
    public void RButtonClick() {
        // Before the first fetch returns, tieDetail is null and a tap does nothing.
        if (tieDetail != null) {
            ActionDialog.ShareInfo shareInfo = new ActionDialog.ShareInfo();
            // Every share field comes from the fetched data, so the dialog always reflects the
            // latest refetch.
            shareInfo.setUrl(tieDetail.getData().getRecommendAdress());
            shareInfo.setTitle(tieDetail.getData().getWebsetTitle());
            shareInfo.setThumbUrl(tieDetail.getData().getWebsetThumb());
            shareInfo.setDescription(tieDetail.getData().getWebsetDescription());
            shareDialog.setShareInfo(shareInfo);
            shareDialog.setTieId(tieId);
            shareDialog.show();
        }
    }

    @OnClick(R.id.LButton)
    public void LButtonClick() {
        // Same exit as the system back key, but it skips onBackPressed, so the player callback is
        // not cleared on this path.
        finish();
    }


    /**
     * Runs on every fetch result, so each step resets or overwrites what the previous run showed;
     * the nine image slots are hidden first so a post with fewer images does not keep old slots
     * visible.
     */
    private void showTieDetails() {
        for (int i = 0; i < ContentImgView.length; i++) {
            ContentImgView[i].setVisibility(View.INVISIBLE);
        }
        // 用户头像
        if(!"".equals(tieDetail.getData().getTieDetail().getHeadimg())){
            Picasso.with(PostDetailsActivity.this)
                    .load(tieDetail.getData().getTieDetail().getHeadimg())
                    .placeholder(R.drawable.app_image_home_me_touxiang)
                    .error(R.drawable.app_image_home_me_touxiang)
                    .transform(new FillViewTransformation(UserImg))
                    .into(UserImg);
        }
        //用户昵称
        UserNameText.setText(tieDetail.getData().getTieDetail().getNickname());
        // 精华
        if (tieDetail.getData().getTieDetail().getQuintessence() == 0) {
            // The featured label is hidden when quintessence is 0; no branch here sets it back to
            // visible.
            PopularText.setVisibility(View.GONE);
        }
        // 浏览人数
        NumberText.setText(tieDetail.getData().getTieDetail().getRead_num() + "人阅读");
        // 发表时间
        DateFormatter dateFormatter = new DateFormatter();
        // postingtime is passed straight to the shared DateFormatter, which produces the relative
        // time text.
        TimeText.setText(dateFormatter.formatTimeAgo(tieDetail.getData().getTieDetail().getPostingtime()));


        // web类型
        if (tieDetail.getData().getTieDetail().getPublisher_id() == -1) {
            ContentImgLinearLayout1.setVisibility(View.GONE);
            ContentImgLinearLayout2.setVisibility(View.GONE);
            ContentImgLinearLayout3.setVisibility(View.GONE);
            video_player.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The prepended style caps every img at the WebView's width so wide pictures scale
            // down; with a null base URL, relative links in the markup have no base to resolve
            // against.
            webView.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>" + tieDetail.getData().getTieDetail().getContent_word(), "text/html", "UTF-8", null);
        } else {
            // 文字
            ContentText.setText(tieDetail.getData().getTieDetail().getContent_word());

            // 根据图片来判断显示什么样的图片  1-3 4-6 7-9
            if (tieDetail.getData().getTieDetail().getContent_img() == null && tieDetail.getData().getTieDetail().getContent_video() == null) {
                ContentImgLinearLayout1.setVisibility(View.GONE);
                ContentImgLinearLayout2.setVisibility(View.GONE);
                ContentImgLinearLayout3.setVisibility(View.GONE);
                video_player.setVisibility(View.GONE);

            } else if (tieDetail.getData().getTieDetail().getContent_img() != null) {
                // String.split drops trailing empty entries, so "a,b," gives two images, not
                // three.
                contentImages = tieDetail.getData().getTieDetail().getContent_img().split(",");
                // Each grid row holds three slots; with 5 images, 5 > 0 and 5 > 3 show rows 1 and
                // 2, and row 3 stays as it was.
                if (contentImages.length > 0) {
                    ContentImgLinearLayout1.setVisibility(View.VISIBLE);
                }
                if (contentImages.length > 3) {
                    ContentImgLinearLayout2.setVisibility(View.VISIBLE);
                }
                if (contentImages.length > 6) {
                    ContentImgLinearLayout3.setVisibility(View.VISIBLE);
                }
                video_player.setVisibility(View.GONE);
                // Loading stops at nine, the number of slots; any extra URLs stay in contentImages
                // but get no thumbnail.
                for (int i = 0; i < contentImages.length && i < ContentImgView.length; i++) {
                    ContentImgView[i].setVisibility(View.VISIBLE);
                    // Picasso's memory and network caches are both bypassed, so every show
                    // refetches each image; the two transformations run in the order they are
                    // added.
                    Picasso.with(PostDetailsActivity.this)
                            .load(contentImages[i])
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new CenterCropTransform())
                            .transform(new FillViewTransformation(ContentImgView[i]))
                            .into(ContentImgView[i]);
                }

            } else {
                ContentImgLinearLayout1.setVisibility(View.GONE);
                ContentImgLinearLayout2.setVisibility(View.GONE);
                ContentImgLinearLayout3.setVisibility(View.GONE);
                video_player.setVisibility(View.VISIBLE);

                // The player's own back button is hidden; leaving the page goes through the header
                // button or the system back key.
                video_player.getBackButton().setVisibility(View.GONE);
                // This runs on every resume for a video post, so the player is set up and started
                // again each time the details are shown, from the position onPause kept.
                video_player.setUp(tieDetail.getData().getTieDetail().getContent_video(), true, "");
                // The shared GSYVideoManager is paused right after the play call.
                video_player.startPlayLogic();
                GSYVideoManager.onPause();
            }
        }

        // 获取评论数量
        EvaluateText1.setText("(" + tieDetail.getData().getTieComment().size() + ")");
        // 评论列表
        comments.clear();
        // Clear, addAll and notifyDataSetChanged keep the adapter's list reference and tell it
        // that the contents changed.
        comments.addAll(tieDetail.getData().getTieComment());
        commentAdapter.notifyDataSetChanged();

        //滑动到顶部
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo(0, 0);
            }
        });

        //底部信息状态
        DCollectionText.setText(tieDetail.getData().getTieDetail().getCollection_num() + "收藏");
        // These three counters are updated locally after a successful toggle, so they can change
        // without a refetch.
        DCommentText.setText(tieDetail.getData().getTieDetail().getComment_num() + "评论");
        DFabulousText.setText(tieDetail.getData().getTieDetail().getClick_num() + "点赞");

        // A collection_state of 0 means not collected and shows the outline icon; any other value
        // shows the filled icon.
        if (tieDetail.getData().getTieDetail().getCollection_state() == 0) {
            CollectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
        } else {
            CollectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
        }

        if (tieDetail.getData().getTieDetail().getClick_state() == 0) {
            FabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
        } else {
            FabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
        }

        // The listener is replaced on every show; because it reads tieDetail at click time, it
        // always toggles against the latest fetched state.
        CollectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When not collected, it sends collection_num +1; for example, on success a count
                // of 12 becomes 13, the state becomes 1 and the text reads "13收藏".
                if (tieDetail.getData().getTieDetail().getCollection_state() == 0) {
                    Map map = new HashMap();
                    map.put("tie_id", tieId);
                    map.put("collection_num", 1);
                    presenter.updateTieState(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object bool) {
                            // The presenter's result is cast to boolean; a null or non-Boolean
                            // result would throw here instead of showing either toast.
                            if ((boolean) bool) {
                                tieDetail.getData().getTieDetail().setCollection_num(tieDetail.getData().getTieDetail().getCollection_num() + 1);
                                tieDetail.getData().getTieDetail().setCollection_state(1);
                                DCollectionText.setText(tieDetail.getData().getTieDetail().getCollection_num() + "收藏");
                                CollectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang_quan);
                                HryToast.makeText(PostDetailsActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(PostDetailsActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Map map = new HashMap();
                    map.put("tie_id", tieId);
                    // Sends -1 to undo the collection; on success the local count drops by one and
                    // the state returns to 0.
                    map.put("collection_num", -1);
                    presenter.updateTieState(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object bool) {
                            if ((boolean) bool) {
                                tieDetail.getData().getTieDetail().setCollection_num(tieDetail.getData().getTieDetail().getCollection_num() - 1);
                                tieDetail.getData().getTieDetail().setCollection_state(0);
                                DCollectionText.setText(tieDetail.getData().getTieDetail().getCollection_num() + "收藏");
                                CollectionImg.setBackgroundResource(R.drawable.app_image_home_course_shoucang);
                                HryToast.makeText(PostDetailsActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(PostDetailsActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        FabulousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as collecting, but with click_num and click_state; for
                // example, a like count of 7 with state 0 becomes 8 with state 1 on success.
                if (tieDetail.getData().getTieDetail().getClick_state() == 0) {
                    Map map = new HashMap();
                    map.put("tie_id", tieId);
                    map.put("click_num", 1);
                    presenter.updateTieState(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object bool) {
                            if ((boolean) bool) {
                                tieDetail.getData().getTieDetail().setClick_num(tieDetail.getData().getTieDetail().getClick_num() + 1);
                                tieDetail.getData().getTieDetail().setClick_state(1);
                                DFabulousText.setText(tieDetail.getData().getTieDetail().getClick_num() + "点赞");
                                FabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_quan);
                                HryToast.makeText(PostDetailsActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(PostDetailsActivity.this, "点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Map map = new HashMap();
                    map.put("tie_id", tieId);
                    // Unlike request; on failure only a toast appears, and the local count and
                    // icon stay unchanged.
                    map.put("click_num", -1);
                    presenter.updateTieState(map, new BaseModel.ResultCallback() {
                        @Override
                        public void onResult(Object bool) {
                            if ((boolean) bool) {
                                tieDetail.getData().getTieDetail().setClick_num(tieDetail.getData().getTieDetail().getClick_num() - 1);
                                tieDetail.getData().getTieDetail().setClick_state(0);
                                DFabulousText.setText(tieDetail.getData().getTieDetail().getClick_num() + "点赞");
                                FabulousImg.setBackgroundResource(R.drawable.app_image_home_community_zan_kong);
                                HryToast.makeText(PostDetailsActivity.this, "取消点赞成功", Toast.LENGTH_SHORT).show();
                            } else {
                                HryToast.makeText(PostDetailsActivity.this, "取消点赞失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Sends the request through this screen's presenter, drops the presenter's result and calls
     * back with null, so the caller learns only that the call finished.
     */
    public void updateCommentClick(Object data, BaseModel.ResultCallback callback) {
        presenter.updateCommentClick(data, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object bool) {
                callback.onResult(null);
            }
        });
    }

    /**
     * As with updateCommentClick, only completion is forwarded, with a null result.
     */
    public void replyComment(Object data, BaseModel.ResultCallback callback) {
        presenter.replyComment(data, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object bool) {
                callback.onResult(null);
            }
        });
    }

    /**
     * As with updateCommentClick, only completion is forwarded, with a null result.
     */
    public void removeComment(Object data, BaseModel.ResultCallback callback) {
        presenter.removeComment(data, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object bool) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Runs before the system pauses the activity.
     */
    @Override
    protected void onPause() {
        // The position is kept before super.onPause releases all videos, so the player set up
        // again by the refetch in onResume starts where it was.
        video_player.setSeekOnStart(video_player.getCurrentPositionWhenPlaying());
        super.onPause();
        // Pauses the player after the base pause has run.
        video_player.onVideoPause();
    }

    @Override
    protected void onResume() {
        // The fetch is issued on every resume, including the first, so the page also refreshes
        // after returning from CommentActivity or the image viewer.
        super.onResume();

        //获取帖子详情
        presenter.getTieDetails(tieId, new BaseModel.ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The result is cast to SelectTieDetailsBean; the field is overwritten before the
                // view refresh so the click handlers see the new values.
                tieDetail = (SelectTieDetailsBean) data;
                showTieDetails();
            }
        });
        // Called right after the request is issued rather than inside the fetch callback.
        video_player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all videos held by GSYVideoManager when the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Removes the player's callback listener before the default back handling finishes the
        // activity.
        video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
