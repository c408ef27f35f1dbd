// Stand-in for the Tencent TUIKit conversation list page (ConversationFragment), which the app
// hosts in ExchangeFragment without an import: IM is a service and no conversations are kept
// here, so this plain stand-in shows an empty list. The kit's page offers "添加好友" in its title
// bar; here that entry opens the app's own add-friend screen (AddFriendActivity).
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.personalins.activity.AddFriendActivity;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView add = new TextView(inflater.getContext());
        add.setGravity(Gravity.END);
        add.setPadding(24, 24, 24, 24);
        add.setText("添加好友");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFriendActivity.startIntent(getActivity());
            }
        });
        page.addView(add);
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        page.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }
}
