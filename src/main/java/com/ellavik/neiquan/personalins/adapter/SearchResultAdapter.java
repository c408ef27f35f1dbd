/*
 * Each list item is a search section whose dataList is expanded into text views inside the row.
 * Labels are highlighted against the search keyword. A tap is routed by which id field the entry
 * carries. The keyword and customer id are fixed at construction.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;

/**
 * 搜索结果：每个分类一节（标题 + 条目），条目里的关键字标红；点条目进入对应页面。
 * 带客户 id 打开的课程会记入该客户的销售支持记录。
 */
public class SearchResultAdapter extends ListItemAdapter<TeamInfo.Info, Void> {
    private String keyword;
    private String customerId;

    public SearchResultAdapter(Context context, String keyword, String customerId) {
        super(context, R.layout.item_search_result);
        this.keyword = keyword;
        this.customerId = customerId;
    }

    @Override
    protected void bind(View itemView, final TeamInfo.Info section, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(section.title);
        LinearLayout llContent = itemView.findViewById(R.id.ll_content);
        // Clears the recycled row's previous entries before adding this section's.
        llContent.removeAllViews();
        for (final TeamInfo.Info item : section.dataList) {
            TextView textView = new TextView(context);
            textView.setPadding(0, 12, 0, 12);
            // The label falls back from title to name to flowTitle, skipping null or empty values.
            // If both title and name are empty, flowTitle is used even when null, and highlight
            // turns null into empty text.
            textView.setText(highlight(!TextUtils.isEmpty(item.title) ? item.title
                    : !TextUtils.isEmpty(item.name) ? item.name : item.flowTitle));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(section.title, item);
                }
            });
            llContent.addView(textView);
        }
    }

    private CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // Only the first match is coloured, and matching is case-sensitive; keyword "fund" in
        // "Fund and fund" colours characters 9 to 13.
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    private void open(String section, TeamInfo.Info item) {
        // Checked in a fixed order, so an entry carrying both mealId and flowId opens the meal
        // page.
        if (!TextUtils.isEmpty(item.mealId)) {
            MealDetailsActivity.startIntent(context, item.mealId, item.name);
        } else if (!TextUtils.isEmpty(item.flowId)) {
            FlowPathDetailsActivity.startIntent(context, item.flowId, item.flowTitle);
        } else if ("阶T社区".equals(section)) {
            InformationDetailsActivity.startIntent(context, item.id, "");
        } else if (!TextUtils.isEmpty(item.dataId)) {
            DesActivity.startIntent(context, false, item.dataId, item.title, item.type);
            if (!TextUtils.isEmpty(customerId)) {
                // A short-lived ClassRightAdapter is built only to record the opened entry under
                // this customer; with no customer id nothing is recorded.
                new ClassRightAdapter(context, customerId).addHistor(item.dataId);
            }
        }
    }
}
