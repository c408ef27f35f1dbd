/*
 * Lists search-history strings in a RecyclerView, one text row per string, and reports which row
 * was tapped by its position. The adapter holds the list it is given rather than a copy. Clearing
 * here therefore also empties the caller's list, and refresh swaps in a new one.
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

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must be non-null, because getItemCount and binding read it directly.
     */
    private List<String> historyInfos;
    public OnItemClickListener onItemClickListener;

    /**
     * Inner rather than static, so each holder keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView mType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public HistorySearchAdapter(Context mcontext, List<String> historyInfos) {
        this.context = mcontext;
        this.historyInfos = historyInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistorySearchAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Captures the bind-time position, which the listener maps back to the string itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        ((ViewHolder) holder).mType.setText(historyInfos.get(position));
    }

    @Override
    public int getItemCount() {
        return historyInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Empties the held list in place, then redraws, leaving zero rows.
     */
    public void clearAndAddAll() {
        historyInfos.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int type);
    }


    /**
     * Later clearAndAddAll calls empty this new list instead of the old one.
     */
    public void refresh(List<String> list) {
        this.historyInfos = list;
        notifyDataSetChanged();
    }
}
