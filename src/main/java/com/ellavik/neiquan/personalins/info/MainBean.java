/*
 * Holds a reply code and a single string response.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class MainBean implements Serializable {

    public String code;
    public String response;//组织机构名称
}
