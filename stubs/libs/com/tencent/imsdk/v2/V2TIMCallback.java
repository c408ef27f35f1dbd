// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): IM is a service, so this plain
// stand-in keeps the login state on the device and reports through the callbacks; nothing is sent.
// V2TIMCallback: the result of a call.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
