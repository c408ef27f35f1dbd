/*
 * Shows one numbered cell per SaleListInfo, with a check icon when the item's fenshu is non-empty
 * and an error icon otherwise. setDatas takes the list, hands it to the base adapter, keeps it for
 * binding and redraws every cell. Each bind also attaches a click handler that reports the cell's
 * position to whichever of two listener types has been set.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 and nothing is bound until setDatas
     * supplies data.
     */
    private List<SaleListInfo> itemInfos = new ArrayList<>();
    private Context context;


    /**
     * The context inflates the cell layout and loads the two icon drawables during binding.
     */
    public AnswerSheetAdapter(Context context) {
        this.context=context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the layout's own size parameters apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_answersheet, viewGroup, false);

        return new AnswerSheetAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final AnswerSheetAdapter.ViewHolder viewHolder_item = (AnswerSheetAdapter.ViewHolder) viewHolder;
        if (itemInfos != null) {
            // Reports the position captured at bind time to whichever listener is set; nothing is
            // sent while neither is.
            viewHolder_item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(i);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(i);
                    }
                }
            });
            // Labels are 1-based: position 0 shows "1" and position 9 shows "10".
            viewHolder_item.textView.setText(i + 1 + "");
            // TextUtils.isEmpty treats null and "" alike, so both give error_icon; for example,
            // "80" gives check_icon.
            if (!TextUtils.isEmpty(itemInfos.get(i).fenshu)) {
                viewHolder_item.imageView.setImageDrawable(context.getResources().getDrawable
                        (R.mipmap.check_icon));
            } else {
                viewHolder_item.imageView.setImageDrawable(context.getResources().getDrawable
                        (R.mipmap.error_icon));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    /**
     * Typed with SalePositionAdapter's interface, so a listener written for that adapter can be
     * reused here.
     */
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Overloads are chosen by the argument's static type, so passing a bare null does not compile
     * without a cast.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        public void onItemClick(int position);
    }


    /**
     * The raw list is stored unchecked and not copied; binding later casts each element to
     * SaleListInfo, so any other element type fails there with ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each holder also references the adapter; it looks up the two views once
     * at creation rather than on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.answer_item_tv);
            imageView = view.findViewById(R.id.answer_item_iv);
        }
    }

}
