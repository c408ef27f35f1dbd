/*
 * Shows a list of TeamListInfo.ResponseInfoBean rows in a RecyclerView, each with a name and five
 * value columns. Rows get alternating background colors. Each value column shows its text in dark
 * black or red depending on a matching color flag, and shows a dark black "-" when the value is
 * empty. Data comes in through refresh or setDatas; both swap in the given list and redraw every
 * row. A tap on a whole row passes its bound position to OnItemClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class ADetailsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until data arrives. refresh and setDatas
     * assign the caller's list itself rather than a copy.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * This field is read when a click happens, not when the row is bound, so a listener set after
     * binding still receives clicks. While it is null, row taps do nothing.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;

    public ADetailsAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row but
        // leaves adding the view to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_object, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A new listener is set on every bind and captures that bind's position, so a recycled row
        // reports its current position rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Positions 0, 2 and 4 get layout_bg and positions 1 and 3 get white. Both branches
            // set a color, so a recycled row never keeps the background from its old position.
            if (position % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
            } else {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            // An empty or null nickname sets "" rather than skipping the call, which clears the
            // old name from a recycled row.
            if (!TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).nickname);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }
            // The rule used for all five columns: a non-empty value is shown in dark black only
            // when its flag is exactly "1", and in red otherwise, including a null flag. For
            // example, periodPayTotal "3" with flag "0" shows a red "3", and an empty
            // periodPayTotal shows a dark black "-" whatever the flag.
            if (!TextUtils.isEmpty(itemInfos.get(position).periodPayTotal)) {
                ((ViewHolder) holder).mTvTs.setText(itemInfos.get(position).periodPayTotal);
                // The flag is checked for null before equals is called, so a missing flag simply
                // counts as "not 1".
                if (itemInfos.get(position).periodPayTotalColor != null
                        && itemInfos.get(position).periodPayTotalColor.equals("1")) {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvTs.setText("-");
                ((ViewHolder) holder).mTvTs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // Same rule for demand and demandColor, shown in mTvJs.
            if (!TextUtils.isEmpty(itemInfos.get(position).demand)) {
                ((ViewHolder) holder).mTvJs.setText(itemInfos.get(position).demand);
                if (itemInfos.get(position).demandColor != null
                        && itemInfos.get(position).demandColor.equals("1")) {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvJs.setText("-");
                ((ViewHolder) holder).mTvJs.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // Same rule for promoteClinchADeal and promoteClinchADealColor, shown in mTvJj.
            if (!TextUtils.isEmpty(itemInfos.get(position).promoteClinchADeal)) {
                ((ViewHolder) holder).mTvJj.setText(itemInfos.get(position).promoteClinchADeal);
                if (itemInfos.get(position).promoteClinchADealColor != null
                        && itemInfos.get(position).promoteClinchADealColor.equals("1")) {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvJj.setText("-");
                ((ViewHolder) holder).mTvJj.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // Same rule for introduce and introduceColor, shown in mTvVisit.
            if (!TextUtils.isEmpty(itemInfos.get(position).introduce)) {
                ((ViewHolder) holder).mTvVisit.setText(itemInfos.get(position).introduce);
                if (itemInfos.get(position).introduceColor != null
                        && itemInfos.get(position).introduceColor.equals("1")) {
                    ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvVisit.setText("-");
                ((ViewHolder) holder).mTvVisit.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
            // Same rule for numberTotal and numberTotalColor, shown in mTvTeleTime.
            if (!TextUtils.isEmpty(itemInfos.get(position).numberTotal)) {
                ((ViewHolder) holder).mTvTeleTime.setText(itemInfos.get(position).numberTotal);
                if (itemInfos.get(position).numberTotalColor != null
                        && itemInfos.get(position).numberTotalColor.equals("1")) {
                    ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));
                } else {
                    ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                ((ViewHolder) holder).mTvTeleTime.setText("-");
                ((ViewHolder) holder).mTvTeleTime.setTextColor(context.getResources().getColor(R.color.dark_black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Holds a listener, a position and a view type that are fixed when it is built, and hands them
     * to onViewClick on every tap. The listener passed in must be non-null, because onClick calls
     * it without checking.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * ButterKnife.bind fills the six annotated fields from itemView by id. The class is static, so
     * a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_object_ts)
        TextView mTvTs;
        @BindView(R.id.tv_object_js)
        TextView mTvJs;
        @BindView(R.id.tv_object_jj)
        TextView mTvJj;
        @BindView(R.id.tv_object_gjhf)
        TextView mTvVisit;
        @BindView(R.id.tv_object_jt)
        TextView mTvTeleTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The list is redrawn in full. Because the caller's list object is kept, later changes the
     * caller makes to it appear after the next notify.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List mDatas) {
        // The base class receives the raw list, and this adapter keeps the same object cast to its
        // element type. The elements must be TeamListInfo.ResponseInfoBean, because
        // onBindViewHolder reads their fields.
        super.setDatas(mDatas);
        this.itemInfos = (List<TeamListInfo.ResponseInfoBean>) mDatas;
        notifyDataSetChanged();
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the tapped row was last bound.
         */
        void onItemClick(int position);
    }

    /**
     * 条目内部控件点击事件
     */
    public interface OnItemViewClickListener {
        /**
         * position and viewType are passed through as given to ViewClikListener.
         */
        void onViewClick(int position, int viewType);
    }
}
