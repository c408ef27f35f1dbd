package com.ellavik.neiquan.personalins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: drives screens the way the app joins them, and waits for the backend's answers. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the screen starts another activity, then opens that one with the same intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Opens a screen with the given intent extras set by the caller's startIntent. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClassName("com.ellavik.neiquan.personalins", cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The view of an adapter row, scrolled onto the screen as a user would, or null. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** The text each row of a list shows in the given view. */
    public static List<String> texts(View list, int id) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> texts = new ArrayList<>();
        for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            TextView text = row == null ? null : row.findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A user's tap: Util's double-tap guards (a second tap within a second is ignored) start afresh. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        click(view);
    }

    /** Taps the view as a user can: it must be shown and have room on the screen. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown to a user: " + name(view), view.isShown());
        assertTrue("no room on the screen: " + name(view), view.getWidth() > 0 && view.getHeight() > 0);
        forgetClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Util's double-tap guards keep the last tap's time in statics, which outlive a test. */
    public static void forgetClicks() {
        for (String guard : new String[]{"lastClickTime", "lastClickTime2"}) {
            try {
                Field field = Util.class.getDeclaredField(guard);
                field.setAccessible(true);
                field.setLong(null, Long.MIN_VALUE / 4);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a web view shows: the page at the address it last loaded, fetched as the view would. */
    public static String page(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        assertNotNull("no page loaded", url);
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Signs in as the stand-in's seed account the way LoginActivity keeps a session. */
    public static void signedIn(String account, String identity) {
        MyApplication.spUtil.put("account", account);
        MyApplication.spUtil.put("token", "token-" + account);
        MyApplication.spUtil.put("identity", identity);
        MyApplication.spUtil.put("companyType", "ORG01");
        MyApplication.spUtil.put("number", account);
    }
}
