/*
 * Returns the application's list object itself, so changes made through it show up everywhere that
 * list is used.
 */
package com.ellavik.neiquan.personalins.util.recoder;

import com.ellavik.neiquan.personalins.MyApplication;

import java.io.File;
import java.util.List;

public class FileUtils {

    /**
     * 录好的 wav 文件，最新的在最前。即 MyApplication 的 wavFileList，页面可直接清空它。
     */
    public static List<File> getWavFiles() {
        return MyApplication.getIntance().wavFileList;
    }
}
