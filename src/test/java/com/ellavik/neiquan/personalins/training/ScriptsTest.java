/*
 * Robolectric tests of speech demonstrations and recording checks, run as u1001 against a Backend
 * started before each test. The first test goes from a customer's topic list to the demonstrations
 * of the second topic. The second builds a check in TempletActivity. It ticks one group of points,
 * supplies a recording id through a faked activity result and submits, then compares the report
 * screen's reportId with the stored questionlogs record. The third seeds a kept check through
 * TrainingData, finds it in the list and deletes it.
 */
package com.ellavik.neiquan.personalins.training;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.training.TrainingData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.SupperSpeechActivity;
import com.ellavik.neiquan.personalins.activity.TempletActivity;
import com.ellavik.neiquan.personalins.activity.TempletReportActivity;
import com.ellavik.neiquan.personalins.activity.WordsDemonstrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** Speech demonstrations for a customer, and checking a recording against the check points. */
@RunWith(RobolectricTestRunner.class)
public class ScriptsTest {
    /**
     * Assigned in setUp before each test; tests read the stored questionlogs through it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    @Test
    public void aCustomersSpeechDemonstrationsOpenByTopic() {
        Intent intent = new Intent();
        intent.putExtra("userId", "c101"); // CustomerDetailsActivity: SupperSpeechActivity.startIntent(context, userId, "1")
        intent.putExtra("type", "1");
        SupperSpeechActivity support = open(SupperSpeechActivity.class, intent);
        assertEquals("话术示范", text(support.getWindow().getDecorView(), R.id.title_title));
        RecyclerView topics = support.findViewById(R.id.recyclerView);
        waitFor("the topics", () -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 2);
        // Row 1 is the second of the two topics, whose name becomes the next screen's back-bar
        // title.
        click(row(topics, 1));

        WordsDemonstrationActivity demos = next(support, WordsDemonstrationActivity.class);
        assertEquals("异议处理", text(demos.getWindow().getDecorView(), R.id.tv_title_back));
        RecyclerView list = demos.findViewById(R.id.xrecyclerview);
        waitFor("the demonstrations", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("客户说没钱", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void aNewCheckIsScoredOnTheTickedPoints() {
        Intent intent = new Intent();
        intent.putExtra("userid", "u1001"); // DailyTrainingActivity: the 核查 row with the stored account
        intent.putExtra("queryType", "4");
        AnalysisActivity checks = open(AnalysisActivity.class, intent);
        // worklog_addworklog starts a new check in TempletActivity.
        click(checks, R.id.worklog_addworklog);

        TempletActivity templet = next(checks, TempletActivity.class);
        RecyclerView points = templet.findViewById(R.id.recyclerView);
        waitFor("the check points", () -> points.getAdapter() != null && points.getAdapter().getItemCount() == 2);
        click(row(points, 0).findViewById(R.id.title)); // the whole 开场 group: 2 of 4 points
        click(templet, R.id.tv_tape);
        // tv_tape starts a screen for a result; instead of running that screen, the test answers
        // with result code 4 and dataId R1 as the chosen recording, which is stored as
        // relevanceRecordingId.
        ShadowActivity.IntentForResult choose = shadowOf(templet).getNextStartedActivityForResult();
        shadowOf(templet).receiveResult(choose.intent, 4, new Intent().putExtra("dataId", "R1"));
        click(templet, R.id.tv_submit);

        // A one-slot array lets the lambda keep the matching intent; getNextStartedActivity
        // removes each intent it returns, so a match has to be held, or the next poll would miss
        // it.
        Intent[] started = new Intent[1];
        waitFor("the report screen", () -> {
            Intent next = shadowOf(templet).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(TempletReportActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The report screen must receive the id of the one stored questionlogs record.
        assertEquals(report(backend), started[0].getStringExtra("reportId"));
        JsonObject report = backend.table("questionlogs").get(0);
        // Ticking 2 of the 4 points scores 2 / 4 × 100 = 50.
        assertEquals("50", report.get("totalNumber").getAsString());
        assertEquals("R1", report.get("relevanceRecordingId").getAsString());
        assertEquals(2, report.getAsJsonArray("verificationAndImprovement").size());
        // A check that was only submitted is stored unkept; keeping it is the separate
        // updateGenerate step that TrainingData.keptCheck performs.
        assertFalse(report.get("kept").getAsBoolean());
    }

    /**
     * Reads the id of the first questionlogs record; the test stores exactly one.
     */
    private static String report(Backend backend) {
        return backend.table("questionlogs").get(0).get("id").getAsString();
    }

    @Test
    public void aKeptCheckIsListedAndCanBeDeleted() throws Exception {
        // Three point ids are ticked: of 4 points that scores 3 / 4 × 100 = 75, shown in the row
        // as 75分.
        TrainingData.keptCheck("u1001", "QL1,QL2,QL3");
        Intent intent = new Intent();
        intent.putExtra("userid", "u1001");
        intent.putExtra("queryType", "4");
        AnalysisActivity checks = open(AnalysisActivity.class, intent);
        RecyclerView list = checks.findViewById(R.id.xrecyclerview);
        // 3 items: the refresh header, the one kept check and the footer.
        waitFor("the kept check", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View row = row(list, 1); // row 0 is the refresh header
        assertEquals("75分", text(row, R.id.state));
        click(row.findViewById(R.id.delete));
        // Deleting must remove the stored record, and then the list must show its empty view.
        waitFor("the check gone", () -> backend.table("questionlogs").isEmpty());
        waitFor("the list empty", () -> checks.findViewById(R.id.ll_nothing).getVisibility() == View.VISIBLE);
    }
}
