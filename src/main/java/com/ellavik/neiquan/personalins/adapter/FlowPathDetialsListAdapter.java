/*
 * Shows a RecyclerView list of TeamInfo.UserTarget entries, each row holding a title and a
 * description rendered as HTML. refresh and setDatas both replace the list reference and call
 * notifyDataSetChanged, and onBindViewHolder then reads the entry at the bound position. Before
 * the description is rendered, getZz wraps each matching code in a link, and a ClickMeadiles touch
 * listener is attached to the description view. A row tap is passed to
 * OnItemClickListener.onItemClick1 with the position from the last bind.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ClickMeadiles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlowPathDetialsListAdapter extends BaseRecycleViewAdapter {
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    private Context context;


    public FlowPathDetialsListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flowpath_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener captures the position given to this bind call, and it is re-created on each
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick1(position);
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                viewHolder.mTvName.setText(itemInfos.get(position).title);
            } else {
                // Setting empty text explicitly stops a recycled holder from keeping the previous
                // row's title.
                viewHolder.mTvName.setText("");
            }


            // answerInfo takes precedence over topicInfo. When both are empty, the description is
            // blanked.
            if (!TextUtils.isEmpty(itemInfos.get(position).answerInfo)) {
                viewHolder.mTvInfo.setText(Html.fromHtml(getZz(itemInfos.get(position).answerInfo)));
                viewHolder.mTvInfo.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
            } else if (!TextUtils.isEmpty(itemInfos.get(position).topicInfo)) {
                viewHolder.mTvInfo.setText(Html.fromHtml(getZz(itemInfos.get(position).topicInfo)));
                viewHolder.mTvInfo.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
            } else {
                viewHolder.mTvInfo.setText("");
            }
        }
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

    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    public interface OnItemViewClickListener {
        void onViewClick(int postion, int viewtype);
    }

    /**
     * Forwards a click to the given OnItemViewClickListener, with the position and view type fixed
     * at construction. The listener must be non-null, because onClick calls it directly.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int postion, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = postion;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    @Override
    public void setDatas(List datas) {
        // The raw List is assigned without a check, so it must hold UserTarget elements, or
        // onBindViewHolder fails with a ClassCastException.
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Wraps every code of two capital letters and three digits in a red link.
     */
    public String getZz(String str) {

        // A Set is used so each distinct code is replaced only once. A second replace of the same
        // code would also match the copies already written into the inserted anchor.
        Set<String> codes = new HashSet<String>();

        Pattern p = Pattern.compile("[A-Z]{2}[0-9]{3}");

        Matcher m = p.matcher(str);//create a matcher with an input string
        while (m.find()) {
            String code = m.group(0);
            // A match of this pattern is always exactly five characters, so the substring leaves
            // it unchanged.
            code = code.substring(0, 5);
            codes.add(code);
        }

        for (String code : codes) {
            // String.replace swaps every occurrence. For example, "AB123 and AB123" becomes two
            // anchors, each with an href ending in "@@@AB123" and the red link text AB123.
            str = str.replace(code, "<a href='" + "http://links.example:16243/telephone-operator" + "@@@" + code + "' style='color:red'>" + code + "</a>");
        }
        return str;
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName; //标题
        @BindView(R.id.tv_name)
        TextView mTvInfo; //描述

        /**
         * ButterKnife.bind fills mTvName and mTvInfo through the generated binding class, so
         * item_flowpath_details must contain both ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
