/*
 * Shows a list of template types, one row per TeamListInfo.ResponseInfoBean, and each row shows
 * only the item's formwork text. The list is replaced whole by setDatas or refresh, both of which
 * redraw every row. A click anywhere on a row is passed to OnItemClickListener with its position.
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

public class MeetingTemplateTypeAdapter extends BaseRecycleViewAdapter {
    /**
     * Held by reference from setDatas or refresh; getItemCount calls size on it, so it must not be
     * null.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    private Context context;

    public MeetingTemplateTypeAdapter(Context mContext) {
        this.context = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and without attaching, so RecyclerView adds the row
        // itself.
        View itemroot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_template_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemroot);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Set again on every bind so a recycled row reports its new position. Clicks are ignored
        // while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //接口回调传入参数
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        // The else branch clears the text, so a recycled row never shows the previous item's
        // formwork.
        if (itemInfos != null) {
            // formwork is written when non-empty; otherwise the text is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).formwork)) {
                ((ViewHolder) holder).tvContetn.setText(itemInfos.get(position).formwork);
            } else {
                ((ViewHolder) holder).tvContetn.setText("");
            }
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

    /**
     * ButterKnife.bind fills tvContetn through MeetingTemplateTypeAdapter$ViewHolder_ViewBinding,
     * which throws if tv_content is missing from item_meeting_template_type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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
    public void refresh(List<TeamListInfo.ResponseInfoBean> dataList) {
        this.itemInfos = dataList;
        notifyDataSetChanged();
    }
    /**
     * Passes the list to the base class and keeps the same reference here. Elements must be
     * ResponseInfoBean, or reading formwork fails with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();

    }

}
