package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/**
 * A list of SaleListInfo (exam questions, offices ...).
 */
public class SaleInfo implements Serializable {
    public String code;
    public List<SaleListInfo> response;
}
