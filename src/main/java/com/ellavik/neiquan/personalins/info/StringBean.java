package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * An answer whose response is a plain string (often JSON text read a second time).
 */
public class StringBean implements Serializable {
    public String code;
    public String response;
}
