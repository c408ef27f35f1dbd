/*
 * Shows task items in a RecyclerView, one row each, with a title, a progress line, content text, a
 * rounded image, an optional check mark and an optional delete button. onBindViewHolder reads the
 * TeamInfo.Info at the row's position and installs click listeners. These toggle the item's
 * isCheck flag, open a detail screen, or forward delete taps to the IonSlidingViewClickListener.
 * Rows are SlidingButtonView menus, and the adapter, as their listener, keeps the one open menu in
 * mMenu so that a tap or touch elsewhere closes it first. Data arrives through refresh or
 * setDatas, and each redraws every row.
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
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideRoundTransform;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoricalTaskAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener  {
    public OnItemClickListener onItemClickListener;
    /**
     * Told of check-mark taps, with the row position and type 0, before the item's flag flips.
     */
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    /**
     * Row data read by position at bind time. refresh and setDatas replace it by reference rather
     * than copying it. A null list leaves rows unfilled.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    //是否需要Checkbox
    private boolean isCheck = false;
    //是否需要左滑删除
    private boolean isDelete = false;
    /**
     * Receives content taps, after any navigation, and delete taps.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * The menu last reported open by a SlidingButtonView. Null means no menu is open, which is
     * what menuIsOpen tests.
     */
    private SlidingButtonView mMenu = null;

    /**
     * Static nested holder whose annotated fields are filled by the generated binding class when
     * the constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;

        @BindView(R.id.iv_content)
        ImageView imageView;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * isCheck shows a check mark on every row, and a false isDelete hides every delete button.
     * Both are fixed for the adapter's life.
     */
    public HistoricalTaskAdapter(Context mcontext, boolean isCheck, boolean isDelete) {
        this.context = mcontext;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historical_task, parent, false);
        RecyclerView.ViewHolder viewHolder = new HistoricalTaskAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder mholder, final int position) {
        final HistoricalTaskAdapter.ViewHolder holder = (HistoricalTaskAdapter.ViewHolder) mholder;
        // Done before the data check, so even a row left unfilled spans the screen width that
        // ScreenUtil returns.
        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        // With a null or empty list the method stops here. The views keep their text and image as
        // inflated, or as a previous bind left them.
        if (itemInfos == null || itemInfos.size() <= 0) {
            return;
        }
        if (!TextUtils.isEmpty(itemInfos.get(position).studyTitle)) {
            holder.mTvName.setText(itemInfos.get(position).studyTitle);
        }
        // Runs after the studyTitle line, so a non-empty title wins. For example, studyTitle "A"
        // and title "B" show "B". When both are empty the text stays as it was.
        if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
            holder.mTvName.setText(itemInfos.get(position).title);
        }
        // Builds the progress line from four counts. With userClassCount 3, classCount 10,
        // userStudyTime 45 and studyTime 120, it shows the label, then "3/10 | 45/120", then the
        // minutes unit.
        holder.mTvLearningTime.setText("已学：" + itemInfos.get(position).userClassCount + "/" + itemInfos.get(position).classCount + " | " + itemInfos.get(position).userStudyTime + "/" + itemInfos.get(position).studyTime + "分钟");
        if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
            holder.tvContent.setText(itemInfos.get(position).content);
        }
        // A non-empty studyImg is loaded through GlideUtil with 4, the same value the fallback
        // gives GlideRoundTransform. Otherwise the icon_class drawable is drawn with a circle crop
        // followed by that transform.
        if (!TextUtils.isEmpty(itemInfos.get(position).studyImg)) {
            GlideUtil.glideImgRoundInt(context, itemInfos.get(position).studyImg, holder.imageView, 4);
        } else {
            RequestOptions myOptions = new RequestOptions().circleCrop().transform(new GlideRoundTransform(context, 4));
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.mipmap.icon_class))
                    .apply(myOptions)
                    .into(holder.imageView);
        }
        // The mark's image follows the item's own isCheck flag, so a recycled holder shows the
        // state of its new item.
        if (isCheck) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.ivCheck.setImageDrawable(context.getResources().getDrawable(itemInfos.get(position).isCheck ? R.mipmap.check_yes : R.mipmap.check_no));
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        // The listener keeps the bind-time position. It reports the tap first, then flips the
        // item's flag and swaps the image without rebinding the row.
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
                if (itemInfos.get(position).isCheck) {
                    itemInfos.get(position).isCheck = false;
                    ((ViewHolder) mholder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                } else {
                    itemInfos.get(position).isCheck = true;
                    ((ViewHolder) mholder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                }
            }
        });
        // With deletion off the button is hidden. With deletion on, its visibility is left as the
        // layout or a previous bind set it.
        if (!isDelete) {
            holder.delete.setVisibility(View.GONE);
        }
        // A tap while any row's menu is open only closes that menu. Otherwise a non-empty mealId
        // opens MealDetailsActivity with the item's name; failing that, a non-empty dataId opens
        // DesActivity with the title and type; with neither, nothing opens. The sliding listener
        // hears of the tap in all three cases.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有菜单开启,关闭菜单
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).mealId)) {
                        MealDetailsActivity.startIntent(context, itemInfos.get(position).mealId,itemInfos.get(position).name);
                    } else {
                        if (!TextUtils.isEmpty(itemInfos.get(position).dataId)){
                            DesActivity.startIntent(context,false,itemInfos.get(position).dataId,itemInfos.get(position).title,itemInfos.get(position).type);
                        }
                    }
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            }
        });
        // Forwards the tap with the bind-time position and leaves the removal itself to the
        // listener.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }

            }

        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }


    /**
     * Replaces the list by reference, without passing it to the base adapter as setDatas does,
     * then redraws all rows.
     */
    public void refresh(List<TeamInfo.Info> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        public void onViewClick(int position, int type);
    }

    /**
     * Sends its fixed position and viewtype to the listener it was built with. That listener must
     * not be null, because onClick calls it without a check.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }


    /**
     * 滑动或者点击了Item监听
     *
     * @param slidingButtonView
     */
    @Override
    public void onMenuIsOpen(View slidingButtonView) {
        // The cast assumes the reported view is a SlidingButtonView.
        mMenu = (SlidingButtonView) slidingButtonView;
    }

    /**
     * When a touch starts on a row other than the one with the open menu, that menu is closed and
     * forgotten. Touching the open row itself leaves it open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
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
        // Needs an open menu: with mMenu null this call fails, so callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly while mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingButtonListener) {
        this.ionSlidingViewClickListener = ionSlidingButtonListener;
    }

    /**
     * Implemented by the screen that owns the list; this adapter calls onItemClick and
     * onDeleteBtnCilck.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
