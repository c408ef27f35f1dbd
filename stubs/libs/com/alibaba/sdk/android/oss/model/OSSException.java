// Stand-in for com.alibaba.sdk.android.oss.model.OSSException of the Aliyun OSS Android SDK: the
// served oss-android-sdk 2.9.5 has no such class. The app's upload callbacks (AliUpLoadCallBack)
// hand it over when an upload fails; it carries the reason as its message.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {
    public OSSException(String message) {
        super(message);
    }
}
