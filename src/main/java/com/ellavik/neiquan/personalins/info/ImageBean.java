/*
 * Holds a code and one response string of paths that callers split themselves.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String code;
    public String response;//照片路径，多张以逗号分隔
}
