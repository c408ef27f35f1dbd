/*
 * Answers NameCodeAdapter's two hooks for help entries: name gives the title and code gives the
 * content, so NameCodeAdapter's own layout decides how both appear.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;

/**
 * 使用帮助的搜索结果：标题与摘要，点击看详情。
 */
public class UsingHelpListAdapter extends NameCodeAdapter<PracticeTemplateInfo.Info> {

    public UsingHelpListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(PracticeTemplateInfo.Info info) {
        return info.title;
    }

    @Override
    protected String code(PracticeTemplateInfo.Info info) {
        return info.content;
    }
}
