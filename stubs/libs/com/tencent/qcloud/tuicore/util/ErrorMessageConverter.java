// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// ErrorMessageConverter: the text shown for an IM error; the stand-in's own text as it is.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg;
    }
}
