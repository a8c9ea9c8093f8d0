// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain view that keeps its URL, title, position and play state (no decoding); its start button (播放/暂停) plays, stops and resumes, calling the callbacks as the real player does; its fullscreen button reads 全屏.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumb;
    private final ImageView backButton;
    private final TextView titleText;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private long position;
    private long playingSince;
    private long seekOnStart;
    private VideoAllCallBack callBack;
    private GSYVideoProgressListener progressListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                // Only the position is real, and progress, secondary progress and duration always
                // come as 0, where the library's player reports the percentage played, the
                // buffered share and the duration.
                progressListener.onProgress(0, 0, getCurrentPositionWhenPlaying(), 0);
            }
            postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The fullscreen flag is ignored, so this gives the same plain player as the other
     * constructors.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        top.addView(titleText);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = word(context, "播放");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = word(context, "全屏");
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    private static TextView word(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 12, 24, 12);
        return button;
    }

    /**
     * cacheWithPlay is ignored and the result is always true; nothing is loaded, only the URL and
     * title are kept.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        this.url = url;
        titleText.setText(title);
        return true;
    }

    /** Plays from the seek-on-start position; nothing without a URL. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (callBack != null) {
            callBack.onStartPrepared(url);
        }
        position = seekOnStart;
        seekOnStart = 0;
        play();
        // onPrepared comes at once on the same call, where the library's player prepares the media
        // asynchronously and reports it later.
        if (callBack != null) {
            callBack.onPrepared(url);
        }
    }

    private void clickStartIcon() {
        if (url == null || url.isEmpty()) {
            if (callBack != null) {
                callBack.onClickStartError(url);
            }
        } else if (state == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (callBack != null) {
                callBack.onClickStop(url);
            }
        } else if (state == CURRENT_STATE_PAUSE) {
            if (callBack != null) {
                callBack.onClickResume(url);
            }
            onVideoResume();
        } else {
            if (callBack != null) {
                callBack.onClickStartIcon(url);
            }
            startPlayLogic();
        }
    }

    private void play() {
        GSYVideoManager.instance().setCurrent(this);
        state = CURRENT_STATE_PLAYING;
        playingSince = SystemClock.uptimeMillis();
        startButton.setText("暂停");
        thumb.setVisibility(GONE);
        post(tick);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            position = getCurrentPositionWhenPlaying();
            state = CURRENT_STATE_PAUSE;
            removeCallbacks(tick);
            startButton.setText("播放");
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            play();
        }
    }

    /** Stops playing and forgets the position. */
    public void release() {
        if (GSYVideoManager.instance().getCurrent() == this) {
            GSYVideoManager.instance().setCurrent(null);
        }
        state = CURRENT_STATE_NORMAL;
        position = 0;
        removeCallbacks(tick);
        startButton.setText("播放");
        thumb.setVisibility(VISIBLE);
    }

    public void onVideoReset() {
        release();
    }

    public int getCurrentPositionWhenPlaying() {
        if (state == CURRENT_STATE_PLAYING) {
            // The position grows with uptime without limit, since no media is read, so this player
            // never reaches an end and never calls onAutoComplete.
            return (int) (position + SystemClock.uptimeMillis() - playingSince);
        }
        return state == CURRENT_STATE_PAUSE ? (int) position : 0;
    }

    public boolean isInPlayingState() {
        return state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
    }

    public int getCurrentState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The row of a list the player sits in; a plain player has no use for it. */
    public void setPlayPosition(int playPosition) {
    }

    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleText;
    }
}
