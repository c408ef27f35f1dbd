/*
 * Holds a reply code, an errorMessage and a list of TeamInfo.ResponseInfoBean entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/** E
 我的家族长
 */
public class CustomerFiamilyListInfo implements Serializable {
    public String code;
    public String errorMessage;
    public List<TeamInfo.ResponseInfoBean> response;

}
