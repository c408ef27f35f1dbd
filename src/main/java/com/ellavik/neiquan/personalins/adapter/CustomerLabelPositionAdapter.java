/*
 * Shows a list of label strings in a RecyclerView, one item_person_labelposition row per string.
 * onCreateViewHolder inflates a row and its ViewHolder binds the TextView through ButterKnife.
 * onBindViewHolder then writes the string at that position from itemInfos. refresh or setDatas
 * swap in a new list and call notifyDataSetChanged, so every visible row is rebound from it.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 人员-标签
 */

public class CustomerLabelPositionAdapter extends BaseRecycleViewAdapter {
    public CustomerLabelPositionAdapter.OnItemClickListener onItemClickListener;
    public CustomerLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick1(int position, String string);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int ViewType);
    }

    /**
     * Starts empty so getItemCount returns 0 before any data is set; refresh and setDatas keep the
     * caller's list itself rather than a copy.
     */
    private List<String> itemInfos = new ArrayList<String>();

    public CustomerLabelPositionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
        // layout params still shape it.
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_person_labelposition, parent, false);
        CustomerLabelPositionAdapter.ViewHolder viewHolder = new CustomerLabelPositionAdapter.ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        CustomerLabelPositionAdapter.ViewHolder holder = (CustomerLabelPositionAdapter.ViewHolder) viewHolder;
        if (itemInfos != null) {
            // RecyclerView only binds positions below getItemCount, so get(position) stays in
            // range as long as itemInfos has not changed since the last notify.
            holder.tvLabel.setText(itemInfos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvLabel;

        ViewHolder(View convertView) {
            super(convertView);
            // Fills tvLabel from R.id.tv_name; a layout without that id fails here, when the
            // holder is created rather than when it is bound.
            ButterKnife.bind(this, convertView);

        }
    }

    public void setOnItemClickListener(CustomerLabelPositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(CustomerLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 添加数据
     */
    public void refresh(List<String> itemInfos) {
        // Stores the reference as given; notifyDataSetChanged then rebinds every visible row from
        // it.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // The raw list goes to the base adapter too and is kept here as String items, so callers
        // must pass Strings: any other element type throws ClassCastException when its row is
        // bound.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Pairs a fixed position and view type with a listener and forwards both on click; the
     * listener must be non-null by the time a click arrives.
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
