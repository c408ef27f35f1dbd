/*
 * Lists practice templates: each row shows a title, template text, tips and a suggested timing
 * range, plus a copy control that puts the title and template on the clipboard and shows a toast.
 * The list arrives through refresh or setDatas, which both replace the stored reference and redraw
 * every row; only setDatas also passes it to the base adapter. Row clicks report their bound
 * position through onItemClick1.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BeginSpeakingListAdapter extends BaseRecycleViewAdapter {

    /**
     * Empty by default, so the item count is 0 until data is set.
     */
    private List<PracticeTemplateInfo.Info> itemInfos = new ArrayList<>();
    private Context context;


    public BeginSpeakingListAdapter(Context context) {
        this.context = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for the clipboard
        // service and the toast.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beginspeaking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Attached before the null check, so rows stay clickable even if itemInfos is null.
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

        // Any exception from the four setText calls, such as an out-of-range position, is logged;
        // the fields set before it keep their text and the copy handler is still attached.
        try {
            // With start 15 and stop 30 the text reads "建议节奏:15~30秒"; a null field prints as
            // "null" through string concatenation.
            viewHolder.mTvTime.setText("建议节奏:" + itemInfos.get(position).specifiedTimeStart + "~" + itemInfos.get(position).specifiedTimeStop + "秒");
            viewHolder.mTitle.setText(itemInfos.get(position).title);
            viewHolder.mContent.setText(itemInfos.get(position).sceneTemplate);
            viewHolder.mType.setText(itemInfos.get(position).sceneTips);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler reads itemInfos when clicked, not at bind time, so after refresh it copies
        // whatever item now sits at the bound position.
        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); // 获取系统剪贴板
                // The title and template are joined by one newline.
                clip.setText(itemInfos.get(position).title + "\n" + itemInfos.get(position).sceneTemplate);
                ToastUtil.showTest(context, "已复制到剪切板，快去粘贴吧~");
            }
        });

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
     * Differs from setDatas only in that the base adapter is not given the list.
     */
    public void refresh(List<PracticeTemplateInfo.Info> data) {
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
     * Forwards the position and viewtype captured at construction; onClick calls the listener
     * without a null check, so it must be non-null when constructed.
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
     * Static, so it holds no adapter reference; ButterKnife.bind fills the annotated fields, which
     * therefore must not be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mContent;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_type)
        TextView mType;
        @BindView(R.id.tv_copy)
        TextView tvCopy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
