/*
 * Each rejected import row is listed with its name and failInfo only. Because only those two
 * fields are bound, any import whose ExcelInfo.Info rows carry them can reuse this adapter.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.ExcelInfo;

/**
 * 导入失败的行：姓名与失败原因（failInfo）。客户导入与业绩导入共用。
 */
public class OpenExcelErrAdapter extends ListItemAdapter<ExcelInfo.Info, Void> {

    public OpenExcelErrAdapter(Context context) {
        super(context, R.layout.item_open_excel_err);
    }

    @Override
    protected void bind(View itemView, ExcelInfo.Info info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.failInfo);
    }
}
