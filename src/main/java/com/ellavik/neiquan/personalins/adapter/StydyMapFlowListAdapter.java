/*
 * Feeds a RecyclerView from a list of TeamListInfo.ResponseInfoBean rows. Each row shows a title,
 * a rounded image, info text and a collapsible bottom panel with two tab-like buttons. refresh or
 * setDatas replaces the list and triggers a full rebind. onBindViewHolder then resets the row to
 * collapsed with the strategy button highlighted, and wires per-row listeners that read the list
 * again at click time. Row taps go to the OnItemClickListener set through setOnItemClickListener,
 * when one is set.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class StydyMapFlowListAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives. refresh and setDatas replace
     * this reference rather than copying into it.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<TeamListInfo.ResponseInfoBean>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Source of resources and colors, and the context handed to GlideUtil when loading row images.
     */
    private Context context;

    public StydyMapFlowListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studymap_flowlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener replaces the old one on every bind. It reports the position captured at
        // this bind, so a row reports a new index only after it is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Row state is reset on every bind because holders are recycled. Without it, a reused row
        // would keep another item's expanded panel, label or highlighted button.
        if (itemInfos !=null&&itemInfos.size()>0) {
            if (!TextUtils.isEmpty(itemInfos.get(position).flowTitle)) {
                viewHolder.mTvName.setText(itemInfos.get(position).flowTitle);
            }
            // A non-empty img is loaded as a URL with corner radius 10. An empty one falls back to
            // the pic15 drawable.
            if (!TextUtils.isEmpty(itemInfos.get(position).img)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).img, viewHolder.mIvSelect, 10);
            } else {
                viewHolder.mIvSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.pic15));
            }
            viewHolder.tvContent.setText(itemInfos.get(position).info);
            viewHolder.tvInfo.setText(itemInfos.get(position).strategyInfo);
            viewHolder.btnStrategy.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            viewHolder.btnTopic.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
            viewHolder.linBtm.setVisibility(View.GONE);
            viewHolder.tvSelect.setText("展开");
        }

        // Toggles the bottom panel between expanded and collapsed
        viewHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text doubles as the panel state. A freshly bound row shows 展开, so the
                // first tap expands the panel and sets 收起, and the next tap collapses it again.
                if (viewHolder.tvSelect.getText().toString().equals("展开")) {
                    viewHolder.linBtm.setVisibility(View.VISIBLE);

                    viewHolder.tvSelect.setText("收起");

                } else {
                    viewHolder.linBtm.setVisibility(View.GONE);
                    viewHolder.tvSelect.setText("展开");
                }
            }
        });

        // Selecting a button colors it 3b97fb and the other 2a2a2a, then shows that button's text
        // in tvInfo. The item is looked up from the current list at click time, not at bind time.
        viewHolder.btnStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.btnStrategy.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                viewHolder.btnTopic.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                ((ViewHolder) holder).tvInfo.setText(itemInfos.get(position).strategyInfo);

            }
        });

        // Mirror of the strategy button: it highlights itself and shows topicInfo instead of
        // strategyInfo.
        viewHolder.btnTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.btnTopic.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                viewHolder.btnStrategy.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                ((ViewHolder) holder).tvInfo.setText(itemInfos.get(position).topicInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields. Each annotated resource id
     * must exist in item_studymap_flowlist.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_name)
        TextView tvContent;
        @BindView(R.id.iv_content)
        ImageView mIvSelect;
        @BindView(R.id.iv_select)
        TextView tvSelect;
        @BindView(R.id.ll_btm)
        LinearLayout linBtm;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.btn1)
        Button btnStrategy;
        @BindView(R.id.btn2)
        Button btnTopic;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
     * Forwards a click to the given listener with the position and view type fixed at
     * construction. onClick calls the listener without a null check, so it must be non-null.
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
     * Keeps the caller's list itself, so later changes to that list show up after the next notify.
     * It must not be null, since getItemCount calls size on it.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> mlist) {
        itemInfos = mlist;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

}
