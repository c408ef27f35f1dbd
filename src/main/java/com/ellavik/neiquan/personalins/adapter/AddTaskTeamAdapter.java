/*
 * Binds TeamMangerInfoList.Info entries into rows that show a team label, a description line, a
 * nested 4-column grid of the entry's tsrList, and a check image. The check image flips the
 * entry's isCheck flag in place. Callers hand over the list through refresh(list) and call
 * refresh() after editing entries in place. The isCheck flags live on the caller's own entries, so
 * selections are read back from that same list. Row clicks go to OnItemClickListener only for
 * entries whose tsrList has members. Taps on layout_content go to IonSlidingViewClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;

import java.util.List;

public class AddTaskTeamAdapter extends RecyclerView.Adapter {

    private List<TeamMangerInfoList.Info> saleItemInfos;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context context;
    private SlidingButtonView mMenu = null;
    private OnItemClickListener mOnItemClickListener;
    private SelectGroundAdapter selectGroundAdapter;

    public AddTaskTeamAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addtaskteam, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh1, final int position) {
        ViewHolder vh = (ViewHolder) vh1;
        if (saleItemInfos != null) {
            // The entry may be null, and the text and grid steps below test for that separately.
            final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                // These texts are provisional: when tsrList has members, the groupName text is
                // replaced by teamName and tvContent may be replaced by the management line.
                vh.groupName.setText("小组:" + saleItemInfo.tlNname);
                vh.tvContent.setText(saleItemInfo.teamName);
            }
            if (saleItemInfo != null && saleItemInfo.tsrList != null && saleItemInfo.tsrList.size() > 0) {
                // A new layout manager and SelectGroundAdapter are built on every bind, so a
                // recycled row never keeps the grid of the entry it showed before.
                AutoGridLayoutManager mAutoGridManager = new AutoGridLayoutManager(context, 4);
                vh.recyclerView.setLayoutManager(mAutoGridManager);
                selectGroundAdapter = new SelectGroundAdapter(context);
                vh.recyclerView.setAdapter(selectGroundAdapter);
                selectGroundAdapter.refresh(saleItemInfo.tsrList);
                selectGroundAdapter.notifyDataSetChanged();
                vh.groupName.setText(saleItemInfo.teamName);
                // With both tlName and umName set, both parts are shown; with only tlName, only
                // the management part is shown. With tlName empty, tvContent keeps the teamName
                // set above.
                if (!TextUtils.isEmpty(saleItemInfo.tlName) && !TextUtils.isEmpty(saleItemInfo.umName)) {
                    vh.tvContent.setText("管理职：" + saleItemInfo.tlName + "  所属区部：" + saleItemInfo.umName);
                } else if (!TextUtils.isEmpty(saleItemInfo.tlName)) {
                    vh.tvContent.setText("管理职：" + saleItemInfo.tlName);
                }
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // position is captured when the row is bound, so the callback reports
                            // the index from that bind.
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            } else {
                // Clearing the nested adapter and the row listener stops a recycled holder from
                // showing a previous entry's members or firing clicks for an entry without
                // members.
                vh.recyclerView.setAdapter(null);
                vh.itemView.setOnClickListener(null);
            }
            vh.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(view, position);
                    }
                }
            });
            // The image is always set from the stored flag, so a row scrolled back into view shows
            // the current selection.
            if (saleItemInfo.isCheck) {
                vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
            } else {
                vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
            }
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap flips the image and the flag together. For example, isCheck false
                    // shows check_no, the first tap shows check_yes and sets true, and a second
                    // tap restores both.
                    if (saleItemInfo.isCheck) {
                        vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                        saleItemInfo.isCheck = false;
                    } else {
                        vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                        saleItemInfo.isCheck = true;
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
     * Holds the row's views, looked up once per inflated item_addtaskteam layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        public RecyclerView recyclerView;
        private RelativeLayout layout_content;
        private ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title_hiry);
            tvContent = itemView.findViewById(R.id.tv_hir);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            checkBox = (ImageView) itemView.findViewById(R.id.check);
        }
    }

    /**
     * Keeps the caller's list reference itself, so later edits to it show up after refresh().
     */
    public void refresh(List<TeamMangerInfoList.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Reports true exactly while mMenu holds a reference; closeMenu clears it.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }


    /**
     * Receives layout_content taps through onItemClick with the bound position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
