/*
 * Shows a bottom-anchored share sheet whose five buttons each send the same link to a different
 * social platform through ShareHelper. Callers build the dialog with an Activity context and must
 * call setShareInfo before the user taps a platform, because share() reads every field from that
 * object. show() resizes the window only after it is displayed. The back view dismisses the dialog
 * without sharing.
 */
package com.dralenor.hunrenyuan.HryCourse.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.ShareHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends Dialog {
    /**
     * Kept for share(), which casts it to Activity, so a dialog built with any other kind of
     * Context throws ClassCastException on the first platform tap.
     */
    private Context context;
    private View backView;
    /**
     * Null until setShareInfo is called, and share() dereferences it without a check.
     */
    private ShareInfo shareInfo;

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public interface IntegerCallback {
        void accept(Integer integer);
    }

    public ShareDialog(@NonNull Context context) {
        // The HomeDialog style supplies the dialog theme; the position and size come later, in
        // show().
        super(context, R.style.HomeDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_course_details);
        // Must be looked up before initListeners(), which attaches the dismiss handler to this
        // view.
        backView = findViewById(R.id.BackOffView);


        // Each button maps to one SHARE_MEDIA constant; all of them go through the same share()
        // path.
        findViewById(R.id.WeChatView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.share(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.CircleOfFriendsView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.QQFriendView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.share(SHARE_MEDIA.QQ);
            }
        });
        findViewById(R.id.QQZone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.share(SHARE_MEDIA.QZONE);
            }
        });
        findViewById(R.id.MicroBlog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.share(SHARE_MEDIA.SINA);
            }
        });

        initListeners();
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show(), so they apply to the window as it
        // is displayed: anchored to the bottom, full width, and as tall as its content.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clears the decor view's padding so the MATCH_PARENT width reaches the screen edges
        // instead of being inset by the theme.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        getWindow().setAttributes(attributes);
    }

    private void initListeners() {
        setBackListener();
    }

    private void setBackListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });
    }

    private void share(SHARE_MEDIA platform) {
        // A new ShareHelper is built on every tap, and the current ShareInfo values are copied at
        // tap time, so calling setShareInfo again changes the next share.
        ShareHelper shareHelper=new ShareHelper((Activity)context);
        shareHelper.setWebUrl(shareInfo.getUrl());
        shareHelper.setTitle(shareInfo.getTitle());
        shareHelper.setThumbUrl(shareInfo.getThumbUrl());
        shareHelper.setDescription(shareInfo.getDescription());
        shareHelper.share(platform);
    }

    /**
     * Plain holder for the four share values; the no-argument constructor leaves all of them null
     * until the setters are called.
     */
    public static class ShareInfo {
        private String url;
        private String title;
        private String thumbUrl;
        private String description;

        public ShareInfo() {
        }

        public ShareInfo(String url, String title, String thumbUrl, String description) {
            this.url = url;
            this.title = title;
            this.thumbUrl = thumbUrl;
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        /**
         * setTargetUrl fills description too, as setDescription does.
         */
        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setTargetUrl(String targetUrl) {
            this.description = targetUrl;
        }
    }

}
