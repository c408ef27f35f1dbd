// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): IM is a service, so this plain
// stand-in keeps the login state on the device and reports through the callbacks; nothing is sent.
// V2TIMSDKConfig: SDK options passed at set-up; none are used here.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
