/*
 * Recordings version of the MySpeechActivity list. Overriding kind() switches the title, request
 * type and detail kind to TYPE_TAPE. add() opens AddTapeKeepActivity with two empty strings
 * followed by the task type and passListId.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellavik.neiquan.personalins.Constant.NetURL;

/**
 * 我的录音：与我的话术同一页面，列的是录音，新建进添加录音页。
 */
public class MyTapeActivity extends MySpeechActivity {

    @Override
    protected String kind() {
        return NetURL.TYPE_TAPE;
    }

    @Override
    protected void add() {
        AddTapeKeepActivity.startIntent(context, "", "", type, passListId);
    }

    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, MyTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }
}
