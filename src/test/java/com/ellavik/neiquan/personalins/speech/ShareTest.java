/*
 * Tests sharing to the community as TL u1002 through ShareActivity and AddSheardActivity. One test
 * shares a speech from its details, and another checks that a first-level label without
 * second-level labels is refused. A third posts a check report with its picture, marked 下架. post
 * reads posts back from the consultations table by title. shows checks the ExchangeFragment feed
 * inside MainActivity after laying it out tall enough for every row to be bound. submit waits for
 * the labels and for the editor's background fill before it types the title and sends.
 */
package com.ellavik.neiquan.personalins.speech;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddSheardActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechDeatilsActivity;
import com.ellavik.neiquan.personalins.activity.ShareActivity;
import com.ellavik.neiquan.personalins.activity.TempletReportActivity;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;
import com.google.gson.JsonObject;

import com.sendtion.xrichtext.RichTextAddShareEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import backend.Backend;

/** Sharing a speech, and a check report with its picture, to the community. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // the community row of the share list is offered to everyone but TSRs
        signedIn("u1002", "TL");
    }

    /** The community post of that title the stand-in kept, or null. */
    private JsonObject post(String title) {
        // Returns the first row whose title matches, or null.
        return backend.table("consultations").stream().filter(r -> r.get("title").getAsString().equals(title)).findFirst().orElse(null);
    }

    /** Waits for the share screen's labels (the first of each level is picked) and sends it. */
    private static void submit(AddSheardActivity add, String title) {
        waitFor("the labels", () -> ((RecyclerView) add.findViewById(R.id.one_recycleview)).getAdapter() != null);
        // the editor is filled on a background thread (rx), as on a device
        RichTextAddShareEditor editor = add.findViewById(R.id.et_new_content);
        // Content counts as present once any editor block has an image path or non-blank text.
        waitFor("the shared content in the editor", () -> editor.buildEditData().stream()
                .anyMatch(d -> d.imagePath != null || (d.inputStr != null && !d.inputStr.trim().isEmpty())));
        type(add, R.id.addtextspeech_name, title);
        click(add, R.id.btn_subment);
    }

    /** 分享 on a speech's details, opened as my speech list opens them. */
    private static ShareActivity shareSpeech(String id) {
        MySpeechDeatilsActivity details = open(MySpeechDeatilsActivity.class, new Intent().putExtra("intent_to_des_dataid", id)
                .putExtra("des_name", "开场白").putExtra("des_type", "3").putExtra("des_can_share", true));
        // iv_share on the details screen opens ShareActivity.
        click(details, R.id.iv_share);
        return next(details, ShareActivity.class);
    }

    /** Whether a shown text view under the view contains the text, the view laid out tall enough for every row. */
    private static boolean shows(View root, String text) {
        // Measures and lays the view out at exactly 1080 by 20000 pixels, so the lists bind rows
        // far below a screen's height. findViewsWithText then matches any view whose text contains
        // the given text, ignoring case.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void aSpeechIsSharedToTheCommunity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_collection);
        // The feed fragment is looked up by its class name as its tag.
        View feed = main.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.class.getName()).getView();
        // Waiting for a post already in the feed proves it has loaded, so the absence check below
        // cannot pass on an empty feed.
        waitFor("the community feed", () -> shows(feed, "三句话讲清来意"));
        assertFalse(shows(feed, "开场白"));
        // The speech body is HTML; only its paragraph text is later looked for in the post
        // content.
        String id = SpeechData.speech("u1002", "开场白", "<p>您好，耽误您一分钟。</p>");
        ShareActivity share = shareSpeech(id);
        // The community row is visible here because the signed-in user is a TL.
        assertEquals(View.VISIBLE, share.findViewById(R.id.rl_share_communit).getVisibility());
        click(share, R.id.rl_share_communit);
        AddSheardActivity add = next(share, AddSheardActivity.class);
        // The share screen fills the name with the speech's title; the editor content is awaited
        // in submit.
        waitFor("the speech", () -> ((TextView) add.findViewById(R.id.addtextspeech_name)).getText().toString().equals("开场白"));
        submit(add, "开场白");
        waitFor("the post kept", () -> post("开场白") != null);
        JsonObject post = post("开场白");
        assertEquals("开场白", post.get("title").getAsString());
        // The three label ids are those of the first label at each level, which submit's wait
        // leaves picked.
        assertEquals("4", post.get("oneLabelId").getAsString());
        assertEquals("8aad66a765e734fa0165ea4b3f570004", post.get("twoLabelId").getAsString());
        assertEquals("8aad93986a0a0d5b016a206e76a50006", post.get("threeLabelId").getAsString());
        assertTrue(post.get("content").getAsString(), post.get("content").getAsString().contains("您好，耽误您一分钟。"));
        // Sharing also writes exactly one shareLogs row.
        assertEquals(1, backend.table("shareLogs").size());
        // The feed opened earlier must show the new post without being reloaded by hand.
        waitFor("the post in the open feed, without a pull", () -> shows(feed, "开场白"));
    }

    @Test
    public void aFirstLevelLabelIsSharedOnlyWithItsOwnLowerLabels() throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "9");
        notice.addProperty("title", "公告");
        notice.addProperty("parentId", "");
        // Inserted at index 0, so it is row 0 of the first level; its empty parentId leaves it
        // with no second-level labels.
        backend.table("consultationLabels").add(0, notice); // listed first, and without second-level labels
        String id = SpeechData.speech("u1002", "开场白", "<p>您好，耽误您一分钟。</p>");
        ShareActivity share = shareSpeech(id);
        click(share, R.id.rl_share_communit);
        AddSheardActivity add = next(share, AddSheardActivity.class);
        RecyclerView one = add.findViewById(R.id.one_recycleview);
        waitFor("the labels", () -> one.getAdapter() != null);
        // Picking row 1 first fills the second level with 2 labels, so the switch below must hide
        // them.
        click(row(one, 1)); // 经验分享
        RecyclerView two = add.findViewById(R.id.two_recycleview);
        waitFor("its second-level labels shown", () -> two.getAdapter() != null && two.getAdapter().getItemCount() == 2);
        click(row(one, 0)); // 公告
        // ll_two is hidden once the label without children is picked.
        waitFor("no second level", () -> add.findViewById(R.id.ll_two).getVisibility() == View.GONE);
        submit(add, "开场白");
        // Sending is refused with 请选择二级标签, so the earlier second-level choice is not carried over,
        // and no post is kept.
        assertEquals("请选择二级标签", lastToast());
        assertNull(post("开场白"));
    }

    @Test
    public void aCheckReportIsSharedWithItsPicture() throws Exception {
        // The report's picture is saved to external storage, so the permission and directory are
        // set up first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        String report = CheckReportTest.check("u1002", SpeechData.recording("u1002", "客户回访")).getId();
        // as the list of checks opens one
        TempletReportActivity screen = open(TempletReportActivity.class, new Intent().putExtra("reportId", report)
                .putExtra("report_url", "1").putExtra("passListId", report).putExtra("type", "share"));
        // Waits until the report has loaded, with its title starting 录音核查.
        waitFor("the report", () -> ((TextView) screen.findViewById(R.id.tv_title)).getText().toString().startsWith("录音核查"));
        click(screen, R.id.title_iv);
        ShareActivity share = next(screen, ShareActivity.class);
        click(share, R.id.rl_share_communit);
        AddSheardActivity add = next(share, AddSheardActivity.class);
        click(add, R.id.radioButton_down); // 下架: kept, not put in the feed
        submit(add, "我的录音核查");
        waitFor("the post kept", () -> post("我的录音核查") != null);
        // A post marked 下架 is stored with status "2".
        assertEquals("2", post("我的录音核查").get("status").getAsString());
        String content = post("我的录音核查").get("content").getAsString();
        // The picture is the first uploaded file under /oss/tempimage/; "none" makes the check
        // fail with the content as the message when no such upload exists.
        String picture = backend.files.keySet().stream().filter(f -> f.contains("/oss/tempimage/")).findFirst().orElse("none");
        assertTrue(content, content.contains(picture));
        // kept with 下架, it is not listed in the community feed
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_collection);
        View feed = main.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.class.getName()).getView();
        // The same loaded-feed wait as in the first test comes before the absence check.
        waitFor("the community feed", () -> shows(feed, "三句话讲清来意"));
        assertFalse(shows(feed, "我的录音核查"));
    }
}
