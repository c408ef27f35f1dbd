/*
 * Holds a code, a type string and one SaleListInfo as the response.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * E  套餐详情
 * */
public class MealDetailsInfo implements Serializable{
 public String code;
 public String type;
 public SaleListInfo response;
}
