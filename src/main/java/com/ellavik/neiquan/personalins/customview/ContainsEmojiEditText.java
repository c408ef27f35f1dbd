/*
 * An AppCompatEditText that appends one InputFilter to its existing filters. The filter rejects
 * any inserted text holding a code point from a fixed set and shows a toast instead.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不允许输入表情符号的输入框：含表情的输入被丢弃并提示。
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Existing filters are copied first so the new one is added to them instead of replacing
        // them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (containsEmoji(source, start, end)) {
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    // Returning "" drops the whole inserted text, not just the matching
                    // characters; returning null keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };
        setFilters(filters);
    }

    private static boolean containsEmoji(CharSequence text, int start, int end) {
        for (int i = start; i < end; ) {
            // codePointAt reads a surrogate pair as one code point, and charCount then steps over
            // 2 chars, as for 0x1F600, or 1 for a code point below 0x10000.
            int cp = Character.codePointAt(text, i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
