package com.dralenor.hunrenyuan.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the HTML of course intros and web articles.
 */
public class HtmlImageUtil {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * 图片宽度适配屏幕。Adds a style that keeps every image within the page width.
     */
    public static String fitImagesToWidth(String html) {
        return "<style>img{max-width:100%;height:auto;}</style>" + (html == null ? "" : html);
    }

    /**
     * 提取html中所有图片的地址, in the order they appear. Null gives an empty list.
     */
    public static List<String> extractImageUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher matcher = IMG_SRC.matcher(html);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls;
    }

    public static List<String> getImageUrls(String html) {
        return extractImageUrls(html);
    }
}
