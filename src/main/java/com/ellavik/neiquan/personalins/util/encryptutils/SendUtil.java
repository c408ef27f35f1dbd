/*
 * Builds an encrypted request body: Gson turns the parameter map into JSON, then its UTF-8 bytes
 * go through DESUtil with the shared transfer key, and the result is Base64-encoded.
 */
package com.ellavik.neiquan.personalins.util.encryptutils;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SendUtil {

    /**
     * 把参数表转成 json，DES 加密后 Base64，放进 {"content": ...}。加密失败时 content 为空串。
     */
    public static String getJsonString(Map<String, Object> map) {
        JsonObject json = new JsonObject();
        String content = "";
        try {
            byte[] bytes = DESUtil.encrypt(new Gson().toJson(map).getBytes(StandardCharsets.UTF_8), Constants.TRANSFER_KEY);
            // NO_WRAP leaves out the line breaks that Base64's default mode inserts, so the value
            // stays one unbroken string.
            content = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }
        json.addProperty("content", content);
        return json.toString();
    }
}
