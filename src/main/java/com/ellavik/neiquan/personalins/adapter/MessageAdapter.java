/*
 * Shows a list of day groups: each row puts the entry's dayTime in a header text and fills a
 * nested vertical list with a new MessageGroupAdapter fed the entry's consultationList. setDatas
 * and refresh both replace itemInfos, the list that binding and the row count read. The adapter
 * registers itself as each nested adapter's click listener. Its callback does nothing, but the
 * registration makes the nested listener non-null, and that is the condition under which a tap on
 * a nested item opens the details screen.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.List;

public class MessageAdapter extends BaseRecycleViewAdapter implements MessageGroupAdapter.OnItemClickListener {

    private Context context;
    private String type;
    public MessageAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_message, viewGroup, false);
        return new MessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The listener keeps the position passed to this bind. A tap does nothing until a listener
        // is set; after that it sets studyPath to "1", opens the details screen for that row's id
        // with an empty second argument, and reports the position.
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
            MessageAdapter.ViewHolder holder = ((MessageAdapter.ViewHolder) viewHolder);

                holder.mTvTitle.setText(itemInfos.get(position).dayTime);

                // Each bind sets up the nested list again and builds a new MessageGroupAdapter of
                // type "bom", so nested rows always take the colored-label branch, not the pinned
                // one.
                XRecyclerUtil.initRecyclerViewLinearNor(context, holder.recyclerView, RecyclerView.VERTICAL);
                informationAdapter = new MessageGroupAdapter(context,"bom");
                holder.recyclerView.setAdapter(informationAdapter);
                informationAdapter.setDatas(itemInfos.get(position).consultationList);

                informationAdapter.setOnItemClickListener(this);

        }
    }

    @Override
    public int getItemCount() {
        // The count reads itemInfos, which both setDatas and refresh() replace.
        return itemInfos == null ? 0 : itemInfos.size();
    }


    private List<TopicInfo.ListInfo> itemInfos;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener onItemClickListener;


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Receives taps from nested rows after the nested adapter has already opened the details
     * screen, and adds nothing of its own.
     */
    @Override
    public void onItemClick(int position) {

    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void refresh(List<TopicInfo.ListInfo> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * datas must be non-null and len must lie within 0..datas.size(); with 10 rows and len 7, rows
     * 7 to 9 are rebound. Unlike setDatas, this leaves the base class list unchanged.
     */
    public void refresh(List<TopicInfo.ListInfo> datas, int len) {
        this.itemInfos = datas;
        // Starts at position len and covers the rest of the list.
        notifyItemRangeChanged(len, datas.size() - len);
    }

    public void reFresh() {
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_time)
        TextView mTvTitle;
        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }




    }

    /**
     * Forwards a click to the stored listener with the position and view type fixed at
     * construction; the listener must be non-null when the click arrives.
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
     * Overwritten on every bind, so it only holds the nested adapter of the row bound last.
     */
    private MessageGroupAdapter informationAdapter;
    /**
     * The raw list is kept both by the base class and as itemInfos; its elements must be
     * TopicInfo.ListInfo, or binding fails with a cast error.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
