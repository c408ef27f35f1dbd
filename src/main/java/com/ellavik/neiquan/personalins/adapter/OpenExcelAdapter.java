/*
 * Previews rows parsed from a spreadsheet before import, putting four fields of each
 * ExcelInfo.Info into fixed text cells of item_open_excel; rows are display-only, with no click
 * handling.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.ExcelInfo;

/**
 * 客户导入预览：每行为表格的一行，姓名、性别、电话与生日。
 */
public class OpenExcelAdapter extends ListItemAdapter<ExcelInfo.Info, Void> {

    public OpenExcelAdapter(Context context) {
        super(context, R.layout.item_open_excel);
    }

    /**
     * Fields are set as given; a null field shows as an empty cell, because TextView treats null
     * text as empty.
     */
    @Override
    protected void bind(View itemView, ExcelInfo.Info info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(info.name);
        ((TextView) itemView.findViewById(R.id.tv_content1)).setText(info.sex);
        ((TextView) itemView.findViewById(R.id.tv_content2)).setText(info.phone);
        ((TextView) itemView.findViewById(R.id.tv_content3)).setText(info.birthday);
    }
}
