// Stand-in for the Tencent TUIKit conversation list page (ConversationFragment), which the app
// hosts in ExchangeFragment without an import: IM is a service, so this plain stand-in lists the
// logged-in user's friends and conversations kept by the IM stand-in (V2TIMManager), the last
// added or written to first, with each conversation's last text; a tap opens the chat page. The
// list is read again each time the page is shown (onResume). The kit's page offers "添加好友" in
// its title bar; here that entry opens the app's own add-friend screen (AddFriendActivity).
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.personalins.activity.AddFriendActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import java.util.List;

public class ConversationFragment extends Fragment {
    private LinearLayout list;
    private TextView empty;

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
        empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无会话");
        page.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<V2TIMManager.Peer> peers = V2TIMManager.getInstance().getPeers();
        empty.setVisibility(peers.isEmpty() ? View.VISIBLE : View.GONE);
        list.removeAllViews();
        for (final V2TIMManager.Peer peer : peers) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            TextView name = new TextView(getContext());
            name.setText(peer.nickname);
            row.addView(name);
            if (!peer.messages.isEmpty()) {
                TextView last = new TextView(getContext());
                last.setText(peer.messages.get(peer.messages.size() - 1));
                row.addView(last);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TUIC2CChatActivity.open(peer.userId, peer.nickname);
                }
            });
            list.addView(row);
        }
    }
}
