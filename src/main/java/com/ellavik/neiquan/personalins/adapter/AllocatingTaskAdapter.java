/*
 * Lists task packages under date headers, one row per TopicInfo.ListInfo. Each row shows a title,
 * a period line and a nested list whose content depends on the "identity" value read from
 * MyApplication.spUtil. For TSR or TL, the nested list is a 4-column grid of tsrList. For any
 * other identity, it is a vertical list of teams through AllSelectGroupTeamsAdapter, built from
 * the item's type and teamList. Every row is a SlidingButtonView that reports menu opening and
 * touches back to this adapter, which keeps at most one open menu in mMenu and closes it before
 * another row reacts. Content taps and delete taps go to IonSlidingViewClickListener with the
 * bound position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.List;

public class AllocatingTaskAdapter extends RecyclerView.Adapter implements SlidingButtonView.IonSlidingButtonListener {

    private List<TopicInfo.ListInfo> saleItemInfos;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;
    /**
     * The one row whose sliding menu is currently open, or null; set by onMenuIsOpen and cleared
     * by closeMenu.
     */
    private SlidingButtonView mMenu = null;
    private OnItemClickListener mOnItemClickListener;
    private boolean isDelete = false;
    private SelectGroundAdapter selectGroundAdapter;

    public AllocatingTaskAdapter(Context context, List<TopicInfo.ListInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_allocating_task, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh1, final int position) {
        final ViewHolder vh = (ViewHolder) vh1;
        if (saleItemInfos != null) {
            final TopicInfo.ListInfo saleItemInfo = saleItemInfos.get(position);

            //日期
            if (position == 0) {
                // The first row always shows its date header, even when releaseTime is empty.
                vh.title.setText(saleItemInfo.releaseTime);
                vh.title.setVisibility(View.VISIBLE);
            } else {
                // A header appears only where both dates are non-empty and differ from the
                // previous row. Example: dates A, A, B give headers on rows 0 and 2 and none on
                // row 1. An empty date on either side hides the header.
                if (!TextUtils.isEmpty(saleItemInfo.releaseTime) && !TextUtils.isEmpty(saleItemInfos.get(position - 1).releaseTime)
                        && !saleItemInfo.releaseTime.equals(saleItemInfos.get(position - 1).releaseTime)) {
                    vh.title.setText(saleItemInfo.releaseTime);
                    vh.title.setVisibility(View.VISIBLE);
                } else {
                    vh.title.setVisibility(View.GONE);
                }
            }
            vh.groupName.setText(saleItemInfo.taskPackageTitle);
            // Combines the day count with the start and end times on two lines.
            vh.tvContent.setText("任务周期:" + saleItemInfo.taskDayNum + "天        \n" + "任务执行时间:" + saleItemInfo.taskStartTime + "~" + saleItemInfo.taskEndTime);
            // Evaluated as (identity is TSR) or (identity is TL), since && binds tighter than ||.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {

                if (saleItemInfo != null && saleItemInfo.tsrList != null && saleItemInfo.tsrList.size() > 0) {
                    // Rebuilt per bind so a recycled row does not keep another task's grid.
                    AutoGridLayoutManager mAutoGridManager = new AutoGridLayoutManager(context, 4);
                    vh.recyclerView.setLayoutManager(mAutoGridManager);
                    selectGroundAdapter = new SelectGroundAdapter(context);
                    vh.recyclerView.setAdapter(selectGroundAdapter);
                    selectGroundAdapter.refresh(saleItemInfo.tsrList);
                    selectGroundAdapter.notifyDataSetChanged();
                    //点击
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);
                            }
                        }
                    });
                } else {
                    // Without members, the grid and row click are cleared so stale content or
                    // clicks from a recycled holder do not remain.
                    vh.recyclerView.setAdapter(null);
                    vh.itemView.setOnClickListener(null);
                }
            } else {
                //文本
                vh.textView.setVisibility(View.GONE);
                // The nested RecyclerView gets a vertical linear layout here, replacing the grid
                // manager the other branch uses.
                XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, LinearLayoutManager.VERTICAL);
                // Passing the item's type lets the team adapter collapse member lists when it
                // equals "2".
                AllSelectGroupTeamsAdapter allSelectGroupTeamsAdapter = new AllSelectGroupTeamsAdapter(context,saleItemInfo.type);
                vh.recyclerView.setAdapter(allSelectGroupTeamsAdapter);
                allSelectGroupTeamsAdapter.refresh(saleItemInfo.teamList);
            }
            // Sets the content's width to the screen width reported by ScreenUtil on every bind.
            vh.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
            vh.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While any menu is open, a tap only closes that menu and does not report an
                    // item click.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick(view, position);
                        }
                    }
                }
            });
            // Delete taps report the position from this bind to the listener.
            vh.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(view, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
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
     * The constructor casts itemView to SlidingButtonView, so the root of item_allocating_task
     * must be one. It then registers this adapter for that row's menu events.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView textView;
        public TextView groupName;
        public TextView tvContent;
        public RecyclerView recyclerView;
        private RelativeLayout layout_content;
        private TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title_hiry);
            tvContent = itemView.findViewById(R.id.tv_hir);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            title = (TextView) itemView.findViewById(R.id.title);
            delete = (TextView) itemView.findViewById(R.id.delete);
            textView = (TextView) itemView.findViewById(R.id.tv);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AllocatingTaskAdapter.this);
        }
    }

    public void refresh(List<TopicInfo.ListInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu just opened, so later touches elsewhere can close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Requires mMenu to be non-null. Every caller in this adapter checks menuIsOpen() first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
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
