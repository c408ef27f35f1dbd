/*
 * Supplies tag views for a flow-style tag layout from UserFindInfo.DataProduct items. Each tag
 * shows the product name or, when the item has tagText, that text in red, disabled, on the
 * hot_tv_bg background. Items are appended with onlyAddAll or replaced with clearAndAddAll, and
 * isSelectedPosition marks even positions as selected for OnInitSelectedPosition.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserFindInfo;

import java.util.ArrayList;
import java.util.List;

public class TagPersonAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final List<UserFindInfo.DataProduct> mDataList;
    private final Context mContext;

    public TagPersonAdapter(Context context) {

        this.mContext = context;

        mDataList = new ArrayList<>();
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

        // A new view is inflated on every call, so the red tagText styling never carries over to a
        // plain item.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.me_item_hot, null);
        TextView hot = (TextView) inflate.findViewById(R.id.hot);
        String title = mDataList.get(position).product_name;
        if (!TextUtils.isEmpty(mDataList.get(position).tagText)) {
            title = mDataList.get(position).tagText;
            hot.setTextColor(mContext.getResources().getColor(R.color.red));
            hot.setEnabled(false);
            hot.setBackgroundResource(R.drawable.hot_tv_bg);
        }
        hot.setText(title);
        return inflate;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions return true, so 0, 2 and 4 are selected while 1 and 3 are not.
        if (position % 2 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to datas itself do not
     * affect it; datas must not be null.
     */
    public void onlyAddAll(List<UserFindInfo.DataProduct> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<UserFindInfo.DataProduct> datas) {
        mDataList.clear();
        onlyAddAll(datas);
    }
}
