/*
 * Provides static helpers that the community tests use to read screens and stored data. texts and
 * find walk a view tree depth first, skipping any view that is not VISIBLE together with
 * everything under it. row climbs from the text view that find returns to the direct child of a
 * RecyclerView, so a click reaches the whole list row. rows filters a Backend table by the string
 * value of one field, and post sends a JSON body over HTTP.
 */
package com.ellavik.neiquan.personalins.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Reads what a screen shows and what the stand-in kept. */
final class Views {
    /**
     * Private constructor, so the class holds only static helpers and is never instantiated.
     */
    private Views() {
    }

    /** The texts of the visible text views under a view, in layout order. */
    static List<String> texts(View root) {
        // Fills one list through recursion; an invisible root gives an empty list.
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so the walk returns here without
        // collecting the texts of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, so the list only holds texts that show something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View view = find(root, text);
        // Climbs parents until the parent is a RecyclerView. If find matched nothing, view is null
        // and null is returned.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View find(View view, String text) {
        // Same visibility rule as collect, so a text inside a hidden parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole CharSequence, so a text that only contains the wanted
        // one does not match; the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a stand-in table whose field has the value. */
    static List<JsonObject> rows(Backend backend, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        // Walks every row of the named table in the order the Backend gives them.
        for (JsonObject r : backend.table(table)) {
            // Rows without the field are skipped, and values are compared through getAsString. For
            // example, a number stored as 35 matches the value "35".
            if (r.has(field) && value.equals(r.get(field).getAsString())) {
                out.add(r);
            }
        }
        return out;
    }

    /** A JSON post as VolleyUtil.postJsonLis sends it. */
    static void post(String url, JsonObject body) throws Exception {
        // A plain HttpURLConnection POST whose body is the JSON text in UTF-8, sent with the
        // content type that postJsonLis uses.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request and throws IOException on an error status;
        // the response body itself is discarded.
        c.getInputStream().close();
    }
}
