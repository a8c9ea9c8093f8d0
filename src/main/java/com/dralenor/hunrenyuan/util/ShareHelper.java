/*
 * Builds a web share. The setters fill in the link, title, description and thumbnail URL. share
 * packs them into a UMWeb and starts a ShareAction for the chosen platform, whose callback shows a
 * centred toast for success, failure or cancel.
 */
package com.dralenor.hunrenyuan.util;

import android.app.Activity;
import android.widget.Toast;

import com.dralenor.hunrenyuan.View.HryToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接。Shares a web link with its title, description and thumbnail to one platform, and
 * toasts how it went.
 */
public class ShareHelper {
    private Activity activity;
    /**
     * The link that is shared.
     */
    private String webUrl;
    private String title;
    private String thumbUrl;
    private String description;

    /**
     * The activity is used both to start the share and to show the toasts.
     */
    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The fields are read at call time, so the setters must run before share. Calling share again
     * after changing values shares again with the new values.
     */
    public void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(new UMImage(activity, thumbUrl));
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            // Nothing is shown when the share starts; only the end states show a toast.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                HryToast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                HryToast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                HryToast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        }).share();
    }
}
