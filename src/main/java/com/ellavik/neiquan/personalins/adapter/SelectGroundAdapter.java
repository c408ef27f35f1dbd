/*
 * Builds a CreatSelectGroundAdapter with false as its second argument and adds nothing more.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;

/**
 * 只读的成员宫格：与 CreatSelectGroundAdapter 相同的条目（选中的成员标蓝），但不能点选。
 */
public class SelectGroundAdapter extends CreatSelectGroundAdapter {
    public SelectGroundAdapter(Context context) {
        super(context, false);
    }
}
