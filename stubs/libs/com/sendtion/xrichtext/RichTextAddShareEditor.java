// Stand-in for XRichText (com.sendtion.xrichtext): a small working rich text editor written from
// the app's calls: a scrolling column of text boxes and images, read back with buildEditData().
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the content as a vertical list of EditText and ImageView children, with each image's path
 * stored as the view's tag and read back by buildEditData.
 */
public class RichTextAddShareEditor extends ScrollView {

    /** One block of the content: either typed text or the path of an image. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout allLayout;

    public RichTextAddShareEditor(Context context) {
        this(context, null);
    }

    public RichTextAddShareEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    /** Sets the hint of the first text box. */
    public void setRtTextInitHint(String hint) {
        if (allLayout.getChildCount() > 0 && allLayout.getChildAt(0) instanceof EditText) {
            ((EditText) allLayout.getChildAt(0)).setHint(hint);
        }
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndexBit(int index, Bitmap bitmap, String imagePath, Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(bitmap);
        imageView.setTag(imagePath);
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the image at the end, decoded to about the given width, and a text box after it. */
    public void insertImage(String imagePath, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sample = 1;
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        // The image always goes after the last child, whichever text box holds the cursor, unlike
        // the library, which inserts it at the cursor.
        addImageViewAtIndexBit(getLastIndex(), BitmapFactory.decodeFile(imagePath, options), imagePath, getContext());
        addEditTextAtIndex(getLastIndex(), "");
    }

    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }
}
