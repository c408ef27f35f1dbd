// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): IM is a service, so this plain
// stand-in keeps the login state on the device and reports through the callbacks; nothing is sent.
// V2TIMSDKListener: connection events passed at set-up; there is no connection here.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
