/*
 * Shows SaleItemInfo records as swipeable rows with a title, a creation time, a status label and a
 * content line built from nickname, meal, pass and unit names. The isDelete flag fixed at
 * construction shows or hides the delete button and decides whether the nickname joins the
 * content. The constructor casts the Context to IonSlidingViewClickListener, so the hosting
 * Context must implement it and receives every content tap and delete tap. Each row is a
 * SlidingButtonView that reports to this adapter, which keeps at most one open menu and closes it
 * before another row reacts.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.List;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<SaleItemInfo> saleItemInfos;
    private SlidingButtonView mMenu = null;
    private boolean isDelete = false;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    public AnalysisAdapter(Context context, List<SaleItemInfo> saleItemInfos, boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        // The cast throws ClassCastException when the Context does not implement the interface, so
        // construction fails early.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //绑定数据
        SaleItemInfo saleItemInfo = saleItemInfos.get(position);
        holder.title.setText(saleItemInfo.getTitle());

        // An empty creation time is written as "" so a recycled row does not show the previous
        // record's time.
        if (!TextUtils.isEmpty(saleItemInfo.getDtCreat())) {
            holder.creat.setText(saleItemInfo.getDtCreat());
        } else {
            holder.creat.setText("");
        }
        // For "1", a fixed label is shown in yellow. For "0", the score plus a suffix is shown in
        // red, or the label is hidden when there is no score.
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText("未完成");
            holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getScore())) {
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText(saleItemInfos.get(position).getScore() + "分");
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            } else {
                holder.state.setVisibility(View.GONE);
            }
        }
        // Sets the content's width to the screen width reported by ScreenUtil on every bind.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        String content = "";
        // In delete mode, the nickname is left out of content. Otherwise it starts the content
        // when non-empty.
        if (isDelete) {
            holder.delete.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(saleItemInfos.get(position).getNickname())) {
                content = saleItemInfos.get(position).getNickname();
            }
            holder.delete.setVisibility(View.GONE);
        }
        // Only the meal name gets a "/" separator; pass and unit names are appended directly.
        // Example: with isDelete false and nickname N, meal M, pass P and unit U, the line reads
        // "N/MPU". With isDelete true, it reads "MPU".
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getMealName())) {
            if (!TextUtils.isEmpty(content)) {
                content = content + "/" + saleItemInfos.get(position).getMealName();
            } else {
                content = content + saleItemInfos.get(position).getMealName();
            }
        }
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getPassName())) {
            content = content + saleItemInfos.get(position).getPassName();
        }
        if (!TextUtils.isEmpty(saleItemInfos.get(position).getUnitName())) {
            content = content + saleItemInfos.get(position).getUnitName();
        }
        holder.content.setText(content);
        //点击
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a menu open, the tap only closes it; the item click fires on a later tap.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(view, position);
                }
            }
        });
        //删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the delete tap with the position captured at bind time.
                mIDeleteBtnClickListener.onDeleteBtnCilck(view, position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_analysis, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView creat;
        public TextView state;
        public TextView content;
        public TextView delete;
        public ViewGroup layout_content;

        /**
         * Casts the inflated me_item_analysis root to SlidingButtonView, which must be its type,
         * and subscribes this adapter to its menu events.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            state = (TextView) itemView.findViewById(R.id.state);
            delete = (TextView) itemView.findViewById(R.id.delete);
            title = (TextView) itemView.findViewById(R.id.title);
            creat = (TextView) itemView.findViewById(R.id.tv_creatime);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AnalysisAdapter.this);
        }
    }

    /**
     * 刷新数据
     *
     * @param saleItemInfos
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 删除菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 滑动或者点击了Item监听
     *
     * @param slidingButtonView
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Closes the open menu only when a different row is touched, so dragging the open row
        // keeps its menu.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires mMenu to be non-null. Every caller in this adapter checks menuIsOpen() first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Reports true exactly while an open row is recorded in mMenu.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * The hosting Context implements this to receive content taps and delete taps with the bound
     * position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }
}
