/*
 * Exercises comments for a speech's details screen, a comment's detail screen and a task
 * template's comment screen, signed in as u1001. It also checks that leaving a speech gives back
 * the audio focus it took. Tests seed speeches and comments through SpeechData and drive the
 * screens with the Screens helpers. They then wait until the backend's comments and commentFabs
 * tables and the shown lists agree. On the two detail screens a reply is typed into a pop-up box,
 * which send fills and sends, so send must follow the click that opens that box.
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CommentDetailAtivity;
import com.ellavik.neiquan.personalins.activity.HotCommentDetailAtivity;
import com.ellavik.neiquan.personalins.activity.MySpeechDeatilsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

/** Comments under a speech, a comment's replies and likes, a task template's comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    /** A speech's details as my speech list opens them. */
    private static MySpeechDeatilsActivity details(String id) {
        // des_type "3" with sharing allowed is the set of extras used for a speech in every test
        // here.
        return open(MySpeechDeatilsActivity.class, new Intent().putExtra("intent_to_des_dataid", id)
                .putExtra("des_name", "开场白").putExtra("des_type", "3").putExtra("des_can_share", true));
    }

    /** Types into the comment box that pops up and sends it. */
    private static void send(String text) {
        // Takes the most recent PopupWindow the application shadow knows about. Called before the
        // box is opened, it would fill an older pop-up or find none.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_content)).setText(text);
        click(pop.getContentView().findViewById(R.id.tv_send));
        // Runs the main-looper work posted by the send click, so the caller's polling starts after
        // the request has gone out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommentIsAddedLikedAndDeletedUnderASpeech() throws Exception {
        String id = SpeechData.speech("u1001", "开场白", "您好");
        MySpeechDeatilsActivity details = details(id);
        View list = details.findViewById(R.id.xrecyclerviewComment);
        type(details, R.id.des_word, "很实用");
        click(details, R.id.des_post);
        waitFor("the comment listed", () -> texts(list, R.id.tv_content).equals(List.of("很实用")));
        // The stored comment points back to the speech through consultationId.
        assertEquals(id, backend.table("comments").get(0).get("consultationId").getAsString());

        click(row(list, R.id.tv_content, "很实用").findViewById(R.id.item_comment_like));
        // Exactly one like row is expected for one click.
        waitFor("the like kept", () -> backend.table("commentFabs").size() == 1);

        // The count of 1 appears only once the list is shown again, so it is awaited separately
        // from the backend row.
        waitFor("the comment listed again with its like", () -> texts(list, R.id.tv_like).equals(List.of("1")));
        click(row(list, R.id.tv_content, "很实用").findViewById(R.id.tv_commentlist_delete));
        // Deleting asks for confirmation first; alert_positive confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        // Both the backend table and the shown list must be empty, so a list left stale would fail
        // the test.
        waitFor("the comment deleted", () -> backend.table("comments").isEmpty() && texts(list, R.id.tv_content).isEmpty());
    }

    @Test
    public void leavingASpeechGivesBackTheAudioFocusItTook() throws Exception {
        String id = SpeechData.speech("u1001", "开场白", "您好");
        // Built by hand rather than with open, so the test can step the lifecycle through pause
        // and stop itself.
        ActivityController<MySpeechDeatilsActivity> screen = Robolectric.buildActivity(MySpeechDeatilsActivity.class, new Intent()
                .putExtra("intent_to_des_dataid", id).putExtra("des_name", "开场白").putExtra("des_type", "3").putExtra("des_can_share", true)).setup();
        ShadowAudioManager audio = shadowOf((AudioManager) screen.get().getSystemService(Context.AUDIO_SERVICE));
        // The listener from the focus request the screen made during setup.
        AudioManager.OnAudioFocusChangeListener taken = audio.getLastAudioFocusRequest().listener;
        screen.pause().stop();
        // assertSame requires the very listener instance that was taken, not just any abandon
        // call.
        assertSame(taken, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        MySpeechDeatilsActivity details = details(SpeechData.speech("u1001", "开场白", "您好"));
        click(details, R.id.des_post);
        // The empty post is refused at once with a toast, so no wait is needed before either
        // check.
        assertEquals("请输入内容", lastToast());
        assertTrue(backend.table("comments").isEmpty());
    }

    @Test
    public void aCommentIsAnsweredAndLikedInItsDetails() throws Exception {
        String id = SpeechData.speech("u1001", "开场白", "您好");
        // The comment is seeded from another user, u1002, before the details screen opens, so it
        // is already in the first load.
        SpeechData.comment("u1002", id, "开场可以再简短些");
        MySpeechDeatilsActivity details = details(id);
        View list = details.findViewById(R.id.xrecyclerviewComment);
        waitFor("the comment", () -> texts(list, R.id.tv_content).equals(List.of("开场可以再简短些")));
        click(row(list, R.id.tv_content, "开场可以再简短些").findViewById(R.id.tv_commentlist_comment));
        HotCommentDetailAtivity hot = next(details, HotCommentDetailAtivity.class);
        View replies = hot.findViewById(R.id.xrecyclerview);
        // The comment detail screen lists the comment itself first, and the replies follow under
        // it.
        waitFor("the comment on top", () -> texts(replies, R.id.tv_content).equals(List.of("开场可以再简短些")));

        click(hot, R.id.hotdet_comment_et);
        send("好的，我改");
        waitFor("the reply under it", () -> texts(replies, R.id.tv_content).equals(List.of("开场可以再简短些", "好的，我改")));
        click(hot, R.id.iv_zan);
        waitFor("the like kept", () -> backend.table("commentFabs").size() == 1);
        // The like is recorded for the signed-in u1001, not for u1002, who wrote the comment.
        assertEquals("u1001", backend.table("commentFabs").get(0).get("userId").getAsString());
    }

    @Test
    public void aTaskTemplateGetsACommentItsAuthorCanDelete() {
        // as the task template list opens it
        CommentDetailAtivity comments = open(CommentDetailAtivity.class, new Intent().putExtra("id", "S1"));
        View list = comments.findViewById(R.id.xrecyclerview);
        click(comments, R.id.hotdet_comment_et);
        send("这个模板很好用");
        waitFor("the comment listed", () -> texts(list, R.id.tv_content).equals(List.of("这个模板很好用")));
        click(row(list, R.id.tv_content, "这个模板很好用").findViewById(R.id.tv_commentlist_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        // Only the backend is checked here; the shown list is not.
        waitFor("the comment deleted", () -> backend.table("comments").isEmpty());
    }
}
