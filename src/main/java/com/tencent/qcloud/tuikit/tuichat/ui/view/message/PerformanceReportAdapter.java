/*
 * Outer adapter for the performance table. Each row binds one map from a list to a nested
 * horizontal RecyclerView, which runs a new PerformanceItemReportAdapter. Every row shares one key
 * list, so the columns line up. The table starts collapsed to four rows with a show-all link on
 * the fourth row, and tapping it sets isOpen and rebinds to show every row. The size flag passes
 * topsize "1" down, so each row shows only its first column. Data comes in through refresh or
 * setDatas, and both swap the list and rebind.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PerformanceReportAdapter extends RecyclerView.Adapter {

    /**
     * Table rows, each a map from column key to value; the row at index 0 is styled as the header
     * by the inner adapter.
     */
    private List<Map<String, Object>> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Holds only the inner adapter made in the latest bind, while each row's RecyclerView keeps
     * its own instance.
     */
    private PerformanceItemReportAdapter performanceItemReportAdapter;
    private List<String> reportKeyArray = new ArrayList<String>();
    /**
     * Once true it stays true, because only the constructors and the show-all click write it.
     */
    private boolean isOpen = false;
    /**
     * Only the value 1 changes binding; the three-argument constructor leaves it at 0.
     */
    private int size = 0;

    public PerformanceReportAdapter(Context context, List<String> reportKeyArray, boolean isopen) {
        this.context = context;
        this.reportKeyArray = reportKeyArray;
        this.isOpen = isopen;
    }

    public PerformanceReportAdapter(Context context, List<String> reportKeyArray, boolean isopen, int size) {
        this.context = context;
        this.reportKeyArray = reportKeyArray;
        this.isOpen = isopen;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_report, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null && itemInfos.size() > 0) {

            // A LayoutManager can be attached to only one RecyclerView, so a new one is built on
            // every bind. Vertical scrolling is turned off for the row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滚动
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);


            // Rows after the header are hidden when their "isvib" value reads exactly "false", so
            // row 0 always shows. Only the inner list is hidden; the outer item and its tvAll link
            // remain.
            if (itemInfos.get(position).get("isvib") != null && !TextUtils.isEmpty(itemInfos.get(position).get("isvib").toString()) && itemInfos.get(position).get("isvib").toString().equals("false") && position > 0) {
                ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
            }
            if (size == 1) {
                // The row index gives row 0 the header style and stripes the rest.
                performanceItemReportAdapter = new PerformanceItemReportAdapter(context, position, reportKeyArray, "1");
                ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
                performanceItemReportAdapter.setDatas(itemInfos.get(position));
            } else {
                performanceItemReportAdapter = new PerformanceItemReportAdapter(context, position, reportKeyArray);
                ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
                performanceItemReportAdapter.setDatas(itemInfos.get(position));
            }

            // Example: 6 rows while collapsed give getItemCount 4 (positions 0 to 3), and only
            // position 3 shows tvAll. With exactly 4 rows, no link appears because nothing is
            // hidden.
            if (!isOpen && itemInfos.size() > 4) {
                // last row shown while collapsed carries the "show all" button
                if (position == 3) {
                    ((ViewHolder) holder).tvAll.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).tvAll.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The guard makes repeat taps do nothing, and notifyDataSetChanged makes
                        // getItemCount return the full list size.
                        if (!isOpen) {
                            isOpen = true;
                            notifyDataSetChanged();
                        }

                    }
                });

            } else {
                ((ViewHolder) holder).tvAll.setVisibility(View.GONE);
            }
        } else {
            Log.d("tag", "item==null");
        }
    }

    @Override
    public int getItemCount() {
        if (isOpen) {
            return itemInfos.size();
        }
        if (itemInfos.size() > 4) {
            return 4;
        }
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvAll;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            tvAll = (TextView) itemView.findViewById(R.id.tv_all);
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
     * Keeps the given list itself, so a later clear() empties the caller's list too.
     */
    public void refresh(List<Map<String, Object>> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place rather than replacing it, so it changes whichever list was
     * last passed to refresh or setDatas.
     */
    public void clear() {
        itemInfos.clear();
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh but takes an untyped List. Each element must be a Map<String,
     * Object>, because binding reads "isvib" from it and hands it to the inner adapter.
     */
    public void setDatas(List datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


}
