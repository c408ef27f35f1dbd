/*
 * Drives the interview-record list screen against the backend that Backend.start sets up before
 * each test. The leader's test adds a record through the record screen, then edits the first
 * record, and checks both the list rows and the prpRecords table. The member's test seeds an
 * unshared record and checks that only the shared one is listed and that the add button is hidden.
 * The helper save has to hand the record screen's result to the list through the Robolectric
 * shadow because the test delivers it explicitly rather than relying on it arriving by itself.
 */
package com.ellavik.neiquan.personalins.team;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatRecordActivity;
import com.ellavik.neiquan.personalins.activity.PrPActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Performance interview records of a team: listed, added and edited; members see only shared ones. */
@RunWith(RobolectricTestRunner.class)
public class PrpTest {
    /**
     * Kept so that tests can seed and read the backend's tables, such as prpRecords.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The counts the tests expect, such as one record at first, assume the data Backend.start
        // provides.
        backend = Backend.start();
    }

    /** The list as MineFragment opens it: the kept number (the team's, or the user's after getUser.do) and the user's identity. */
    private static PrPActivity records(String number, String type) {
        return open(PrPActivity.class, new Intent().putExtra("number", number).putExtra("type", type));
    }

    private static RecyclerView list(PrPActivity prp) {
        return prp.findViewById(R.id.recyclerView);
    }

    /** Saves the record screen and hands its result back to the list, as the app does. */
    private static void save(PrPActivity prp, CreatRecordActivity record) {
        // On the record screen, title_complete is the save action.
        click(record, R.id.title_complete);
        // The result code is read only after the record screen is finishing, so the value it set
        // on save is the one delivered.
        waitFor("saved", record::isFinishing);
        // The record screen's own starting intent is passed as the request so the list can match
        // it, and no result data is sent.
        shadowOf(prp).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), null);
    }

    @Test
    public void aLeaderAddsAndEditsInterviewRecords() {
        signedIn("u1002", "TL");
        PrPActivity prp = records("u1002", "TL");
        // The leader's list starts with the one seeded record, R01.
        waitFor("the records", () -> list(prp).getAdapter().getItemCount() == 1);

        // On the list, title_complete opens an empty record screen for adding.
        click(prp, R.id.title_complete);
        CreatRecordActivity add = next(prp, CreatRecordActivity.class);
        type(add, R.id.et_content, "下周起每天复盘通话录音");
        save(prp, add);
        // The count going from 1 to 2 shows the save reached the list, and the new record is the
        // second child.
        waitFor("the new record listed", () -> list(prp).getAdapter().getItemCount() == 2);
        View added = list(prp).getChildAt(1);
        assertEquals("下周起每天复盘通话录音", ((TextView) added.findViewById(R.id.tv_content)).getText().toString());
        // A new record keeps the default of being shared with members, so tv_show is visible.
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_show).getVisibility());

        // Tapping a row opens the record screen for editing, prefilled with R01's text.
        click(list(prp).getChildAt(0));
        CreatRecordActivity edit = next(prp, CreatRecordActivity.class);
        assertEquals("本月邀约量偏低，约定每天多打20通电话", ((TextView) edit.findViewById(R.id.et_content)).getText().toString());
        type(edit, R.id.et_content, "邀约量已回升");
        click(edit, R.id.ll_check); // 组员可见 off
        save(prp, edit);
        // The edit is checked in the backend's R01 row, not in the list.
        waitFor("the change kept", () -> "邀约量已回升".equals(backend.find("prpRecords", "prpRecordId", "R01").get("prpRecord").getAsString()));
        // Turning ll_check off stores isShow as "0", the same value the member test seeds for a
        // leader-only record.
        assertEquals("0", backend.find("prpRecords", "prpRecordId", "R01").get("isShow").getAsString());
    }

    @Test
    public void aMemberSeesOnlyTheRecordsSharedWithTheTeam() {
        // R02 shares prpId P01 with the seeded record but has isShow "0", so a member's list must
        // leave it out.
        JsonObject hidden = JsonParser.parseString("{\"prpRecordId\":\"R02\",\"prpId\":\"P01\",\"prpRecord\":\"只给组长看\",\"isShow\":\"0\"}").getAsJsonObject();
        backend.table("prpRecords").add(hidden);
        signedIn("u1001", "TSR");
        // A member opens the list with the team number T01, not an account.
        PrPActivity prp = records("T01", "TSR");
        // Requiring both conditions means the single-row count is checked only once queryPrpDetail
        // has reached the backend.
        waitFor("the records", () -> backend.calls.contains("/jt/prp/queryPrpDetail") && list(prp).getAdapter().getItemCount() == 1);
        assertEquals("本月邀约量偏低，约定每天多打20通电话", ((TextView) list(prp).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Members get no add button but keep the back button.
        assertEquals(View.GONE, prp.findViewById(R.id.title_complete).getVisibility());
        assertTrue(prp.findViewById(R.id.title_back).isShown());
    }
}
