package com.ellavik.neiquan.personalins.adapter;

/**
 * 选择组员页按人员列出组员的适配器。SelectMembersActivity 只声明了这个类型的字段，没有创建或调用它，
 * 所以这里没有成员。
 */
public class SlectMembersPersonAdapter {
}
