/*
 * Shows the steps of one trace group, one row per TeamInfo.Info entry. The entry's type chooses
 * the icon and the unit suffix shown after standardNum. In edit mode each row has delete and
 * plus/minus controls that change the shared list and its entries in place, and then rebind every
 * row. Tapping a row passes the group index, the row position and the entry to
 * CreatTaskStudyActivity.startIntent.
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
import com.ellavik.neiquan.personalins.activity.CreatTaskStudyActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.List;

/**
 * 创建轨迹  任务明细
 */
public class CreatTaskTraceListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference; removals and standardNum changes are visible to the caller's list.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private boolean isEdit;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the parent group; passed unchanged, together with the row position, to
     * CreatTaskStudyActivity.
     */
    private int groupPosition;
    private String id;

    /**
     * The list is stored as given, not copied; isEdit and groupPosition are fixed for the
     * adapter's lifetime.
     */
    public CreatTaskTraceListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit, int groupPosition) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.groupPosition = groupPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_creat_tracelist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                // The title and description are set first, so they are filled in even when type is
                // empty.
                vh.groupName.setText(saleItemInfo.taskDetailsTitle);
                vh.tvContent.setText(saleItemInfo.taskDetailsInfo);
                if (isEdit) {
                    vh.ivDelete.setVisibility(View.VISIBLE);
                    vh.ivMinus.setVisibility(View.VISIBLE);
                    vh.ivAdd.setVisibility(View.VISIBLE);
                } else {
                    vh.ivDelete.setVisibility(View.GONE);
                    vh.ivMinus.setVisibility(View.INVISIBLE);
                    vh.ivAdd.setVisibility(View.INVISIBLE);
                }
                // Type-specific labels and every click listener below are set only when type is
                // non-empty; a row with an empty type gets none of them on this bind.
                if (!TextUtils.isEmpty(saleItemInfo.type)) {
                    // Default label is the bare standardNum, which stays for any type with no
                    // case, e.g. "7".
                    vh.tvLabel.setText(saleItemInfo.standardNum);
                    switch (saleItemInfo.type) {
                        // Each case appends its own unit, e.g. type "1" with standardNum "3" shows
                        // "3次".
                        case "1":
                            //话术练习
                            vh.tvLabel.setText(saleItemInfo.standardNum + "次");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                            vh.groupName.setText("话术演练");
                            break;
                        case "2":
                            // 自我录音
                            vh.tvLabel.setText(saleItemInfo.standardNum + "通");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                            vh.groupName.setText("自我录音");
                            break;
                        case "3":
                            //录音分析
                            vh.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                            vh.groupName.setText("问题核查");
                            break;
                        case "4":
                            //话术背诵
                            vh.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                            vh.groupName.setText("话术背诵");
                            break;
                        case "5":
                            //智能陪练
                            vh.tvLabel.setText(saleItemInfo.standardNum + "遍");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                            vh.groupName.setText("智能陪练");
                            break;
                        case "6":
                            //技能测试
                            vh.tvLabel.setText(saleItemInfo.standardNum + "分");
                            vh.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                            vh.groupName.setText("技能测试");
                            break;
                        // For type "13" the label reflects fackNum instead of the count: "5" shows
                        // 已填写, while "0" or empty shows 未填写. A non-numeric fackNum throws
                        // NumberFormatException from Long.valueOf. The plus and minus controls are
                        // hidden even in edit mode.
                        case "13":
                            vh.tvLabel.setText(saleItemInfo.standardNum + "次");
                            if(!TextUtils.isEmpty(saleItemInfo.fackNum)){
                                if (Long.valueOf(saleItemInfo.fackNum)>0){
                                    vh.tvLabel.setText("已填写");
                                }else {
                                    vh.tvLabel.setText("未填写");
                                }
                            }else {
                                vh.tvLabel.setText("未填写");
                            }
                            vh.ivAdd.setVisibility(View.INVISIBLE);
                            vh.ivMinus.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // This overwrites the fixed names set in the switch, so the title shown is
                    // always taskDetailsTitle; the switch only contributes the icon and the label.
                    vh.groupName.setText(saleItemInfo.taskDetailsTitle);
                    // Renumbers sort 1-based on every bind, e.g. position 0 gives "1", so the
                    // numbers stay consecutive after a delete rebinds the list.
                    saleItemInfo.sort = position + 1 + "";
                    vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is told the position before the entry is removed, and
                            // then the whole list is rebound.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);
                            }
                            saleItemInfos.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    vh.ivAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(saleItemInfo.standardNum)) {
                                // The whole list is rebound instead of setting the label directly,
                                // so the type's suffix, e.g. "次" or "遍", is applied again to the
                                // new value. A non-numeric standardNum throws
                                // NumberFormatException.
                                saleItemInfo.standardNum = (Integer.valueOf(saleItemInfo.standardNum) + 1) + "";
                                notifyDataSetChanged();
                            }
                        }
                    });

                    vh.ivMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does nothing when the value is empty or "0", so the count never
                            // drops below zero through this button.
                            if (!TextUtils.isEmpty(saleItemInfo.standardNum))
                                if (!saleItemInfo.standardNum.equals("0")) {
                                    saleItemInfo.standardNum = (Integer.valueOf(saleItemInfo.standardNum) - 1) + "";
                                    notifyDataSetChanged();
                                }
                        }
                    });
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the group index and row position along with the entry being
                            // edited.
                            CreatTaskStudyActivity.startIntent(context, groupPosition, position, saleItemInfo);
                        }
                    });

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list, although onBindViewHolder checks for null.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Swaps in a new list reference; later edits and removals apply to that list.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * For callers that changed the current list themselves and only need a rebind.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * The minus control is found by iv_left, the plus control by iv_paper and the delete control
     * by iv_type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public ImageView ivContent;
        public TextView tvLabel;
        public TextView tvContent;

        public ImageView ivAdd;
        public ImageView ivDelete;
        public ImageView ivMinus;

        public ViewHolder(View view) {
            super(view);

            groupName = (TextView) view.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) view.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) view.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) view.findViewById(R.id.tv_paper_lable);
            ivAdd = (ImageView) view.findViewById(R.id.iv_paper);
            ivMinus = (ImageView) view.findViewById(R.id.iv_left);

            ivDelete = (ImageView) view.findViewById(R.id.iv_type);

        }
    }
}
