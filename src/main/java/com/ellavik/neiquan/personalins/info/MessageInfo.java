package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * One chat message of a meeting record; body holds the video's local and remote address.
 */
public class MessageInfo implements Serializable {
    private String from;
    private ResponseInfoBean body;

    public String getFrom() {
        return from;
    }

    public ResponseInfoBean getBody() {
        return body;
    }

    public static class ResponseInfoBean implements Serializable {
        public String localUrl;
        public String remoteUrl;
    }
}
