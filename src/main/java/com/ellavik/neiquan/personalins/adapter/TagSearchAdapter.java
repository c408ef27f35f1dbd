/*
 * Supplies tappable tag views from TopicInfo.Menu items, each showing its tagText when present or
 * else its title. Tapping a tag opens SotTopicSearchResurtActivity with that item's title and a
 * type of "2". Data enters through onlyAddAll, which appends, or clearAndAddAll, which replaces.
 * isSelectedPosition marks even positions as selected for OnInitSelectedPosition.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.personalins.info.TopicInfo;

import java.util.ArrayList;
import java.util.List;

public class TagSearchAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final List<TopicInfo.Menu> mDataList;
    private final Context mContext;
    private String type;

    public TagSearchAdapter(Context context,String type) {
        this.mContext = context;

        mDataList = new ArrayList<>();
        this.type = type;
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

        // A fresh view is inflated on every call, without a parent, so no listener or text carries
        // over from an earlier item.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot_search, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.m_ll);
        TextView hot = (TextView) inflate.findViewById(R.id.hot);
        String title = mDataList.get(position).title;
        if (!TextUtils.isEmpty(mDataList.get(position).tagText)) {
            title = mDataList.get(position).tagText;
        }
        //标签跳转
        hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title extra is always the item's title, even when the tag displays tagText,
                // and position is the one captured when this view was built.
                mContext.startActivity(new Intent(mContext, SotTopicSearchResurtActivity.class)
                        .putExtra("title", mDataList.get(position).title).putExtra("type","2"));
            }
        });
        hot.setText(title);
        return inflate;
    }




    /**
     * Appends the elements of datas and redraws; datas must not be null.
     */
    public void onlyAddAll(List<TopicInfo.Menu> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clearing first makes the list end up holding exactly the elements of datas.
     */
    public void clearAndAddAll(List<TopicInfo.Menu> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions return true: 0 and 2 are selected, 1 and 3 are not.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }
}
