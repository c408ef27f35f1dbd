/*
 * Sales stages are drawn as rows, each with a title and a run of level chips that are built in
 * code. All state arrives through refresh, which replaces the list and redraws every row. Chip
 * colours follow each level's isCheck and the stage's isEnble. A tap passes the stage and chip
 * indexes to the registered listener. The adapter never changes isCheck itself, so a chip only
 * changes its look after new data comes in through refresh.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.NewFollowUpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售进程：每行一个阶段（待接触…已成交），下面是它的三个意向等级；点等级回调 onViewClick(阶段, 等级)。
 * 不可编辑（isEnble 为 false）的阶段置灰，点击无效。
 */
public class NewFollowUpAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before the first refresh.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    public NewFollowUpAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_newfollow_up, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewFollowUpInfo.ResponseInfoBean group = itemInfos.get(position);
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        LinearLayout llContent = holder.itemView.findViewById(R.id.ll_content);
        tvTitle.setText(group.title);
        tvTitle.setTextColor(context.getResources().getColor(group.isEnble ? R.color.color2a2a2a : R.color.colorbdbdbd));
        // Rows are recycled, so the previous stage's chips must be cleared first; without this a
        // reused row would show the old levels followed by the new ones.
        llContent.removeAllViews();
        for (int i = 0; i < group.list.size(); i++) {
            // Copied into a final local so each click listener keeps this chip's own index rather
            // than the loop variable.
            final int child = i;
            TextView tvLevel = new TextView(context);
            // setPadding takes pixels, so the chip spacing changes with screen density.
            tvLevel.setPadding(16, 8, 16, 8);
            tvLevel.setText(group.list.get(i).title);
            if (group.list.get(i).isCheck) {
                tvLevel.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvLevel.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvLevel.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvLevel.setTextColor(context.getResources().getColor(group.isEnble ? R.color.color2a2a2a : R.color.colorbdbdbd));
            }
            // A disabled view does not fire clicks, which is what makes grey stages unclickable
            // even though the listener below is still attached.
            tvLevel.setEnabled(group.isEnble);
            tvLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // position is the adapter position taken at bind time; tapping the second
                        // chip of the third stage reports (2, 1).
                        onItemViewClickListener.onViewClick(position, child);
                    }
                }
            });
            llContent.addView(tvLevel);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Keeps the caller's list itself, not a copy; passing null would make getItemCount throw on
     * size().
     */
    public void refresh(List<NewFollowUpInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int groupPosition, int postion);
    }
}
