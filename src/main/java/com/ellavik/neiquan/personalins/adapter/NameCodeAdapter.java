/*
 * Fixes the two-line item_name_code layout, fills tv_name and tv_code from the subclass's name and
 * code mappings, and makes the whole row report its position through the Clickable base, so
 * subclasses supply only the two field getters.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

/**
 * 两行文字的列表（名称与代码或摘要），点击一项交给 OnItemClickListener；子类只说明每行显示什么。
 */
public abstract class NameCodeAdapter<T> extends ListItemAdapter.Clickable<T> {

    protected NameCodeAdapter(Context context) {
        super(context, R.layout.item_name_code);
    }

    protected abstract String name(T info);

    protected abstract String code(T info);

    @Override
    protected void bind(View itemView, T info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(name(info));
        ((TextView) itemView.findViewById(R.id.tv_code)).setText(code(info));
        clickTo(itemView, position);
    }
}
