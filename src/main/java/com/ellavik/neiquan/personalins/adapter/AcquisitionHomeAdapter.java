/*
 * Lists TeamInfo.UserTarget customers in swipeable rows. Each row is a SlidingRelatyView that
 * reports to this adapter when its menu opens or when it is touched. The adapter remembers at most
 * one open row in mMenu. It closes that row when another row is touched, and while a row is open,
 * a tap on any row closes it instead of counting as a click. Binding fills in the name, the age,
 * the sex with a level label, the visit time, the avatar and a follow-step tag. Row and content
 * taps go to IonSlidingViewClickListener.onItemClick, and taps on the boda view go to
 * onDeleteBtnCilck.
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

public class AcquisitionHomeAdapter extends BaseRecycleViewAdapter implements SlidingRelatyView.IonSlidingButtonListener {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until refresh or setDatas assigns the
     * caller's list.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * This field is read at click time, so it can be set after the rows are bound. While it is
     * null, row, content and boda taps do nothing beyond closing an open menu.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Holds the row whose menu is currently open, or null when none is open. onMenuIsOpen sets it,
     * closeMenu clears it, and menuIsOpen only tests it for null.
     */
    private SlidingRelatyView mMenu = null;

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        this.ionSlidingViewClickListener = listener;
    }

    public AcquisitionHomeAdapter(Context context) {
        super();
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The inflated root is cast to SlidingRelatyView in the ViewHolder constructor, so the
        // root of this layout must be that view type.
        View itemView = inflater.inflate(R.layout.item_acquistion_home_list, parent, false);
         ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        // A tap while any row's menu is open only closes that menu and is swallowed. Otherwise
        // onItemClick receives the position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            }
        });
        // layout_content gets the same handler because, once it has its own click listener, taps
        // on it stop there and no longer reach itemView.
        viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            }
        });
        // This handler neither checks nor closes an open menu; it passes the tap straight on as a
        // delete click.
        viewHolder.rlBoDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });
        // Sets the content width to the screen width less Utils.dip2px(context, 20). For example,
        // on a 1080-pixel-wide screen where that conversion gives 60, the content is 1020 pixels
        // wide.
        viewHolder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Utils.dip2px(context, 20);
        if (itemInfos != null) {
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            // age must be empty or integer text, because Integer.valueOf throws on anything else.
            // "30" shows "30岁", while "0", "-1" or "" hide the view. The view is shown again in
            // the first branch, so a recycled row that was hidden comes back.
            if (!TextUtils.isEmpty(itemInfos.get(position).age) && Integer.valueOf(itemInfos.get(position).age) > 0) {
                ((ViewHolder) holder).mTvTc.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).mTvTc.setText(itemInfos.get(position).age + "岁");
            } else {
                ((ViewHolder) holder).mTvTc.setVisibility(View.GONE);
            }
            // level "A", "B" or "C" maps to a label, and any other value leaves levelLabel empty. With
            // sex "0" and level "B", tvSex reads "男  半熟客". Any non-empty sex other than "0" gives
            // "女".
            String levelLabel = "";
            if (!TextUtils.isEmpty(itemInfos.get(position).level)) {
                if (itemInfos.get(position).level.equals("A")) {
                    levelLabel = "熟客";
                } else if (itemInfos.get(position).level.equals("B")) {
                    levelLabel = "半熟客";
                } else if (itemInfos.get(position).level.equals("C")) {
                    levelLabel = "生客";
                }
            }
            // An empty or null sex clears the whole text, so the level label is dropped even when
            // level is set.
            if (!TextUtils.isEmpty(itemInfos.get(position).sex)) {
                if (itemInfos.get(position).sex.equals("0")) {
                    ((ViewHolder) holder).tvSex.setText("男" + "  " + levelLabel);
                } else {
                    ((ViewHolder) holder).tvSex.setText("女" + "  " + levelLabel);
                }
            } else {
                ((ViewHolder) holder).tvSex.setText("");
            }
            // Empty times are cleared explicitly, so a recycled row never shows the previous
            // customer's time.
            if (!TextUtils.isEmpty(itemInfos.get(position).visitTime)) {
                ((ViewHolder) holder).tvTime.setText(itemInfos.get(position).visitTime);
            } else {
                ((ViewHolder) holder).tvTime.setText("");
            }
            // The avatar is reloaded from headImg on every bind, so a recycled row's ImageView
            // receives the new customer's image.
            GlideUtil.glideImgRound(context, itemInfos.get(position).headImg, ((ViewHolder) holder).ivAvatar);
            String twoType = "";
            // followLevel "1", "2" or "3" adds the suffix "-高", "-中" or "-低", and any other value
            // adds nothing. For example, followStep "2" with followLevel "1" shows the daimiantan
            // string followed by "-高".
            if (!TextUtils.isEmpty(itemInfos.get(position).followLevel)) {
                if (itemInfos.get(position).followLevel.equals("1")) {
                    twoType = "-高";
                } else if (itemInfos.get(position).followLevel.equals("2")) {
                    twoType = "-中";
                } else if (itemInfos.get(position).followLevel.equals("3")) {
                    twoType = "-低";
                }
            }
            // Each step "1" to "5" sets text, background and text color together. A recycled row
            // is cleared first, so any other step shows no label.
            ((ViewHolder) holder).tvType.setText("");
            ((ViewHolder) holder).tvType.setBackground(null);
            if (!TextUtils.isEmpty(itemInfos.get(position).followStep)) {
                if (itemInfos.get(position).followStep.equals("1")) {
                    ((ViewHolder) holder).tvType.setText(context.getResources().getString(R.string.daijiechu) + twoType);
                    ((ViewHolder) holder).tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_green));
                    ((ViewHolder) holder).tvType.setTextColor(context.getResources().getColor(R.color.white));
                } else if (itemInfos.get(position).followStep.equals("2")) {
                    ((ViewHolder) holder).tvType.setText(context.getResources().getString(R.string.daimiantan) + twoType);
                    ((ViewHolder) holder).tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_yelow_qian_33));
                    ((ViewHolder) holder).tvType.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
                } else if (itemInfos.get(position).followStep.equals("3")) {
                    ((ViewHolder) holder).tvType.setText(context.getResources().getString(R.string.yimiantan) + twoType);
                    ((ViewHolder) holder).tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_speakfen));
                    ((ViewHolder) holder).tvType.setTextColor(context.getResources().getColor(R.color.newred));
                } else if (itemInfos.get(position).followStep.equals("4")) {
                    ((ViewHolder) holder).tvType.setText(context.getResources().getString(R.string.yichengjiao) + twoType);
                    ((ViewHolder) holder).tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_blue_33));
                    ((ViewHolder) holder).tvType.setTextColor(context.getResources().getColor(R.color.color5788ff));
                } else if (itemInfos.get(position).followStep.equals("5")) {
                    ((ViewHolder) holder).tvType.setText("退保客户" + twoType);
                    ((ViewHolder) holder).tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    ((ViewHolder) holder).tvType.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * The class is not static so that its constructor can register the enclosing adapter. Every
     * row therefore reports open and touch events to the same adapter and the same mMenu.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvTc;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.boda)
        RelativeLayout rlBoDa;


        /**
         * Binds the annotated fields first, then casts itemView to SlidingRelatyView and makes
         * this adapter its listener. A root of any other type throws ClassCastException here.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingRelatyView) itemView).setSlidingButtonListener(AcquisitionHomeAdapter.this);
        }
    }

    /**
     * Records the row whose menu has just opened. Any row stored earlier is overwritten without
     * being closed, since closing is left to onDownOrMove and closeMenu.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingRelatyView) view;
    }

    /**
     * When a touch starts or moves on one row while a different row is open, the open row is
     * closed. For example, if row 2 is open and row 5 is touched, row 2 closes and mMenu becomes
     * null; touching row 2 itself leaves it open.
     */
    @Override
    public void onDownOrMove(SlidingRelatyView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    //关闭菜单
    public void closeMenu() {
        // Requires an open row. The callers check menuIsOpen first, because with mMenu null this
        // line throws NullPointerException.
        mMenu.closeMenu();
        mMenu = null;
    }


    /**
     * Returns true just when a row is recorded as open; the result is a boxed Boolean.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Carries a listener, a position and a view type fixed at construction and hands them to
     * onViewClick on each tap. The listener must be non-null, because onClick does not check it.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    /**
     * Replaces the list with the caller's own object and redraws every row.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List mDatas) {
        // The base class gets the raw list, and the same object is kept here cast to
        // TeamInfo.UserTarget. Its elements must be of that type, because binding reads their
        // fields.
        super.setDatas(mDatas);
        this.itemInfos = (List<TeamInfo.UserTarget>) mDatas;
        notifyDataSetChanged();
    }


    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * 条目内部控件点击事件
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * In this adapter, row and content taps call onItemClick and boda taps call onDeleteBtnCilck,
     * each with the tapped view and the position captured at bind time.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }
}
