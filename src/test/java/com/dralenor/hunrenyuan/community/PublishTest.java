/*
 * Publishes posts through PublishPostsActivity and checks the stored post on the server with
 * Community.newestPost. Files are written as temp files and either handed to host.pick before
 * attach opens the file choice, or returned straight to the app's picker request through the
 * shadow activity. Each upload is awaited until a 删除 label appears. Image and video posts then
 * download content_img or content_video and compare the bytes with what was written.
 */
package com.dralenor.hunrenyuan.community;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.HryHome.Activity.MainActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.PublishPostsActivity;
import com.dralenor.hunrenyuan.HryHome.Activity.TopicPostsActivity;
import com.dralenor.hunrenyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.dralenor.hunrenyuan.Host.*;
import static com.dralenor.hunrenyuan.community.Community.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a post, with its checks, and attaching (and removing) images or a video through the upload. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void publishAPostWithAnImage() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        signIn(host, me[0], "社区");
        host.click("EstablishImg");
        assertTrue(host.current() instanceof PublishPostsActivity);
        // With nothing filled in, the topic is checked before the content.
        host.click("okText");
        assertEquals("请选择话题", host.toast());
        host.click("TopicOfConversationView");
        host.click("摄影分享");
        assertEquals("#摄影分享", text(host, R.id.TopicOfConversationText));
        host.click("okText");
        assertEquals("请填写想说的内容", host.toast());

        File png = File.createTempFile("pick-", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 ARGB bitmap compressed to PNG gives a real image file for the upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.pick(png.getPath());
        attach(host, "ImgText");
        // scText1 is the delete label of the first attachment; removing it and attaching again
        // uploads the same file once more.
        host.click("scText1");
        assertNull(host.find("scText1"));
        attach(host, "ImgText");
        host.type("WordsEdit", "带图的帖子" + me[0]);
        host.click("okText");
        assertEquals("创建成功", host.toast());
        assertTrue(host.current() instanceof MainActivity);

        JSONObject post = newestPost(me[1]);
        assertEquals("带图的帖子" + me[0], post.getString("content_word"));
        assertEquals(3, post.getIntValue("topics_id"));
        // The stored image must match the local PNG byte for byte.
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(post.getString("content_img")).openStream().readAllBytes());
    }

    @Test
    public void publishAVideoFromATopicAndPickNothing() throws Exception {
        Host host = new Host();
        String[] me = newUser();
        signIn(host, me[0], "社区");
        // Opened from a topic page with its id, title and post count as extras, the publish screen
        // starts with that topic chosen.
        host.start(TopicPostsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicPostsActivity.class)
                .putExtra("topics_id", "3").putExtra("Title", "#摄影分享").putExtra("Topics_tie_num", "2篇帖子"));
        host.click("EstablishImg");
        assertEquals("#摄影分享", text(host, R.id.TopicOfConversationText));

        host.click("FileView");
        host.click("ImgText");
        Activity selection = host.current();
        // A cancelled result with null data goes to the first intent the app sent out, which must
        // produce the no-image toast.
        shadowOf(selection).receiveResult(host.external().get(0), Activity.RESULT_CANCELED, null);
        host.settle();
        assertEquals("未选择图片", host.toast());

        File clip = File.createTempFile("pick-", ".mp4");
        // The bytes need not be a real film; only their round trip through the upload is checked.
        Files.write(clip.toPath(), "not really a film".getBytes("UTF-8"));
        host.pick(clip.getPath());
        attach(host, "VideoText");
        host.type("WordsEdit", "婚礼跟拍花絮" + me[0]);
        host.click("okText");
        assertEquals("创建成功", host.toast());
        // Publishing from a topic page returns to it.
        assertTrue(host.current() instanceof TopicPostsActivity);

        JSONObject post = newestPost(me[1]);
        assertEquals(3, post.getIntValue("topics_id"));
        // A video post has no image URL.
        assertNull(post.getString("content_img"));
        assertEquals("not really a film", new String(new URL(post.getString("content_video")).openStream().readAllBytes(), "UTF-8"));
    }

    @Test
    public void sixPickedImagesUploadWithoutHoldingTheScreen() throws Exception {
        Host host = new Host();
        signIn(host, newUser()[0], "社区");
        host.click("EstablishImg");
        host.click("FileView");
        host.click("ImgText");
        ClipData picked = null;
        for (int i = 1; i <= 6; i++) {
            File png = File.createTempFile("pick-", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Image i is i×i pixels, so the six files differ, from 1x1 to 6x6.
                Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (picked == null) {
                // The first URI starts the ClipData with an empty label; the rest are added as
                // items, six in all.
                picked = ClipData.newRawUri("", Uri.fromFile(png));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        Intent data = new Intent();
        data.setClipData(picked);
        long start = System.currentTimeMillis();
        // The start time is taken before the result is delivered, so the upload time measured
        // below includes all six.
        shadowOf(host.current()).receiveResult(host.external().get(0), Activity.RESULT_OK, data);
        assertTrue(host.screen(), waitFor(host, "删除", 20));
        // Settles repeatedly for up to 20000 ms until the sixth delete label, scText6, appears.
        while (host.find("scText6") == null && System.currentTimeMillis() - start < 20000) {
            host.settle();
        }
        assertTrue(host.find("scText6") != null);
        // in less time than a hold of one second a picture would take
        assertTrue(System.currentTimeMillis() - start < 6000);
    }

    /** From the publish screen: the file choice, the picked file, and its upload shown with a delete label. */
    private static void attach(Host host, String choice) {
        // Opens the file choice, takes the given option, then waits up to 20 for a 删除 label, with
        // the screen as the failure message.
        host.click("FileView");
        host.click(choice);
        assertTrue(host.screen(), waitFor(host, "删除", 20));
    }
}
