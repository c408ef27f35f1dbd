package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.ExcelInfo;

/**
 * 业绩导入预览：每行为表格的一行，姓名、五项指标（content5 至 content9）与日期 dtCreat。
 */
public class OpenPerformanceExcelAdapter extends BaseRecycleViewAdapter {
    private static final int[] CELLS = {R.id.tv_name, R.id.tv_content1, R.id.tv_content2, R.id.tv_content3,
            R.id.tv_content4, R.id.tv_content5, R.id.tv_content6};
    private Context context;

    public OpenPerformanceExcelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_performance_excel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExcelInfo.Info row = (ExcelInfo.Info) datas.get(position);
        String[] values = {row.name, row.content5, row.content6, row.content7, row.content8, row.content9, row.dtCreat};
        View v = holder.itemView;
        for (int i = 0; i < CELLS.length; i++) {
            ((TextView) v.findViewById(CELLS[i])).setText(values[i]);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
