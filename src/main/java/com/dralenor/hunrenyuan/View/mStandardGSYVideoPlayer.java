/*
 * Extends the library's standard video player only with a judge flag, true by default, that
 * callers can read and set; constructors just delegate, so all playback behavior is inherited
 * unchanged.
 */
package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class mStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    private boolean judge=true;

    public mStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public mStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public mStandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    public boolean isJudge() {
        return judge;
    }

    public void setJudge(boolean judge) {
        this.judge = judge;
    }
}
