/*
 * Builds a dialog from the widget_alert_dialog layout with a title, a message and two buttons.
 * Builder stores texts, listeners and the cancelable flag until create(), which makes a new
 * AlertDialog, applies the flag and fills the views. bindButton then wires each button to pass
 * BUTTON_POSITIVE or BUTTON_NEGATIVE to its listener. Any text left null or empty hides its view,
 * so leaving out the negative text gives a one-button dialog.
 */
package com.ellavik.neiquan.personalins.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

/**
 * 应用统一样式的提示框：标题、内容和“取消/确定”两个按钮，点击按钮先回调再关闭。
 */
public class AlertDialog extends Dialog {

    /**
     * The content view is set here, so create() can look up the title, message and button views as
     * soon as the dialog exists.
     */
    public AlertDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        setContentView(R.layout.widget_alert_dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so back and outside taps close the dialog unless setCanceled(false) is
         * called before create().
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** false 时返回键和点击外部都不能关闭对话框。 */
        public Builder setCanceled(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Reads the builder's fields only at this moment, so setter calls made after create() do
         * not change a dialog already built; each call builds a fresh dialog.
         */
        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            setText((TextView) dialog.findViewById(R.id.alert_title), title);
            setText((TextView) dialog.findViewById(R.id.alert_message), message);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.alert_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) dialog.findViewById(R.id.alert_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private static void setText(TextView view, String text) {
            view.setText(text);
            // isEmpty treats null and "" alike, so any part that was never set is GONE and takes
            // no room in the layout.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }

        private static void bindButton(final AlertDialog dialog, TextView button, String text,
                                       final DialogInterface.OnClickListener listener, final int which) {
            // A hidden button still gets its click handler; it just cannot be tapped while GONE.
            setText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // Runs after the listener even when no listener was given, so every shown
                    // button closes the dialog, and the listener still sees the dialog open.
                    dialog.dismiss();
                }
            });
        }
    }
}
