package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.row;
import static com.ellavik.neiquan.personalins.community.Views.rows;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationActivity;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.personalins.activity.InformationTaskActivity;
import com.ellavik.neiquan.personalins.activity.SelectChannelActivity;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Industry information by the user's channels, choosing channels, the community feeds. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    /** The page the pager shows at the position. */
    private static View page(ViewPager pager, int position) {
        // Goes through FragmentAdapter's getItem, so the pager's adapter must already be set;
        // callers wait for it first.
        return ((FragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void industryNewsHasATabPerChosenChannelAndOpensItsPosts() {
        // HomeFragment's "资讯" entry: InformationActivity.startIntent(getActivity())
        InformationActivity news = open(InformationActivity.class, new Intent());
        ViewPager pager = news.findViewById(R.id.viewpager);
        waitFor("a tab per chosen channel", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("保险动态", pager.getAdapter().getPageTitle(0));
        assertEquals("话术分享", pager.getAdapter().getPageTitle(1));
        View insurance = page(pager, 0);
        waitFor("the channel's posts by day", () -> texts(insurance).contains("一季度寿险保费同比增长"));
        // The page groups posts by day: its first text is a day heading, before any post title.
        assertEquals("2024-01-07", texts(insurance).get(0));

        click(row(insurance, "一季度寿险保费同比增长"));
        InformationDetailsActivity2 details = next(news, InformationDetailsActivity2.class);
        waitFor("the post", () -> "一季度寿险保费同比增长".equals(((TextView) details.findViewById(R.id.tv_title)).getText().toString()));
        // Opening a post counts a read in the backend, seen as N4's readNum reaching 9.
        waitFor("the read counted", () -> "9".equals(backend.find("consultations", "id", "N4").get("readNum").getAsString()));
    }

    @Test
    public void aPostSharedToTheCommunityShowsInItsChannel() throws Exception {
        // what AddSheardActivity posts when sharing under 经验分享 > 话术分享 > 开场白
        JsonObject share = new JsonObject();
        share.addProperty("userId", "u1001");
        share.addProperty("title", "我的开场白");
        share.addProperty("record", "");
        share.addProperty("authorUserId", "王销售");
        share.addProperty("content", "您好，我是小王");
        share.addProperty("oneLabelId", "4");
        share.addProperty("twoLabelId", "8aad66a765e734fa0165ea4b3f570004");
        share.addProperty("threeLabelId", "8aad93986a0a0d5b016a206e76a50006");
        share.addProperty("status", "1");
        share.addProperty("orgCode", "ORG01");
        // Saved straight to the backend before the screen opens, so the tab's first load already
        // includes the post.
        Views.post("https://api.example:9001/jt/consultation/saveConsultation", share);

        InformationActivity news = open(InformationActivity.class, new Intent());
        ViewPager pager = news.findViewById(R.id.viewpager);
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View scripts = page(pager, 1);
        // Position 1 is the 话术分享 tab, the channel the post was filed under.
        waitFor("the shared post first", () -> texts(scripts).contains("我的开场白"));
    }

    @Test
    public void choosingChannelsKeepsThemInOrderAndRebuildsTheTabs() {
        InformationActivity news = open(InformationActivity.class, new Intent());
        ViewPager pager = news.findViewById(R.id.viewpager);
        waitFor("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        click(news, R.id.iv_add);
        SelectChannelActivity select = next(news, SelectChannelActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Waits for the adapter and for 录音分享, a channel not yet chosen, to appear in the list.
        waitFor("all channels", () -> list.getAdapter() != null && texts(list).contains("录音分享"));

        click(row(list, "录音分享"));
        click(select, R.id.tv_save);
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        // Saving writes the whole choice: three userLabels rows for u1001, and the new channel's
        // row has sort 2.
        assertEquals(3, rows(backend, "userLabels", "userId", "u1001").size());
        assertEquals("2", rows(backend, "userLabels", "laberId", "8aad66a765e734fa0165ea4b3f570005").get(0).get("sort").getAsString());

        // The select screen's result code is handed to news through receiveResult, and news then
        // rebuilds its tabs. The new channel shows at position 1.
        shadowOf(news).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), null);
        waitFor("a tab per channel", () -> pager.getAdapter().getCount() == 3);
        assertEquals("录音分享", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void resetClearsEveryChannel() {
        SelectChannelActivity select = open(SelectChannelActivity.class, new Intent());
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Three channels exist in all; the list must hold every one before reset is pressed.
        waitFor("all channels", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Pressing title_complete and then saving leaves no userLabels rows for u1001.
        click(select, R.id.title_complete);
        click(select, R.id.tv_save);
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertTrue(rows(backend, "userLabels", "userId", "u1001").isEmpty());
    }

    @Test
    public void theTaskCommunityOpensOnTheSharedFeedWithItsTopAndFeaturedPosts() {
        // a community reading task: InformationTaskActivity.startIntent(context)
        InformationTaskActivity community = open(InformationTaskActivity.class, new Intent());
        ViewPager pager = community.findViewById(R.id.viewpager);
        // The task community has three pages and opens on position 1, the shared feed.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View shared = page(pager, 1);
        waitFor("the shared feed", () -> texts(shared).contains("三句话讲清来意") && texts(shared).contains("成交录音：少儿教育金"));
        // The shared feed also shows the 置顶 mark next to its top post.
        assertTrue(texts(shared).contains("置顶"));
        View news = page(pager, 0);
        waitFor("the news by day", () -> texts(news).contains("一季度寿险保费同比增长"));
    }
}
