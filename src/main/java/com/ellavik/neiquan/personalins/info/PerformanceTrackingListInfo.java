/*
 * Holds a reply code and a list of TeamListInfo.Type entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/** E 业绩追踪*/
public class PerformanceTrackingListInfo implements Serializable {
public String code;
public List<TeamListInfo.Type> response;

}
