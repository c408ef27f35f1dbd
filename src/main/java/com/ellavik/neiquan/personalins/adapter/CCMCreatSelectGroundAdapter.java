package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows selectable group rows, each with a name and a radio image that reflects the item's isCheck
 * flag. In edit mode, tapping the image flips isCheck on the item object and updates that row's
 * views directly, without rebinding. Selection state lives on the items, so a caller reads the
 * choices by scanning the list it passed to refresh, the only way data comes in. Row clicks report
 * their position separately from the image toggle.
 */
public class CCMCreatSelectGroundAdapter extends RecyclerView.Adapter {

    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Fixed at construction; it decides whether binding attaches the toggle handler to the radio
     * image.
     */
    private boolean isEdit;

    public CCMCreatSelectGroundAdapter(Context context, boolean isEdit) {
        this.context = context;
        this.isEdit = isEdit;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_select_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Fires on the row; in edit mode a tap on the image goes to the image's own handler
        // instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });


        if (itemInfos == null) {
            return;
        }
        final TeamInfo.UserTarget saleItemInfo = itemInfos.get(position);
        // Both branches set the image and the text color, so a recycled holder never keeps the
        // previous row's selection look.
        if (saleItemInfo.isCheck) {
            ((ViewHolder) holder).tvContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((ViewHolder) holder).tvContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_white));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));

        }
        // Every holder of one adapter shares the same isEdit, so a holder never keeps a toggle
        // handler when editing is off.
        if (isEdit) {
            ((ViewHolder) holder).tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The handler toggles the item captured at bind, not the item at a position,
                    // so the flag and the visible state stay in step without a notify call.
                    if (saleItemInfo.isCheck) {
                        ((ViewHolder) holder).tvContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_white));
                        ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
                        // Clearing the flag here keeps the next bind showing white, matching what
                        // the user just saw.
                        saleItemInfo.isCheck = false;

                    } else {
                        ((ViewHolder) holder).tvContent.setImageDrawable(context.getResources().getDrawable(R.drawable.test_radio_blue));
                        ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.white));
                        // Setting the flag keeps the blue state after the row scrolls away and is
                        // bound again.
                        saleItemInfo.isCheck = true;

                    }
                }
            });
        }
        ((ViewHolder) holder).tvTitle.setText(saleItemInfo.name);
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
        public void onItemClick(int position);
    }

    /**
     * Stores the caller's list reference, so toggles change the caller's items directly.
     */
    public void refresh(List<TeamInfo.UserTarget> data) {
        itemInfos = data;
        notifyDataSetChanged();
    }


    /**
     * Passes the position and viewtype given at construction to the listener, with no null check.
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
     * Static holder; ButterKnife.bind fills tvTitle and the tvContent image view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        ImageView tvContent;
 ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
