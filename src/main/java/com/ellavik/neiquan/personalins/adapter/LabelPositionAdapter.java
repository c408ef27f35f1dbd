/*
 * Shows TeamListInfo.ResponseInfoBean titles as selectable labels in a RecyclerView. Tapping a
 * label flips that bean's isCheck flag and restyles the label in place. The adapter keeps the
 * caller's list reference rather than a copy, so the selection can be read back from that same
 * list. refresh and setDatas both swap the reference and call notifyDataSetChanged. getItemCount
 * reads the same list, and the listener setters only store references.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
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

/**
 * 数据列表
 */
public class LabelPositionAdapter extends BaseRecycleViewAdapter {

    /**
     * Kept only to look up drawables and colors while binding and in click handlers.
     */
    private Context context;

    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set; later replaced,
     * not filled.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public LabelPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the item gets the parent's
        // layout params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labelposition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder vh = (ViewHolder) holder;
        if (itemInfos != null) {
            final TeamListInfo.ResponseInfoBean infoBean = itemInfos.get(position);
            vh.tvLabel.setText(infoBean.title);
            // Both branches set both background and text color because holders are recycled;
            // setting only one would leave a previous row's style behind.
            if (infoBean.isCheck) {
                vh.tvLabel.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                vh.tvLabel.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                vh.tvLabel.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider));
                vh.tvLabel.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            }
            // 点击切换选中状态
            vh.tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle restyles the view directly and does not notify the adapter, so
                    // only this row changes. The bean is captured at bind time, and each rebind
                    // installs a fresh listener for the bean at that row.
                    if (infoBean.isCheck) {
                        vh.tvLabel.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider));
                        vh.tvLabel.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        infoBean.isCheck = false;
                    } else {
                        infoBean.isCheck = true;
                        vh.tvLabel.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                        vh.tvLabel.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
            });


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
     * 刷新数据
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        // Stores the given list itself; later edits to it by the caller show only after another
        // notify.
        this.itemInfos = data;
        notifyDataSetChanged();
    }


    /**
     * 替换全部数据
     */
    @Override
    public void setDatas(List datas) {
        // The raw list is assigned unchecked to the typed field, so elements of another type fail
        // with a ClassCastException only when a row is bound.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick1(int postion, String status);

    }

    public interface OnItemViewClickListener {
        public void onViewClick(int postion, int viewtype);

    }

    /**
     * Forwards the position and viewtype captured at construction; the stored listener must be
     * non-null when a click arrives.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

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


}
