package com.dralenor.hunrenyuan.util.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择。pick(n) with n above 1 picks up to n images, answered with request code 10; pick(1)
 * picks one video, answered with request code 20. The activity hands its result back to
 * onActivityResult, which gives the paths of the picked files.
 */
public class ImagePicker {
    private static final int REQUEST_IMAGE = 10;
    private static final int REQUEST_VIDEO = 20;
    private Activity activity;
    private int maxCount;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void pick(int maxCount) {
        this.maxCount = maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount > 1) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            intent.setType("video/*");
            activity.startActivityForResult(intent, REQUEST_VIDEO);
        }
    }

    /**
     * @param okCode the result code that means the user picked something (Activity.RESULT_OK)
     * @return the picked files' paths, at most the count given to pick; empty when nothing was
     * picked. Content that is not a plain file is copied into the cache folder first.
     */
    public List<String> onActivityResult(int requestCode, int resultCode, int okCode, Intent data) {
        List<String> paths = new ArrayList<>();
        if (resultCode != okCode || data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && paths.size() < maxCount; i++) {
            String path = toPath(uris.get(i));
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
