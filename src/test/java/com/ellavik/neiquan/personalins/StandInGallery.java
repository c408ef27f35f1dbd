package com.ellavik.neiquan.personalins;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;

/**
 * The device's gallery (MediaStore's provider), which Robolectric lacks: without it every
 * MediaStore.Images.Media.insertImage fails and returns null. An image saved to it gets a
 * location, and its bytes are written to memory.
 */
public class StandInGallery extends ContentProvider {
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri image = ContentUris.withAppendedId(uri, ++lastId);
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(image, ByteArrayOutputStream::new);
        return image;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
