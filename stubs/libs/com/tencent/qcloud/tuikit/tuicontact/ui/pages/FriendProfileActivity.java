// Stand-in for Tencent TUIKit (com.tencent.qcloud.tuicore / tuikit): IM is a service, so these
// are plain stand-ins that let the app's code run.
// FriendProfileActivity: the contact kit's profile page; shows the avatar, nickname and id of the
// ContactItemBean passed as "content".
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public class FriendProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuicontact_friend_profile);
        Object content = getIntent().getSerializableExtra("content");
        if (content instanceof ContactItemBean) {
            ContactItemBean bean = (ContactItemBean) content;
            ((TextView) findViewById(R.id.friend_nick_name)).setText(bean.getNickName());
            ((TextView) findViewById(R.id.friend_account)).setText(bean.getId());
            Glide.with(this).load(bean.getAvatarUrl()).into((ImageView) findViewById(R.id.friend_icon));
        }
    }
}
