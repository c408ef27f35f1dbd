package com.ellavik.neiquan.personalins.info;

import java.util.List;

/**
 * One day of a week strip: its date, its number in the strip, whether it is picked, its full
 * date (年月日) and the meetings of that day.
 */
public class DayBean {
    private String time;
    private String num;
    private boolean isSelect;
    private String timenyr;
    private List<TeamListInfo.ResponseInfoBean> list;

    public DayBean(String time, String num, boolean isSelect) {
        this.time = time;
        this.num = num;
        this.isSelect = isSelect;
    }

    public String getTime() {
        return time;
    }

    public String getTimenyr() {
        return timenyr;
    }

    public void setTimenyr(String timenyr) {
        this.timenyr = timenyr;
    }

    public void setList(List<TeamListInfo.ResponseInfoBean> list) {
        this.list = list;
    }
}
