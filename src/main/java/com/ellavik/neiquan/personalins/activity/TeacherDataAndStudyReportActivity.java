/*
 * Reuses TeamDataandStudyReportNewActivity as is and adds only a launcher that puts the time,
 * selectType and userId extras. The context must be an Activity, since it is cast to one.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 团队学习报告：页面与 TeamDataandStudyReportNewActivity 相同（过程指标、学习训练两页），
 * 由“团队学习”入口带着日期、所选类型和用户打开。
 */
public class TeacherDataAndStudyReportActivity extends TeamDataandStudyReportNewActivity {

    public static void startIntent(Context context, String time, String selectType, String userId) {
        Intent intent = new Intent(context, TeacherDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("selectType", selectType);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
