/*
 * Shows a list of TypeInfo entries by handing them to SaleTypeAdapter together with the
 * item_second_type row layout, adding no behavior of its own.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TypeInfo;

import java.util.List;

/**
 * 二级分类列表（弹框左列），条目视图 id 为 second_type。
 */
public class SecondTypeAdapter extends SaleTypeAdapter {
    public SecondTypeAdapter(Context context, List<TypeInfo> typeInfos) {
        super(context, typeInfos, R.layout.item_second_type);
    }
}
