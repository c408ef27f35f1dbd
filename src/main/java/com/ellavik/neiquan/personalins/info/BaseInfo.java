/*
 * Carries the body of one server answer and is not changed afterwards through this class: the
 * private fields have getters only, while totalNumber, nickName, customerBackground and
 * verificationAndImprovement are public and read directly. Which fields hold values depends on the
 * request, and the rest keep their defaults.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * The response object of a form post (VolleyUtil.post): the signed-in user, one speech, recording
 * or report, or a page of them. Each answer fills only its own fields.
 */
public class BaseInfo implements Serializable {
    private UserInfo user;
    private String number;
    private String identity;
    private String id;
    private String title;
    private String remark;
    private String content;
    private String url;
    private String timeLength;
    private String relevanceRecordingId;
    private DesInfo details;
    /**
     * currentPage and hasNext are primitives, so an answer without paging reads as page 0 with no
     * next page rather than null. Callers can't tell "absent" from those values using these fields
     * alone.
     */
    private int currentPage;
    private boolean hasNext;
    /**
     * list and tsrList are both lists of SaleItemInfo. A caller reads the one its request fills,
     * and either may be null when the answer leaves it out.
     */
    private List<SaleItemInfo> list;
    private List<SaleItemInfo> tsrList;
    public String totalNumber;
    public String nickName;
    public List<UserFindInfo.DataProduct> customerBackground;
    public List<UserFindInfo.DataProduct> verificationAndImprovement;

    public UserInfo getUser() {
        return user;
    }

    public String getNumber() {
        return number;
    }

    public String getIdentity() {
        return identity;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getRelevanceRecordingId() {
        return relevanceRecordingId;
    }

    public DesInfo getDetails() {
        return details;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<SaleItemInfo> getList() {
        return list;
    }

    public List<SaleItemInfo> getTsrList() {
        return tsrList;
    }
}
