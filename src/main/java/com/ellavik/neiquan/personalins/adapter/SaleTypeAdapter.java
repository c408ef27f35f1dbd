/*
 * Category names are bound into rows whose root view is the text view itself, and the checked
 * category is coloured. A package-level constructor lets related lists reuse this binding with a
 * different layout.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TypeInfo;

import java.util.List;

/**
 * 一级分类列表：一项一个分类名，选中的标红。点击时把条目视图（id 为 type）和位置交给监听器，
 * 监听器按视图 id 分辨是哪一级的分类。
 */
public class SaleTypeAdapter extends ListItemAdapter.ViewClickable<TypeInfo> {

    public SaleTypeAdapter(Context context, List<TypeInfo> typeInfos) {
        this(context, typeInfos, R.layout.item_sale_type);
    }

    /**
     * Any layout passed here must have a TextView as its root, because bind casts itemView
     * directly.
     */
    SaleTypeAdapter(Context context, List<TypeInfo> typeInfos, int layout) {
        super(context, layout);
        this.itemInfos = typeInfos;
    }

    @Override
    protected void bind(View itemView, TypeInfo info, int position) {
        TextView tvType = (TextView) itemView;
        tvType.setText(info.getName());
        tvType.setTextColor(context.getResources().getColor(info.isCheck() ? R.color.newred : R.color.color2a2a2a));
        // The TextView itself is the clicked view passed on, so its id tells the listener which
        // level was tapped.
        clickTo(tvType, position);
    }
}
