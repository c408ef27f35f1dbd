/*
 * Lists TeamInfo.Info entries as check rows for a tag layout that asks which positions start
 * selected. getView builds each row from the item's title and isOpen flag. Red text with a ticked
 * icon marks an open item, and grey text with an unticked icon marks any other. The three loaders
 * change the backing list: append to it, clear it and refill it, or replace it. Each of them then
 * calls notifyDataSetChanged so the layout redraws.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts with its own empty list, so the add methods work before any data arrives.
 */
public class TagSearchSheardAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private List<TeamInfo.Info> mDataList;
    private final Context mContext;
    private String type;

    public TagSearchSheardAdapter(Context context, String types) {
        this.mContext = context;
        mDataList = new ArrayList<>();
        this.type = types;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String title = "";
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // between items.
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_addsheardthree, null);
        ImageView ivCheck = (ImageView) rowView.findViewById(R.id.iv_check);
        TextView tvContent = (TextView) rowView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(mDataList.get(position).title)) {
            title = mDataList.get(position).title;
        } else {
            title = mDataList.get(position).title;
        }
        // isOpen alone picks the colour and icon pair.
        if (mDataList.get(position).isOpen) {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.red));
            ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.check_yes));
        } else {
            tvContent.setTextColor(mContext.getResources().getColor(R.color.text_hui));
            ivCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_check_no));
        }

        tvContent.setText(title);
        return rowView;
    }

    public void onlyAddAll(List<TeamInfo.Info> user) {
        mDataList.addAll(user);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then reuses onlyAddAll, which adds the items and notifies once.
     */
    public void clearAndAddAll(List<TeamInfo.Info> user) {
        mDataList.clear();
        onlyAddAll(user);

    }
    /**
     * Keeps the caller's list object itself, so a later onlyAddAll or clearAndAddAll also changes
     * that caller's list.
     */
    public void setDate(List<TeamInfo.Info> user) {
        mDataList = user;
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return (position % 2 == 0);
    }
}
