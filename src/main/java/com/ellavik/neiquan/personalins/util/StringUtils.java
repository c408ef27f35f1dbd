/*
 * Regex helpers for rich-text html: split it around img tags, read an image address, and reduce it
 * to plain text.
 */
package com.ellavik.neiquan.personalins.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本 html 的拆分与解析。
 */
public class StringUtils {
    private static final Pattern IMG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Quotes are optional; the address ends at a quote, whitespace or >, so src='p.png' gives
     * p.png.
     */
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 按 img 标签把 html 切成文字段和图片标签段，保持原顺序，空段不要。
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> list = new ArrayList<>();
        Matcher m = IMG.matcher(html);
        int start = 0;
        // Example: a<img src=x>b gives a, <img src=x>, b; empty text between adjacent tags is
        // skipped.
        while (m.find()) {
            if (m.start() > start) {
                list.add(html.substring(start, m.start()));
            }
            list.add(m.group());
            start = m.end();
        }
        if (start < html.length()) {
            list.add(html.substring(start));
        }
        return list;
    }

    /**
     * img 标签里 src 的地址，没有时返回 ""。
     */
    public static String getImgSrc(String html) {
        Matcher m = SRC.matcher(html);
        // Only the first src in the string is returned.
        return m.find() ? m.group(1) : "";
    }

    /**
     * 去掉 html 标签，换行标签与段落结尾换成换行。
     */
    public static String getString(String html) {
        // Line breaks are inserted before the tags are stripped; in the other order the br and /p
        // tags would already be gone.
        return html.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]+>", "");
    }
}
