/*
 * Renders a list of teams, each row a label plus a nested 4-column grid of the team's memberList
 * shown through SelectGroundAdapter. The type string fixed at construction changes what the grid
 * holds. For "2", each non-empty memberList is replaced in place by a single UserTarget named with
 * the entry's tlName, and the change stays in the caller's data. Row clicks are forwarded to
 * OnItemClickListener only for teams that have members. The parent adapter fills this one through
 * refresh(list).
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
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;

import java.util.List;

public class AllSelectGroupTeamsAdapter extends RecyclerView.Adapter {


    private List<TeamMangerInfoList.Info> saleItemInfos;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;
    private SlidingButtonView mMenu = null;
    private OnItemClickListener mOnItemClickListener;
    private SelectGroundAdapter selectGroundAdapter;
    /**
     * Compared with "2" on every bind; any other value, null included, leaves memberList
     * untouched.
     */
    private String type;

    public AllSelectGroupTeamsAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_allselect_groupteam, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh1, final int position) {
        ViewHolder vh = (ViewHolder) vh1;
        if (saleItemInfos != null) {
            final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                // Provisional label, replaced by teamName plus a colon when the team has members.
                vh.groupName.setText("小组:" + saleItemInfo.tlNname);
            }
            if (saleItemInfo != null && saleItemInfo.memberList != null && saleItemInfo.memberList.size() > 0) {
                // The type "2" step runs only when memberList already has members, so an empty
                // list stays empty. Example: a memberList of 3 users becomes a list of 1 whose
                // name is tlName. Re-binding repeats the clear and add, so the size stays 1.
                if(!TextUtils.isEmpty(type)&&type.equals("2")){
                    saleItemInfo.memberList.clear();
                    TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                    userTarget.name = saleItemInfo.tlName;
                    saleItemInfo.memberList.add(userTarget);
                }
                // A fresh grid manager and adapter are made per bind so recycled rows start clean.
                AutoGridLayoutManager mAutoGridManager = new AutoGridLayoutManager(context, 4);
                vh.recyclerView.setLayoutManager(mAutoGridManager);
                selectGroundAdapter = new SelectGroundAdapter(context);
                vh.recyclerView.setAdapter(selectGroundAdapter);
                selectGroundAdapter.refresh(saleItemInfo.memberList);
                selectGroundAdapter.notifyDataSetChanged();
                vh.groupName.setText(saleItemInfo.teamName + ":");
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                // A null entry blanks the label. A non-null entry without members keeps the
                // provisional label set above.
                if (saleItemInfo == null) {
                    vh.groupName.setText("");
                }
                // Dropping the nested adapter and click listener keeps a recycled row from showing
                // or reacting for a previous team.
                vh.recyclerView.setAdapter(null);
                vh.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A task item without a team list shows no teams.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Holds the label and nested grid views of item_allselect_groupteam.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_teamname);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Stores the list reference as given and redraws. Passing null yields zero rows.
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }


    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
