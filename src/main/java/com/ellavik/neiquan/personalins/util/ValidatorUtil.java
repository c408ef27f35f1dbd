package com.ellavik.neiquan.personalins.util;

import java.util.regex.Pattern;

/**
 * Static checks on form input, in which a null string counts as empty or invalid.
 */
public class ValidatorUtil {
    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位。 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyIgnoreBlank(String str) {
        // trim() removes leading and trailing characters up to U+0020, so "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 任一为空即为 true。
     */
    public static boolean isEmptyMore(String... strs) {
        // With no arguments the loop never runs and the result is false.
        for (String s : strs) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * 每个密码都是 6-20 位字符时为 true。
     */
    public static boolean isPswLength(String... psws) {
        // Length counts UTF-16 chars; with no arguments the result is true.
        for (String p : psws) {
            if (p == null || p.length() < 6 || p.length() > 20) {
                return false;
            }
        }
        return true;
    }
}
