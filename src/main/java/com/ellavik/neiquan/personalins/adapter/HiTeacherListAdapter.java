/*
 * Lists teachers, each row showing the teacher's name, an introduction rendered from HTML and a
 * rounded avatar loaded through GlideUtil. The list is replaced only through setDatas, which also
 * hands it to the base adapter and redraws. Row clicks go to mOnItemClickListener with the
 * bind-time position and the type field.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HiTeacherListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public SalePositionAdapter.OnItemClickListener onItemClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This field is private and nothing in this class assigns it, so every click reports Java's
     * default 0 as its second argument.
     */
    private int type;

    public HiTeacherListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HiTeacherListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hi_teacher_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HiTeacherListAdapter.ViewHolder h = (HiTeacherListAdapter.ViewHolder) holder;
        if (itemInfos != null) {
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,type);
                    }
                }
            });
        }
        // teacherIntroduce is parsed as HTML, so its tags become styled text instead of being
        // shown literally.
        h.tvContnt.setText(Html.fromHtml(itemInfos.get(position).teacherIntroduce));
        GlideUtil.glideImgRound(context,itemInfos.get(position).teacherAvatar,h.ivAvatar);
        h.tvTeachName.setText(itemInfos.get(position).teacherName);
    }


    @Override
    public int getItemCount() {
        // The size of the last list from setDatas. The list starts as an empty ArrayList, so an
        // adapter that has not been given data shows no rows.
        return itemInfos.size();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }


    /**
     * Finds its three views by id once, when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvContnt;
        private TextView tvTeachName;

        public ViewHolder(View itemview) {
            super(itemview);
            ivAvatar = itemview.findViewById(R.id.avatar);
            tvContnt = itemview.findViewById(R.id.tv_teachcontent);
            tvTeachName = itemview.findViewById(R.id.tv_teachName);

        }
    }

    /**
     * Only stores its argument, while clicks go to the listener of the other overload.
     */
    public void setOnItemClickListener(SalePositionAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The second argument carries the adapter's type field.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int i);
    }
}
