package com.ellavik.neiquan.personalins.activity;

/**
 * 核查流程中的一页。应用里没有地方打开它，TempletReportActivity 提交报告后只按类名关闭它，
 * 所以这里没有内容。
 */
public class ProblemActivity extends BaseActivity {
}
