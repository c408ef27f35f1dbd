/*
 * Shows TopicInfo.ListInfo template entries as cards with a title, intro, publisher line, comment
 * count and like count. setDatas and refresh both replace the list and redraw all rows, and
 * onBindViewHolder reads the entry at each position. Tapping a card opens CreatTaskActivity with
 * the entry's taskPackageId and "2". Tapping the comment count opens CommentDetailAtivity. Tapping
 * the like count passes the position, view type 0 and the like TextView to
 * OnItemViewClickListener, and the host decides what to do.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CommentDetailAtivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplatAdapter extends BaseRecycleViewAdapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 until data arrives.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;
    private String  type;

    public TaskTemplatAdapter(Context context) {
        this.context = context;
    }

    @Override   //在这一步实例化相应的viewholder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored context, and leaves attaching the
        // view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_template_list_user, parent, false);
        return new ViewHolder(view);
    }

    //将数据绑定到数据中显示
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            // title overrides taskPackageTitle when both are set. If neither is set, the name
            // keeps the previous bind's text.
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageTitle))
                ( (ViewHolder) holder).mTvName.setText(itemInfos.get(position).taskPackageTitle);
            if (!TextUtils.isEmpty(itemInfos.get(position).title))
                ( (ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            ( (ViewHolder) holder).tvContent.setText("简介：" + itemInfos.get(position).info);
            ( (ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click listener keeps the position it was bound with and reads the list
                    // again only at tap time.
                    CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "2");
                }
            });
            ( (ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentDetailAtivity.startIntent(context, itemInfos.get(position).taskPackageId, null);
                }
            });
            ( (ViewHolder) holder).tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // The view type is fixed at 0 here, and the like TextView itself is passed
                        // so the host can update its text or icon.
                        onItemViewClickListener.onViewClick(position, 0, ( (ViewHolder) holder).tvZan);
                    }
                }
            });

            ( (ViewHolder) holder).tvComment.setText(itemInfos.get(position).commentNum);
            ( (ViewHolder) holder).tvUserName.setText("发布人：" + itemInfos.get(position).nickname + "        " + "发布时间：" + itemInfos.get(position).releaseTime);
            ( (ViewHolder) holder).tvZan.setText(itemInfos.get(position).zanNum);
            // The zan1_pl icon is shown only when isFab equals "0". Null, empty or any other
            // value, such as "1", gets zan2_pl.
            if (TextUtils.isEmpty(itemInfos.get(position).isFab) || !itemInfos.get(position).isFab.equals("0")) {
                TextDrawableUtil.settingTextDrawableTwo(context, ( (ViewHolder) holder).tvZan, context.getResources().getDrawable(R.mipmap.zan2_pl), 1);
            } else {
                TextDrawableUtil.settingTextDrawableTwo(context, ( (ViewHolder) holder).tvZan, context.getResources().getDrawable(R.mipmap.zan1_pl), 1);
            }
        }
    }

    @Override
    public int getItemCount() {     // 得到条目数
        // Uses the current list, so a null passed to refresh or setDatas would fail here.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the list like setDatas but does not hand it to the base class.
     */
    public void refresh(List<TopicInfo.ListInfo> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        // Keeps the base class and this typed field on the same list, then rebinds all rows.
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    /**
     * Fields are filled by ButterKnife.bind, which needs each annotated id in
     * item_task_template_list_user.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_selected)
        TextView mTvName;
        @BindView(R.id.tv_meal) TextView tvContent;
        @BindView(R.id.tv_zan) TextView tvZan;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.tv_username) TextView tvUserName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 添加条目点击事件
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        TextView textView;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position, int viewtype, TextView textView) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, textView);
        }
    }

    //自定义条目项中view的点击接口
    public interface OnItemViewClickListener {
        /**
         * viewType tells the host which view inside the row was tapped; the like count uses 0.
         */
        void onViewClick(int position, int viewType, TextView textView);
    }
}
