/*
 * Builds a dialog around a NumberPicker whose values are the indexes of a string list. Builder
 * collects the list, title, cancel rule and listener, and its show creates and displays the dialog
 * at once. 取消 closes the dialog without calling the listener.
 */
package com.ellavik.neiquan.personalins.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择框，点“确定”时回调所选的序号和文字
 */
public class AlertPickerSingle {
    private final Builder builder;

    private AlertPickerSingle(Builder builder) {
        this.builder = builder;
    }

    private void show() {
        final NumberPicker picker = new NumberPicker(builder.context);
        // Blocks focus on the picker's inner text field, so the dialog raises no keyboard and the
        // value changes only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        // The range runs from 0 to size-1, so the value doubles as the list index. With three
        // strings the values are 0 to 2, and value 2 shows the third string.
        picker.setMaxValue(builder.data.size() - 1);
        picker.setDisplayedValues(builder.data.toArray(new String[0]));
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(picker)
                .setCancelable(builder.cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            int index = picker.getValue();
                            // hasChoosed is always true on this path, because the cancel button
                            // has no listener.
                            builder.listener.endSelect(AlertPickerSingle.this, true, index, builder.data.get(index));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnItemSelectListener {
        void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text);
    }

    public static class Builder {
        private final Context context;
        private List<String> data = new ArrayList<>();
        /**
         * cancelable starts false, so by default neither the back key nor a tap outside closes the
         * dialog.
         */
        private boolean cancelable;
        private String title;
        private OnItemSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            // The list is kept, not copied, and the dialog reads it again at confirm time. It must
            // not change while the dialog is open.
            this.data = data;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertPickerSingle show() {
            AlertPickerSingle picker = new AlertPickerSingle(this);
            picker.show();
            return picker;
        }
    }
}
