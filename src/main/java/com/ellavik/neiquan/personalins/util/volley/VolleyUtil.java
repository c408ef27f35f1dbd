/*
 * Sends requests through the application's shared Volley queue and reports back through the
 * listener interfaces declared here. post reads form fields from OnPostListener once and copies
 * them before clearing the shared PostValues map. Its onResponse then either calls the success
 * listener or shows an error toast. postJsonLis hands the raw body back untouched. Both decode
 * responses as UTF-8, and each failure path goes through onError or the toast branch, both of
 * which close the loading dialog before showing text.
 */
package com.ellavik.neiquan.personalins.util.volley;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求：经 MyApplication 的 Volley 队列发送，回调在主线程。
 * post：表单参数（另带登录时存下的 token）。应答形如 {"code":"0","errorMessage":"","response":{...}}，
 * code 为 "0" 时把 response 解析为 BaseInfo 回调 OnSuccess（没有 response 时给空的 BaseInfo），
 * 否则关闭加载框并提示服务器的 errorMessage。失败时（含网络错误）另可回调 OnFailListener。
 * postJsonLis：JSON 请求体，收到应答即把原文交给 OnSuccess，由调用方判断 code。
 * 网络错误时关闭加载框并提示。
 */
public class VolleyUtil {

    private static final String NET_ERROR = "网络连接失败，请稍后重试";
    private static final String FAIL = "请求失败";

    /**
     * post calls it at most once per request, and only with a non-null BaseInfo.
     */
    public interface OnSuccessListener {
        void OnSuccess(BaseInfo info);
    }

    public interface OnPostListener {
        /**
         * Called once, synchronously, at the start of post, before the request is built.
         */
        Map<String, String> getPostParams();
    }

    /** Called after the failure has been shown, when the server refuses or can't be reached. */
    public interface OnFailListener {
        void OnFail();
    }

    public interface OnSuccessListListenerJson {
        void OnSuccess(String json);
    }

    /**
     * 表单参数的暂存处：getPostParams 里逐个 put，最后一次 put 的返回值即整张表。post 取走后清空。
     */
    public static class PostValues {
        /**
         * One static map shared by all callers. put returns this same instance every time, which
         * is why post copies it before clearing it.
         */
        private static final Map<String, String> values = new HashMap<>();

        public static Map<String, String> put(String key, String value) {
            values.put(key, value);
            return values;
        }
    }

    public static void post(final Context context, String url, final OnSuccessListener listener,
                            OnPostListener postListener) {
        post(context, url, listener, postListener, null);
    }

    public static void post(final Context context, String url, final OnSuccessListener listener,
                            OnPostListener postListener, final OnFailListener failListener) {
        final Map<String, String> params = new HashMap<>();
        // Entries whose value is null are dropped, so those keys are not sent.
        for (Map.Entry<String, String> e : postListener.getPostParams().entrySet()) {
            if (e.getValue() != null) {
                params.put(e.getKey(), e.getValue());
            }
        }
        // Cleared only after the copy, because getPostParams may have returned this very map, and
        // clearing it first would empty the request.
        PostValues.values.clear();
        // A token supplied by the caller takes priority; otherwise the value stored under "token"
        // is added.
        if (!params.containsKey("token")) {
            params.put("token", MyApplication.spUtil.get("token"));
        }
        LogUtil.i("post " + url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.i("response " + s);
                JsonObject json;
                BaseInfo info = null;
                try {
                    // Malformed JSON or a body that isn't an object throws a RuntimeException,
                    // which is handled like a network error and reported through onError.
                    json = JsonParser.parseString(s).getAsJsonObject();
                    if (isSuccess(json.get("code"))) {
                        JsonElement response = json.get("response");
                        // A missing or JSON-null response becomes an empty BaseInfo, so the
                        // success callback's argument is never null.
                        info = response == null || response.isJsonNull() ? new BaseInfo()
                                : new Gson().fromJson(response, BaseInfo.class);
                    }
                } catch (RuntimeException e) {
                    onError(context, e.toString());
                    fail(failListener);
                    return;
                }
                if (info != null) {
                    // Called outside the try, so an exception thrown by the caller's listener is
                    // not mistaken for a parse failure.
                    listener.OnSuccess(info);
                } else {
                    DialogUtil.dismissLoading();
                    // info is null here only when code was not "0"; a missing or null errorMessage
                    // falls back to the generic failure text.
                    JsonElement msg = json.get("errorMessage");
                    ToastUtil.showMust(context, msg == null || msg.isJsonNull() ? FAIL : msg.getAsString());
                    fail(failListener);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(context, String.valueOf(error));
                fail(failListener);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as a URL-encoded form body.
                return params;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Decoded as UTF-8 whatever charset the response headers name.
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        MyApplication.getQueue().add(request);
    }

    public static void postJsonLis(final Context context, String url, JSONObject jsonObject,
                                   final OnSuccessListListenerJson listener) {
        LogUtil.i("postJson " + url + " " + jsonObject);
        // A null jsonObject sends no body; otherwise JsonRequest posts the string as the JSON
        // body.
        JsonRequest<String> request = new JsonRequest<String>(Request.Method.POST, url,
                jsonObject == null ? null : jsonObject.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.i("response " + s);
                // Runs for any successful HTTP response, whatever its code field says.
                listener.OnSuccess(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the log, dismissal and toast happen; the listener is never
                // called.
                onError(context, String.valueOf(error));
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        MyApplication.getQueue().add(request);
    }

    /**
     * 调用方看不出与 postJsonLis 有何不同，按同样方式发送。
     */
    public static void postJsonLisNO(Context context, String url, JSONObject jsonObject,
                                     OnSuccessListListenerJson listener) {
        postJsonLis(context, url, jsonObject, listener);
    }

    private static boolean isSuccess(JsonElement code) {
        // Only a primitive whose string form is "0" passes: {"code":"0"} and {"code":0} both
        // succeed, while 0.0 gives "0.0" and fails.
        return code != null && code.isJsonPrimitive() && "0".equals(code.getAsString());
    }

    private static void fail(OnFailListener failListener) {
        if (failListener != null) {
            failListener.OnFail();
        }
    }

    private static void onError(Context context, String error) {
        LogUtil.i("error " + error);
        DialogUtil.dismissLoading();
        // The same network message is shown whatever the cause, including parse failures.
        ToastUtil.showMust(context, NET_ERROR);
    }
}
