/*
 * Draws one row of a report table as a horizontal run of cells, one cell for each string in
 * itemInfos. Cell widths are worked out from the screen width each time a cell is bound, and the
 * first cell of row 0 swaps its text view for a search block. The list arrives through refresh or
 * setDatas, and each of them replaces the reference and redraws every cell. A tap on any cell
 * reports only rowIndex to onItemClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one row of a report table: each item is one cell, and rowIndex is the row index this
 * adapter draws. Row 0 gets header styling; other rows are shaded by parity.
 */
public class TeamDataReportPositionAdapter extends BaseRecycleViewAdapter {



    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Fixed by the constructor; it decides the header styling, the row shading and the value sent
     * on click.
     */
    private int rowIndex=0;
    /**
     * Starts empty, so the row shows no cells until refresh or setDatas supplies a list.
     */
    private List<String> itemInfos = new ArrayList<>();
    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    private String type;
    private boolean leveType=false;

    public TeamDataReportPositionAdapter(Context context ,int rowIndex) {
        this.context=context;
        this.rowIndex=rowIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailycheckingstring,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder itemHolder=(ViewHolder)holder;
        // A fresh listener is attached on each bind and replaces the one from the view's previous
        // use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // Sends rowIndex, not the cell position, so every cell in one row
                    // reports the same value.
                    onItemClickListener.onItemClick(rowIndex);
                }
            }
        });
        if (itemInfos != null&&itemInfos.size()>0) {

               // Only the first cell of the header row shows the search block, with its text in
               // tvName; mContent1 still gets the text below but stays hidden.
               if(position==0&&rowIndex==0){
                    ((ViewHolder) holder).rlSearchTeam.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).mContent1.setVisibility(View.GONE);
                    ((ViewHolder) holder).tvName.setText(itemInfos.get(position));
                }else{
                    ((ViewHolder) holder).rlSearchTeam.setVisibility(View.GONE);
                    ((ViewHolder) holder).mContent1.setVisibility(View.VISIBLE);
                }

                /**
                 * 不能划分出8就均分
                 */
               if(itemInfos.size()>8){
                   // With more than eight cells, each one gets one eighth of the screen width less
                   // 20dp, so cells past the eighth lie beyond the screen. For example, a 1080 px
                   // screen where 20dp is 60 px gives (1080 - 60) / 8 = 127 px after integer
                   // division.
                   ViewGroup.LayoutParams layoutParams= holder.itemView.getLayoutParams();
                   layoutParams.width=(ScreenUtil.getScreenWidth(context)-Util.dip2px(context,20)) / 8;
                   holder.itemView.setLayoutParams(layoutParams);
                   LogUtil.i("length==="+layoutParams.width);
               }else{
                    // With up to eight cells, the first is a fixed 60dp and the rest split what is
                    // left.
                    if(position==0){
                        ViewGroup.LayoutParams layoutParams= holder.itemView.getLayoutParams();
                        layoutParams.width= Util.dip2px(context,60);
                        holder.itemView.setLayoutParams(layoutParams);
                    }else{
                        ViewGroup.LayoutParams layoutParams= holder.itemView.getLayoutParams();
                        // Position is above 0 here, so the list has at least two items and the
                        // divisor is at least 1. For 5 items on a 1080 px screen where 62dp is 186
                        // px, each cell gets (1080 - 186) / 4 = 223 px.
                        layoutParams.width=(ScreenUtil.getScreenWidth(context)-Util.dip2px(context,62)) / (itemInfos.size()-1);
                        holder.itemView.setLayoutParams(layoutParams);
                    }
               }

                // The title view is never used in this row layout.
                itemHolder.mTvName.setVisibility(View.GONE);
                itemHolder.mContent1.setText(itemInfos.get(position));
                // In the header row, the first and last cells use their own background drawables
                // and the middle cells a flat color, all with white text.
                if (rowIndex == 0) {
                    if (position == 0) {
                        itemHolder.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
                    } else if (position == itemInfos.size() - 1) {
                        itemHolder.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
                    } else {
                        itemHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.new_title_lift));
                    }
                    itemHolder.mContent1.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    itemHolder.mContent1.setTextColor(context.getResources().getColor(R.color.black));
                    // Shading follows rowIndex, not position, so every cell in a row shares one
                    // color.
                    if (rowIndex % 2 == 0) {
                        itemHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                    } else {
                        itemHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                }
        }else{
            Log.d("tag","item==null");
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mContent1;
        @BindView(R.id.rl_search_team)
        RelativeLayout rlSearchTeam;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show on the next
     * redraw.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * On click, forwards the position and view type it was built with to the stored listener.
     */
    class ViewClikListener implements View.OnClickListener {
         OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position=position;
            this.viewtype=viewtype;

        }
        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position,viewtype);
        }
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position,int viewType);
    }
    /**
     * Hands the list to the base adapter as well, then keeps the same list for its own cells.
     */
    @Override
    public void setDatas(List mDatas) {
        super.setDatas(mDatas);
        this.itemInfos = mDatas;
        notifyDataSetChanged();
    }
}
