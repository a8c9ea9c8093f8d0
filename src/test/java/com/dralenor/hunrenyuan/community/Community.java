package com.dralenor.hunrenyuan.community;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralenor.hunrenyuan.Host;
import com.dralenor.hunrenyuan.R;

/** What the community tests do often: their users' posts on the stand-in server, the feeds, reading rows. */
final class Community {

    private Community() {
    }

    /** The user's newest post as the server lists it. */
    static JSONObject newestPost(String token) throws Exception {
        return Host.api(token, "Tie/selectUserPushTie", "pageNum", 1, "pageSize", 1).getJSONObject("data").getJSONArray("forList").getJSONObject(0);
    }

    /** The list of the feed tab on show (推荐, 关注, 精选 or 热门). */
    static ListView feed(Host host) {
        ViewPager vp = (ViewPager) host.view("vp");
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView().findViewById(R.id.listview);
    }

    /** The row of the list that shows this text, as its adapter draws it (null when none does). */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains("|" + text + "|")) {
                return row;
            }
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder("|");
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText().toString().trim()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static void tap(Host host, View row, int id) {
        row.findViewById(id).performClick();
        host.settle();
    }

    /** The text of the first view with this id on the activity shown. */
    static String text(Host host, int id) {
        return Host.text(host.current().getWindow().getDecorView(), id);
    }
}
