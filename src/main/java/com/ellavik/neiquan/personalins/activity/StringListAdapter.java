/*
 * Binds each template row. It shows the template name, colours the text newred when answer is "1"
 * and dark_black otherwise, and registers a row click with its position through clickTo.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ListItemAdapter;
import com.ellavik.neiquan.personalins.info.StringListInfo;

import java.util.List;

/**
 * 问题模板列表（CreatProblemActivity 的弹窗）：每行一个模板名，选中（answer 为 "1"）的标红。
 */
public class StringListAdapter extends ListItemAdapter.Clickable<StringListInfo.ResponseInfoBean> {

    public StringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> itemInfos) {
        super(context, R.layout.item_string_list);
        // The caller's list object is stored as is, not copied, so the rows reflect that same list
        // whenever they are bound.
        this.itemInfos = itemInfos;
    }

    @Override
    protected void bind(View itemView, StringListInfo.ResponseInfoBean info, int position) {
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        tvContent.setText(info.name);
        // Calling "1".equals(...) means a null answer falls through to black instead of throwing.
        tvContent.setTextColor(context.getResources().getColor("1".equals(info.answer) ? R.color.newred : R.color.dark_black));
        clickTo(itemView, position);
    }
}
