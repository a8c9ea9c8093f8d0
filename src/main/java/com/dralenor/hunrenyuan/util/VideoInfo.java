/*
 * Reads a video's thumbnail and duration once, in the constructor, using MediaMetadataRetriever;
 * the getters only return the stored values. Any failure is printed, and the fields not yet set
 * stay null. If parsing the duration fails, for example, the thumbnail is kept and the duration is
 * null.
 */
package com.dralenor.hunrenyuan.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class VideoInfo {
    private Bitmap thumbnail;
    private String duration;
    public VideoInfo(String path){
        loadMetadata(path);
    }
    private void loadMetadata(String path){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no arguments, getFrameAtTime returns a frame chosen by the retriever, which can
            // be null.
            thumbnail = retriever.getFrameAtTime();
            //拿到的是毫秒
            int time = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            //分别获取分秒
            int minute = time / (60);  //min
            int second = time % 60; //sec
            // For example, 125000 ms becomes 125 s, then 2 minutes and 5 seconds, formatted as
            // "2:05"; seconds are padded to two digits.
            duration = String.format("%d:%02d", minute, second);
        }catch(Exception e){
            e.printStackTrace();
        }finally {
            try {
                // Release runs in finally so the retriever is freed even after a failure, and its
                // own exception is caught so that it cannot escape the constructor.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public Bitmap getThumbnail(){
        return this.thumbnail;
    }
    public String getDuration(){
        return this.duration;
    }

}
