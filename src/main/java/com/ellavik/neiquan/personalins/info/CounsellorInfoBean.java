/*
 * Holds a reply code and a list of Info entries, each giving a title and a package id.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * 顾问套餐列表信息
 * */
public class CounsellorInfoBean implements Serializable{
    public String code;
    public List<Info>response;

    public static class Info implements Serializable{
        public String title;
        public String mealId;//套餐id
        public String meal_id;//套餐id

    }

}
