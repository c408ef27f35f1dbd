/*
 * Holds a reply code and a list of TopicInfo.Menu entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class LableListInfo implements Serializable {

    public  String code;
    public List<TopicInfo.Menu> response;
}
