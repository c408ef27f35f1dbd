/*
 * Draws one row per TeamInfo.ResponseInfoBean, showing its title and a ring chart of its rate.
 * onBindViewHolder turns the rate into a whole percent and picks red below 100 and green at or
 * above it. It builds one or two slices that sum to 100, passes them with the rate to
 * HolePieChartEntity, then writes the percent in the centre. The list comes from refresh or
 * setDatas and is replaced by reference; a null list gives zero rows.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.data.PieEntry;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.HolePieChartEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class HomeTaskReportAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Read by position when binding. Null is allowed and counts as empty.
     */
    private List<TeamInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLabel;
        @BindView(R.id.mPieChart)
        PieChartView pieChartView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public HomeTaskReportAdapter(Context mcontext) {
        this.context = mcontext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_taskreport, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder mholder, final int position) {
        ViewHolder holder = (ViewHolder) mholder;
        // The pattern has no fraction digits, so formatting yields a whole number. DecimalFormat
        // rounds half-even by default, so 75.6 becomes "76" and 62.5 becomes "62".
        DecimalFormat df = new DecimalFormat("######0");
        if (itemInfos != null) {
            holder.tvLabel.setText(itemInfos.get(position).title.toString());
            if (itemInfos.get(position).rate != null) {
                List<PieEntry> entries = new ArrayList<>();
                // For example, rate 0.756 gives 75.6, then "76", then percent 76, while rate 1.2
                // gives 120.
                int percent = Integer.valueOf(df.format(Double.valueOf(itemInfos.get(position).rate) * 100));
                int[] colors;
                // Only the main colour changes, and the second slice colour is always white. 76
                // gives newred; 100 or 120 gives newgreen.
                if (percent < 100) {
                    colors = new int[]{context.getResources().getColor(R.color.newred), context.getResources().getColor(R.color.white)}; //圆饼图选项颜色
                } else {
                    colors = new int[]{context.getResources().getColor(R.color.newgreen), context.getResources().getColor(R.color.white)}; //圆饼图选项颜色
                }
                entries.add(new PieEntry(percent, ""));
                entries.add(new PieEntry(100 - percent, ""));
                List<SliceValue> pieData = new ArrayList<>();
                // Clamps to one full slice at either end so that no slice is negative. Example:
                // percent 120 would otherwise give 100 - 120 = -20.
                if (percent <= 0) {
                    // For example, percent 0 or below gives a single white slice, so the ring
                    // shows empty.
                    pieData.add(new SliceValue(100, colors[1]));
                } else if (percent >= 100) {
                    pieData.add(new SliceValue(100, colors[0]));
                } else {
                    // For example, percent 76 gives a slice of 76 in the main colour and one of 24
                    // in white.
                    SliceValue sliceValue = new SliceValue(percent, colors[0]);
                    SliceValue sliceValue1 = new SliceValue(100 - percent, colors[1]);
                    pieData.add(sliceValue);
                    pieData.add(sliceValue1);
                }
                // Receives the raw rate alongside the rounded slices. The entity is kept only for
                // the centre-text call below.
                HolePieChartEntity holePieChartEntity = new HolePieChartEntity(holder.pieChartView, pieData, itemInfos.get(position).rate, colors[0]);
                // Shows the rounded number without a percent sign, for example "76", in the main
                // colour.
                holePieChartEntity.setCenterText(percent + "", colors[0]);
            } else {
                // Without a rate the chart gets empty data, which clears any slices a recycled
                // holder last showed.
                holder.pieChartView.setPieChartData(new PieChartData());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }


    /**
     * Replaces the list by reference only, while setDatas also passes it to the base adapter.
     */
    public void refresh(List<TeamInfo.ResponseInfoBean> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick1(int position, String id);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int type);
    }

    /**
     * Forwards its fixed position and viewtype. The stored listener must be non-null, because
     * onClick calls it without a check.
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
}
