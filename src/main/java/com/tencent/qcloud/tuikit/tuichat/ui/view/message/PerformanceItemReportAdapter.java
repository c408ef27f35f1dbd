/*
 * Adapter for one row of the performance table. It lays out a single map of cell values
 * horizontally, one cell per key in reportKeyArray, and looks up each value by its key. rowIndex
 * picks the styling: row 0 is drawn as a header with white text, and later rows are striped by
 * parity. PerformanceReportAdapter creates one instance per bound row and calls setDatas with that
 * row's map, which triggers a full rebind. A topsize of "1" limits the row to its first cell.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceItemReportAdapter extends RecyclerView.Adapter {
    /**
     * Raw map from column key to cell value for this row; it starts empty, so getItemCount returns
     * 0 until setDatas runs (unless topsize is "1").
     */
    private Map itemInfos = new HashMap();
    private Context context;
    private boolean leveType = false;
    /**
     * Position of this row in the outer table: 0 means the header, and any other value picks a
     * stripe color by its parity.
     */
    private int rowIndex;

    /**
     * Only the exact text "1" changes behavior; any other value, or null, shows every column.
     */
    private String topsize;
    private boolean isOpen = false;
    public PerformanceItemReportAdapter(Context context, int rowIndex, List<String> reportKeyArray) {
        this.context = context;
        this.rowIndex = rowIndex;
        this.reportKeyArray = reportKeyArray;
    }
    public PerformanceItemReportAdapter(Context context, int rowIndex, List<String> reportKeyArray, String topsize) {
        this.context = context;
        this.rowIndex = rowIndex;
        this.reportKeyArray = reportKeyArray;
        this.topsize = topsize;
    }

    /**
     * Field initializers run before the constructor body, so the list passed to either constructor
     * replaces this empty default.
     */
    private List<String> reportKeyArray = new ArrayList<String>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_item_report, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null && itemInfos.size() > 0) {
            if (rowIndex == 0) {
                // Header corners: the first cell and the cell at the last key index get shaped
                // backgrounds. A map with more entries than keys still ends its shaped cell at the
                // last key, not at the last position.
                if (position == 0) {
                    ((ViewHolder) holder).mTvName.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
                } else if (position == reportKeyArray.size() - 1) {
                    ((ViewHolder) holder).mTvName.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
                } else {
                    ((ViewHolder) holder).mTvName.setBackgroundColor(context.getResources().getColor(R.color.new_title_lift));
                }
                ((ViewHolder) holder).mTvName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // Even rows get the light input-layout color and odd rows get white; for example,
                // rowIndex 1 is white and rowIndex 2 is light.
                if (rowIndex % 2 == 0) {
                    ((ViewHolder) holder).mTvName.setBackgroundColor(context.getResources().getColor(R.color.chat_input_layout_bg_light));
                } else {
                    ((ViewHolder) holder).mTvName.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
            // getItemCount is the larger of the map size and the key count, so position can run
            // past the keys. For example, 5 map entries with 3 keys leave positions 3 and 4 hidden.
            if (reportKeyArray.size() > position && reportKeyArray.get(position) != null) {
                // A key absent from this row's map gives a 0dp-wide cell instead of a blank one,
                // so that cell takes no horizontal space.
                if (itemInfos.get(reportKeyArray.get(position)) != null) {
                    ((ViewHolder) holder).mTvName.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mTvName.setText(itemInfos.get(reportKeyArray.get(position)).toString());
                    // Visible cells are fixed at 60 by 40 dp whatever the text length, converted
                    // through FileUtil.dip2px.
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = FileUtil.dip2px(context, 40);
                    layoutParams.width = FileUtil.dip2px(context, 60);
                    holder.itemView.setLayoutParams(layoutParams);
                } else {
                    ((ViewHolder) holder).mTvName.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.height = FileUtil.dip2px(context, 40);
                    layoutParams.width = FileUtil.dip2px(context, 0);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            } else {
                ((ViewHolder) holder).mTvName.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = FileUtil.dip2px(context, 40);
                layoutParams.width = FileUtil.dip2px(context, 0);
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else {
            // Reached when topsize is "1" and the map is empty, because getItemCount still returns
            // 1 in that case.
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        // Example: with topsize "1" and keys [a, b, c], only position 0 binds, so only the value
        // under a appears.
        if (!TextUtils.isEmpty(topsize) && topsize.equals("1")) {
            return 1;
        }
        // Extra map entries that are not in reportKeyArray, such as "isvib", still count. They
        // render as zero-width cells. Every key also gets a position, even when the map lacks it.
        return itemInfos.isEmpty() ? 0 : Math.max(itemInfos.size(), reportKeyArray.size());
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Captures a fixed position and view type when built and forwards both to the given listener
     * on click; that listener must be non-null by then.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Keeps the given map itself rather than a copy, then rebinds every cell, so later edits to
     * that map appear on the next bind.
     */
    public void setDatas(Map datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


}
