/*
 * Robolectric tests of reviewing a practice: TrainingData posts a simulation for member u1001,
 * team leader u1002 scores it, and the member's own list shows the result. The main test walks
 * from CounsellorActivity to SpeechPracticeReportActivity to TeacherPracticeAuditActivity with
 * next, each screen reached by a click on the previous one. It then reads the stored userTopics
 * record back from the Backend. ownPractice signs in as the member, so it must run after every
 * step that needs the team leader. The other tests check the label of an unreviewed practice, and
 * check that submitting without a score leaves auditStatus at 2.
 */
package com.ellavik.neiquan.personalins.training;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.training.TrainingData.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.TeacherPracticeAuditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The team leader reviews a member's practice from the coaching list; the member sees the score. */
@RunWith(RobolectricTestRunner.class)
public class PracticeReviewTest {
    /**
     * Assigned before each test; the tests read stored practice records through its find method.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    /** The member's own practice list, as the member opens it; its one row. */
    private static View ownPractice() {
        // Switching the sign-in to u1001 ends any team-leader session the caller had, so callers
        // use this last.
        signedIn("u1001", "TSR");
        Intent mine = new Intent();
        mine.putExtra("type", "2"); // SelectedMealActivity: SpeechPracticeReportActivity.startIntent(context, "2", userid)
        SpeechPracticeReportActivity own = open(SpeechPracticeReportActivity.class, mine);
        RecyclerView ownList = own.findViewById(R.id.recyclerView);
        // The caller must have seeded exactly one practice; with one item counted, row 0 is that
        // practice.
        waitFor("my practices", () -> ownList.getAdapter() != null && ownList.getAdapter().getItemCount() == 1);
        return row(ownList, 0);
    }

    @Test
    public void theTeamLeaderScoresAPracticeAndTheMemberSeesIt() throws Exception {
        // The simulation is posted before the team leader signs in; its returned id is the key
        // used later to look up the stored record.
        String id = TrainingData.simulation("u1001");
        signedIn("u1002", "TL");
        Intent intent = new Intent();
        intent.putExtra("number", "u1002"); // MineFragment: CounsellorActivity.startIntent(context, number)
        CounsellorActivity coaching = open(CounsellorActivity.class, intent);
        RecyclerView members = coaching.findViewById(R.id.recyclerView);
        waitFor("the members", () -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        assertEquals("王销售", text(row(members, 0), R.id.tv_name));
        // The coaching list opens on the previous day, so today's simulation is not counted yet.
        assertEquals("0", text(row(members, 0), R.id.tv_num2)); // yesterday
        click(coaching, R.id.radio_thisday);
        // Once today is chosen the one simulation shows in tv_num2, and that count is itself the
        // click target that opens the member's practices.
        waitFor("today's count", () -> text(row(members, 0), R.id.tv_num2).equals("1"));
        click(row(members, 0).findViewById(R.id.tv_num2));

        SpeechPracticeReportActivity reports = next(coaching, SpeechPracticeReportActivity.class);
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        waitFor("the member's practices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // layout_content is the part of the row whose click opens the audit screen.
        click(row(list, 0).findViewById(R.id.layout_content));

        TeacherPracticeAuditActivity audit = next(reports, TeacherPracticeAuditActivity.class);
        waitFor("the practice", () -> text(audit.getWindow().getDecorView(), R.id.tv_title).equals("客户说再考虑一下"));
        type(audit, R.id.et_score, "90");
        type(audit, R.id.et_comment, "先认同再探询，很好");
        click(audit, R.id.tv_submit);
        // kept is fetched once and its auditStatus is checked in the wait below; 3 is the value
        // after a review, against 2 for a practice never reviewed.
        JsonObject kept = backend.find("userTopics", "id", id);
        waitFor("the review kept", () -> kept.get("auditStatus").getAsString().equals("3"));
        // The score typed as 90 is stored as systemScore, and the reviewing account as examId.
        assertEquals("90", kept.get("systemScore").getAsString());
        assertEquals("u1002", kept.get("examId").getAsString());

        View own = ownPractice();
        // A reviewed practice shows its score with the 分 suffix in a visible state label.
        assertEquals("90分", text(own, R.id.state));
        assertEquals(View.VISIBLE, own.findViewById(R.id.state).getVisibility());
    }

    @Test
    public void aPracticeNotYetReviewedShowsAsUnderReview() throws Exception {
        TrainingData.simulation("u1001");
        View own = ownPractice();
        // With no review yet, the same label shows the under-review text instead of a score.
        assertEquals("审核中", text(own, R.id.state));
        assertEquals(View.VISIBLE, own.findViewById(R.id.state).getVisibility());
    }

    @Test
    public void aReviewNeedsAScore() throws Exception {
        String id = TrainingData.simulation("u1001");
        signedIn("u1002", "TL");
        Intent intent = new Intent(); // SpeechPracticeReportAdapter: TeacherPracticeAuditActivity.startIntent(context, id, examId, title, type)
        intent.putExtra("id", id);
        intent.putExtra("title", "客户说再考虑一下");
        intent.putExtra("type", "2");
        // Opens the audit screen directly with the extras a report row sends, skipping the list
        // screens.
        TeacherPracticeAuditActivity audit = open(TeacherPracticeAuditActivity.class, intent);
        // Submitting with the score field empty only warns: the toast appears and auditStatus
        // keeps the 2 it had as a fresh simulation.
        click(audit, R.id.tv_submit);
        assertEquals("请输入评分", lastToast());
        assertEquals("2", backend.find("userTopics", "id", id).get("auditStatus").getAsString());
    }
}
