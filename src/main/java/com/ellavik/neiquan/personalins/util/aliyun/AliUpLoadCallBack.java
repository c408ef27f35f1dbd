/*
 * Receives the result of one upload from AliyunUploadUtils, with objectKey given in both outcomes.
 */
package com.ellavik.neiquan.personalins.util.aliyun;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * 上传结果。成功时文件地址为 rootPath + objectKey。回调在主线程。
 */
public interface AliUpLoadCallBack {
    void onSuccess(String rootPath, String bucketName, String objectKey);

    void onFailure(String objectKey, OSSException exception);
}
