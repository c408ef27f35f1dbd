/*
 * Lists team entries with a rank badge, a name, a role title and either a head count or a
 * performance figure. Tapping a row toggles its isOpen flag so that at most one row is open. The
 * tap also records that row's number, user id, umId and name in adapter fields, saves the user id
 * under newUserId and redraws every row. An open row shows a four-column grid whose cell clicks
 * come back to onItemClick on this adapter, which opens a screen chosen by cell index using the
 * fields from the row tapped last.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.DailyTrainingActivity;
import com.ellavik.neiquan.personalins.activity.MeetingMangerActivity;
import com.ellavik.neiquan.personalins.activity.PersonTrainingDetailsActivity;
import com.ellavik.neiquan.personalins.activity.PrPActivity;
import com.ellavik.neiquan.personalins.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.personalins.activity.StudyMapActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.List;

public class TeamMangerListAdapter extends RecyclerView.Adapter<TeamMangerListAdapter.MyViewHolder> implements com.ellavik.neiquan.personalins.listener.OnItemClickListener {

    /**
     * Each item's isOpen flag holds whether its grid is shown; the adapter keeps no separate
     * expansion state.
     */
    private List<TeamMangerInfoList.Info> saleItemInfos;
    private SlidingButtonView mMenu = null;
    private Context context;
    /**
     * These four fields are written by a row tap and read by onItemClick, so they stay null until
     * some row is tapped.
     */
    private String number;
    private String userid;
    private String umId;
    private String name;
    public OnItemClickListener onItemClickListener;
    private HomeTypeAdapter homeTypeAdapter;
    private int positionThis;

    public TeamMangerListAdapter(Context context, List<TeamMangerInfoList.Info> saleItemInfo) {
        this.context = context;
        this.saleItemInfos = saleItemInfo;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        positionThis=position;
        final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
        // A non-empty teamName wins over name as the row label.
        if(saleItemInfo.teamName!=null&&saleItemInfo.teamName.length()>0){
            holder.name.setText(saleItemInfo.teamName);
        }else{
            holder.name.setText(saleItemInfo.name);
        }
        GlideUtil.glideImgRound(context,saleItemInfo.headPic,holder.ivAvatar);
        // The avatar tap opens details for this row alone and does not change the remembered row
        // fields.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's own leader details.
                PersonTrainingDetailsActivity.startIntent(context, saleItemInfo.number, saleItemInfo.user_id, saleItemInfo.tlNname, saleItemInfo.headPic, "组长");
            }
        });
        // Set first as the default; the branch below overwrites it when teamSize is present.
        holder.towtitle.setText("管理职:" + saleItemInfo.tlNname);
        // With a team size, the title also shows the head count and the performance line;
        // otherwise only the people count is shown.
        if(saleItemInfo.teamSize!=null&&saleItemInfo.teamSize.length()>0){
            holder.towtitle.setText("管理职:" + saleItemInfo.tlNname +"     "+ saleItemInfo.teamSize +"人");
            holder.tvYeji.setText("业绩："+saleItemInfo.kpi6Type+"万元");
            holder.tvPeopleNum.setText("");
        }else{
            holder.tvPeopleNum.setText(saleItemInfo.peopleNumber + "人");
            holder.tvYeji.setText("");
        }

        // Ranks one to three use image badges. rlPosition is made INVISIBLE rather than GONE, so
        // it still keeps its space in the layout.
        if (position == 0) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_one));
        } else if (position == 1) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_tow));
        } else if (position == 2) {
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.rlPosition.setVisibility(View.INVISIBLE);
            holder.tvPosition.setVisibility(View.GONE);
            holder.iv_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.number_three));
        } else {
            // position + 1 is added as ints before the string is appended, so position 3 shows
            // "4"; tvPosition gets the same text but stays hidden.
            holder.rlPosition.setText(position + 1 + "");
            holder.rlPosition.setVisibility(View.VISIBLE);
            holder.iv_logo.setVisibility(View.GONE);
            holder.tvPosition.setText(position + 1 + "");
            holder.tvPosition.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An open row closes on a second tap. Opening a row first closes all the others,
                // so at most one item has isOpen set.
                if (saleItemInfos.get(position).isOpen) {
                    saleItemInfos.get(position).isOpen = false;
                } else {
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        saleItemInfos.get(i).isOpen = false;
                    }
                    // This immediate visibility change is overridden by the full redraw below,
                    // which sets each grid from its item's isOpen flag.
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    saleItemInfos.get(position).isOpen = true;
                }
                // The row's ids are recorded on both opening and closing taps.
                number = saleItemInfo.number;
                userid = saleItemInfo.user_id;
                umId = saleItemInfo.umId;
                name = saleItemInfo.tlNname;
                // Stored under newUserId in MyApplication.spUtil, so code outside this adapter can
                // read it.
                MyApplication.spUtil.put("newUserId", userid);
                notifyDataSetChanged();
            }
        });
        // Each bind builds a new grid layout manager and HomeTypeAdapter, so homeTypeAdapter holds
        // only the one made by the latest bind.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        homeTypeAdapter = new HomeTypeAdapter(context, 3);
        holder.recyclerView.setAdapter(homeTypeAdapter);
        // Grid cell clicks from every row reach onItemClick below.
        homeTypeAdapter.setOnItemClickListener(this);
        if (saleItemInfo.isOpen) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching leaves the RecyclerView to add the row
        // itself.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ccmteam, parent, false));
        return myViewHolder;
    }

    /**
     * Looks up every row view once by id when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        private ImageView iv_logo;
        private TextView towtitle;
        private TextView rlPosition;
        private TextView tvPosition;
        private RecyclerView recyclerView;
        private TextView tvPeopleNum;
        private ImageView ivAvatar;
        private TextView tvYeji;



        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_name);
            iv_logo = (ImageView) itemView.findViewById(R.id.item_logo);
            towtitle = (TextView) itemView.findViewById(R.id.item_towtitle);
            tvPosition = (TextView) itemView.findViewById(R.id.item_position);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.xrecyclerview);
            tvPeopleNum = (TextView) itemView.findViewById(R.id.item_personnum);
            rlPosition = (TextView) itemView.findViewById(R.id.rl_position);
            ivAvatar=(ImageView)itemView.findViewById(R.id.item_avatar);
            tvYeji=(TextView)itemView.findViewById(R.id.tv_yeji);
        }
    }

    /**
     * position here is the grid cell index, not a row; cells 0 to 7 each open one screen and any
     * other index does nothing. For example, cell 2 opens CounsellorActivity with the number of
     * the row tapped last.
     */
    @Override
    public void onItemClick(View view, int position) {

        switch (position) {
            case 0:
                TLMonthPerformanceTrackingActivity.startIntent(context, userid, "2",number);
                break;
            case 1:
                TLPerformanceTrackingActivity.startIntent(context, userid, "2",name,number);
                break;
            case 2:
                CounsellorActivity.startIntent(context, number);
                break;
            case 3:
                // Cases 3 and 7 start the activity through a cast, so context must be an Activity
                // or the cast throws ClassCastException.
                Intent intent = new Intent(context, PrPActivity.class);
                intent.putExtra("number", number);
                // The type extra is read from spUtil under identity, not from the row.
                intent.putExtra("type", (String) MyApplication.spUtil.get("identity"));
                intent.putExtra("umId", umId);
                ((Activity) context).startActivity(intent);
                break;
            case 4:
                MeetingMangerActivity.startIntent(context, number,userid);
                break;
            case 5:
                DailyTrainingActivity.startIntent(context, "TL",userid);
                break;
            case 6:
                StatementAnalysisActivity.startIntent(context,number);
                break;
            case 7:
                Intent intent1 = new Intent(context, StudyMapActivity.class);
                intent1.putExtra("userId", userid);
                ((Activity) context).startActivity(intent1);

                break;
        }
    }

    /**
     * Takes the given list itself; the new items' isOpen flags decide which grids show.
     */
    public void refresh(List<TeamMangerInfoList.Info> datas) {
        this.saleItemInfos = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * This nested interface is separate from the listener interface the class implements for grid
     * clicks.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
