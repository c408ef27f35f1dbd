/*
 * Covers recordings made by TSR u1001. A recording is made in AddTapeKeepActivity by moving the
 * main looper's clock forward, and a short one must be refused. A kept recording is renamed from
 * its details, shown on its web page, and picked in ChooseTapeActivity. setUp grants the
 * microphone permission, clears the shared HmsUtil clock and runs initUm, so each test starts with
 * a zeroed timer and its folders in place. Uploads are checked through backend.files, which is
 * keyed by path.
 */
package com.ellavik.neiquan.personalins.speech;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.page;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.speech.SpeechData.row;
import static com.ellavik.neiquan.personalins.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddTapeKeepActivity;
import com.ellavik.neiquan.personalins.activity.ChooseTapeActivity;
import com.ellavik.neiquan.personalins.activity.LoginActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechDeatilsActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.util.HmsUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import backend.Backend;

/** Recording with the microphone, keeping, renaming and picking a recording; a recording's page. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
        // Granted up front, so the recording screen does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the recording clock is shared by the app's screens; a closed recording screen resets it
        HmsUtil.getInstance().clear();
        MyApplication.instance().initUm(); // as the start screen does: the recordings' folder among others
    }

    /** Records for the given time: start, let the clock run, stop. */
    private static void record(AddTapeKeepActivity add, int seconds) {
        // Recording time comes from idleFor advancing Robolectric's main-looper clock rather than
        // from real waiting; the stop button is in the pop-up that iv_addluyin opens.
        click(add, R.id.iv_addluyin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // the stop button of the recording pop-up
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_stop));
        // Runs what the stop click posted, so the caller finds the recording finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 添加录音 as 我的录音 opens it. */
    private static AddTapeKeepActivity addTape() {
        MyTapeActivity list = open(MyTapeActivity.class, new Intent().putExtra("userid", "u1001"));
        // title_complete on the list screen opens the add screen.
        click(list, R.id.title_complete);
        return next(list, AddTapeKeepActivity.class);
    }

    @Test
    public void aRecordingIsMadeUploadedAndListed() {
        AddTapeKeepActivity add = addTape();
        // 65 seconds is just over the one-minute minimum; the refusal test records 5.
        record(add, 65);
        type(add, R.id.et_title, "客户回访");
        click(add, R.id.title_complete);
        waitFor("the recording kept", () -> backend.table("recordings").size() == 1);
        JsonObject kept = backend.table("recordings").get(0);
        assertEquals("客户回访", kept.get("title").getAsString());
        String file = kept.get("content").getAsString();
        // content holds a full https address; the regex drops the scheme and host, leaving the
        // path from its first slash, which is the form backend.files uses as keys. The address is
        // the failure message.
        assertTrue(file, backend.files.containsKey(file.replaceFirst("^https://[^/]+", "")));
        // After a save is accepted, the add screen finishes itself.
        waitFor("the screen closed", add::isFinishing);

        // A new list screen is opened, so the recording must come from a fresh load.
        MyTapeActivity again = open(MyTapeActivity.class, new Intent().putExtra("userid", "u1001"));
        waitFor("the listed recording", () -> texts(again.findViewById(R.id.xrecyclerview), R.id.title).equals(List.of("客户回访")));
    }

    @Test
    public void aRecordingShorterThanAMinuteIsRefused() {
        AddTapeKeepActivity add = addTape();
        record(add, 5);
        type(add, R.id.et_title, "太短的录音");
        click(add, R.id.title_complete);
        // The refusal shows a toast, and nothing reaches the recordings table.
        assertEquals("音频时长不能小于一分钟", lastToast());
        assertTrue(backend.table("recordings").isEmpty());
    }

    @Test
    public void aRecordingIsRenamedFromItsDetails() throws Exception {
        String id = SpeechData.recording("u1001", "客户回访");

        // as 我的录音 opens a recording
        MySpeechDeatilsActivity details = open(MySpeechDeatilsActivity.class, new Intent().putExtra("intent_to_des_dataid", id)
                .putExtra("des_name", "客户回访").putExtra("des_type", "5").putExtra("des_can_share", true));
        // title_complete_tv opens the same add screen in edit mode, titled 编辑录音.
        click(details, R.id.title_complete_tv);
        AddTapeKeepActivity edit = next(details, AddTapeKeepActivity.class);
        assertEquals("编辑录音", ((TextView) edit.findViewById(R.id.title_title)).getText().toString());
        // Waiting for the loaded title before typing means the load cannot overwrite the new title
        // afterwards.
        waitFor("the recording loaded", () -> ((TextView) edit.findViewById(R.id.et_title)).getText().toString().equals("客户回访"));
        type(edit, R.id.et_title, "王先生回访");
        click(edit, R.id.title_complete);
        // The same single row must carry the new title.
        waitFor("the new title kept", () -> backend.table("recordings").get(0).get("title").getAsString().equals("王先生回访"));
    }

    @Test
    public void aRecordingsPageShowsItsTitleAndPlayer() throws Exception {
        String id = SpeechData.recording("u1001", "客户回访");
        // signing in keeps the address of the recordings' page
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "123456");
        click(login, R.id.login_login);
        // A successful login stores the page address under "html5"; the details screen's WebView
        // is opened only after it is set.
        waitFor("the page's address", () -> !MyApplication.spUtil.get("html5").isEmpty());

        MySpeechDeatilsActivity details = open(MySpeechDeatilsActivity.class, new Intent().putExtra("intent_to_des_dataid", id)
                .putExtra("des_name", "客户回访").putExtra("des_type", "5").putExtra("des_can_share", true));
        WebView web = details.findViewById(R.id.webview);
        // page(web) is read only once the WebView has been given an address to load.
        waitFor("the page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        String shown = page(web);
        // The page must show the title and an audio element whose src starts with the recording's
        // stored content address; the page text is the failure message.
        assertTrue(shown, shown.contains("客户回访") && shown.contains("<audio controls src=\"" + backend.table("recordings").get(0).get("content").getAsString()));
    }

    @Test
    public void aSearchAmongThePhonesRecordingsWhenThereAreNone() {
        // as the new check screen asks for a recording on the phone
        ChooseTapeActivity choose = open(ChooseTapeActivity.class, new Intent().putExtra("type", "").putExtra("passListId", "")
                .putExtra("isOut", "true").putExtra("result", 2));
        type(choose, R.id.et_content, "回访");
        ((TextView) choose.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no matching recordings on the phone shows the none view.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.none).getVisibility());
    }

    @Test
    public void aKeptRecordingIsPickedForACheck() throws Exception {
        String id = SpeechData.recording("u1001", "客户回访");

        // as the new check screen asks for a recording
        ChooseTapeActivity choose = open(ChooseTapeActivity.class, new Intent().putExtra("type", "").putExtra("passListId", "")
                .putExtra("isOut", "false").putExtra("result", 4));
        click(choose, R.id.sure);
        // Pressing sure before a recording is chosen is refused with a toast.
        assertEquals("请先选择录音", lastToast());
        waitFor("the recordings", () -> texts(choose.findViewById(R.id.xrecyclerview), R.id.title).equals(List.of("客户回访")));
        // Selecting a recording is done through the row's linear view.
        click(row(choose.findViewById(R.id.xrecyclerview), R.id.title, "客户回访").findViewById(R.id.linear));
        click(choose, R.id.sure);
        ShadowActivity shadow = shadowOf(choose);
        // The screen finishes with the "result" extra it was given (4) as its result code, and
        // dataId carries the chosen recording's id back.
        assertEquals(4, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getStringExtra("dataId"));
    }
}
