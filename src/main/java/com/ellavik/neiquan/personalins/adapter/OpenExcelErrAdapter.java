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
 * 导入失败的行：姓名与失败原因（failInfo）。客户导入与业绩导入共用。
 */
public class OpenExcelErrAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public OpenExcelErrAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_excel_err, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExcelInfo.Info row = (ExcelInfo.Info) datas.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(row.name);
        ((TextView) v.findViewById(R.id.tv_content)).setText(row.failInfo);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
