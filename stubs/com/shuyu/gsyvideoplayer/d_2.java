// Shrunk name of GSYVideoPlayer's GSYVideoManager (stand-in): its static calls.
package com.shuyu.gsyvideoplayer;

public class d_2 {
    /** releaseAllVideos */
    public static void b() {
        GSYVideoManager.releaseAllVideos();
    }

    /** onPause: pauses whatever plays */
    public static void c() {
        if (GSYVideoManager.instance().getCurrent() != null) {
            GSYVideoManager.instance().getCurrent().onVideoPause();
        }
    }
}
