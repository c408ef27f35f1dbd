/*
 * Shows a list of titled options, each with a check icon. The look of each row follows its entry's
 * isOpen flag. setDatas replaces the list and redraws every row. A tap on a row reports its
 * position and the adapter's type to the listener set through the one-argument setter that takes
 * this class's own OnItemClickListener. The adapter never changes isOpen itself, so a new state
 * appears only after the data changes and the rows are bound again.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class AddSheardAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Fixed in the constructor and sent back with every row click, so the listener can tell apart
     * lists that share this adapter.
     */
    private int type;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts empty so that getItemCount returns 0 before any data arrives.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();


    /**
     * Stored by its setter, but no code in this class reads it. Clicks go through
     * mOnItemClickListener.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AddSheardAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addsheard, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, type);
                    }
                }
            });
        }
        viewHolder.tvContnt.setText(itemInfos.get(position).title);

        // Every bind sets both branches' color and icon, so a recycled row never keeps the
        // previous item's state.
        if (itemInfos.get(position).isOpen == true) {
            viewHolder.tvContnt.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.check_yes));

        } else {
            viewHolder.tvContnt.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.ivCheck.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_check_no));
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * 设置item点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContnt;
        private ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.iv_check);

            tvContnt = view.findViewById(R.id.tv_content);

        }
    }


    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        // Keeps the same list reference that the base class received.
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Receives the row position and the type from the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }
}
