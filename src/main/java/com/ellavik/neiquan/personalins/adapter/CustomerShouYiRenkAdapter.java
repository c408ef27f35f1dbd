/*
 * Lists team member records (TeamInfo.UserTarget) in rows whose root view is a SlidingRelatyView.
 * Each holder registers the adapter as that row's sliding listener, so the adapter tracks the
 * single open row in mMenu. onMenuIsOpen records it, onDownOrMove closes it when another row is
 * touched, and tapping any row while a menu is open closes the menu instead of reporting the tap.
 * Row taps and the rlBoDa button are reported through IonSlidingViewClickListener with the bound
 * position. Data arrives through refresh or setDatas, each followed by notifyDataSetChanged.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.utils.Utils;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.customview.SlidingRelatyView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerShouYiRenkAdapter extends BaseRecycleViewAdapter implements SlidingRelatyView
    .IonSlidingButtonListener {
    public CustomerShouYiRenkAdapter.OnItemClickListener onItemClickListener;
    public CustomerShouYiRenkAdapter.OnItemViewClickListener onItemViewClickListener;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;
    //是否显示+号
    public boolean isVis = true;
    /**
     * The row whose menu is open, or null; menuIsOpen tests only this field, so it has to be
     * cleared whenever that row closes.
     */
    private SlidingRelatyView mMenu = null;
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public CustomerShouYiRenkAdapter(Context context, boolean isVis) {
        this.context = context;
        this.isVis = isVis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_customer_shouyiren, parent, false);
        CustomerShouYiRenkAdapter.ViewHolder viewHolder = new CustomerShouYiRenkAdapter.ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The position is captured for this bind; while a menu is open the tap only closes it and
        // reports nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(view, position);
                    }
                }
            }
        });
        // Set in both branches on every bind so a recycled holder never keeps the other
        // visibility.
        if (isVis) {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).ivAdd.setVisibility(View.GONE);
        }
        // A null entry hides the row but leaves its earlier text and listeners in place until a
        // later bind with a real entry.
        if (itemInfos != null && (itemInfos.get(position) != null)) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // Width is the screen width minus what dip2px returns for 20; for example, on a 1080
            // px screen where that is 60, the content becomes 1020 px. Changing the params object
            // in place takes effect on the next layout pass.
            holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Utils.dip2px(context,
                20.0F);
            // An empty or null field clears the view, so a recycled holder shows no earlier
            // text.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                holder.mTvName.setText(itemInfos.get(position).name);
            } else {
                holder.mTvName.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).certificateID)) {
                holder.mTvIdNumber.setText(itemInfos.get(position).certificateID);
            } else {
                holder.mTvIdNumber.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).phone)) {
                holder.tvPhone.setText(itemInfos.get(position).phone);
            } else {
                holder.tvPhone.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).address)) {
                holder.tvAddress.setText(itemInfos.get(position).address);
            } else {
                holder.tvAddress.setText("");
            }
            if (!TextUtils.isEmpty(itemInfos.get(position).email)) {
                holder.tvEmail.setText(itemInfos.get(position).email);
            } else {
                holder.tvEmail.setText("");
            }
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, holder.ivAvatar);
            // The content area follows the same rule as the whole row: close an open menu first,
            // otherwise report onItemClick.
            holder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick(view, position);
                        }
                    }
                }
            });

            // Unlike the taps above, this reports onDeleteBtnCilck without checking menu state, so
            // it fires even while a menu is open.
            holder.rlBoDa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(view, position);
                    }
                }
            });

        }else {
            viewHolder.itemView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_policyHolder_name)
        TextView mTvName;
        @BindView(R.id.tv_policyHolder_idnumber)
        TextView mTvIdNumber;
        @BindView(R.id.iv_pokucyHolder_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_policyHolder_phone)
        TextView tvPhone;
        @BindView(R.id.tv_policyHolder_email)
        TextView tvEmail;
        @BindView(R.id.tv_policyHolder_address)
        TextView tvAddress;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.boda)
        RelativeLayout rlBoDa;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;

        /**
         * Casts itemView to SlidingRelatyView, so item_customer_shouyiren must have that view as
         * its root; each holder then reports its menu events to this adapter.
         */
        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            ((SlidingRelatyView) itemView).setSlidingButtonListener(CustomerShouYiRenkAdapter.this);
        }
    }

    public void setOnItemClickListener(CustomerShouYiRenkAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(CustomerShouYiRenkAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 添加数据
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        // The list is stored unchecked as UserTarget items; elements of another type throw
        // ClassCastException when their row is bound.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The view passed in must be a SlidingRelatyView; it becomes the one row treated as open.
        mMenu = (SlidingRelatyView) view;
    }

    @Override
    public void onDownOrMove(SlidingRelatyView slidingButtonView) {
        // Touching a different row closes the open one, which keeps at most one menu open;
        // touching the open row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // Requires mMenu to be set, so callers check menuIsOpen first; clearing it afterwards lets
        // the next tap go through as a normal click.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Always returns a non-null Boolean, so unboxing it in the if statements above cannot throw.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int ViewType);
    }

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
            // The listener must be non-null when the click arrives, since it is called without a
            // check.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * Both the row taps and the rlBoDa tap go through this listener; when it is null those taps
     * report nothing, though a row tap still closes an open menu.
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        ionSlidingViewClickListener = listener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
