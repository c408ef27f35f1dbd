/*
 * Robolectric tests of practising a speech template and submitting it, with its recordings, to the
 * Backend. setUp signs in u1001, marks the first-use guide as seen and points the app-wide
 * WAV_FILE at a temporary folder. practised walks the stage, template, line and recording screens
 * through next, clicking record four times for the two lines, and returns the
 * FinishExerciseActivity that submits. The submit tests check the stored userTopics record and
 * that each audio URL matches an uploaded file. Two tests move the main looper's clock past the
 * thirty-second upload timer: one checks that the practice is stored only once, the other that
 * stopping the upload stores nothing.
 */
package com.ellavik.neiquan.personalins.training;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.forgetClicks;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.training.TrainingData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.BeginSpeakingExerciseActivity;
import com.ellavik.neiquan.personalins.activity.FinishExerciseActivity;
import com.ellavik.neiquan.personalins.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.personalins.activity.StartPracticingActivity;
import com.ellavik.neiquan.personalins.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.personalins.activity.WordsPracticeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

/** Practising a template line by line and submitting it with the recordings. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Gives each test its own folder for WAV_FILE; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned in setUp before each test; tests read the stored tables and uploaded files through
     * it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
        MyApplication.spUtil.put("yindao", "0"); // the first-use guide was seen already
        // WAV_FILE is an app-wide field, so it is set to this test's folder before every test.
        MyApplication.getIntance().WAV_FILE = folder.getRoot();
    }

    /** Practises the first stage's template line by line, up to the screen that submits it. */
    private static FinishExerciseActivity practised() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("userId", ""); // SelectedMealActivity: WordsPracticeActivity.startIntent(context, userid)
        WordsPracticeActivity words = open(WordsPracticeActivity.class, intent);
        RecyclerView stages = words.findViewById(R.id.recyclerView);
        // Two stages are seeded; the first stage's cardView opens its templates.
        waitFor("the practice stages", () -> stages.getAdapter() != null && stages.getAdapter().getItemCount() == 2);
        click(row(stages, 0).findViewById(R.id.cardView));

        PracticeTemplateActivity templates = next(words, PracticeTemplateActivity.class);
        RecyclerView scenes = templates.findViewById(R.id.xrecyclerview);
        // the one template between the refresh header and the footer
        waitFor("the templates", () -> scenes.getAdapter() != null && scenes.getAdapter().getItemCount() == 3);
        click(row(scenes, 1).findViewById(R.id.cardView));

        BeginSpeakingExerciseActivity begin = next(templates, BeginSpeakingExerciseActivity.class);
        RecyclerView lines = begin.findViewById(R.id.recyclerView);
        // The template has two lines, which fixes the four record clicks below and the contentList
        // size of 2 checked later.
        waitFor("the lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        click(begin, R.id.tv_start);

        StartPracticingActivity practising = next(begin, StartPracticingActivity.class);
        // The recording screen starts on the first of the two lines.
        assertEquals("1/2", text(practising.getWindow().getDecorView(), R.id.tv_index));
        // 2 lines times 2 clicks gives the 4 passes, so the loop bound has to change with the
        // seeded template's line count.
        for (int i = 0; i < 4; i++) {
            click(practising, R.id.tv_record); // start, then stop, each line
        }

        return next(practising, FinishExerciseActivity.class);
    }

    @Test
    public void aScenePracticeIsSubmittedWithEachLinesRecording() throws Exception {
        FinishExerciseActivity finish = practised();
        click(finish, R.id.tv_save);
        // The wait ends when exactly one practice has been stored.
        waitFor("the practice kept", () -> backend.table("userTopics").size() == 1);
        JsonObject kept = backend.table("userTopics").get(0);
        // The stored record keeps the template's title and one contentList entry per practised
        // line.
        assertEquals("陌生电话开场", kept.get("title").getAsString());
        assertEquals(2, kept.getAsJsonArray("contentList").size());
        for (JsonElement line : kept.getAsJsonArray("contentList")) {
            String url = line.getAsJsonObject().get("audioUrl").getAsString();
            assertTrue(url, backend.files.containsKey(url.substring(url.indexOf("/telephone-operator/"))));
        }

        // After saving, the finish screen opens the report, which shows the practice as under
        // review with both lines listed.
        TeacherPracticeAuditReviewedActivity report = next(finish, TeacherPracticeAuditReviewedActivity.class);
        waitFor("the report", () -> text(report.getWindow().getDecorView(), R.id.tv_state).equals("审核中"));
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSimulationIsSubmittedWithTheRecordingOfEachStep() throws Exception {
        // PracticeTemplateActivity opens the chosen template: startIntent(context, id, title, type)
        Intent intent = new Intent();
        // The type extra of 2 is stored as practiceType 2, and the record carries a flowList of
        // steps.
        intent.putExtra("id", "SC2");
        intent.putExtra("title", "客户说再考虑一下");
        intent.putExtra("type", "2");
        BeginSpeakingExerciseActivity begin = open(BeginSpeakingExerciseActivity.class, intent);
        RecyclerView lines = begin.findViewById(R.id.recyclerView);
        waitFor("the steps", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        click(begin, R.id.tv_start);
        StartPracticingActivity practising = next(begin, StartPracticingActivity.class);
        // Two steps, each recorded with a start click and a stop click, as in practised.
        for (int i = 0; i < 4; i++) {
            click(practising, R.id.tv_record);
        }
        FinishExerciseActivity finish = next(practising, FinishExerciseActivity.class);
        click(finish, R.id.tv_save);
        waitFor("the simulation kept", () -> backend.table("userTopics").size() == 1);
        JsonObject kept = backend.table("userTopics").get(0);
        assertEquals("2", kept.get("practiceType").getAsString());
        // The first contentList entry of each flow carries the step's recording in userAudio,
        // checked against the uploaded files the same way as audioUrl above.
        for (JsonElement flow : kept.getAsJsonArray("flowList")) {
            String url = flow.getAsJsonObject().getAsJsonArray("contentList").get(0).getAsJsonObject().get("userAudio").getAsString();
            assertTrue(url, backend.files.containsKey(url.substring(url.indexOf("/telephone-operator/"))));
        }
    }

    @Test
    public void stoppingTheUploadSubmitsNothingLater() throws Exception {
        FinishExerciseActivity finish = practised();
        forgetClicks();
        finish.findViewById(R.id.tv_save).performClick();
        // stopped straight away, before the first recording's upload is answered
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_stop).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40)); // past the upload timer's thirty seconds
        Thread.sleep(1000); // time for a submission, had one been sent, to reach the server
        // No userTopics row means neither the timer nor a late upload reply sent the practice.
        assertEquals(0, backend.table("userTopics").size());
    }

    @Test
    public void theTimerAndTheLastUploadSubmitThePracticeOnce() throws Exception {
        FinishExerciseActivity finish = practised();
        click(finish, R.id.tv_save);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // the upload timer runs out while the practice uploads
        waitFor("the practice kept", () -> backend.table("userTopics").size() == 1);
        // Two more seconds with still one row show that the practice was not submitted a second
        // time once the remaining uploads finished.
        long settled = System.currentTimeMillis() + 2000;
        waitFor("the uploads to finish", () -> System.currentTimeMillis() > settled);
        assertEquals(1, backend.table("userTopics").size());
    }

    @Test
    public void scrollingToTheEndOfTheTemplatesLoadsTheNextPage() {
        // Titles run from 2 to 25; with the seed template that makes 25 templates, 20 on the first
        // page and 5 on the second.
        for (int i = 2; i <= 25; i++) { // the stage's seed template and 24 more: two pages of 20
            JsonObject scene = new JsonObject();
            scene.addProperty("stageId", "ST1");
            scene.addProperty("title", "开场练习" + i);
            backend.insert("sceneTitles", scene, "id");
        }
        PracticeTemplateActivity templates = open(PracticeTemplateActivity.class, new Intent().putExtra("id", "ST1").putExtra("type", "1"));
        RecyclerView scenes = templates.findViewById(R.id.xrecyclerview);
        // the rows sit between the refresh header and the footer
        waitFor("the first page", () -> scenes.getAdapter() != null && scenes.getAdapter().getItemCount() == 22);
        // Row 21, the footer, is fetched first so that the end of the list is laid out before the
        // idle scroll state is sent.
        row(scenes, 21);
        scenes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the user's scroll comes to rest at the end
        // 27 = all 25 templates, plus the header and the footer, once page two's 5 are appended.
        waitFor("the second page", () -> scenes.getAdapter().getItemCount() == 27);
        // Rows 1 to 25 hold the templates, so row 25 is the last one inserted.
        assertEquals("开场练习25", text(row(scenes, 25), R.id.tv_title));
    }

    @Test
    public void addingTemplatesToStudyNeedsOneChosen() throws Exception {
        Intent intent = new Intent(); // WordsPracticeActivity: PracticeTemplateActivity.startIntent(context, img, id, title, content, type)
        intent.putExtra("id", "ST1");
        intent.putExtra("title", "电话开场练习");
        intent.putExtra("type", "1");
        Activity templates = open(PracticeTemplateActivity.class, intent);
        // Entering add-to-study mode and confirming with no template ticked must only show the
        // choose-a-template toast.
        click(templates, R.id.tv_addStudy);
        click(templates, R.id.tv_confirm);
        assertEquals("请选择模板", lastToast());
    }
}
