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
 * 客户导入预览：每行为表格的一行，姓名、性别、电话与生日。
 */
public class OpenExcelAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public OpenExcelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_excel, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExcelInfo.Info row = (ExcelInfo.Info) datas.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(row.name);
        ((TextView) v.findViewById(R.id.tv_content1)).setText(row.sex);
        ((TextView) v.findViewById(R.id.tv_content2)).setText(row.phone);
        ((TextView) v.findViewById(R.id.tv_content3)).setText(row.birthday);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
