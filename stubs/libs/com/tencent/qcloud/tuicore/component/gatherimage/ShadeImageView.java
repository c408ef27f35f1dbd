// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// ShadeImageView: the kit's avatar view; a plain ImageView here.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadeImageView extends ImageView {
    public ShadeImageView(Context context) {
        super(context);
    }

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
