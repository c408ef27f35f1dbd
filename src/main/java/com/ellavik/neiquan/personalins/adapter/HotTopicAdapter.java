/*
 * Shows topic cards with the author's avatar and name, a select box, the title, a cover image
 * sized by its aspect ratio, the body text, and counts for likes, comments and follows. setDatas
 * and refresh store the list both in the base adapter, which gives the item count, and in
 * itemInfos, which is used to bind the rows. The select box is visible only while mIsNOHead is
 * true, and reFresh switches that mode. A click on the row reports the position to
 * OnItemClickListener. The select box and the avatar report to OnItemViewClickListener with view
 * type 0 and 1.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.customview.RoundImageView;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.List;

public class HotTopicAdapter extends BaseRecycleViewAdapter {
    private final Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * When true, each row shows its select box. When false, the select box is INVISIBLE, so it
     * keeps its space in the row.
     */
    private boolean mIsNOHead;
    /**
     * The same list object as the base adapter's datas. It stays null until setDatas or refresh is
     * called, and until then rows are bound only with the row click.
     */
    private List<TopicInfo.ListInfo> itemInfos;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public HotTopicAdapter(Context mContext, OnItemViewClickListener onItemViewClickListener, boolean IsNOHead) {
        context = mContext;
        this.onItemViewClickListener = onItemViewClickListener;
        mIsNOHead = IsNOHead;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_topic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos == null) {
            return;
        }

        // In selection mode the checkbox shows. An empty headpic hides both avatar and name. Both
        // branches first reset them to VISIBLE because a recycled holder may carry them
        // hidden.
        if (mIsNOHead) {
            ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mIvSelectall.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            } else {
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolder) holder).mIvUserHead.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mTvUserName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).mIvSelectall.setVisibility(View.INVISIBLE);
            ((ViewHolder) holder).mTvUserName.setText(itemInfos.get(position).nickname);
            if (!TextUtils.isEmpty(itemInfos.get(position).headpic)) {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            } else {
                ((ViewHolder) holder).mIvUserHead.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvUserName.setVisibility(View.GONE);
            }
        }

        // The icon always starts from the stored isSelect flag, so a recycled row never shows
        // another item's check state.
        if (itemInfos.get(position).isSelect) {
            ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));

        } else {
            ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));
        }
        ((ViewHolder) holder).mIvSelectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the opposite of the stored flag right away, but does not change isSelect.
                // The next bind shows the stored value again unless the onViewClick handler
                // updates the flag.
                if (itemInfos.get(position).isSelect) {
                    ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_no));
                } else {
                    ((ViewHolder) holder).mIvSelectall.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_check_yes));
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        ((ViewHolder) holder).mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        });

        ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).title);
        // Only the first image is used as the cover. With no images, the cover is hidden.
        if (itemInfos.get(position).topicImg.size() > 0) {
            if (itemInfos.get(position).topicImg.get(0).imgUrl.equals("")) {
                ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).mIvCover.setVisibility(View.VISIBLE);
            }
            // The stored size is parsed as a double and truncated to int before it is used to pick
            // a case and scale.
            int imgWidth = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).width).doubleValue();
            int imgHeight = (int) Double.valueOf(itemInfos.get(position).topicImg.get(0).height).doubleValue();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (imgWidth == imgHeight) {
                // A square image is shown at 75% of its own size. For example, 800 × 800 becomes
                // 600 × 600.
                GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, (int) (imgWidth * 0.75), (int) (imgHeight * 0.75));
            } else if (imgHeight > imgWidth) {
                // A portrait image takes half of the screen width minus 80 px, and its height
                // keeps the ratio. On a 1080 px screen a 600 × 900 image gets width 500 and height
                // 900 × 500 / 600 = 750.
                int imgw = (wm.getDefaultDisplay().getWidth() - 80) / 2;
                int imgh = imgHeight * imgw / imgWidth;
                GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, imgw, imgh);
            } else if (imgWidth > imgHeight) {
                // A landscape image takes the full width minus 80 px. On a 1080 px screen a 1200 ×
                // 800 image gets 1000 × 666, because the integer division drops the remainder.
                // Multiplying before dividing keeps the result precise.
                int imgw = wm.getDefaultDisplay().getWidth() - 80;
                int imgh = imgHeight * imgw / imgWidth;
                GlideUtil.glideImg2(context, itemInfos.get(position).topicImg.get(0).imgUrl, ((ViewHolder) holder).mIvCover, imgw, imgh);
            }
            ((ViewHolder) holder).mIvCover.setVisibility(itemInfos.get(position).topicImg.get(0).imgUrl.equals("") ? View.GONE : View.VISIBLE);
        } else {
            ((ViewHolder) holder).mIvCover.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).mTvContent.setText((String) itemInfos.get(position).content);
        ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanCount + "人点赞");
        ((ViewHolder) holder).mTvComment.setText(itemInfos.get(position).commentCount + "条评论");
        ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).createTime);
        ((ViewHolder) holder).mTvFocusTopic.setText(itemInfos.get(position).followCount + "人关注");
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class list. setDatas() and refresh() update both it and
        // itemInfos.
        return datas.size();
    }

    /**
     * Its fields are set by ButterKnife.bind through HotTopicAdapter$ViewHolder_ViewBinding, so
     * the ids in the annotations must exist in item_hot_topic.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        RoundImageView mIvUserHead;
        @BindView(R.id.iv_selectall)
        ImageView mIvSelectall;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_focus_topic)
        TextView mTvFocusTopic;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Keeps the caller's list by reference in both places, so later changes made by the caller
     * show up after the next notify.
     */
    public void refresh(List<TopicInfo.ListInfo> datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Changes only the display mode, not the data, and rebinds every row so that the select boxes
     * show or hide.
     */
    public void reFresh(boolean mIsNOHead) {
        this.mIsNOHead = mIsNOHead;
        notifyDataSetChanged();
    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int viewtype, position;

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

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
