package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.find;
import static com.ellavik.neiquan.personalins.community.Views.row;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddFriendActivity;
import com.ellavik.neiquan.personalins.activity.AppFriendProfileActivity;
import com.ellavik.neiquan.personalins.activity.GoodNewsStoryActivity;
import com.ellavik.neiquan.personalins.activity.LoginActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** From the main screen: the 交流 tab's community and chat pages, 贺报 in 我的, and the chat. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        signedIn("u1001", "TSR");
    }

    /**
     * findFragmentByTag gives null until a fragment with that tag has been added, and getView
     * would then throw; call this only after the 交流 tab has been clicked.
     */
    private static View exchange(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.class.getName()).getView();
    }

    @Test
    public void theCommunityPageListsTheSharedFeedAndTheChatPageKeepsConversations() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "123456");
        click(login, R.id.login_login);
        Intent[] started = new Intent[1];
        // The one-element array carries the started intent out of the lambda, so the main screen
        // is built from that intent, with whatever it carries.
        waitFor("the main screen", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        MainActivity main = screen.get();
        // Waits until the stored TUIUSERID is non-empty before any chat page is used.
        waitFor("the IM sign-in", () -> !MyApplication.spUtil.get("TUIUSERID").isEmpty());
        click(main, R.id.main_tab_collection);
        View tab = exchange(main);
        waitFor("the shared feed", () -> texts(tab).contains("三句话讲清来意"));
        assertTrue(texts(tab).contains("共享社区"));

        click(tab.findViewById(R.id.tv_jiaoliu));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        // Clicking tv_jiaoliu moves the pager to position 1, the chat page that getItem(1) reads
        // next.
        assertEquals(1, pager.getCurrentItem());
        View chats = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(texts(chats).contains("暂无会话"));
        click(find(chats, "添加好友"));
        AddFriendActivity add = next(main, AddFriendActivity.class);
        // The main screen is paused and stopped while the friend screens run on top of it.
        // restart().resume() later brings it back, and only then is the 交流 page checked for the
        // new conversation.
        screen.pause().stop();
        type(add, R.id.search_edit, "李组长");
        click(add, R.id.search_button);
        View found = add.findViewById(R.id.recyclerView);
        waitFor("the colleague", () -> texts(found).contains("李组长"));
        click(row(found, "李组长"));
        AppFriendProfileActivity profile = next(add, AppFriendProfileActivity.class);
        click(profile, R.id.btn_add_friend);
        // The add button going GONE is the sign on screen that the friend was added.
        assertEquals(View.GONE, profile.findViewById(R.id.btn_add_friend).getVisibility());
        click(profile, R.id.btn_send_message);
        TUIC2CChatActivity chat = next(profile, TUIC2CChatActivity.class);
        type(chat, R.id.chat_message_input, "李组长您好");
        click(chat, R.id.send_btn);
        type(chat, R.id.chat_message_input, "明天一起拜访客户吗？");
        click(chat, R.id.send_btn);
        // The chat window's texts in order: the friend's name, both messages, and the send
        // button's label. The typed text does not appear again in the input.
        List<String> sent = Arrays.asList("李组长", "李组长您好", "明天一起拜访客户吗？", "发送");
        assertEquals(sent, texts(chat.getWindow().getDecorView()));

        // back on the 交流 page: the conversation, which reopens with both messages
        screen.restart().resume();
        // The conversation row shows the friend's name and only the latest message.
        assertEquals(Arrays.asList("添加好友", "李组长", "明天一起拜访客户吗？"), texts(chats));
        // find returns the text view holding the name; its parent is the row that takes the click.
        click((View) find(chats, "李组长").getParent());
        assertEquals(sent, texts(next(main, TUIC2CChatActivity.class).getWindow().getDecorView()));
    }

    @Test
    public void goodNewsOpensFromMine() {
        // No LoginActivity here: setUp's sign-in is all the 我的 tab needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        click(main, R.id.mine_linear_hebao);
        GoodNewsStoryActivity news = next(main, GoodNewsStoryActivity.class);
        assertEquals("贺报", ((TextView) news.findViewById(R.id.title_title)).getText().toString());
    }
}
