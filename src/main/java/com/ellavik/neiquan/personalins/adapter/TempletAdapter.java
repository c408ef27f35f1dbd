/*
 * Builds a two-level checklist. Each SaleItemInfo group row shows a title with a check icon and,
 * when it has second-level labels, a nested vertical TempletTwoAdapter list. Child clicks come
 * back to onItemClick(int, int). That handler toggles the child and marks the group selected
 * exactly when all its children are selected. It then tells the outer listener and redraws. Title
 * clicks only go to the outer listener with the title view and position. This adapter does not
 * toggle the group on a title click.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.List;

/**
 * Listens to its own child adapters so it can keep each group's selected flag in step with its
 * children.
 */
public class TempletAdapter extends RecyclerView.Adapter implements TempletTwoAdapter.OnItemClickListener {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    /**
     * A new child adapter is made on each bind, so this field only refers to the last bound
     * group's one.
     */
    private TempletTwoAdapter templetTwoAdapter;
    private OnItemClickListener mOnItemClickListener;

    public TempletAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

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

    //用来创建viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_templet, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        //赋值操作
        final SaleItemInfo info = saleItemInfos.get(position);

        if (info != null) {
            // Blank or whitespace-only titles are shown as empty text.
            vh.tvTitle.setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());

            vh.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(vh.tvTitle, position);
                    }
                }
            });

            //选择判断
            if (info.isSelected()) {
                TextDrawableUtil.settingTextDrawable(context, vh.tvTitle, R.mipmap.check_green_homepage, 3);
            } else {
                TextDrawableUtil.settingTextDrawable(context, vh.tvTitle, R.mipmap.check_default_homepage, 3);

            }
            vh.tvMoren.setVisibility(View.GONE);
            // The child adapter gets this group's position so its clicks can say which group they
            // belong to.
            if (info.getTwoLabelList() != null && info.getTwoLabelList().size() > 0) {

                XRecyclerUtil.initRecyclerViewLinearNor(context, vh.recyclerView, LinearLayoutManager.VERTICAL);

                templetTwoAdapter = new TempletTwoAdapter(context, info.getTwoLabelList(), position);
                vh.recyclerView.setAdapter(templetTwoAdapter);
                templetTwoAdapter.notifyDataSetChanged();
                templetTwoAdapter.setOnItemClickListener(this);
                // Any unselected child ends the bind early, leaving the icon set from the group's
                // flag. Only when all children are selected is the green icon forced. Example:
                // children [true, false] return early, while [true, true] turn it green. This loop
                // is the last step, so the early return skips nothing else.
                for (int i = 0; i < info.getTwoLabelList().size(); i++) {
                    if (!info.getTwoLabelList().get(i).isSelected()) {
                        return;
                    }
                }
                TextDrawableUtil.settingTextDrawable(context, vh.tvTitle, R.mipmap.check_green_homepage, 3);

            } else {
                // Clearing the adapter stops a recycled holder from showing the previous group's
                // children.
                vh.recyclerView.setAdapter(null);
            }


        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    @Override
    public void onItemClick(int grouppison, int position) {
        LogUtil.i("grouppison===" + grouppison + "position====" + position);

        if (saleItemInfos.get(grouppison).getTwoLabelList().get(position).isSelected()) {
            saleItemInfos.get(grouppison).getTwoLabelList().get(position).setSelected(false);
        } else {
            saleItemInfos.get(grouppison).getTwoLabelList().get(position).setSelected(true);

        }

        boolean isAllclick = true;

        for (int i = 0; i < saleItemInfos.get(grouppison).getTwoLabelList().size(); i++) {
            if (!saleItemInfos.get(grouppison).getTwoLabelList().get(i).isSelected()) {
                isAllclick = false;
            }
        }

        if (isAllclick) {
            saleItemInfos.get(grouppison).setSelected(true);
        } else {
            saleItemInfos.get(grouppison).setSelected(false);
        }

        if (mOnItemClickListener != null) {
            // The view argument is null here, unlike title clicks, so the outer listener must
            // accept a null view.
            mOnItemClickListener.onItemClick(null, grouppison);

        }

        // A full redraw rebuilds every group's icon and child list from the updated flags.
        notifyDataSetChanged();


    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
