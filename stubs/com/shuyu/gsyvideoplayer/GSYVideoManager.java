// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the one player that plays now (no decoding).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops whatever plays. */
    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
        }
    }

    /** Pauses whatever plays. */
    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    /** Position in ms of the video that plays now, 0 when none does. */
    public long getCurrentPosition() {
        return current == null ? 0 : current.getCurrentPositionWhenPlaying();
    }

    /** The player calls this when it starts (a new one stops the last) and when it stops (with null). */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (player != null && current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public StandardGSYVideoPlayer getCurrent() {
        return current;
    }
}
