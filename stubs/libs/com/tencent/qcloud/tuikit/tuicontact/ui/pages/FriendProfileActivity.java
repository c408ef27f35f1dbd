// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// FriendProfileActivity: the contact kit's profile page; shows the avatar, nickname and id of the
// ContactItemBean passed as "content", with 加好友 (kept as the logged-in user's friend by
// V2TIMManager; hidden once a friend) and 发送消息 (opens the chat page with them).
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public class FriendProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuicontact_friend_profile);
        Object content = getIntent().getSerializableExtra("content");
        if (content instanceof ContactItemBean) {
            final ContactItemBean bean = (ContactItemBean) content;
            ((TextView) findViewById(R.id.friend_nick_name)).setText(bean.getNickName());
            ((TextView) findViewById(R.id.friend_account)).setText(bean.getId());
            Glide.with(this).load(bean.getAvatarUrl()).into((ImageView) findViewById(R.id.friend_icon));
            final View add = findViewById(R.id.btn_add_friend);
            V2TIMManager.Peer peer = V2TIMManager.getInstance().getPeer(bean.getId());
            add.setVisibility(peer != null && peer.friend ? View.GONE : View.VISIBLE);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    V2TIMManager.getInstance().addFriend(bean.getId(), bean.getNickName(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            add.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            ToastUtil.toastShortMessage(desc);
                        }
                    });
                }
            });
            View send = findViewById(R.id.btn_send_message);
            send.setVisibility(View.VISIBLE);
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TUIC2CChatActivity.open(bean.getId(), bean.getNickName());
                }
            });
        }
    }
}
