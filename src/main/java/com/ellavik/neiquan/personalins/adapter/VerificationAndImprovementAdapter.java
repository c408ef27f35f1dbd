/*
 * Reuses CustomerBackGroundAdapter unchanged, passing only the context to it.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 核查报告里的核查要点与改进建议：要点（title_name）和所属模块（remark），与客户背景同样的一项一格。
 */
public class VerificationAndImprovementAdapter extends CustomerBackGroundAdapter {

    public VerificationAndImprovementAdapter(Context context) {
        super(context);
    }
}
