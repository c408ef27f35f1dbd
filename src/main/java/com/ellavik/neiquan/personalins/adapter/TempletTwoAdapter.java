/*
 * Shows the child labels of one checklist group, each a title with a check icon from its own
 * selected flag. A title click reports the group index given at construction together with the
 * child position. The adapter does not change selection itself; TempletAdapter's handler toggles
 * the flag and redraws the whole list.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

public class TempletTwoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private int groupPosition;


    /**
     * setOnItemClickListener fills mOnItemClickListener, which is the field the title click calls;
     * the public onItemClickListener is a separate field.
     */
    private OnItemClickListener mOnItemClickListener;
    public OnItemClickListener onItemClickListener;

    //自定义ViewHolder继承RecyclerView.ViewHolder   保存item的控件，方便使用
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvMoren;
        private RecyclerView recyclerView;

        //itemView 代表的是item的布局文件
        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.title);
            tvMoren = view.findViewById(R.id.tv_moren);
            recyclerView = view.findViewById(R.id.recyclerView);


        }
    }


    /**
     * grouppostion is the parent group's index in the outer list and is sent back unchanged with
     * every click.
     */
    public TempletTwoAdapter(Context context, List<SaleItemInfo> saleItemInfos, int grouppostion) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.groupPosition = grouppostion;

    }

    //用来创建viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templettwo, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        //赋值操作
        final SaleItemInfo info = saleItemInfos.get(position);
        if (info != null) {
            // Blank or whitespace-only titles are shown as empty text.
            vh.tvTitle.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());

            vh.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Both indexes are fixed when the row is bound, and the parent uses them
                        // to find the child to toggle.
                        mOnItemClickListener.onItemClick(groupPosition, position);
                    }
                }
            });

            //选择判断
            if (info.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.tvTitle, R.mipmap.check_green_homepage, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.tvTitle, R.mipmap.check_default_homepage, 3);

            }

            // The tvMoren label is hidden on every bind.
            vh.tvMoren.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Reports a child click as its group index plus the child's position in that group.
     */
    public interface OnItemClickListener {

        void onItemClick(int groupposition, int childPosition);
    }
}
