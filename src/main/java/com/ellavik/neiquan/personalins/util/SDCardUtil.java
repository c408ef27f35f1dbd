/*
 * Writes a bitmap as a full-quality JPEG into the app's external Pictures directory and returns
 * its absolute path.
 */
package com.ellavik.neiquan.personalins.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.ellavik.neiquan.personalins.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    /**
     * 把图片存为应用图片目录下的 jpg，返回其路径；失败返回 ""。
     */
    public static String saveToSdCard(Bitmap bitmap) {
        File dir = MyApplication.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The name is the current time in millis, so two saves in the same millisecond share one
        // file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
