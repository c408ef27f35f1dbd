/*
 * Reuses HistorySearchAdapter unchanged, passing the context and label list straight through.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import java.util.List;

/**
 * 净值走势图下方的日期标签：一行一个文字，与搜索历史的列表相同。
 */
public class XLableAdapter extends HistorySearchAdapter {

    public XLableAdapter(Context context, List<String> labels) {
        super(context, labels);
    }
}
