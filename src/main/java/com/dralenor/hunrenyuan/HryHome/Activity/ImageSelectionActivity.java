/*
 * Offers a choice between images and video and returns the picked paths to its caller. A tap on
 * either option starts ImagePicker, whose result comes back through onActivityResult. There the
 * paths are wrapped in a map under "Img" or "Video", serialized to JSON in the "url" extra and
 * returned with RESULT_OK, and the screen closes. Passing the extra noVideo with the value
 * "noVideo" hides the video option.
 */
package com.dralenor.hunrenyuan.HryHome.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.R;
import com.dralenor.hunrenyuan.util.picker.ImagePicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectionActivity extends BaseActivity {

    @BindView(R.id.VideoText)
    TextView VideoText;

    private ImagePicker imagePicker;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_image_election;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal keeps this check from throwing when the extra is absent.
        if ("noVideo".equals(getIntent().getStringExtra("noVideo"))) {
            VideoText.setVisibility(View.GONE);
        }
        imagePicker = new ImagePicker(this);
    }

    @OnClick(R.id.ImgText)
    public void AlbumTextClick() {
        imagePicker.pick(6);
    }

    @OnClick(R.id.VideoText)
    public void VideoTextClick() {
        imagePicker.pick(1);
    }

    @OnClick(R.id.cancelText)
    public void cancelTextClick() {
        finish();
    }

    // 10: 图片选择结果, 20: 视频选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10) {
            // ImagePicker receives both the actual result code and RESULT_OK, so any comparison
            // between them happens there, not here.
            List<String> paths = imagePicker.onActivityResult(requestCode, resultCode, RESULT_OK, intent);
            Map<String, List<String>> map = new HashMap<>();
            map.put("Img", paths);
            // The launching intent is reused as the result, so any extras the caller sent come
            // back alongside url.
            Intent resultIntent = getIntent();
            // For example, the paths ["/a.jpg", "/b.jpg"] produce {"Img":["/a.jpg","/b.jpg"]}.
            resultIntent.putExtra("url", JSON.toJSONString(map));
            setResult(RESULT_OK, resultIntent);
            finish();
        } else if (requestCode == 20) {
            List<String> paths = imagePicker.onActivityResult(requestCode, resultCode, RESULT_OK, intent);
            Map<String, List<String>> map = new HashMap<>();
            map.put("Video", paths);
            Intent resultIntent = getIntent();
            resultIntent.putExtra("url", JSON.toJSONString(map));
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}
