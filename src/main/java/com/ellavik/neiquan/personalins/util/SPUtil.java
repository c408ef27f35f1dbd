/*
 * Thin wrapper over one private SharedPreferences file chosen in init.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。每次 getInstance 得到一个新的实例，init 时给出文件名，
 * 所以 MyApplication 的 spUtil 与 spUtil2 各存各的文件。
 */
public class SPUtil {
    private SharedPreferences sp;

    public static SPUtil getInstance() {
        return new SPUtil();
    }

    public void init(Context context, String name) {
        // init must run before put or get; until then sp is null.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // put sees the new value.
        sp.edit().putString(key, value).apply();
    }

    /**
     * 没有存过的键返回 ""。
     */
    public String get(String key) {
        return sp.getString(key, "");
    }
}
