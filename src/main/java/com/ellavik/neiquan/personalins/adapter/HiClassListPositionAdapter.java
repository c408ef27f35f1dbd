/*
 * Renders one group's videos, each row showing the video name and its duration. The name color
 * marks checked entries. A duration that already has a colon is shown as given, and any other
 * duration is formatted from a number through TimeUtil. Data comes only through setDatas, which
 * replaces the list and redraws. HiClassListGroupAdapter builds one instance per bound group and
 * registers itself as the click listener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos of one group, and each click reports the row position together with the
 * groupPosition given at construction.
 */
public class HiClassListPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Fixed at construction and sent with every click, so a click can be traced back to its group.
     */
    private int groupPosition;

    public HiClassListPositionAdapter(Context context,int groupPosition) {
        this.context = context;
        this.groupPosition=groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HiClassListPositionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hi_class_position, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HiClassListPositionAdapter.ViewHolder h = (HiClassListPositionAdapter.ViewHolder) holder;
        if (itemInfos != null) {
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,groupPosition);
                    }
                }
            });
            // Checked entries get the highlight color. Unchecked ones get the layout's color.
            if(itemInfos.get(position).isCheck){
                h.tvName.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            }else {
                h.tvName.setTextColor(h.nameColors);
            }
            h.tvName.setText(itemInfos.get(position).videoName);
            // An empty duration clears the time text.
            if(!TextUtils.isEmpty(itemInfos.get(position).videoDuration)){
                // A duration that already holds a colon, such as 12:30, is shown as it is with the
                // fixed suffix appended.
                if(itemInfos.get(position).videoDuration.contains(":")){
                    h.tvTime.setText(itemInfos.get(position).videoDuration+"时长");
                }else {
                    // Otherwise the text must parse as a long, because Long.valueOf throws
                    // NumberFormatException on any other text, such as 1.5.
                    h.tvTime.setText(TimeUtil.generateFenTime(Long.valueOf(itemInfos.get(position).videoDuration))+"时长");
                }
            }else {
                h.tvTime.setText("");
            }
        }
    }


    @Override
    public int getItemCount() {
        // Reads the size of the last list given to setDatas, so that list must not be null.
        return itemInfos.size();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTime;
        private ColorStateList nameColors;

        public ViewHolder(View itemview) {
            super(itemview);
            tvName = itemview.findViewById(R.id.tv_className);
            // Captured before any bind changes the color, so it keeps the layout's own text
            // colors. Unchecked rows restore these colors when a recycled holder last showed a
            // checked entry.
            nameColors = tvName.getTextColors();
            tvTime = itemview.findViewById(R.id.tv_time);

        }
    }

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only this listener is called on clicks, and the SalePositionAdapter overload only stores its
     * argument.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int groupPosition);
    }
}
