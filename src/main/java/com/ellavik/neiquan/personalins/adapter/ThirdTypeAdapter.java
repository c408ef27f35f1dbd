/*
 * Shows a list of TypeInfo entries by handing them to SaleTypeAdapter together with the
 * item_third_type row layout, adding no behavior of its own.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TypeInfo;

import java.util.List;

/**
 * 三级分类列表（弹框右列），条目视图 id 为 third_type。
 */
public class ThirdTypeAdapter extends SaleTypeAdapter {
    public ThirdTypeAdapter(Context context, List<TypeInfo> typeInfos) {
        super(context, typeInfos, R.layout.item_third_type);
    }
}
