// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// TUIC2CChatActivity: the chat kit's one-to-one chat page, opened through TUICore.startActivity
// with "chatId" and "chatName". Shows the texts the logged-in user sent to chatId (kept by
// V2TIMManager), an input box and 发送, which keeps a non-empty text and shows it.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

public class TUIC2CChatActivity extends AppCompatActivity {
    private LinearLayout messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        final String chatId = getIntent().getStringExtra("chatId");
        final String chatName = getIntent().getStringExtra("chatName");
        ((TextView) findViewById(R.id.chat_title)).setText(chatName);
        messages = findViewById(R.id.chat_message_list);
        V2TIMManager.Peer peer = V2TIMManager.getInstance().getPeer(chatId);
        if (peer != null) {
            for (String text : peer.messages) {
                show(text);
            }
        }
        final EditText input = findViewById(R.id.chat_message_input);
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                V2TIMManager.getInstance().sendText(chatId, chatName, text, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        show(text);
                        input.setText("");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
            }
        });
    }

    /** Opens the chat with the user the way the app's own code does (TUICore.startActivity). */
    public static void open(String chatId, String chatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }

    private void show(String text) {
        TextView view = new TextView(this);
        view.setGravity(Gravity.END);
        view.setPadding(24, 12, 24, 12);
        view.setText(text);
        messages.addView(view);
    }
}
