package com.ellavik.neiquan.personalins.util;

/**
 * 富文本中链接的点击处理，与 ClickMovementMethod 相同（getInstance(context, type) 由它而来）
 */
public class ClickMeadiles extends ClickMovementMethod {
}
