/*
 * Reads a local file fully into memory, then sends it as an octet-stream PUT body through the
 * application's shared Volley queue and reports the result to an AliUpLoadCallBack. Both public
 * upload methods hand off to the same private routine, and one shared instance, created lazily,
 * serves every caller.
 */
package com.ellavik.neiquan.personalins.util.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 录音和图片的上传。对象存储在这里拿不到，文件改为经 HTTP PUT 原样传到应用后台的 ROOT + objectKey，
 * 之后同一地址可以取回；objectKey 为目录 + 时间戳 + 原扩展名。
 */
public class AliyunUploadUtils {
    public static final String ROOT = "https://api.example:8088/telephone-operator/oss/";
    private static final String BUCKET = "personalins";
    private static AliyunUploadUtils instance;

    public static AliyunUploadUtils getInstance(Context context) {
        // The Context argument isn't stored; the instance is created on first use and then reused.
        if (instance == null) {
            instance = new AliyunUploadUtils();
        }
        return instance;
    }

    public void uploadSound(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, dir, callBack);
    }

    public void uploadPhoto(String path, String dir, AliUpLoadCallBack callBack) {
        upload(path, dir, callBack);
    }

    private void upload(String path, String dir, final AliUpLoadCallBack callBack) {
        int dot = path.lastIndexOf('.');
        // The extension is kept only when the last dot comes after the last slash. With dir
        // "sound/", the path "/a/rec.wav" gives "sound/" + millis + ".wav", while "/a.b/rec" gets
        // no extension. Two uploads into the same dir with the same extension within one
        // millisecond get the same key.
        final String objectKey = dir + System.currentTimeMillis() + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        final byte[] data;
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            // A read failure is reported at once, on the calling thread, and nothing is sent.
            callBack.onFailure(objectKey, new OSSException(e.toString()));
            return;
        }
        LogUtil.i("upload " + path + " -> " + ROOT + objectKey);
        Request<String> request = new Request<String>(Request.Method.PUT, ROOT + objectKey, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure(objectKey, new OSSException(String.valueOf(error)));
            }
        }) {
            @Override
            public byte[] getBody() {
                return data;
            }

            @Override
            public String getBodyContentType() {
                return "application/octet-stream";
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The response body is ignored. Volley reaches deliverResponse only for a
                // successful status, so getting there is enough to report success.
                return Response.success("", HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                callBack.onSuccess(ROOT, BUCKET, objectKey);
            }
        };
        MyApplication.getQueue().add(request);
    }
}
