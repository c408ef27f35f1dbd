/*
 * Holds a tree of titled items: each ResponseInfoBean has its own child list, which starts empty,
 * plus check and enable flags that both start false.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * E  为了从验证提交，添加跟进从子父提交差异
 * */
public class NewFollowUpInfo implements Serializable{
 public List<ResponseInfoBean> response;
 public static class ResponseInfoBean implements Serializable{
     public String title;//标题
     public List<ResponseInfoBean> list = new ArrayList<>();//列表
     public boolean isCheck = false;//是否选中了
     public boolean isEnble = false;//是否不可编辑，主要用于父层级
 }

}
