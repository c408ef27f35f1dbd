package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * 首页推荐 entry.
 */
public class RecommendInfo implements Serializable {
}
