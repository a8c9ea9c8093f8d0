/*
 * Plays one video full screen in landscape and reports back to the caller. start packs the extras
 * and opens the screen for a result. initData reads them, seeks, starts playback and notes the
 * start time. onBackPressed returns the position and adds the elapsed wall-clock time to the study
 * time handed in.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.View.mStandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * 全屏播放: plays one video from a given position. Leaving returns "currentPosition" (ms) and
 * "studyTime" (ms, the total handed in plus the time spent here).
 */
public class VideoActivity extends BaseActivity {

    private mStandardGSYVideoPlayer videoPlayer;
    private boolean isTrial;
    private long studyTime, startTime;

    /**
     * The caller gets the result in onActivityResult under the requestCode passed here.
     */
    public static void start(Activity activity, String videoUrl, String videoTitle, int position, long studyTime, boolean isTrial, int requestCode) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoTitle", videoTitle);
        intent.putExtra("position", position);
        intent.putExtra("studyTime", studyTime);
        intent.putExtra("isTrial", isTrial);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_video;
    }

    @Override
    public void initData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        isTrial = intent.getBooleanExtra("isTrial", false);
        studyTime = intent.getLongExtra("studyTime", 0);
        videoPlayer = (mStandardGSYVideoPlayer) findViewById(R.id.video_player);
        videoPlayer.setUp(intent.getStringExtra("videoUrl"), true, intent.getStringExtra("videoTitle"));
        // Playback begins at the given position, or at 0 when the extra is missing.
        videoPlayer.setSeekOnStart(intent.getIntExtra("position", 0));
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        videoPlayer.getBackButton().setOnClickListener(back);
        // Back and full-screen both go through onBackPressed, so leaving by either button sets the
        // result.
        videoPlayer.getFullscreenButton().setOnClickListener(back);
        // 300000 ms is 5 × 60 × 1000. The check runs on every progress update, so a trial video
        // resumed past the limit is paused again at the next update.
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                //试看五分钟后暂停
                if (isTrial && currentPosition >= 300000)
                    videoPlayer.onVideoPause();
            }
        });
        videoPlayer.startPlayLogic();
        // Timing starts after startPlayLogic and counts wall-clock time, including loading and
        // pauses.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("currentPosition", videoPlayer.getCurrentPositionWhenPlaying());
        // E.g. 60000 handed in plus 30000 ms on this screen returns 90000.
        data.putExtra("studyTime", studyTime + System.currentTimeMillis() - startTime);
        // setResult must come before super.onBackPressed finishes the activity, or the caller gets
        // no data.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
