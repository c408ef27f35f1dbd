/*
 * Pairs a label id with its sort value, both kept as strings.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class LableInfo implements Serializable {

    public String laberId;//标签各级id







    public String sort;//标签各级
}
