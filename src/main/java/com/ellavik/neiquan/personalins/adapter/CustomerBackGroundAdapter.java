/*
 * Shows each DataProduct as a title and remark pair in the shared report line layout. bind never
 * calls clickTo, so no row reports a tap, which matches the Void listener type.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserFindInfo;

/**
 * 核查报告里的客户背景：每格一项，项目名（title_name）和说明（remark）。
 * VerificationAndImprovementAdapter 用同样的格子列核查要点和改进建议。
 */
public class CustomerBackGroundAdapter extends ListItemAdapter<UserFindInfo.DataProduct, Void> {

    public CustomerBackGroundAdapter(Context context) {
        super(context, R.layout.me_item_report_line);
    }

    @Override
    protected void bind(View itemView, UserFindInfo.DataProduct info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(info.title_name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.remark);
    }
}
