/*
 * Covers three of MineFragment's screens for signed-in users, each opened as that fragment does.
 * The manager's coaching list is checked against practice data seeded through TrainingData and
 * switched between periods. Collections are seeded into the backend table and removed through the
 * edit mode. Recent learning is seeded into the app's spUtil store, and reopening the screen shows
 * that a deletion persisted.
 */
package com.ellavik.neiquan.personalins.training;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.training.TrainingData.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CollectionActivity;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.HistoricalPlayActivity;
import com.ellavik.neiquan.personalins.adapter.HistoricalPlayAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The manager's coaching list, my collections and the recent-learning history. */
@RunWith(RobolectricTestRunner.class)
public class CoachingTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before each test so the collections table and the practice data start from the
        // backend's own seed.
        backend = Backend.start();
    }

    @Test
    public void theManagerSeesEachTeamsPractice() throws Exception {
        // Practice data for u1001 is seeded before the manager signs in, and the today count below
        // depends on it.
        TrainingData.simulation("u1001");
        signedIn("u1005", "UM");
        Intent intent = new Intent();
        intent.putExtra("number", "u1005"); // MineFragment: CounsellorActivity.startIntent(context, number)
        CounsellorActivity coaching = open(CounsellorActivity.class, intent);
        RecyclerView leaders = coaching.findViewById(R.id.recyclerView);
        // rows: refresh header, the chart header, one team leader, footer
        waitFor("the team leaders", () -> leaders.getAdapter() != null && leaders.getAdapter().getItemCount() == 4);
        // Row 2 is the team leader, because rows 0 and 1 are the refresh and chart headers.
        assertEquals("李组长", text(row(leaders, 2), R.id.tv_name));
        assertEquals("0", text(row(leaders, 2), R.id.tv_num2)); // the first load is yesterday's
        row(leaders, 1); // back up to the chart header and its period buttons
        // Switching the period to today reloads the counts, so row 2 is read again until it shows
        // 1.
        click(coaching.findViewById(R.id.radio_thisday));
        waitFor("today's practice", () -> text(row(leaders, 2), R.id.tv_num2).equals("1"));
    }

    @Test
    public void aCollectionIsListedAndCanBeRemoved() {
        signedIn("u1001", "TSR");
        JsonObject collected = new JsonObject(); // what /collection/add.do keeps for a speech script
        collected.addProperty("userId", "u1001");
        collected.addProperty("id", "S1");
        collected.addProperty("title", "开场白话术");
        collected.addProperty("type", "3");
        // Seeded straight into the table, so the list shows it without going through add.do.
        backend.table("collections").add(collected);
        CollectionActivity collections = open(CollectionActivity.class, new Intent()); // MineFragment: startIntent(context)
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        waitFor("my collections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("开场白话术", text(row(list, 0), R.id.tv_title));
        click(collections.findViewById(R.id.title_complete)); // 编辑
        // In edit mode each row shows a selection box, and this selects the only collection.
        click(row(list, 0).findViewById(R.id.iv_selectall));
        click(collections.findViewById(R.id.title_complete)); // 取消收藏
        // Both the table and the list are waited on, since the backend removal and the list
        // refresh can complete at different times.
        waitFor("the collection removed", () -> backend.table("collections").isEmpty());
        waitFor("the list empty", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void recentLearningDropsUntitledEntriesAndKeepsADeletion() {
        signedIn("u1001", "TSR");
        BuriedPointInfo history = new BuriedPointInfo();
        // Three entries with the middle one untitled, so only 2 rows are expected.
        for (String title : new String[]{"开场白话术", "", "异议处理课程"}) {
            BuriedPointInfo.ResponseInfoBean entry = new BuriedPointInfo.ResponseInfoBean();
            entry.title = title;
            entry.classType = "3";
            history.historicalJson.add(entry);
        }
        // The history is stored as JSON under "historicalPlay", where HistoricalPlayActivity reads
        // it when opened.
        MyApplication.spUtil.put("historicalPlay", new com.google.gson.Gson().toJson(history));
        HistoricalPlayActivity recent = open(HistoricalPlayActivity.class, new Intent()); // MineFragment: startIntent(context)
        RecyclerView list = recent.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        ((HistoricalPlayAdapter) list.getAdapter()).onMenuIsOpen(row(list, 0)); // swiped open
        // The delete button is tapped only after the row's menu is reported open.
        click(row(list, 0).findViewById(R.id.delete));
        // A second screen reads the stored history again, so one row left shows the deletion was
        // saved, not just removed from the first list.
        HistoricalPlayActivity again = open(HistoricalPlayActivity.class, new Intent());
        RecyclerView kept = again.findViewById(R.id.recyclerView);
        assertEquals(1, kept.getAdapter().getItemCount());
        assertEquals("异议处理课程", text(row(kept, 0), R.id.title));
    }
}
