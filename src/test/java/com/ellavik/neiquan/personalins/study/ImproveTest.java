/*
 * Checks the uses of PromoteActivity: a scheme written for a camp pass, kept in Backend's
 * passRecords and listed by ImproveActivity, an empty scheme that is refused, and a study note
 * sent from the training list's 学习心得 row. Each use opens PromoteActivity with its own extras and
 * title. After sending, the screen finishes, and the tests wait for that before checking Backend.
 */
package com.ellavik.neiquan.personalins.study;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.study.StudyData.count;
import static com.ellavik.neiquan.personalins.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.ImproveActivity;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.activity.PromoteActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A pass's improvement scheme, the list of one's schemes, and a study note. */
@RunWith(RobolectricTestRunner.class)
public class ImproveTest {
    /**
     * Read through find and table on "passRecords", and through calls for the note's path.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    private static String text(Activity activity, int id) {
        // Goes through the decor view so that views anywhere in the window are found.
        return StudyData.text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void aSchemeWrittenForAPassIsKeptAndListed() throws Exception {
        NewTrainingActivity camp = open(NewTrainingActivity.class,
                new Intent().putExtra("mealId", "M1").putExtra("name", "新人销售职训练"));
        LinearLayout passes = camp.findViewById(R.id.ll_pass);
        // Camp M1 has two passes; child 0 is the first, PS1.
        waitFor("the passes", () -> passes.getChildCount() == 2);
        click(passes.getChildAt(0).findViewById(R.id.tv_improve));
        PromoteActivity promote = next(camp, PromoteActivity.class);
        // Opened from a pass, the screen is titled as a scheme.
        assertEquals("改进方案", text(promote, R.id.title_title));
        ((EditText) promote.findViewById(R.id.notice)).setText("开场先问候，再说明来意");
        click(promote.findViewById(R.id.title_complete));
        // The screen finishes only after the save, so the record can be read right after.
        waitFor("the scheme saved", () -> promote.isFinishing());
        // The scheme's text is kept as the message of the PS1 pass record.
        assertEquals("开场先问候，再说明来意", backend.find("passRecords", "passId", "PS1").get("message").getAsString());
        // The pass row's state ends with a note that the scheme was submitted.
        waitFor("the camp showing it", () -> StudyData.text(passes.getChildAt(0), R.id.tv_state).endsWith("改进方案已提交"));

        click(camp.findViewById(R.id.title_complete)); // 我的改进方案
        ImproveActivity schemes = next(camp, ImproveActivity.class);
        RecyclerView list = schemes.findViewById(R.id.xrecyclerview);
        // The list holds three rows once the new scheme is in.
        waitFor("the scheme listed", () -> count(list) == 3);
        // Row 1 is the new scheme, titled with the camp and pass names.
        assertEquals("新人销售职训练 · 第一关 开场白", StudyData.text(row(list, 1), R.id.tv_title));
        click(row(list, 1));
        PromoteActivity shown = next(schemes, PromoteActivity.class);
        assertEquals("开场先问候，再说明来意", text(shown, R.id.notice));
        // Opened from the list, the scheme shows its kept text, and the complete button is hidden,
        // so it cannot be sent again.
        assertEquals(View.GONE, shown.findViewById(R.id.title_complete).getVisibility());
    }

    @Test
    public void anEmptySchemeIsNotSent() throws Exception {
        PromoteActivity promote = open(PromoteActivity.class, new Intent().putExtra("type", "tracer")
                .putExtra("znum", "").putExtra("id", "PS1").putExtra("activId", "").putExtra("istracer", "tracer"));
        click(promote.findViewById(R.id.title_complete));
        // Refused on the screen, and passRecords stays empty, so nothing was sent.
        assertEquals("请填写", lastToast());
        assertTrue(backend.table("passRecords").isEmpty());
    }

    @Test
    public void aStudyNoteFromTheTrainingListIsSent() throws Exception {
        StudyListActivity list = open(StudyListActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView train = list.findViewById(R.id.recyclerViewTrain);
        waitFor("the training plans", () -> count(train) == 4);
        click(list.findViewById(R.id.tv_report)); // 训练
        // Row 2 of the training list is the study-note plan.
        click(row(train, 2).findViewById(R.id.layout_content)); // 学习心得
        PromoteActivity note = next(list, PromoteActivity.class);
        assertEquals("学习心得", text(note, R.id.title_title));
        ((EditText) note.findViewById(R.id.notice)).setText("学会了三句话开场");
        click(note.findViewById(R.id.title_complete));
        waitFor("the note sent", () -> note.isFinishing());
        // The note goes to the task-log path, not to passRecords.
        assertTrue(backend.calls.contains("/jt/taskTrain/addUserTaskLog"));
        // The first broadcast after sending has the action ref_Task.
        assertEquals("ref_Task", shadowOf(note).getBroadcastIntents().get(0).getAction());
    }
}
