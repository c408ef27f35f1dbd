/*
 * Wraps the project's encryption helpers. encode hands a map to SendUtil.getJsonString and returns
 * the "content" field of the resulting JSON. decode Base64-decodes a string, decrypts it with
 * DESUtil using Constants.TRANSFER_KEY and reads the bytes as UTF-8.
 */
package com.ellavik.neiquan.personalins.util;

import Decoder.BASE64Decoder;

import com.ellavik.neiquan.personalins.util.encryptutils.Constants;
import com.ellavik.neiquan.personalins.util.encryptutils.DESUtil;
import com.ellavik.neiquan.personalins.util.encryptutils.SendUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecoderUtil {

    /**
     * 加密
     * */
    public static String encode(Map<String, Object> map){
        String str = SendUtil.getJsonString(map);
        //将json串转换为json对象
        JSONObject json = null;
        String content = "";
        try {
            json = new JSONObject(str);
            content = json.getString("content");
        } catch (JSONException e) {
            // A JSON error is rethrown as an unchecked IllegalStateException, so callers do not
            // have to handle JSONException.
            throw new IllegalStateException(e);
        }
        return content;
    }

    /**
     * 解密
     */
    public static String decode(String content){
        byte[] bt = null;
        String messge = "";
        try {
            BASE64Decoder decoder = new BASE64Decoder();
            bt = DESUtil.decrypt(decoder.decodeBuffer(content), Constants.TRANSFER_KEY);
            messge = new String(bt,"UTF-8");
        } catch (IOException e) {
            // A Base64 or decoding IOException is likewise rethrown as IllegalStateException.
            throw new IllegalStateException(e);
        }
        return messge;
    }
}
