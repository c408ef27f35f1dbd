/*
 * Shows a ranked list of TeamInfo.UserTarget rows and asks for more data when the last row is
 * displayed. refresh swaps in the list and redraws. onBindViewHolder fills rank, name,
 * proformance, item, capacity and ratio, reports row clicks to OnItemViewClickListener and, on the
 * last row, posts a call to OnItemViewOnRefush. The two-argument constructor decides whether names
 * show as nicknames or as team name plus leader name.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩排行（分页）：每行名次、名称（"um" 时为 UM 姓名，否则为团队名与组长）、保费、件数、产能与达成率。
 * 显示到最后一行时通过 OnItemViewOnRefush 请求下一页。
 */
public class UmNewPerformanceAnalysisAdapter extends BaseRecycleViewAdapter {

    public interface OnItemViewClickListener {
        void onViewClick(int position, int subPosition);
    }

    public interface OnItemViewOnRefush {
        void onRefush(boolean isRefresh);
    }

    private Context context;
    /**
     * True only when the constructor received exactly "um"; the one-argument constructor leaves it
     * false, so rows then show teamName followed by tlNname.
     */
    private boolean um;
    /**
     * Rows come only from this list, which refresh replaces; the base class's datas list is not
     * read here.
     */
    private List<TeamInfo.UserTarget> items = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;
    private OnItemViewOnRefush onItemViewOnRefush;

    public UmNewPerformanceAnalysisAdapter(Context context) {
        this.context = context;
    }

    public UmNewPerformanceAnalysisAdapter(Context context, String type) {
        this.context = context;
        this.um = "um".equals(type);
    }

    public void refresh(List<TeamInfo.UserTarget> items) {
        // The caller's list is kept by reference, not copied, and every row is rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setmOnItemReush(OnItemViewOnRefush onItemViewOnRefush) {
        this.onItemViewOnRefush = onItemViewOnRefush;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // item_um_performance view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_um_performance, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TeamInfo.UserTarget item = items.get(position);
        // Rank is position + 1, so list order is the ranking: the row at position 0 shows "1".
        // Empty numeric fields show "0" and an empty ratio shows "0%".
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) v.findViewById(R.id.tv_name)).setText(um ? item.nickname : item.teamName + " " + item.tlNname);
        ((TextView) v.findViewById(R.id.tv_money)).setText(num(item.proformance));
        ((TextView) v.findViewById(R.id.tv_item)).setText(num(item.item));
        ((TextView) v.findViewById(R.id.tv_capacity)).setText(num(item.capacity));
        ((TextView) v.findViewById(R.id.tv_ratio)).setText(TextUtils.isEmpty(item.proformanceRatio) ? "0%" : item.proformanceRatio);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    // Reports the position captured at bind time; this adapter passes 0 as the
                    // second argument.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        // Fires whenever the last row is bound, including when it scrolls back into view, so the
        // listener can receive repeated requests; false is the only value passed here.
        if (position == items.size() - 1 && onItemViewOnRefush != null) {
            // Posting defers the callback until after the current bind instead of running it
            // inside onBindViewHolder.
            v.post(new Runnable() {
                @Override
                public void run() {
                    onItemViewOnRefush.onRefush(false);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Turns null or empty strings into "0"; any other text, numeric or not, is shown unchanged.
     */
    private static String num(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
