/*
 * Reads the title, path and length of every audio item in the shared external media store into
 * Song objects.
 */
package com.ellavik.neiquan.personalins.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ellavik.neiquan.personalins.info.Song;

import java.util.ArrayList;

public class AudioUtils {

    /**
     * 手机媒体库里的全部音频：标题、文件路径、时长（毫秒）。
     */
    public static ArrayList<Song> getAllSongs(Context context) {
        ArrayList<Song> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // try-with-resources closes the cursor. If the query returns null, the loop never runs and
        // an empty list comes back.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER)) {
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                // Column indexes follow the order of columns: 0 is the title, 1 the path and 2 the
                // duration.
                song.setTitle(cursor.getString(0));
                song.setFileUrl(cursor.getString(1));
                song.setDuration(cursor.getLong(2));
                songs.add(song);
            }
        }
        return songs;
    }
}
