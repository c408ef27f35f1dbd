/*
 * A fixed table of seven view ids is paired by index with seven field values, and each value is
 * written into its matching text cell.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.ExcelInfo;

/**
 * 业绩导入预览：每行为表格的一行，姓名、五项指标（content5 至 content9）与日期 dtCreat。
 */
public class OpenPerformanceExcelAdapter extends ListItemAdapter<ExcelInfo.Info, Void> {
    /**
     * Order matters because CELLS[i] receives values[i], so tv_content1 shows content5 and
     * tv_content6 shows dtCreat.
     */
    private static final int[] CELLS = {R.id.tv_name, R.id.tv_content1, R.id.tv_content2, R.id.tv_content3,
            R.id.tv_content4, R.id.tv_content5, R.id.tv_content6};

    public OpenPerformanceExcelAdapter(Context context) {
        super(context, R.layout.item_open_performance_excel);
    }

    @Override
    protected void bind(View itemView, ExcelInfo.Info info, int position) {
        // Must keep the same length as CELLS; a shorter array would throw inside the loop.
        String[] values = {info.name, info.content5, info.content6, info.content7, info.content8, info.content9, info.dtCreat};
        for (int i = 0; i < CELLS.length; i++) {
            ((TextView) itemView.findViewById(CELLS[i])).setText(values[i]);
        }
    }
}
