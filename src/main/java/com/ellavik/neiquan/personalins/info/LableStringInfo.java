/*
 * Holds a reply code and a plain list of strings as the response.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class LableStringInfo implements Serializable {

    public  String code;
    public List<String> response;
}
