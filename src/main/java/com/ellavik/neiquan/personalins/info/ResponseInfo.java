package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * The server's answer: code "0" for success and its response.
 */
public class ResponseInfo implements Serializable {
    private String code;
    private BaseInfo response;

    public String getCode() {
        return code;
    }

    public BaseInfo getResponse() {
        return response;
    }
}
