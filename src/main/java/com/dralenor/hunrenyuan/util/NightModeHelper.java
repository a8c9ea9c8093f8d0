/*
 * Saves a night-mode flag in the "night_mode" preferences file and switches AppCompat's default
 * night mode to match. That setting applies to the whole process.
 */
package com.dralenor.hunrenyuan.util;

import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

/**
 * 夜间模式。Keeps the night-mode choice in SharedPreferences and applies it to the whole app.
 */
public class NightModeHelper {
    private static final String PREFS = "night_mode";
    private static final String KEY_NIGHT = "night";
    private static NightModeHelper instance;

    public static NightModeHelper getInstance() {
        if (instance == null) {
            instance = new NightModeHelper();
        }
        return instance;
    }

    public void setNightMode(Context appCtx, boolean night) {
        // apply writes the flag in the background, so this call does not block the calling thread.
        appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NIGHT, night).apply();
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
