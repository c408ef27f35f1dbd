/*
 * Shows comment rows from TopicInfo.ListInfo with avatar, name, time, text, like and reply counts.
 * The constructor's type picks the layout rules: "top" treats row 0 as the topic and formats
 * replies to other comments, "details" hides the social controls, and any other value shows the
 * plain comment layout. Taps on the like icon, reply text and delete text go to
 * OnItemViewClickListener with a code, and a row tap opens the comment detail screen.
 * Long-pressing the text copies it to the clipboard. setDatas and refresh(List) keep the base list
 * and itemInfos on the same list.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;

import java.util.List;

/**
 * Binding reads itemInfos, but getItemCount reads the base class's datas. setDatas and
 * refresh(List) keep both on the same list, so the row count follows the bound list.
 */
public class DesCommentListAdapter extends BaseRecycleViewAdapter {
    /**
     * Used for navigation on row tap, drawable lookup, image loading, and the clipboard service.
     */
    private Context context;
    private List<TopicInfo.ListInfo> itemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Compared with equals on every bind, so it must not be null; "top" and "details" are the only
     * values with their own branches.
     */
    private String type;


    public DesCommentListAdapter(Context context,String type) {
        this.context = context;
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one; attach is false because
        // RecyclerView adds the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_des_commentlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The detail screen opens only when an onItemClickListener is set. position is the
        // bind-time value captured by the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    HotCommentDetailAtivity.startIntent(context,itemInfos.get(position).id,itemInfos.get(position));
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // With no list set, only the row click listener is attached and the row keeps its layout
        // defaults.
        if (itemInfos != null) {
            if(type.equals("top")){
                // Row 0 in "top" mode is the topic itself, so the reply text, like icon and like
                // count are hidden.
                if(position==0){
                    ((ViewHolder) holder).tvComment.setVisibility(View.GONE);
                    ((ViewHolder) holder).ivZan.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvLike.setVisibility(View.GONE);
                    ((ViewHolder) holder).mTvTitle.setText((String) itemInfos.get(position).content);
                }else{
                    // A parentType of "0" shows the content alone; any other value appends the
                    // parent's name and text. For example, content "ok", parentNickname "A" and
                    // oneContent "hi" give "ok//@A:hi".
                    if(itemInfos.get(position).parentType.equals("0")){
                        ((ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum+"回复");
                        ((ViewHolder) holder).mTvTitle.setText((String) itemInfos.get(position).content);
                        ((ViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
                    }else{
                        ((ViewHolder) holder).ivZan.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvComment.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum+"回复");
                        ((ViewHolder) holder).mTvTitle.setText(itemInfos.get(position).content+"//@"+itemInfos.get(position).parentNickname+":"+itemInfos.get(position).oneContent);

                    }
                }
                // In "top" mode, isFab "0" selects zan1_pl and anything else selects zan2_pl; the
                // default branch below instead maps "1" to zan1_pl.
                if(itemInfos.get(position).isFab.equals("0")){
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                }else{
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
            }else if(type.equals("details")){
                ((ViewHolder) holder).ivZan.setVisibility(View.GONE);
                ((ViewHolder) holder).tvComment.setVisibility(View.GONE);
                ((ViewHolder) holder).mTvTitle.setText((String) itemInfos.get(position).content);
                ((ViewHolder) holder).mTvLike.setVisibility(View.GONE);
            }else {
                // Branch for any type other than "top" and "details"; the like icon's visibility
                // is not set here, so it keeps the layout's or a previous bind's value.
                if(itemInfos.get(position).isFab.equals("1")){
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1_pl));
                }else{
                    ((ViewHolder) holder).ivZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan2_pl));
                }
                ((ViewHolder) holder).tvComment.setText(itemInfos.get(position).replyNum+"回复");
                ((ViewHolder) holder).mTvTitle.setText((String) itemInfos.get(position).content);
                ((ViewHolder) holder).mTvLike.setVisibility(View.VISIBLE);

            }
            // Runs for every mode, loading the author's avatar into the round cover view.
            GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvCover);
            // A like count shows only when zanNum is non-empty and not "0"; otherwise the view
            // turns INVISIBLE, which keeps its space and replaces an earlier GONE.
            if(!TextUtils.isEmpty(itemInfos.get(position).zanNum)&&!itemInfos.get(position).zanNum.equals("0")){
                ((ViewHolder) holder).mTvLike.setText(itemInfos.get(position).zanNum);
            }else{
                ((ViewHolder) holder).mTvLike.setVisibility(View.INVISIBLE);
            }
            ((ViewHolder) holder).mTvTime.setText(itemInfos.get(position).dtCreat);
            ((ViewHolder) holder).tvUserName.setText(itemInfos.get(position).nickname);
            // Delete appears only on comments whose userId equals the stored account, so users see
            // it only on their own comments.
            if(!TextUtils.isEmpty(itemInfos.get(position).userId)&&itemInfos.get(position).userId.equals(MyApplication.spUtil.get("account"))){
                ((ViewHolder) holder).tvDelete.setVisibility(View.VISIBLE);
            }else{
                ((ViewHolder) holder).tvDelete.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        // Codes passed to onViewClick: 1 for the like icon, 0 for the reply text,
                        // 2 for delete.
                        onItemViewClickListener.onViewClick(position, 1);
                    }
                }
            });
            ((ViewHolder) holder).tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                }
            });
            ((ViewHolder) holder).tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, 2);
                    }
                }
            });
            ((ViewHolder) holder).mTvTitle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the content as a String. Returning false leaves the long press
                    // unconsumed, so the view's other long-click handling still runs.
                    ClipboardManager c = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText((String) itemInfos.get(position).content);
                    ToastUtil.showTest(context, "已复制到剪切板，快去粘贴吧~");
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the base class's datas, which setDatas and refresh(List) keep equal to itemInfos.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Sets both the base list and itemInfos before notifying, so the count and the bound rows
     * match.
     */
    public void refresh(List<TopicInfo.ListInfo> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Re-renders after the caller has changed the current list in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos=datas;
        notifyDataSetChanged();
    }

    /**
     * Holds a listener, position and view type, and forwards them on click. It calls the listener
     * with no null check, so that listener must be set.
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
            this.onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * viewType carries the 0, 1 or 2 code set in onBindViewHolder.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewType);
    }


    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills the annotated fields
     * through the matching _ViewBinding class.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView mTvTitle;
        @BindView(R.id.iv_user_head)
        ImageView mIvCover;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.tv_commentlist_time)
        TextView mTvTime;
        @BindView(R.id.tv_commentlist_delete)
        TextView tvDelete;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.item_comment_like)
        ImageView ivZan;
        @BindView(R.id.tv_commentlist_comment)
        TextView tvComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
