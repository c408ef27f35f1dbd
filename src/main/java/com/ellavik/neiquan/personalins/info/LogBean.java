package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * Crash report. Every field is a string, including collapseTime.
 */
public class LogBean implements Serializable{
    public String userId;//用户id
    public String equipment;//设备
    public String version;//版本
    public String collapseTime;//崩溃时间
    public String content;//内容
    public String applicationName;//崩溃时版本名称
    public String additionalInformation;//补充信息
}
