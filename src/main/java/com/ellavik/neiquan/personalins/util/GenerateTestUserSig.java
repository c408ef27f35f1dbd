/*
 * Builds a token by Base64-encoding the userId, a colon and the current Unix time in seconds,
 * URL-safe and without line breaks.
 */
package com.ellavik.neiquan.personalins.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 生成IM登录用的签名。这里不持有密钥：签名只是由用户ID生成的普通令牌，正式签名由服务器
 * (registerIm) 下发。
 */
public class GenerateTestUserSig {

    public static String genTestUserSig(String userId) {
        String plain = userId + ":" + System.currentTimeMillis() / 1000;
        return Base64.encodeToString(plain.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
