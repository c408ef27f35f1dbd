package com.ellavik.neiquan.personalins;

import android.provider.MediaStore;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as the tests run it (robolectric.properties names it). When a test ends, an answer to
 * one of its requests may still be on its way to screens that are gone; it would reach the main
 * looper while the next test is being set up. The app's requests are cancelled at each test's
 * end, so Volley drops those answers instead of delivering them. LocalBroadcastManager keeps
 * one instance per process, with the receivers of every earlier test's screens: each test starts
 * with a new one. A device has a gallery to save images to; the tests get StandInGallery.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        Robolectric.setupContentProvider(StandInGallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        if (getQueue() != null) {
            getQueue().cancelAll(request -> true);
        }
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
