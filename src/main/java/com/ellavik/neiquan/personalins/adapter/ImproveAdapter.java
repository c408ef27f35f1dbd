/*
 * Shows each improvement plan as a heading built from mealName and passName above its message
 * text, and reports a row tap as onItemClick(position) through the Clickable base.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TopicInfo;

/**
 * 改进方案列表：每行是训练营、关卡和方案内容。
 */
public class ImproveAdapter extends ListItemAdapter.Clickable<TopicInfo.ListInfo> {

    public ImproveAdapter(Context context) {
        super(context, R.layout.item_improve);
    }

    /**
     * Example: mealName Camp A with passName Level 2 gives the heading Camp A · Level 2; an empty
     * passName leaves only Camp A.
     */
    @Override
    protected void bind(View itemView, TopicInfo.ListInfo info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(info.passName) ? info.mealName : info.mealName + " · " + info.passName);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.message);
        clickTo(itemView, position);
    }
}
