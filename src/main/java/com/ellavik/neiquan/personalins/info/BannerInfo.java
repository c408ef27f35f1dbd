package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * 首页轮播图. type: 1 opens the page named by skip, 3 opens the meal (mealId).
 */
public class BannerInfo implements Serializable {
    private String bannerPic;
    private String type;
    private String skip;
    private String mealId;

    public String getBannerPic() {
        return bannerPic;
    }

    public String getType() {
        return type;
    }

    public String getSkip() {
        return skip;
    }

    public String getMealId() {
        return mealId;
    }
}
