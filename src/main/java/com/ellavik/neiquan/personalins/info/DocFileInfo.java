package com.ellavik.neiquan.personalins.info;

/**
 * 文档文件 entry of MyApplication.filelist.
 */
public class DocFileInfo {
}
