/*
 * Renders a list of TeamListInfo.ResponseInfoBean entries as tappable labels. Each entry's title
 * is shown, and its isCheck flag picks the label style. A tap clears isCheck on every entry, sets
 * it on the tapped one and calls notifyDataSetChanged, so every label is redrawn. onlyAddAll
 * stores the caller's list reference, so taps change the flags in that same list.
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
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackLableAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private Context context;
    public SalePositionAdapter.OnItemClickListener onItemClickListener;

    public FeedBackLableAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return itemInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogUtil.i("size========" + itemInfos.size());
        // A new view is inflated on every call, so each label's look comes only from the branch
        // below and never from an earlier row.
        View v = LayoutInflater.from(context).inflate(R.layout.item_feedback_lable, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_content);
        String name = itemInfos.get(position).title;
        if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
            name = itemInfos.get(position).title;
        }
        // Single selection: only the tapped label stays checked
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < itemInfos.size(); i++) {
                    itemInfos.get(i).isCheck = false;
                }
                itemInfos.get(position).isCheck = true;
                // The redraw lets the label that was checked before lose its highlighted style,
                // since getView runs again for each position.
                notifyDataSetChanged();

            }
        });


        // Example: after a tap on position 2, only entry 2 has isCheck set and gets white text on
        // the red rounded background. Every other label gets clockin_text on the divider
        // background.
        if (itemInfos.get(position).isCheck) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.clockin_text));
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_50_divider));
        }
        tv.setText(name);
        return v;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports every even position (0, 2, 4 ...) as selected to the OnInitSelectedPosition
        // caller, independently of the isCheck flags.
        return position % 2 == 0;
    }

    public void onlyAddAll(List<TeamListInfo.ResponseInfoBean> datas) {
        // datas must not be null, because getCount calls size() on it.
        itemInfos = datas;
        notifyDataSetChanged();
    }
}
