/*
 * Gives a readable local File for a Uri: file Uris are used in place, and other Uris are copied
 * into the app cache directory under their display name.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Android 10 起拿不到别的应用文件的路径：content 地址的文件按原名复制进本应用缓存目录再用。
     * file 地址直接取路径。复制失败返回 null。
     */
    public static File uriToFileApiQ(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // The provider's display name is preferred; the last path segment is the fallback when the
        // query gives no cursor or no row.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Keeps only the part after the last separator, so the copy lands directly in the cache
        // directory; a file of the same name there is overwritten.
        name = new File(name).getName();
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1; on any IOException the caller gets
            // null, not the partly written file.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
