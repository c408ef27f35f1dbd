package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * 学习数据 held by EaseUser.data.
 */
public class StudyInfo implements Serializable {
}
