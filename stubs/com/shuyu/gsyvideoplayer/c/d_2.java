// Shrunk name of GSYVideoPlayer's GSYVideoProgressListener (stand-in).
package com.shuyu.gsyvideoplayer.c;

public interface d_2 {
    /** onProgress */
    void a(int progress, int secProgress, int currentPosition, int duration);
}
