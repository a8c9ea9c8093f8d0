/*
 * Forwards a click to onSafeClick only when more than the interval (1000 ms by default) has passed
 * since the last accepted click, and to onRapidClick otherwise.
 */
package com.dralenor.hunrenyuan.HryCourse;

import android.view.View;

/**
 * 防暴力连击点击事件
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private long lastClickTime;
    private long intervalMillis = 1000;

    public SafeClickListener() {

    }

    public SafeClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View view) {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click is accepted. Rejected clicks don't move
        // the window: with 1000 ms, clicks at t, t+500 and t+1001 go safe, rapid, safe.
        if ((curClickTime - lastClickTime) > intervalMillis) {
            onSafeClick();
            lastClickTime = curClickTime;
        } else {
            onRapidClick();
        }
    }

    protected abstract void onSafeClick();
    protected abstract void onRapidClick();
}
