package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 团队学习报告: one row per member.
 */
public class TeamDataAndStudyListInfo implements Serializable {
    public String code;
    public List<ClassInfo.Info> response;
}
