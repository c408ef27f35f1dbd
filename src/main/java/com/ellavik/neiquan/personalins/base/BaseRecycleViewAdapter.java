/*
 * Gives RecyclerView adapters a raw datas list that subclasses read.
 */
package com.ellavik.neiquan.personalins.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：保存 setDatas 传入的数据，子类据此计数、绑定并自行刷新。
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List datas = new ArrayList();

    public void setDatas(List datas) {
        // The list is kept by reference and no redraw happens here; callers must notify the
        // adapter afterwards.
        this.datas = datas;
    }
}
