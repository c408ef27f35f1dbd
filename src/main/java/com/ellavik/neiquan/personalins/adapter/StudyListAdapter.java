/*
 * Binds a list of TeamInfo.Info study entries to swipeable RecyclerView rows, each showing a
 * title, content text, image, optional check box and optional delete view. onBindViewHolder fills
 * a row and wires three click handlers: the check box flips the entry's isCheck flag, the content
 * area opens a detail screen chosen by studyType, and the delete view reports to the
 * IonSlidingViewClickListener. Each row's SlidingButtonView calls back into this adapter, which
 * remembers at most one open menu in mMenu, so touching or tapping another row closes that menu
 * first. Data enters through refresh or setDatas, both of which replace the list and redraw every
 * row.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideRoundTransform;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyListAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    /**
     * Both flags are fixed at construction and apply to every row: isCheck shows the check box,
     * and isDelete false hides the delete view.
     */
    private boolean isCheck = false;
    private boolean isDelete = false;
    private IonSlidingViewClickListener ionSlidingViewClickListener;


    public StudyListAdapter(Context context, boolean isCheck, boolean isDelete) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_studylist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemInfos == null) return;

        // The title falls back in two steps: studyTitle is shown first, then replaced by title
        // when that is non-empty; with studyTitle "A" and title "B" the row shows "B", and with an
        // empty title it shows "A".
        if (!TextUtils.isEmpty(itemInfos.get(position).studyTitle)) {
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).studyTitle);
        } else {
            ((ViewHolder) holder).mTvName.setText("");
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
            ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
            ((ViewHolder) holder).tvContent.setText(itemInfos.get(position).content);
        } else {
            ((ViewHolder) holder).tvContent.setText("");
        }
        // A remote image gets corners of radius 4 through GlideUtil; without one the bundled icon
        // is loaded with a circle crop followed by the same radius-4 rounding.
        if (!TextUtils.isEmpty(itemInfos.get(position).studyImg)) {
            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).studyImg, ((ViewHolder) holder).imageView, 4);
        } else {
            RequestOptions options = new RequestOptions().circleCrop().transform(new GlideRoundTransform(context, 4));
            Glide.with(context).load(context.getResources().getDrawable(R.mipmap.icon_class)).apply(options)
                    .into(((ViewHolder) holder).imageView);
        }
        ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(
                itemInfos.get(position).isCheck ? R.mipmap.check_yes : R.mipmap.check_no));
        if (isCheck) {
            ((ViewHolder) holder).ivCheck.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ivCheck.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, with view type 0, so it sees the entry's isCheck
                // value from before this click flips it.
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
                // The flag lives on the data item, so the checked state survives row recycling and
                // is redrawn from it on the next bind.
                if (itemInfos.get(position).isCheck) {
                    itemInfos.get(position).isCheck = false;
                    ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                } else {
                    itemInfos.get(position).isCheck = true;
                    ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                }
            }
        });
        ((ViewHolder) holder).layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // When isDelete is true the delete view keeps whatever visibility its layout gives it.
        if (!isDelete) {
            ((ViewHolder) holder).delete.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row's menu is open, a tap on content only closes that menu and opens
                // no screen.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // studyType "1" opens MealDetailsActivity with mealId and name, "2" opens
                    // DesActivity with dataId, title and type, and "5" opens
                    // InformationDetailsActivity2 with dataId and type; an empty or any other
                    // value does nothing.
                    if (!TextUtils.isEmpty(itemInfos.get(position).studyType)) {
                        if (itemInfos.get(position).studyType.equals("1")) {
                            MealDetailsActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                        } else if (itemInfos.get(position).studyType.equals("2")) {
                            DesActivity.startIntent(context, false, itemInfos.get(position).dataId,
                                    itemInfos.get(position).title,
                                    itemInfos.get(position).type);
                        } else if (itemInfos.get(position).studyType.equals("5")) {
                            InformationDetailsActivity2.startIntent(context, itemInfos.get(position).dataId, itemInfos.get(position).type);
                        }
                    }
                }
            }
        });
        ((ViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view and position are reported; the adapter itself does not remove the
                // entry from itemInfos.
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Keeps the caller's list object rather than a copy, so later changes to it appear in rows on
     * their next bind.
     */
    public void refresh(List<TeamInfo.Info> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.layout_content)
        RelativeLayout layout_content;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.learning_now_content)
        TextView tvContent;

        /**
         * The row's root view is cast to SlidingButtonView, so the item layout's root must be that
         * type; registering this adapter lets every row report menu opening and touches to it.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SlidingButtonView) itemView).setSlidingButtonListener(StudyListAdapter.this);
        }
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewtype);
    }


    /**
     * Forwards a click to the given listener with the position and view type fixed when the
     * listener was built.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            super();
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }

    }


    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener listener) {
        this.ionSlidingViewClickListener = listener;
    }


    //删除的接口
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        /**
         * Invoked by the delete view's click handler with that view and the row's bound position.
         */
        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }


    /**
     * The row whose sliding menu is currently open, or null when none is; at most one is tracked
     * at a time.
     */
    private SlidingButtonView mMenu = null;

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row once its menu has opened; it becomes the one that later touches or taps
        // close.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch beginning on a different row closes the open menu, while touches on the open row
        // itself leave it open.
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
        // Both callers check menuIsOpen first, so mMenu is non-null here; clearing it afterwards
        // keeps menuIsOpen false until the next onMenuIsOpen.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean, which callers unbox in their if conditions.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


}
