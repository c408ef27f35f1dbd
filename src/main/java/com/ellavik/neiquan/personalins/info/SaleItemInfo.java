/*
 * Holds one list row as private fields with getters. Only name, userId and selected can be changed
 * afterwards, and selected is the pick state a list flips. The Parcel constructor rebuilds a row
 * from values written in a fixed order.
 */
package com.ellavik.neiquan.personalins.info;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * One recording, analysis or template row, or one person of the TSR strip. twoLabelList holds the
 * second-level rows of a template group; selected is the row's pick state.
 */
public class SaleItemInfo implements Serializable {
    private String dataId;
    private String title;
    private String content;
    private String dtCreat;
    private String isShelves;//1已上架 0未上架
    private String score;
    private String nickname;
    private String mealName;
    private String passName;
    private String unitName;
    private String name;
    private String userId;
    private boolean selected;
    /**
     * twoLabelList nests rows of this same class one level down. It may be null on rows that have
     * no children.
     */
    private List<SaleItemInfo> twoLabelList;

    /**
     * Reads twelve Strings and then one byte, in exactly this order; a writer must put them in the
     * same order, or every later field shifts. twoLabelList is not read here and stays null.
     */
    public SaleItemInfo(Parcel in) {
        dataId = in.readString();
        title = in.readString();
        content = in.readString();
        dtCreat = in.readString();
        isShelves = in.readString();
        score = in.readString();
        nickname = in.readString();
        mealName = in.readString();
        passName = in.readString();
        unitName = in.readString();
        name = in.readString();
        userId = in.readString();
        // The byte maps to a boolean: 0 gives false, and any other value gives true.
        selected = in.readByte() != 0;
    }

    public String getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDtCreat() {
        return dtCreat;
    }

    public String getIsShelves() {
        return isShelves;
    }

    public String getScore() {
        return score;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMealName() {
        return mealName;
    }

    public String getPassName() {
        return passName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SaleItemInfo> getTwoLabelList() {
        return twoLabelList;
    }
}
