/*
 * Holds a list of strings and turns each into a me_item_hot_search view showing it in the hot text
 * view. onlyAddAll and clearAndAddAll replace or empty the list and notify observers, which for a
 * FlowTagLayout rebuilds all its tags.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用帮助的搜索历史标签（放在 FlowTagLayout 里），点击由 FlowTagLayout 的监听处理。
 */
public class UsingSearchAdapter extends BaseAdapter {
    private final List<String> mDataList = new ArrayList<>();
    private final Context mContext;
    private final String type;

    public UsingSearchAdapter(Context context, String type) {
        this.mContext = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored; with a null root the
        // view carries no layout params from a parent.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot_search, null);
        ((TextView) inflate.findViewById(R.id.hot)).setText(mDataList.get(position));
        return inflate;
    }

    public void onlyAddAll(List<String> datas) {
        mDataList.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show until this is called again.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
