package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.find;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddFriendActivity;
import com.ellavik.neiquan.personalins.activity.GoodNewsStoryActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Issue 11 jobs 1, 3 and 4 from the main screen: the 交流 tab's community and chat pages, 贺报 in 我的. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        signedIn("u1001", "TSR");
    }

    private static View exchange(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.class.getName()).getView();
    }

    @Test
    public void theCommunityPageListsTheSharedFeedAndTheChatPageAddsFriends() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_collection);
        View tab = exchange(main);
        waitFor("the shared feed", () -> texts(tab).contains("三句话讲清来意"));
        assertTrue(texts(tab).contains("共享社区"));

        click(tab.findViewById(R.id.tv_jiaoliu));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        waitFor("the chat page", () -> texts(tab).contains("添加好友"));
        click(find(tab, "添加好友"));
        next(main, AddFriendActivity.class);
    }

    @Test
    public void goodNewsOpensFromMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        click(main, R.id.mine_linear_hebao);
        GoodNewsStoryActivity news = next(main, GoodNewsStoryActivity.class);
        assertEquals("贺报", ((TextView) news.findViewById(R.id.title_title)).getText().toString());
    }
}
