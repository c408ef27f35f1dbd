package com.ellavik.neiquan.personalins.activity;

/**
 * 课程详情的另一个名字：调用方在 API 19 及以下打开 DesActivity，以上打开 DesActivity_，
 * 两者是同一个页面（DesActivity.startIntent 即 DesActivity_.startIntent）。
 */
public class DesActivity extends DesActivity_ {
}
