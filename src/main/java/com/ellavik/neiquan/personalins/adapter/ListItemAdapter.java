/*
 * Provides the shared RecyclerView plumbing for simple lists: one layout per adapter, an item list
 * and a listener of type L. onBindViewHolder hands each row to the subclass's bind, which fills
 * views and calls clickTo on whatever should be tappable. clickTo checks for a listener when the
 * tap happens and routes through onItemClick, which each nested base overrides to call its own
 * callback shape. showChecked gives the selectable lists a shared name view and check colour.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的共用部分：持有 context 与数据，refresh 换数据，点击交给监听器 L；子类只给出行布局和每行显示什么。
 */
public abstract class ListItemAdapter<T, L> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    private final int layoutId;
    protected List<T> itemInfos = new ArrayList<>();
    /**
     * May be set before or after binding, because clickTo reads this field when the tap happens
     * rather than when the row is bound.
     */
    protected L onItemClickListener;

    protected ListItemAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** 把第 position 行的 info 显示到 itemView 上（要点击的视图交给 clickTo）。 */
    protected abstract void bind(View itemView, T info, int position);

    /** 点了第 position 行的 view（已有监听器）：下面三种列表各自交给监听器。 */
    protected void onItemClick(L listener, View view, int position) {
    }

    /**
     * position is captured at bind time; refresh calls notifyDataSetChanged, which rebinds rows so
     * the captured value matches the new data.
     */
    protected void clickTo(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClick(onItemClickListener, v, position);
                }
            }
        });
    }

    protected void showChecked(View itemView, String name, boolean check) {
        TextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(name);
        // Sets a colour on every bind, checked or not, so a recycled row never keeps a stale
        // highlight.
        tvName.setTextColor(context.getResources().getColor(check ? R.color.newred : R.color.color2a2a2a));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, itemInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list from setDatas or refresh counts as zero rows instead of throwing.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void setDatas(List<T> list) {
        refresh(list);
    }

    /**
     * Stores the caller's list itself, so later changes to that list show after the next notify
     * call.
     */
    public void refresh(List<T> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(L listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** 点一行交给 OnItemClickListener.onItemClick(位置) 的列表。 */
    public abstract static class Clickable<T> extends ListItemAdapter<T, OnItemClickListener> {
        protected Clickable(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onItemClick(OnItemClickListener listener, View view, int position) {
            listener.onItemClick(position);
        }
    }

    /** 点一行交给 OnItemClickListener.onItemClick1(位置) 的列表。 */
    public abstract static class Clickable1<T> extends ListItemAdapter<T, Clickable1.OnItemClickListener> {
        protected Clickable1(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onItemClick(OnItemClickListener listener, View view, int position) {
            listener.onItemClick1(position);
        }

        public interface OnItemClickListener {
            void onItemClick1(int position);
        }
    }

    /** 点行或行内视图交给 listener.OnItemClickListener.onItemClick(视图, 位置) 的列表。 */
    public abstract static class ViewClickable<T> extends ListItemAdapter<T, com.ellavik.neiquan.personalins.listener.OnItemClickListener> {
        protected ViewClickable(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void onItemClick(com.ellavik.neiquan.personalins.listener.OnItemClickListener listener, View view, int position) {
            listener.onItemClick(view, position);
        }
    }
}
