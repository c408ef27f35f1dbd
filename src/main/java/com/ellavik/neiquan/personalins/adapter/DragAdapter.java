/*
 * Shows a list of SaleListInfo entries, one TextView per row holding each entry's content. The
 * constructor keeps the caller's list by reference, so the caller can reorder or edit it and then
 * notify the adapter to redraw.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.List;

public class DragAdapter extends RecyclerView.Adapter<DragAdapter.ViewHolder> {
    private LayoutInflater mLiLayoutInflater;
    private List<SaleListInfo> datas;
    private Context mContext;


    public DragAdapter(List<SaleListInfo> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
        // The inflater is built once from the stored context and reused for every new row.
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLiLayoutInflater.inflate(R.layout.item_drag_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // position indexes the shared list directly, so it must not shrink without notifying the
        // adapter.
        holder.tv_title.setText(datas.get(position).content);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(View holder) {
            super(holder);
            // Looks up the title view once per inflated row, so binding only sets text.
            tv_title = (TextView) holder.findViewById(R.id.tv_title_hiry);

        }


    }
}
