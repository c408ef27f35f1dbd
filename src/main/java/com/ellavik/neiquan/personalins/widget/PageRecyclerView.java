package com.ellavik.neiquan.personalins.widget;

/**
 * 分页列表控件。UM 业绩分析页只声明了它的 PageAdapter 类型的字段，没有创建或使用它。
 */
public class PageRecyclerView {

    public static class PageAdapter {
    }
}
