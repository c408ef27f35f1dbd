// Stand-in for the Tencent X5 web engine (com.tencent.smtt): a plain stand-in over the system
// android.webkit.WebView.
// WebResourceRequest: a request the page makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
