/*
 * Chart marker whose single TextView is filled from a member list. refreshContent turns the
 * highlighted entry's x into a list index, writes that member's name and total time, then lets the
 * chart library size the marker.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 学习时长柱状图上选中柱子时弹出的标记：显示该柱对应成员的姓名和学习时长。
 * 柱子的 x 值就是成员在 list 中的下标。
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private final List<TeamListInfo.ResponseInfoBean> list;

    public MyMarkerView(Context context, int layoutResource, List<TeamListInfo.ResponseInfoBean> list) {
        super(context, layoutResource);
        this.list = list;
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e) {
        // x is cut to an int, so 2.7 gives index 2. An index outside the list skips the update and
        // leaves the previous text showing.
        int index = (int) e.getX();
        if (index >= 0 && index < list.size()) {
            tvContent.setText(list.get(index).name + "\n学习时长：" + list.get(index).totalTime);
        }
        // Called after the text is set, so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e);
    }
}
