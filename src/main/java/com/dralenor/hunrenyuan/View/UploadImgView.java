/*
 * Shows up to six images in a two-row grid, each slot with a time text and a delete label. A
 * caller hands in a list of MUrl entries with setUrl and then calls setState to draw them.
 * Exhibition hides every slot and row, then shows the first row for one to three entries or both
 * rows for more, and fills slots in list order. Entries whose type equals BITMAP are shown from
 * their stored bitmap; any other type is loaded from its url string by Picasso without memory or
 * network caching. Clicking a slot's delete label removes that entry from the caller's list and
 * redraws.
 */
package com.dralenor.hunrenyuan.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.image.FitWidthTransformation;

import java.util.List;

public class UploadImgView extends LinearLayout {

    /**
     * Type codes for MUrl entries; only BITMAP is checked when drawing, so LOCAL and NETWORK both
     * take the Picasso path.
     */
    public static Integer LOCAL = 0;


    public static Integer NETWORK = 1;

    public static Integer BITMAP = 2;

    /**
     * Slot arrays are indexed 0 to 5 in the same order as the list entries they display.
     */
    private RelativeLayout[] mImgRelativeLayouts = new RelativeLayout[6];

    private ImageView[] mImgViews = new ImageView[6];

    private TextView[] mScTexts = new TextView[6];


    private TextView[] mTime = new TextView[6];

    private LinearLayout LinearLayout1;

    private LinearLayout LinearLayout2;

    /**
     * The caller's own list reference; deletions made by the delete labels change the caller's
     * list too.
     */
    private List<MUrl> url;


    private Context context;

    public UploadImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.custom_upload_img, this);
        LinearLayout1 = findViewById(R.id.LinearLayout1);
        LinearLayout2 = findViewById(R.id.LinearLayout2);
        mImgRelativeLayouts[0] = findViewById(R.id.imgRelativeLayout1);
        mImgRelativeLayouts[1] = findViewById(R.id.imgRelativeLayout2);
        mImgRelativeLayouts[2] = findViewById(R.id.imgRelativeLayout3);
        mImgRelativeLayouts[3] = findViewById(R.id.imgRelativeLayout4);
        mImgRelativeLayouts[4] = findViewById(R.id.imgRelativeLayout5);
        mImgRelativeLayouts[5] = findViewById(R.id.imgRelativeLayout6);
        mImgViews[0] = findViewById(R.id.ImgView1);
        mImgViews[1] = findViewById(R.id.ImgView2);
        mImgViews[2] = findViewById(R.id.ImgView3);
        mImgViews[3] = findViewById(R.id.ImgView4);
        mImgViews[4] = findViewById(R.id.ImgView5);
        mImgViews[5] = findViewById(R.id.ImgView6);
        mScTexts[0] = findViewById(R.id.scText1);
        mScTexts[1] = findViewById(R.id.scText2);
        mScTexts[2] = findViewById(R.id.scText3);
        mScTexts[3] = findViewById(R.id.scText4);
        mScTexts[4] = findViewById(R.id.scText5);
        mScTexts[5] = findViewById(R.id.scText6);
        mTime[0] = findViewById(R.id.time1);
        mTime[1] = findViewById(R.id.time2);
        mTime[2] = findViewById(R.id.time3);
        mTime[3] = findViewById(R.id.time4);
        mTime[4] = findViewById(R.id.time5);
        mTime[5] = findViewById(R.id.time6);


        // Clicking a delete label removes the matching image and redraws the grid
        for (int i = 0; i < 6; i++) {
            // finalI captures the slot index for the listener; since slot i shows entry i,
            // clicking the third label with four entries removes index 2 and leaves three, which
            // then fill only the first row.
            final int finalI = i;
            mScTexts[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The size check ignores clicks before setUrl and clicks on slots past the
                    // list's end.
                    if (url != null && url.size() > finalI) {
                        url.remove(finalI);
                        Exhibition();
                    }
                }
            });
        }
    }


    /**
     * Returns this so setState can be chained; nothing is drawn until setState is called.
     */
    public UploadImgView setUrl(List<UploadImgView.MUrl> url) {
        this.url = url;
        return this;
    }

    public void setState() {
        Exhibition();
    }

    /**
     * Hides every slot first so slots left over from a longer previous list disappear; with a null
     * or empty list both rows stay hidden.
     */
    private void Exhibition() {
        LinearLayout1.setVisibility(GONE);
        LinearLayout2.setVisibility(GONE);
        for (int i = 0; i < 6; i++) {
            mImgRelativeLayouts[i].setVisibility(GONE);
        }
        if (url != null) {
            // Three or fewer entries need only the first row; five entries show both rows and
            // slots 0 to 4, leaving slot 5 hidden.
            if (url.size() > 0 && url.size() <= 3) {
                LinearLayout1.setVisibility(VISIBLE);
            } else if (url.size() > 3) {
                LinearLayout1.setVisibility(VISIBLE);
                LinearLayout2.setVisibility(VISIBLE);
            }
            // Entries after the sixth stay in the list but are not shown.
            for (int i = 0; i < url.size() && i < 6; i++) {
                mImgRelativeLayouts[i].setVisibility(VISIBLE);
                if (url.get(i).getType() == BITMAP) {
                    mImgViews[i].setImageBitmap(url.get(i).getmBitmap());
                    mTime[i].setText(url.get(i).getTime());
                } else {
                    // Skipping both caches makes each redraw fetch the image again, so new content
                    // at the same url is shown; FitWidthTransformation receives the target view.
                    Picasso.with(context).load(url.get(i).getUrl())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .transform(new FitWidthTransformation(mImgViews[i]))
                            .into(mImgViews[i]);
                    mTime[i].setText(url.get(i).getTime());
                }

            }
        }
    }


    /**
     * One grid entry: a url or a bitmap, a time text shown in its slot, and a Type code compared
     * against the BITMAP constant.
     */
    public static class MUrl {

        private String url;

        private String Time;

        private Integer Type;


        private Bitmap mBitmap;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public Integer getType() {
            return Type;
        }

        public void setType(Integer type) {
            Type = type;
        }

        public Bitmap getmBitmap() {
            return mBitmap;
        }

        public void setmBitmap(Bitmap mBitmap) {
            this.mBitmap = mBitmap;
        }
    }

}
