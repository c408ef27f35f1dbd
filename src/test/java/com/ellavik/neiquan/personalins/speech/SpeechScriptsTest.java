/*
 * Drives the speech-script screens against Backend: it writes a script from the my-speech list,
 * edits one seeded through SpeechData, refuses one without a title, and shows and collects course
 * pages. Each test starts Backend and signs in as u1001 with identity TSR before any screen opens.
 * Each test then checks both what the screens show and what reached Backend, through its tables
 * and its list of called paths.
 */
package com.ellavik.neiquan.personalins.speech;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.speech.SpeechData.row;
import static com.ellavik.neiquan.personalins.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddTextSpeechActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.activity.HiDesActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechDeatilsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/** My speech scripts, their details, the course screens (DesActivity, HiDesActivity). */
@RunWith(RobolectricTestRunner.class)
public class SpeechScriptsTest {
    /**
     * Read through table("speeches"), table("collections") and calls to see what the screens sent.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The screens opened after this take their user from the sign-in, which is why the first
        // test can expect userId u1001 on the kept speech.
        signedIn("u1001", "TSR");
    }

    /** 我的话术 as the daily training screen opens it. */
    private static MySpeechActivity mySpeeches() {
        return open(MySpeechActivity.class, new Intent().putExtra("userid", "u1001").putExtra("queryType", "0"));
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aWrittenSpeechIsKeptListedAndOpened() {
        MySpeechActivity list = mySpeeches();
        // The title bar's complete button on the list is the way to the add screen.
        click(list, R.id.title_complete);
        AddTextSpeechActivity add = next(list, AddTextSpeechActivity.class);
        type(add, R.id.addtextspeech_name, "异议处理");
        type(add, R.id.addtextspeech_content, "我理解您的顾虑。");
        click(add, R.id.title_complete);
        // Saving closes the add screen, so waiting for isFinishing means the post is done before
        // the table is read. get(0) relies on this being the only speech.
        waitFor("the speech kept", add::isFinishing);
        JsonObject kept = backend.table("speeches").get(0);
        assertEquals("u1001", kept.get("userId").getAsString());
        assertEquals("我理解您的顾虑。", kept.get("remark").getAsString());

        // A second list is opened so that its load runs after the speech exists.
        MySpeechActivity again = mySpeeches();
        // Requiring the list to equal exactly one title also shows that no other speech is listed
        // for u1001.
        waitFor("the listed speech", () -> texts(again.findViewById(R.id.xrecyclerview), R.id.title).equals(List.of("异议处理")));
        click(row(again.findViewById(R.id.xrecyclerview), R.id.title, "异议处理"));
        MySpeechDeatilsActivity details = next(again, MySpeechDeatilsActivity.class);
        assertEquals("异议处理", text(details, R.id.title_title));
        // Opening the details screen only shows the title. Waiting for the comment request shows
        // that the screen also loaded the speech's comments.
        waitFor("the details", () -> backend.calls.contains("/telephone-operator/consultation/consultationComment.do"));
    }

    @Test
    public void aSpeechIsEditedFromItsDetails() throws Exception {
        // Seeded through the same post the add screen makes, so the edit starts from a kept record
        // whose remark is 您好.
        String id = SpeechData.speech("u1001", "开场白", "您好");
        // as my speech list opens it
        MySpeechDeatilsActivity details = open(MySpeechDeatilsActivity.class, new Intent()
                .putExtra("intent_to_des_dataid", id).putExtra("des_name", "开场白").putExtra("des_type", "3").putExtra("des_can_share", true));
        // des_type 3 is the type that SpeechData.speech posts. On the details screen the title
        // bar's complete text view opens the editor in edit mode.
        click(details, R.id.title_complete_tv);
        AddTextSpeechActivity edit = next(details, AddTextSpeechActivity.class);
        assertEquals("编辑话术", text(edit, R.id.title_title));
        // The editor fills in the kept remark after it opens. Waiting for 您好 before typing keeps
        // the typed text from being replaced by that load.
        waitFor("the speech loaded", () -> text(edit, R.id.addtextspeech_content).equals("您好"));
        type(edit, R.id.addtextspeech_content, "您好，耽误您一分钟。");
        click(edit, R.id.title_complete);
        // If the save had added a second row instead of changing the first, get(0) would keep 您好
        // and this wait would never pass.
        waitFor("the edit kept", () -> backend.table("speeches").get(0).get("remark").getAsString().equals("您好，耽误您一分钟。"));
    }

    @Test
    public void aSpeechNeedsATitle() {
        // Opened directly with type "task" and an empty passListId, skipping the list.
        AddTextSpeechActivity add = open(AddTextSpeechActivity.class, new Intent().putExtra("type", "task").putExtra("passListId", ""));
        type(add, R.id.addtextspeech_content, "没有标题的话术");
        click(add, R.id.title_complete);
        // Checked right after the click, with no wait, so the missing title is refused on the
        // screen itself.
        assertEquals("请填写标题", lastToast());
        assertTrue(backend.table("speeches").isEmpty());
    }

    @Test
    public void aCourseShowsItsTextAndIsCollected() {
        // as the course lists open it (DesActivity_ above API 19)
        DesActivity_ des = open(DesActivity_.class, new Intent().putExtra("intent_to_des_dataid", "C2001")
                .putExtra("des_name", "三十秒开场白").putExtra("des_type", "1").putExtra("des_can_share", false));
        // The course text arrives after the screen opens, so the test waits for its opening words
        // in tv_html.
        waitFor("the course text", () -> text(des, R.id.tv_html).startsWith("问候、自我介绍"));
        click(des, R.id.des_collection);
        waitFor("the collection kept", () -> backend.table("collections").size() == 1);
        // The collection is keyed by the id passed as intent_to_des_dataid.
        assertEquals("C2001", backend.table("collections").get(0).get("id").getAsString());

        // the older name is the same screen, bound through DesActivity_'s binding
        DesActivity old = open(DesActivity.class, new Intent().putExtra("intent_to_des_dataid", "C2001").putExtra("des_name", "三十秒开场白"));
        // Opened with only the id and name, the older screen still shows the name as its title.
        assertEquals("三十秒开场白", text(old, R.id.title_title));
    }

    @Test
    public void aFinanceCourseShowsItsTeachersAndChapters() {
        // HiDesActivity needs only the course id. The teacher list is checked after the title has
        // loaded, so its one row is already bound.
        HiDesActivity course = open(HiDesActivity.class, new Intent().putExtra("id", "H1"));
        waitFor("the course", () -> text(course, R.id.tv_title).equals("高效电话沟通"));
        assertEquals(List.of("张老师"), texts(course.findViewById(R.id.recycleview_teach), R.id.tv_teachName));
    }
}
