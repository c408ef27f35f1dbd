/*
 * Lists contact records of TeamInfo.UserTarget, each row showing a visit time and a label for the
 * communication type. refresh and setDatas both swap the stored list reference and redraw all
 * rows; setDatas also passes the list to the base adapter. Row clicks report the bound position
 * through onItemClick1.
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
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryAdapter extends BaseRecycleViewAdapter {

    /**
     * Empty by default, so nothing binds before data is set.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;


    public BookHistoryAdapter(Context context) {
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookhistory, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Set before the null check, so the row responds to clicks even when itemInfos is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });

        if (itemInfos == null)
            return;

        try {
            // Only this line is guarded; an exception here is logged and binding goes on to the
            // type label.
            viewHolder.mTvTime.setText(itemInfos.get(position).visitTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Maps communicateType codes: "1" phone, "2" WeChat, "3" SMS, "0" other. An empty or
        // unknown code leaves mContent empty.
        viewHolder.mContent.setText("");
        // This get is outside the try, so an out-of-range position throws here instead of being
        // logged.
        if (!TextUtils.isEmpty(itemInfos.get(position).communicateType)) {
            // equals needs an exact match: "1" maps to a label, but " 1" or "01" fall through and
            // leave the text empty.
            if (itemInfos.get(position).communicateType.equals("1")) {
                viewHolder.mContent.setText("电话");
            } else if (itemInfos.get(position).communicateType.equals("2")) {
                viewHolder.mContent.setText("微信");
            } else if (itemInfos.get(position).communicateType.equals("3")) {
                viewHolder.mContent.setText("短信");
            } else if (itemInfos.get(position).communicateType.equals("0")) {
                viewHolder.mContent.setText("其他");
            }
        }


    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick1(int position);
    }

    /**
     * Same effect as setDatas except that the base adapter does not receive the list.
     */
    public void refresh(List<TeamInfo.UserTarget> data) {
        itemInfos = data;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Sends the position and viewtype captured at construction; the listener is called without a
     * null check.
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

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);

    }

    /**
     * Static holder whose annotated fields ButterKnife.bind fills from the item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
