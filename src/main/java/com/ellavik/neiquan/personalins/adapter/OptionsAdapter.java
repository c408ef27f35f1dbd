/*
 * Options carry a check icon taken from isCheck. The an argument switches between answering mode
 * and review mode, and only answering mode wires row taps through clickTo.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

/**
 * 试题选项：单选、多选或填空的候选项，选中的项打勾；查看解析（an）时正确选项标绿且不能再选。
 */
public class OptionsAdapter extends ListItemAdapter.Clickable<SaleListInfo> {
    /**
     * Only the exact string "an" turns on review mode; any other value, null included, leaves
     * options selectable.
     */
    private String an;

    public OptionsAdapter(Context context, String patternType, String an) {
        super(context, R.layout.item_options);
        this.an = an;
    }

    @Override
    protected void bind(View itemView, SaleListInfo info, int position) {
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        tvContent.setText(info.content);
        ((ImageView) itemView.findViewById(R.id.iv_check)).setImageResource(info.isCheck ? R.mipmap.icon_check_yes : R.mipmap.icon_check_no);
        boolean review = "an".equals(an);
        // In review, an option with type "1" turns newgreen and any other type stays dark_black;
        // outside review every option is dark_black.
        tvContent.setTextColor(context.getResources().getColor(
                review && "1".equals(info.type) ? R.color.newgreen : R.color.dark_black));
        if (review) {
            // Clearing the listener matters because rows are recycled; a view last bound in
            // answering mode would otherwise keep its click.
            itemView.setOnClickListener(null);
        } else {
            clickTo(itemView, position);
        }
    }
}
