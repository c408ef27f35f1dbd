/*
 * Practice templates are listed in one of two modes fixed at construction. Select mode flips each
 * item's isCheck in place, so the caller reads the chosen items from its own objects. Normal mode
 * forwards taps to the listeners. Data comes only through refresh. The add button shows only if a
 * view listener was set before the row was bound.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习场景（模板）列表。选择模式下每行带勾选框，勾选写回 isCheck；
 * 普通模式下点击行回调 onItemClick(位置)；设了 OnItemViewClickListener 时显示“加入学习”，点击回调 onViewClick(位置, 0)。
 */
public class PracticeSecneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's life; there is no setter.
     */
    private boolean isSelectMode;
    private List<PracticeTemplateInfo.Info> infos = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemViewClickListener onItemViewClickListener;

    public PracticeSecneAdapter(Context context, boolean isSelectMode) {
        this.context = context;
        this.isSelectMode = isSelectMode;
    }

    /**
     * Keeps the caller's list as is, so isCheck flips made in select mode are visible to the
     * caller through the same objects.
     */
    public void refresh(List<PracticeTemplateInfo.Info> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_practice_scene, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PracticeTemplateInfo.Info info = infos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(info.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(info.sceneTips);
        final CheckBox check = holder.itemView.findViewById(R.id.cb_check);
        TextView add = holder.itemView.findViewById(R.id.tv_add);
        check.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        // Visibility is decided at bind time, so setting the view listener after rows are bound
        // leaves the add button hidden until they are bound again.
        add.setVisibility(!isSelectMode && onItemViewClickListener != null ? View.VISIBLE : View.GONE);
        // Resetting the box from the model on each bind stops a recycled row from showing another
        // item's tick.
        check.setChecked(info.isCheck);
        holder.itemView.findViewById(R.id.cardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectMode) {
                    // The model is flipped first and the box is then updated directly, without a
                    // notify; keeping the flag in the model is what survives recycling.
                    info.isCheck = !info.isCheck;
                    check.setChecked(info.isCheck);
                } else if (onItemClickListener != null) {
                    // position is the value taken when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The type argument is 0 at this adapter's only call site.
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }
}
