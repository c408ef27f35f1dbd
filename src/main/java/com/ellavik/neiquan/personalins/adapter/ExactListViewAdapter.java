/*
 * Shows one line of text per UserFindInfo.DataProduct in a ListView. Rows are reused through a
 * ViewHolder kept in each row view's tag. The list passed to the constructor is kept by reference
 * and read directly for count, item and text.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserFindInfo;

import java.util.List;

public class ExactListViewAdapter extends BaseAdapter {
    private Context context;
    private List<UserFindInfo.DataProduct> list;
    public ExactListViewAdapter(Context context,List<UserFindInfo.DataProduct> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an entry that moves within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from XML are not
            // applied; the ListView supplies defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exact_listview, null);
            viewholder = new ViewHolder(convertView);
            // The holder is stored in the tag so a recycled row skips findViewById and reads the
            // holder back on the next call.
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // Each non-null field overwrites the one before, so the last wins. Priority runs
        // industry_name, tier_name, product_name, featured_city_name, title_name, then
        // featured_data_name. If all are null, the text is left empty.
        viewholder.textView.setText("");
        // For an entry with title_name "A" and tier_name "B", this sets "A", then tier_name
        // replaces it, and the row shows "B".
        if (list.get(position).featured_data_name != null) {
            viewholder.textView.setText(list.get(position).featured_data_name);
        }
        if (list.get(position).title_name !=null) {
            viewholder.textView.setText(list.get(position).title_name);
        }
        if (list.get(position).featured_city_name != null) {
            viewholder.textView.setText(list.get(position).featured_city_name);
        }
        if (list.get(position).product_name !=null) {
            viewholder.textView.setText(list.get(position).product_name);
        }
        if (list.get(position).tier_name != null) {
            viewholder.textView.setText(list.get(position).tier_name);
        }
        if (list.get(position).industry_name != null) {
            viewholder.textView.setText(list.get(position).industry_name);
        }
        return convertView;

    }

    class ViewHolder {
        private View view;
        private TextView textView;

        public ViewHolder(View view) {
            this.view = view;
            this.textView = (TextView) view.findViewById(R.id.item_exact_list_tv);
        }
    }
}
