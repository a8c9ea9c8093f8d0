/*
 * Screen for composing a post: the user picks a topic, writes text and attaches either one video
 * or a set of images, which are uploaded through QiniuUploader before the post is sent. Topic and
 * media choices come back through onActivityResult as JSON strings that fastjson parses into maps.
 * Media paths then go through TiePublishPresenter.loadQiNiuToken and QiniuUploader, and each
 * finished upload adds an entry to uploadUrls, the list shared with mUploadImgView. okTextClick
 * reads topicMap, the typed text, isVideoMode and uploadUrls to build the map passed to createTie,
 * and closes the screen once the presenter reports a result.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.Base.BaseModel;
import com.dralenor.hunrenyuan.Bean.Home.GetQiNiuTokenBean;
import com.dralenor.hunrenyuan.HryHome.presenter.TiePublishPresenter;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.HryToast;
import com.dralenor.hunrenyuan.View.UploadImgView;
import com.dralenor.hunrenyuan.util.QiniuUploader;
import com.dralenor.hunrenyuan.util.VideoInfo;
import com.qiniu.android.http.ResponseInfo;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PublishPostsActivity extends BaseActivity{
    @BindView(R.id.TitleText)
    TextView TitleText;
    @BindView(R.id.LButton)
    ImageView LButton;
    @BindView(R.id.TopicOfConversationText)
    TextView TopicOfConversationText;
    @BindView(R.id.WordsEdit)
    EditText WordsEdit;
    @BindView(R.id.mUploadImgView)
    UploadImgView mUploadImgView;



    /**
     * Parsed topic object: its "id" is sent as topics_id and its "title" is shown. It is null
     * until a topic arrives through the intent or the picker, and okTextClick refuses to post
     * while it is null.
     */
    private Map<String ,Object> topicMap;


    private TiePublishPresenter postPublisher;

    private ZLoadingDialog loadingDialog;
    /**
     * The same list instance is handed to mUploadImgView in onCreate, so entries added after an
     * upload show up once setState is called; replacing the list instead of clearing it would
     * leave the view showing the old one.
     */
    private List<UploadImgView.MUrl> uploadUrls;

    /**
     * Picks which key carries the media: content_video when true, content_img when false. It
     * starts true, so a post with no media takes the video branch and, with an empty list, adds no
     * media key at all.
     */
    private boolean isVideoMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_publish_posts;
    }



    @Override
    public void initData() {
        TitleText.setText("发布帖子");
        LButton.setBackgroundResource(R.drawable.app_image_home_fanhui2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // mUploadImgView and TopicOfConversationText are used right below, so they must already be
        // bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        uploadUrls = new ArrayList<>();
        mUploadImgView.setUrl(uploadUrls);
        postPublisher = new TiePublishPresenter(this,compositeDisposable);

        loadingDialog = new ZLoadingDialog(this);
        loadingDialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)
                .setLoadingColor(Color.parseColor("#ff5305"))
                .setHintText("正在上传文件...")
                .setHintTextSize(16.0F)
                .setHintTextColor(Color.GRAY)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"));
        // The "TopicPostsActivity" extra is optional. If parsing or logging throws for any reason,
        // such as a missing or non-object value, the exception is swallowed and topicMap stays
        // null.
        try {
            topicMap = (Map<String, Object>) JSON.parse(getIntent().getStringExtra("TopicPostsActivity"));
            Log.e("data",getIntent().getStringExtra("TopicPostsActivity"));
        }catch (Exception ignored){}
        if (topicMap!=null){
            TopicOfConversationText.setText(topicMap.get("title")+"");
        }
    }

    @OnClick(R.id.LButton)
    public void LButtonClick(){
        finish();
    }

    @OnClick(R.id.TopicOfConversationView)
    public void TopicOfConversationViewClick(){
        // Request code 0 is the one onActivityResult treats as a topic pick.
        startActivityForResult(new Intent(this,AddTopicsActivity.class),0);
    }

    @OnClick(R.id.FileView)
    public void FileViewClick(){
        // Request code 1 is the one onActivityResult treats as media selection.
        startActivityForResult(new Intent(this,ImageSelectionActivity.class),1);
    }

    /**
     * Time of the last accepted submit tap; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    @OnClick(R.id.okText)
    public void okTextClick(){
        long current = System.currentTimeMillis();
        long time = current - lastClickTime;
        // Throttle: with taps at 10000 ms and 10600 ms the gap is 600, not over 1000, so the
        // second is ignored, while a tap at 11200 passes. lastClickTime is also updated when
        // validation fails, so a rejected tap starts a new one-second window too.
        if (time > 1000){
            if (topicMap == null){
                HryToast.makeText(this,"请选择话题",Toast.LENGTH_SHORT).show();
            }else if((WordsEdit.getText()+"").equals("")){
                HryToast.makeText(this,"请填写想说的内容",Toast.LENGTH_SHORT).show();
            }else{
                Map<String,Object> map = new HashMap<>();
                map.put("topics_id",topicMap.get("id"));
                map.put("content_word",WordsEdit.getText()+"");

                if (!isVideoMode){
                    // Joins the uploaded image URLs with commas: entries a, b, c give "a,b,c". An
                    // empty list still sends content_img as "".
                    String urls = "";
                    for (int i = 0; i < uploadUrls.size(); i++) {
                        if (urls.equals("")){
                            urls += uploadUrls.get(i).getUrl();
                        }else{
                            urls += ","+uploadUrls.get(i).getUrl();
                        }
                    }
                    map.put("content_img",urls);
                }else{
                    // Only the first entry is sent, matching uploadVideos, which uploads a single
                    // file.
                    if (uploadUrls.size()>0){
                        map.put("content_video",uploadUrls.get(0).getUrl());
                    }
                }
                postPublisher.createTie(map, new BaseModel.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        finish();
                    }
                });
            }
            lastClickTime = current;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the topic as JSON under "TopicOfConversationData"; it replaces
        // topicMap, and the title is shown with a leading '#'.
        if (requestCode == 0 && resultCode == RESULT_OK){//选择话题
            topicMap = (Map<String, Object>) JSON.parse(data.getStringExtra("TopicOfConversationData"));
            TopicOfConversationText.setText("#"+topicMap.get("title"));
        }else if (requestCode == 1 && resultCode == RESULT_OK){//相册模块
            // The "url" extra is a JSON object holding a list of local paths under "Video" or
            // "Img". Video is checked first, so if both keys are present only the video is
            // uploaded.
            Map<String,List<String>> urls = (Map<String, List<String>>) JSON.parse(data.getStringExtra("url"));
            if (urls.get("Video")!=null){
                uploadVideos(urls.get("Video"));//上传视频七牛云
            }else if(urls.get("Img")!=null){
                uploadImages(urls.get("Img"));//上传多张图片
            }
        }
    }

    /**
     * Switches to video mode and clears earlier media before the token is fetched, so any
     * previously uploaded images drop out of the post. Only the first path is uploaded.
     */
    private void uploadVideos(final List<String> videoPaths) {
        if (videoPaths!=null && videoPaths.size()>0){
            isVideoMode = true;
            uploadUrls.clear();
            postPublisher.loadQiNiuToken(new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    final GetQiNiuTokenBean bean = (GetQiNiuTokenBean) result;
                    String token = bean.getData().getToken();
                    loadingDialog.show();
                    new QiniuUploader(token).upload(videoPaths.get(0), new QiniuUploader.UploadCallback() {
                        @Override
                        public void onComplete(String key, ResponseInfo info, JSONObject response) {
                            loadingDialog.dismiss();
                            UploadImgView.MUrl url = new UploadImgView.MUrl();
                            url.setmBitmap(new VideoInfo(videoPaths.get(0)).getThumbnail());//设置缩略图
                            url.setTime(new VideoInfo(videoPaths.get(0)).getDuration());//设置时间长度
                            url.setUrl("http://"+bean.getData().getDomain()+"/"+key);//设置视频url
                            url.setType(UploadImgView.BITMAP);//设置显示类型
                            uploadUrls.add(url);
                            mUploadImgView.setState();//刷新mUploadImgView
                        }
                    });
                }
            });
        }else{
            HryToast.makeText(this,"未选择视频",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches to image mode and clears earlier media. It then starts one upload per path, all
     * sharing the single token from loadQiNiuToken, and appends entries in the order their
     * callbacks arrive.
     */
    private void uploadImages(final List<String> imagePaths) {
        if (imagePaths!=null && imagePaths.size()>0){
            isVideoMode = false;
            uploadUrls.clear();
            postPublisher.loadQiNiuToken(new BaseModel.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    final GetQiNiuTokenBean bean = (GetQiNiuTokenBean) result;
                    String token = bean.getData().getToken();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        loadingDialog.show();
                        // The final copy of i lets the callback refer to the path it belongs to.
                        final int index = i;
                        new QiniuUploader(token).upload(imagePaths.get(i), new QiniuUploader.UploadCallback() {
                            @Override
                            public void onComplete(String key, ResponseInfo info, JSONObject response) {
                                loadingDialog.dismiss();
                                UploadImgView.MUrl url = new UploadImgView.MUrl();
                                url.setUrl("http://"+bean.getData().getDomain()+"/"+key);//设置图片url
                                // Images use the LOCAL display type, while videos use BITMAP with
                                // a thumbnail.
                                url.setType(UploadImgView.LOCAL);//设置显示类型
                                uploadUrls.add(url);
                                if (index == 1){
                                    Log.e("aa","file://"+imagePaths.get(index));
                                }
                                mUploadImgView.setState();//刷新mUploadImgView
                            }
                        });
                    }
                }
            });
        }else {
            HryToast.makeText(this,"未选择图片",Toast.LENGTH_SHORT).show();
        }
    }

}
