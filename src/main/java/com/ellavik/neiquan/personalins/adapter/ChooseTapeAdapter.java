/*
 * Draws recordings from a caller-supplied list with a check mark taken from each item's selected
 * flag; which item is selected is changed outside this class.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

/**
 * 选择录音：服务器上的录音（标题、时间），选中的一条打勾。点一行回调 linear。
 */
public class ChooseTapeAdapter extends ListItemAdapter.ViewClickable<SaleItemInfo> {

    public ChooseTapeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        super(context, R.layout.me_item_choosetape);
        // The caller's list is kept by reference as the adapter's data.
        this.itemInfos = saleItemInfos;
    }

    /**
     * A title the validator reports as empty shows as blank text; the date is shown as stored.
     */
    @Override
    protected void bind(View itemView, SaleItemInfo info, int position) {
        ((TextView) itemView.findViewById(R.id.title)).setText(ValidatorUtil.isEmptyIgnoreBlank(info.getTitle()) ? "" : info.getTitle());
        ((TextView) itemView.findViewById(R.id.time)).setText(info.getDtCreat());
        ((ImageView) itemView.findViewById(R.id.check)).setImageResource(info.isSelected() ? R.mipmap.check_green_homepage : R.mipmap.check_default_homepage);
        // Only the linear area takes clicks, not the whole row.
        clickTo(itemView.findViewById(R.id.linear), position);
    }
}
