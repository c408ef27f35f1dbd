/*
 * Shows a list of strings, one text label per row. refresh and setDatas swap in the caller's list
 * by reference and redraw every row. Binding just writes the string at the row's position into the
 * label. The setters only store the listeners. ViewClikListener forwards a fixed position and view
 * type to an OnItemViewClickListener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class StringLabelPositionAdapter extends BaseRecycleViewAdapter {
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    public StringLabelPositionAdapter.OnItemClickListener onItemClickListener;
    public StringLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener;


    /**
     * Starts empty, so the list shows no rows until refresh or setDatas supplies data.
     */
    private List<String> itemInfos = new ArrayList<>();


    public StringLabelPositionAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the inflated row itself.
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labelposition, parent, false);
        RecyclerView.ViewHolder holder = new StringLabelPositionAdapter.ViewHolder(listItemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each bind fully overwrites the label, so a recycled row never keeps the previous item's
        // text.
        if (itemInfos != null) {
            ((StringLabelPositionAdapter.ViewHolder) holder).tvLabel.setText(itemInfos.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(StringLabelPositionAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(StringLabelPositionAdapter.OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    /**
     * Stores the position and view type at construction. A click forwards them unchanged, with no
     * null check, so the listener must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {
        StringLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(StringLabelPositionAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public interface OnItemClickListener {
        /**
         * Reports both the clicked position and a string, presumably the label shown at that
         * position.
         */
        void onItemClick1(int position, String string);
    }

    public void refresh(List<String> labels) {
        this.itemInfos = labels;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List all) {
        super.setDatas(all);
        this.itemInfos = all;
        notifyDataSetChanged();
    }

}
