package com.ellavik.neiquan.personalins.adapter;

/**
 * 每日复盘页声明的检查项适配器；页面只保留了字段，没有使用它的地方。
 */
public class NewCheckingCheckAdapter {
}
