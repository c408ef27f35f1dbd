package com.ellavik.neiquan.personalins.activity;

/**
 * 资讯详情的另一个名字：列表、首页横幅和任务用 InformationDetailsActivity.startIntent 打开，
 * 与 InformationDetailsActivity2 是同一个页面（startIntent 即 InformationDetailsActivity2.startIntent）。
 */
public class InformationDetailsActivity extends InformationDetailsActivity2 {
}
