/*
 * Each item's rateImg is loaded through GlideUtil with a rounding value of 4. The selected item is
 * marked by the row background, and taps go through clickTo. Selection is read from isCheck and
 * never set here.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

/**
 * 图片缩略图横排：每项显示 rateImg，选中的一项加红框；点击回调 onItemClick1。
 */
public class RateAndImageAdapter extends ListItemAdapter.Clickable1<TeamListInfo.ResponseInfoBean> {

    public RateAndImageAdapter(Context context) {
        super(context, R.layout.item_rate_image);
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        GlideUtil.glideImgRoundInt(context, info.rateImg, (ImageView) itemView.findViewById(R.id.iv_img), 4);
        // The background acts as the frame: newred behind the image when isCheck is true,
        // transparent otherwise, so a recycled row drops an old highlight.
        itemView.setBackgroundColor(info.isCheck ? context.getResources().getColor(R.color.newred) : Color.TRANSPARENT);
        clickTo(itemView, position);
    }
}
