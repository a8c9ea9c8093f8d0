/*
 * A full-screen swipeable viewer for an array of image paths passed in the intent, opening at a
 * chosen position. initData reads the extras, finishes at once if no array was passed, and
 * otherwise attaches ImagePagerAdapter and jumps to the start index. The adapter reads imagePaths
 * directly. For each page it inflates an item layout, has Picasso load the path into it and adds
 * it to the pager, and it removes pages again when the pager discards them.
 */
package com.dralenor.hunrenyuan.HryCourse.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralenor.hunrenyuan.Base.BaseActivity;
import com.dralenor.hunrenyuan.R;
import com.squareup.picasso.Picasso;

public class LookImageActivity extends BaseActivity {
    private static final String KEY_IMAGE_PATHS = "image_paths";
    @BindView(R.id.TitleText)
    TextView TitleText;
    private static final String KEY_INDEX = "index";
    @BindView(R.id.vp_image)
    ViewPager vp_image;
    private int index;
    private String[] imagePaths;

    /**
     * index is a position in imagePaths and selects the first page shown.
     */
    public static void start(Context context, String[] imagePaths, int index) {
        Intent starter = new Intent(context, LookImageActivity.class);
        starter.putExtra(KEY_IMAGE_PATHS, imagePaths);
        starter.putExtra(KEY_INDEX, index);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_image;
    }

    @Override
    public void initData() {
        // Defaults to the first image when no index was passed.
        index = getIntent().getIntExtra(KEY_INDEX, 0);
        imagePaths = getIntent().getStringArrayExtra(KEY_IMAGE_PATHS);
        // getCount dereferences imagePaths, so the adapter is created only after this null check.
        if (imagePaths == null) {
            finish();
        } else {
            TitleText.setText("查看图片");
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
            vp_image.setAdapter(imagePagerAdapter);
            vp_image.setCurrentItem(index);
        }
    }

    @OnClick(R.id.left_button)
    public void leftButton() {
        finish();
    }

    /**
     * An inner class, so it reads imagePaths from the activity and holds a reference to it.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePaths.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is the page view itself, returned from instantiateItem, so
            // identity is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View convertView = LayoutInflater.from(LookImageActivity.this)
                    .inflate(R.layout.look_image_item, null);
            ImageView img = (ImageView) convertView.findViewById(R.id.img);
            // Picasso loads imagePaths[position] into the page's ImageView.
            Picasso.with(LookImageActivity.this).load(imagePaths[position]).into(img);
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
