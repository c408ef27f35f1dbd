// Stand-in for NewbieGuide (com.app.hubert.guide): a plain stand-in that shows each guide page
// once per label as a simple dimmed overlay with the page layout and holes over the highlights.
// NewbieGuide: builds the guide of an activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
