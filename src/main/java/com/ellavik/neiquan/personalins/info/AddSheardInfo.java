package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the share screens: the code, and for a label query the labels of the next level.
 */
public class AddSheardInfo implements Serializable {
    public String code;
    public List<TeamInfo.Info> response;
}
