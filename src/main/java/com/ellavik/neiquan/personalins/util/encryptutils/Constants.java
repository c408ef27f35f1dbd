package com.ellavik.neiquan.personalins.util.encryptutils;

public class Constants {
    /** 与服务器约定的 DES 密钥（至少 8 字节）。 */
    public static final String TRANSFER_KEY = "personal";
}
