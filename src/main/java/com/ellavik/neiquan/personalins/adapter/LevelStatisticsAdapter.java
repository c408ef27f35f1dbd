/*
 * Renders a fixed list of eleven rows inflated from item_level_statistics. Binding only wires each
 * row's click to report its position. setDatas stores the given list and notifies, but the row
 * count stays eleven and no row content is read from that list. The two setOnItemClickListener
 * overloads fill separate fields, and only the adapter's own OnItemClickListener is called on a
 * row click.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.List;

public class LevelStatisticsAdapter extends BaseRecycleViewAdapter {

    private Context context;

    public LevelStatisticsAdapter(Context context) {
        this.context = context;
    }

    private List<SaleListInfo> itemInfos;

    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    private OnItemClickListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's, and with attachToRoot false so
        // RecyclerView attaches the row.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_level_statistics, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is set are ignored rather than throwing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }


    /**
     * Stores the SalePositionAdapter listener type in onItemClickListener; the row click handler
     * calls only mOnItemClickListener.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This overload sets the listener that row clicks call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 替换全部数据
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // The stored list does not change getItemCount: passing three items still shows eleven
        // rows.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);

    }

    // 固定显示 11 行
    @Override
    public int getItemCount() {
        // Returns eleven whatever list was set, including before any setDatas call.
        return 11;
    }
}
