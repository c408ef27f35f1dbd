/*
 * Wraps one TrackInfo as the response beside a status code.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

public class TrackBean implements Serializable {

    public String code;
    public TrackInfo response; //返回的json串
}
