package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An exam paper, one of its questions (option) or one choice of a question (options); also an
 * office row. Fields a level doesn't use stay null.
 */
public class SaleListInfo implements Serializable {
    public String id;
    public String name;
    public String num;//及格分
    public String snum;
    public String lnum;
    public String comment_a;
    public String comment_b;
    public String title;
    public String title_music;
    public String patter_type;//试题类型
    public String type;
    public String content;
    public String resolve;//解析
    public String fenshu;
    public boolean isMake;
    public boolean isCheck;
    public boolean isGrade;//正确选项
    public transient List<SaleListInfo> paixu;//排序题的正确顺序，选项打乱前记下
    public List<SaleListInfo> option;
    /** A fill-in question's blank is built up choice by choice, so this starts empty. */
    public List<SaleListInfo> options = new ArrayList<>();
}
