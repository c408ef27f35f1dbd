/*
 * Holds the details of one item as private Strings. title, content, url and iscoll have both
 * getter and setter, and remark and type have getters only. dataId and every field after it have
 * setters only, so nothing reads them back through this class.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * 详情: the details of a speech, recording or article, and what a share carries (EaseUser.details,
 * sent to ShareActivity as JSON).
 */
public class DesInfo implements Serializable {
    private String title;
    private String content;
    private String remark;
    private String url;
    private String type;
    private String iscoll;//是否收藏 1是
    private String dataId;
    private String dataType;
    private String name;
    private String accountType;
    private String newsId;
    private String number;
    private String time;
    private String userId;
    private String userType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getIscoll() {
        return iscoll;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }

    /**
     * dataId and the fields after it can only be written here. Set them before the object is
     * serialized or passed on, because this class offers no way to read them back.
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
