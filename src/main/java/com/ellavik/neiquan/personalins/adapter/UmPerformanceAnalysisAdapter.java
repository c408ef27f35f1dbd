package com.ellavik.neiquan.personalins.adapter;

/**
 * UM 业绩分析页声明的旧列表适配器；页面只保留了字段，列表改用 UmNewPerformanceAnalysisAdapter。
 */
public class UmPerformanceAnalysisAdapter {
}
