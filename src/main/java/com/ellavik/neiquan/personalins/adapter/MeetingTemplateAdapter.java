/*
 * Shows a list of meeting templates, one row per TeamListInfo.Type. Each row has a header from
 * childTitle that can be hidden, a numbered template label, and the item's title and content. The
 * list is replaced whole by setDatas or refresh, both of which redraw every row. A click anywhere
 * on a row is passed to OnItemClickListener with the row's position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class MeetingTemplateAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference from setDatas or refresh; getItemCount calls size on it, so it must not be
     * null.
     */
    private List<TeamListInfo.Type> itemInfos = new ArrayList<>();

    private Context context;


    public MeetingTemplateAdapter(Context mContext) {
        this.context = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one, and without attaching, so
        // RecyclerView adds the row itself.
        View itemroot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_template, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemroot);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Set again on every bind so a recycled row reports its new position. The null check lets
        // the list work with no listener set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //接口回调传入参数
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // Template labels count from 1: position 0 shows "模板1" and position 4 shows "模板5".
        if (itemInfos != null) {
            // The header is hidden whenever childTitle is empty, so a recycled row never keeps the
            // previous item's header.
            if (!TextUtils.isEmpty(itemInfos.get(position).childTitle)) {


                ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).childTitle);
                ((ViewHolder) holder).mTvTitle.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).mTvTitle.setVisibility(View.GONE);

            }
            // Title and content are written when non-empty, and cleared otherwise.
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).tvTemplateTitlee2.setText(itemInfos.get(position).title);
            } else {
                ((ViewHolder) holder).tvTemplateTitlee2.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContetn.setText(itemInfos.get(position).content);
            } else {
                ((ViewHolder) holder).tvContetn.setText("");
            }
            ((ViewHolder) holder).mTvTemplateTitle.setText("模板" + (position + 1));

        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    //声明自定义的接口
    public OnItemClickListener onItemClickListener;

    /**
     * 定义一个点击条目回调方法的接口
     */
    public interface OnItemClickListener {
        public void onItemClick1(int position);
    }


    /**
     * 设置我们自定义的监听器
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;

    }


    public OnItemViewClickListener onItemViewClickListener;

    /**
     * 定义一个点击条目回调方法的接口
     */
    public interface OnItemViewClickListener {
        /**
         * viewType is the clicked view's type.
         */
        public void onViewClick(int position, int viewType);
    }


    /**
     * 设置我们自定义的监听器
     */
    public void setOnItemViewClickListener(OnItemViewClickListener ItemViewClick) {
        this.onItemViewClickListener = ItemViewClick;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView mTvTitle;
        @BindView(R.id.item_template_title)
        TextView mTvTemplateTitle;
        @BindView(R.id.item_template_title2)
        TextView tvTemplateTitlee2;

        @BindView(R.id.tv_content)
        TextView tvContetn;


        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Fixes position and viewtype at construction and forwards them unchanged on every click.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,
                                int viewtype) {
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
     * Replaces only this adapter's list, without passing it to the base class as setDatas does,
     * then redraws every row.
     */
    public void refresh(List<TeamListInfo.Type> dataList) {
        this.itemInfos = dataList;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class and keeps the same reference here. Elements must be
     * TeamListInfo.Type, or binding fails with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();

    }

}
