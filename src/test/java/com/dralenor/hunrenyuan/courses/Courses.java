package com.dralenor.hunrenyuan.courses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralenor.hunrenyuan.Host;

import java.util.ArrayList;
import java.util.List;

/** What the course tests set up: free courses of fresh users on the stand-in server, signing in, the texts shown. */
final class Courses {

    private Courses() {
    }

    /** Orders a free course for the user; the server grants it since nothing is left to pay. */
    static void claim(String token, int classId) throws Exception {
        int order = Host.api(token, "class/insertOrder", "classId", classId).getIntValue("data");
        Host.api(token, "pay/thirdPay", "type", 2, "orderId", order);
    }

    /** Signs in with password 123456; a user with no directions yet skips the learning profile that opens on Main. */
    static void signIn(Host host, String phone) {
        Host.signIn(host, phone);
        if (host.find("跳过") != null) {
            host.click("跳过");
        }
    }

    /** Types into the search box and presses the keyboard's search key. */
    static void search(Host host, String text) {
        host.type("edt_search", text);
        host.key("edt_search");
    }

    /** Opens the first course found for the keyword, through the search of the 课堂 tab (or again on the results). */
    static void open(Host host, String keyword) {
        if (host.find("ll_course_search") != null) {
            host.click("ll_course_search");
        }
        search(host, keyword);
        host.item("lv_course", 0);
    }

    static int rows(Host host, String list) {
        return ((ListView) host.view(list)).getAdapter().getCount();
    }

    /** The texts of the shown views with this id under the root, in screen order. */
    static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return l;
        }
        if (root.getId() == id && root instanceof TextView) {
            l.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                l.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return l;
    }
}
