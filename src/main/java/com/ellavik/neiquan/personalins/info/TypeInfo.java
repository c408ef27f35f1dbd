/*
 * One node of a tree built from a name, a code, a check flag and child nodes. The constructor sets
 * only name and check, so code and nodes stay null on nodes made by it.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the template type tree (一级/二级/三级分类); nodes holds the next level.
 */
public class TypeInfo implements Serializable {
    private String name;
    private String code;
    private boolean check;
    private List<TypeInfo> nodes;

    public TypeInfo(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * nodes may be null, so walk the tree with a null check at each level.
     */
    public List<TypeInfo> getNodes() {
        return nodes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
