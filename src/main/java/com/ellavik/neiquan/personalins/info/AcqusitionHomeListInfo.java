package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 获客首页列表 (customer search): a status code and the matching customers.
 */
public class AcqusitionHomeListInfo implements Serializable {
    public String code;
    public List<TeamInfo.UserTarget> response;
}
