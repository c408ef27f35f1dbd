/*
 * Shows a dialog holding a 24-hour TimePicker. Builder gathers the visibility, the cancel rule and
 * the listener, and show builds and displays the dialog. The listener is set directly on the
 * picker, so the 确定 button only dismisses.
 */
package com.ellavik.neiquan.personalins.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

/**
 * 时间（时:分）选择框，每次改动即回调所选时间
 */
public class AlertPickerSingleTime {

    public static class Builder {
        private final Context context;
        /**
         * Starts false, so the picker stays hidden unless setTimePickVivb(true) is called before
         * show.
         */
        private boolean timePickVisible;
        private boolean cancelable;
        private TimePicker.OnTimeChangedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 是否显示时间选择器
         */
        public Builder setTimePickVivb(boolean visible) {
            this.timePickVisible = visible;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnTimeSelectListener(TimePicker.OnTimeChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog show() {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setVisibility(timePickVisible ? View.VISIBLE : View.GONE);
            timePicker.setOnTimeChangedListener(listener);
            // The dialog is returned so the caller can dismiss it.
            return new AlertDialog.Builder(context)
                    .setView(timePicker)
                    .setCancelable(cancelable)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
