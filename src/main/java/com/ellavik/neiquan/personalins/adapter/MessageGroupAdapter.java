/*
 * Binds a list of topic entries into rows whose layout depends on position and image count. The
 * first row shows one large cover. Later rows show three thumbnails when there are more than two
 * images, a single side image for one or two, and no images otherwise. The type given at
 * construction picks the label: "top" shows a fixed pinned label, and any other value shows the
 * entry's label name in the entry's own color. Rows read itemInfos, which setDatas and refresh
 * replace. Each bind sets view visibility so recycled rows can switch layout, and image views keep
 * the last loaded URL in a tag so a rebind with the same URL skips the load.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.GlideRoundTransform;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageGroupAdapter extends BaseRecycleViewAdapter {

    private Context context;
    /**
     * Reassigned on every bind to the current entry's imgList, which must be non-null because its
     * size is read.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Compared with "top" in onBindViewHolder, so it must be non-null; MessageAdapter passes
     * "bom".
     */
    private String type;

    public MessageGroupAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_group, viewGroup, false);
        return new MessageGroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The click reads itemInfos at tap time, using the position from this bind. With no
        // listener set the tap does nothing; otherwise studyPath becomes "1", the details screen
        // opens for that entry's id, and the listener receives the position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    MyApplication.getIntance().studyPath="1";
                    InformationDetailsActivity.startIntent(context,itemInfos.get(position).id,"");
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        if (itemInfos != null) {
            MessageGroupAdapter.ViewHolder holder = ((MessageGroupAdapter.ViewHolder) viewHolder);

                // Title, read count and creation time are each written to two views; the branches
                // below decide which of a pair is visible, for the title either mTvTitle or
                // tvTitle2.
                holder.mTvTitle.setText(itemInfos.get(position).title);
                holder.tvTitle2.setText(itemInfos.get(position).title);
                // readNum is followed by the suffix "阅读", so a count of 25 shows as "25阅读".
                holder.mTvLike.setText(itemInfos.get(position).readNum + "阅读");
                holder.tvLike2.setText(itemInfos.get(position).readNum + "阅读");
                holder.mTvTime.setText(itemInfos.get(position).dtCreat);
            holder.tvComment2.setText(itemInfos.get(position).dtCreat);

            // For "top", both label views get the fixed text and tvComment gets the newred color;
            // the entry's color and label names are not read.
            if (type.equals("top")) {
                    holder.tvLeble.setText("置顶");
                    holder.tvComment.setText("置顶");
                    holder.tvComment.setTextColor(context.getResources().getColor(R.color.newred));
                } else {
                    if (!TextUtils.isEmpty(itemInfos.get(position).color)) {
                        // color holds hex digits without the leading '#', so "ff3300" becomes
                        // "#ff3300"; Color.parseColor throws IllegalArgumentException for text it
                        // cannot parse. An empty color falls back to dark_black.
                        holder.tvComment.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));
                        holder.tvLeble.setTextColor(Color.parseColor("#" + itemInfos.get(position).color));

                    } else {
                        holder.tvComment.setTextColor(context.getResources().getColor(R.color.dark_black));
                        holder.tvLeble.setTextColor(context.getResources().getColor(R.color.dark_black));

                    }


                    // labelName wins over laberName, and each is wrapped in '#', so "news" becomes
                    // "#news#". With both empty, the label texts are cleared.
                    if (!TextUtils.isEmpty(itemInfos.get(position).labelName)) {
                        holder.tvComment.setText("#" + itemInfos.get(position).labelName + "#");
                        holder.tvLeble.setText("#" + itemInfos.get(position).labelName + "#");

                    } else if (!TextUtils.isEmpty(itemInfos.get(position).laberName)) {
                        holder.tvComment.setText("#" + itemInfos.get(position).laberName + "#");
                        holder.tvLeble.setText("#" + itemInfos.get(position).laberName + "#");

                    } else {
                        holder.tvComment.setText("");
                        holder.tvLeble.setText("");
                    }

                }

                stringList =itemInfos.get(position).imgList;
                // Each image view remembers its loaded URL in a tag so an unchanged image is not reloaded
                if (position == 0) {
                    if (stringList.size() > 0) {
                        // A null tag means nothing is recorded for this view, either because it
                        // never loaded or because the empty-list branch cleared it, so it always
                        // loads; a non-null tag equal to the first URL skips the load.
                        if (holder.mIvCover != null && holder.mIvCover.getTag(R.id.iv_cover) != null) {
                            if (!stringList.get(0).equals(holder.mIvCover.getTag(R.id.iv_cover))) {
                                GlideUtil.glideImgRoundInt(context, stringList.get(0), holder.mIvCover, 4);
                                // The tag key is the view's own resource id, which meets
                                // View.setTag's rule that keyed tags use application resource ids.
                                holder.mIvCover.setTag(R.id.iv_cover, stringList.get(0));

                            }
                        } else {
                            GlideUtil.glideImgRoundInt(context, stringList.get(0), holder.mIvCover, 4);
                            holder.mIvCover.setTag(R.id.iv_cover, stringList.get(0));

                        }

                    } else {
                        // With no images, the first row shows the ic_test drawable and its tag is
                        // cleared.
                        holder.mIvCover.setTag(R.id.iv_cover, null);
                        // The placeholder is loaded through Glide with circle cropping and the
                        // radius-4 rounded transform applied.
                        RequestOptions options = new RequestOptions()
                                .circleCrop()
                                .transform(new GlideRoundTransform(context, 4));
                        Glide.with(context)
                                .load(context.getResources().getDrawable(R.mipmap.ic_test))
                                .apply(options)
                                .into(holder.mIvCover);


                    }
                    // Only the cover area, the large cover and tvTitle2 stay visible; thumbnails,
                    // side image, play icon, mTvTitle and the llZhiding block are hidden, and
                    // rlBottomHome is not touched here.
                    holder.mTvTitle.setVisibility(View.GONE);
                    holder.tvTitle2.setVisibility(View.VISIBLE);
                    holder.mIvCover2.setVisibility(View.GONE);
                    holder.mIvCover3.setVisibility(View.GONE);
                    holder.ivPlay.setVisibility(View.GONE);
                    holder.mIvCover.setVisibility(View.VISIBLE);
                    holder.rlCover.setVisibility(View.VISIBLE);
                    holder.ivLetter.setVisibility(View.GONE);
                    holder.mIvCover4.setVisibility(View.GONE);
                    holder.llZhiding.setVisibility(View.GONE);
                } else {
                    // Later rows branch on image count: 0 images hide the image views, 1 or 2 show
                    // only the first image in ivLetter, and 3 or more show the first three as
                    // thumbnails.
                    if (stringList.size() > 0) {
                        if (stringList.size() > 2) {

                            // Same tag check as the cover, repeated per thumbnail with URLs 0, 1
                            // and 2; with 5 images the last two are never shown.
                            if (holder.mIvCover2 != null && holder.mIvCover2.getTag(R.id.iv_cover2) != null) {
                                if (!stringList.get(0).equals(holder.mIvCover2.getTag(R.id.iv_cover2))) {
                                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.mIvCover2, 4);
                                    holder.mIvCover2.setTag(R.id.iv_cover2, stringList.get(0));

                                }
                            } else {
                                GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.mIvCover2, 4);
                                holder.mIvCover2.setTag(R.id.iv_cover2, stringList.get(0));

                            }
                            if (holder.mIvCover3 != null && holder.mIvCover3.getTag(R.id.iv_cover3) != null) {
                                if (!stringList.get(1).equals(holder.mIvCover3.getTag(R.id.iv_cover3))) {
                                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(1), holder.mIvCover3, 4);
                                    holder.mIvCover3.setTag(R.id.iv_cover3, stringList.get(1));

                                }
                            } else {
                                GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(1), holder.mIvCover3, 4);
                                holder.mIvCover3.setTag(R.id.iv_cover3, stringList.get(1));

                            }

                            if (holder.mIvCover4 != null && holder.mIvCover4.getTag(R.id.iv_cover4) != null) {
                                if (!stringList.get(2).equals(holder.mIvCover4.getTag(R.id.iv_cover4))) {
                                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(2), holder.mIvCover4, 4);
                                    holder.mIvCover4.setTag(R.id.iv_cover4, stringList.get(2));

                                }
                            } else {
                                GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(2), holder.mIvCover4, 4);
                                holder.mIvCover4.setTag(R.id.iv_cover4, stringList.get(2));

                            }

                            // Thumbnail layout: rlBottomHome, the three thumbnails and mTvTitle
                            // are shown; the side image, llZhiding block, cover area, play icon
                            // and tvTitle2 are hidden.
                            holder.llZhiding.setVisibility(View.GONE);
                            holder.ivLetter.setVisibility(View.GONE);

                            holder.rlBottomHome.setVisibility(View.VISIBLE);
                            holder.rlCover.setVisibility(View.GONE);
                            holder.ivPlay.setVisibility(View.GONE);
                            holder.mIvCover2.setVisibility(View.VISIBLE);
                            holder.mIvCover3.setVisibility(View.VISIBLE);
                            holder.mIvCover4.setVisibility(View.VISIBLE);
                            holder.mTvTitle.setVisibility(View.VISIBLE);
                            holder.tvTitle2.setVisibility(View.GONE);

                        } else {
                            // With 1 or 2 images only the first URL is loaded, so a second image
                            // is never shown.
                            if (holder.ivLetter != null && holder.ivLetter.getTag(R.id.iv_letter) != null) {
                                if (!stringList.get(0).equals(holder.ivLetter.getTag(R.id.iv_letter))) {
                                    GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.ivLetter, 4);
                                    holder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));

                                }
                            } else {
                                GlideUtil.glideImgRoundIntNorCrop(context, stringList.get(0), holder.ivLetter, 4);
                                holder.ivLetter.setTag(R.id.iv_letter, stringList.get(0));

                            }
                            // Side-image layout shows llZhiding and ivLetter and hides
                            // rlBottomHome, the cover area, the play icon and the thumbnails;
                            // title visibility stays as the previous bind left it.
                            holder.llZhiding.setVisibility(View.VISIBLE);
                            holder.ivLetter.setVisibility(View.VISIBLE);

                            holder.rlBottomHome.setVisibility(View.GONE);
                            holder.rlCover.setVisibility(View.GONE);
                            holder.ivPlay.setVisibility(View.GONE);
                            holder.mIvCover2.setVisibility(View.GONE);
                            holder.mIvCover3.setVisibility(View.GONE);
                            holder.mIvCover4.setVisibility(View.GONE);
                        }

                    } else {
                        // No images: the thumbnails, side image and cover area are hidden, while
                        // llZhiding, rlBottomHome, the play icon and both titles keep their
                        // previous visibility.
                        holder.mIvCover2.setVisibility(View.GONE);
                        holder.mIvCover3.setVisibility(View.GONE);
                        holder.rlCover.setVisibility(View.GONE);
                        holder.mIvCover4.setVisibility(View.GONE);
                        holder.ivLetter.setVisibility(View.GONE);
                    }
                }

        }
    }

    @Override
    public int getItemCount() {
        // The count follows itemInfos once it is set, and the base class list before that.
        return itemInfos != null ? itemInfos.size() : datas.size();
    }


    /**
     * Entries bound to rows; null until setDatas or refresh runs, and while null onBindViewHolder
     * sets only the click listener.
     */
    private List<TopicInfo.ListInfo> itemInfos;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A non-null value here is what lets a tap open the details screen in onBindViewHolder.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public OnItemViewClickListener onItemViewClickListener;


    /**
     * Callback that takes a row position and a caller-defined view type, delivered by
     * ViewClikListener.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void refresh(List<TopicInfo.ListInfo> datas) {
        // Replaces only itemInfos, and the row count follows it.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    /**
     * Rebinds every row from the lists already held, without replacing them.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }


    /**
     * Holds the seventeen views of one row; the bind call in the constructor fills every annotated
     * field from the inflated item_message_group layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.iv_cover2)
        ImageView mIvCover2;
        @BindView(R.id.iv_cover3)
        ImageView mIvCover3;
        @BindView(R.id.iv_cover4)
        ImageView mIvCover4;
        @BindView(R.id.iv_letter)
        ImageView ivLetter;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.rl_cover)
        RelativeLayout rlCover;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_leble)
        TextView tvLeble;
        @BindView(R.id.rl_bottom_home)
        RelativeLayout rlBottomHome;
        @BindView(R.id.ll_zhiding)
        LinearLayout llZhiding;
        @BindView(R.id.tv_like2)
        TextView tvLike2;
        @BindView(R.id.tv_comment2)
        TextView tvComment2;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Forwards a click to the stored listener with the position and view type captured at
     * construction; the listener must be non-null by then.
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

    /**
     * Stores the raw list both in the base class and as itemInfos, so the row count and binding
     * read the same entries; its elements must be TopicInfo.ListInfo, or binding fails on a cast.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
