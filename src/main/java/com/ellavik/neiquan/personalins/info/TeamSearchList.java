/*
 * Holds a status code and a flat list of TeamMangerInfoList.Info rows.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class TeamSearchList implements Serializable {

    public String code;
    public List<TeamMangerInfoList.Info> response;
}
