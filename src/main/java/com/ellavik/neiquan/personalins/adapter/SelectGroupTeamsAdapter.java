/*
 * Binds a list of team records to rows that each hold a title, a manager line and a nested
 * four-column grid of people drawn by CreatSelectGroundAdapter. The caller hands the list in
 * through refresh, and the adapter keeps that same list object. In "detele" mode a tap on a row's
 * delete icon removes the entry from the caller's list and redraws every row. Row taps go to the
 * listener set through setOnItemClickListener, with the position the row had when it was bound.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;

import java.util.List;

public class SelectGroupTeamsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds only the grid adapter built for the most recently bound row; each bind of a row with
     * people replaces it with a new one.
     */
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    private List<TeamMangerInfoList.Info> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Only the exact value "detele" changes behaviour: it shows the delete icon and makes
     * memberList grids use the true flag.
     */
    private String type;
    private SlidingButtonView mMenu = null;

    public SelectGroupTeamsAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_groupteam, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Without a list there is nothing to bind; getItemCount reports zero in the same case.
        if (saleItemInfos == null) {
            return;
        }
        TeamMangerInfoList.Info info = saleItemInfos.get(position);
        if (info != null) {
            viewHolder.groupName.setText("小组:" + info.teamName);
            viewHolder.tvContent.setText(info.tlName);
        }
        // Each bind attaches a new four-column layout manager to the row's nested grid, so a
        // recycled row never keeps the previous one.
        AutoGridLayoutManager layoutManager = new AutoGridLayoutManager(context, 4);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // tsrList wins over memberList. tsrList always uses the true flag, while memberList uses
        // it only in "detele" mode. When both are null or empty, the inner list's adapter is
        // cleared.
        if (info != null && info.tsrList != null && info.tsrList.size() > 0) {
            creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
            viewHolder.recyclerView.setAdapter(creatSelectGroundAdapter);
            creatSelectGroundAdapter.refresh(info.tsrList);
            creatSelectGroundAdapter.notifyDataSetChanged();
        } else if (info != null && info.memberList != null && info.memberList.size() > 0) {
            if (!TextUtils.isEmpty(type) && type.equals("detele")){
                creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
            }else {
                creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, false);
            }

            viewHolder.recyclerView.setAdapter(creatSelectGroundAdapter);
            creatSelectGroundAdapter.refresh(info.memberList);
            creatSelectGroundAdapter.notifyDataSetChanged();
        } else {
            viewHolder.recyclerView.setAdapter(null);
        }
        // This sets the final title to the bare team name, replacing the prefixed text set above.
        viewHolder.groupName.setText(info.teamName);

        // With both names present the line shows manager and district, and with only tlName it
        // shows the manager alone. With tlName empty, the text set from tlName above stays.
        if (!TextUtils.isEmpty(info.tlName) && !TextUtils.isEmpty(info.umName)) {
            viewHolder.tvContent.setText("管理职：" + info.tlName + "  所属区部：" + info.umName);
        } else if (!TextUtils.isEmpty(info.tlName)) {
            viewHolder.tvContent.setText("管理职：" + info.tlName);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time; it stays current because a
                    // deletion below redraws every row with notifyDataSetChanged.
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        if (!TextUtils.isEmpty(type) && type.equals("detele")){
            viewHolder.ivDetele.setVisibility(View.VISIBLE);
            viewHolder.ivDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // Removes the entry from the list object passed to refresh, so the caller's list
                // shrinks too. The full redraw that follows rebinds every row, which refreshes the
                // positions captured by the click handlers.
                saleItemInfos.remove(position);
                notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        public RecyclerView recyclerView;
        public ImageView ivDetele;

        public ViewHolder(View view) {
            super(view);
            groupName = (TextView) view.findViewById(R.id.tv_title_hiry);
            tvContent = (TextView) view.findViewById(R.id.tv_hir);
            recyclerView = view.findViewById(R.id.recyclerView);
            ivDetele = view.findViewById(R.id.iv_delete);
        }

    }

    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        // Keeps the reference, not a copy; later changes to this list by either side show up on
        // the next redraw.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws from the list already held, for use after the caller has changed it in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public interface IonSlidingViewClickListener {
        public void onItemClick(View view, int position);

        public void onDeleteBtnCilck(View view, int position);

        public void onEditBtnCilck(View view, int position);
    }


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        this.ionSlidingViewClickListener = listener;
    }
}
