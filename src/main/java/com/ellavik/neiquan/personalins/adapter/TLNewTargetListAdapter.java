/*
 * Shows a list of TeamInfo.UserTarget entries, each as an optional title line and an optional
 * content line built from nickname, total and nameArr. The list passed to a constructor or to
 * refresh is held directly and drives both getItemCount and onBindViewHolder. Each row hides
 * whichever TextView has nothing to show. Row taps go to the OnItemClickListener when one is set.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.List;

public class TLNewTargetListAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Held by reference, not copied. It must be non-null before the RecyclerView asks for
     * getItemCount.
     */
    private List<TeamInfo.UserTarget> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Only the three-argument constructor sets it. The two-argument constructor leaves it null.
     */
    private String type;

    public TLNewTargetListAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    public TLNewTargetListAdapter(Context context, List<TeamInfo.UserTarget> saleItemInfos, String type) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.type  = type;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the constructor's context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new TLNewTargetListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_target_string_tl, parent, false));

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TLNewTargetListAdapter.ViewHolder viewHolder = (TLNewTargetListAdapter.ViewHolder) holder;
        // Replaced on each bind, and reports the position captured at that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Visibility is set in both branches, so a recycled row never keeps a title or visibility
        // left over from an earlier item.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).title)) {
            viewHolder.tvTitle.setText(saleItemInfos.get(position).title);
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTitle.setVisibility(View.GONE);
        }

        // Either branch shows tvContent only when nickname and total are both non-empty. Example:
        // nickname "A", total "3" and nameArr "x" give "A : 促成(3个)  x". A null nameArr appears as
        // "null" through string concatenation.
        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).nickname) && !TextUtils.isEmpty(saleItemInfos.get(position).total)) {
                viewHolder.tvContent.setText(saleItemInfos.get(position).nickname
                        + " : 促成(" + saleItemInfos.get(position).total + "个)  " + saleItemInfos.get(position).nameArr);
                viewHolder.tvContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).nickname) && !TextUtils.isEmpty(saleItemInfos.get(position).total)) {
                viewHolder.tvContent.setText(saleItemInfos.get(position).nickname
                        + " : 促成(" + saleItemInfos.get(position).total + "个)  " + saleItemInfos.get(position).nameArr);
                viewHolder.tvContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Views are found with findViewById. If tv_title or tv_content is missing from
     * item_new_target_string_tl, the field stays null and binding throws NullPointerException.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent, tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);

        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Replays the stored position and view type to its listener on click. The listener must be
     * non-null.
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
     * Replaces the held list with the caller's own instance and rebinds every row. Passing null
     * makes the next getItemCount throw.
     */
    public void refresh(List<TeamInfo.UserTarget> mlist) {
        saleItemInfos = mlist;
        notifyDataSetChanged();
    }

}
