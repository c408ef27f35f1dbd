// Stand-in for the Tencent X5 web engine (com.tencent.smtt): a plain stand-in over the system
// android.webkit.WebView.
// TbsListener: progress of the X5 core download and install, which never happens here.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
