package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.rows;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity2;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A post's details (like, favourite, comment, complaint) and the study list's details. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Kept so tests can seed the backend's tables and read them back directly.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    /** As the lists open a post: InformationDetailsActivity.startIntent(context, id, ""), which is InformationDetailsActivity2's. */
    private static InformationDetailsActivity2 details(String id) {
        return open(InformationDetailsActivity2.class, new Intent().putExtra("id", id).putExtra("type", ""));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the popup's box and sends it. */
    private static void send(String text) {
        // Takes the most recently shown popup, so the click that opens the box must come just
        // before this call.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_content)).setText(text);
        click(pop.getContentView().findViewById(R.id.tv_send));
        // Idles the main looper so the send's work on the main thread has run before the caller
        // waits or asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostIsLikedKeptAndCommentedOn() {
        InformationDetailsActivity2 details = details("N1");
        waitFor("the post", () -> text(details, R.id.tv_title).equals("三句话讲清来意"));
        assertTrue(texts(details.findViewById(R.id.rv_lable)).contains("#话术分享#"));
        // The post starts with no likes; one like should raise the count to 1 and add exactly one
        // consultationFabs row for N1.
        assertEquals("0人赞过", text(details, R.id.tv_zan));

        click(details, R.id.tv_zan);
        waitFor("the like", () -> text(details, R.id.tv_zan).equals("1人赞过"));
        assertEquals(1, rows(backend, "consultationFabs", "consultationId", "N1").size());

        click(details, R.id.iv_shoucang);
        ImageView keep = details.findViewById(R.id.iv_shoucang);
        // Kept is told by the drawable's source resource, sc2_tabbar_. Un-keeping is then checked
        // only in the backend, by the consultationColls row for N1 going away.
        waitFor("kept", () -> keep.getDrawable() != null && shadowOf(keep.getDrawable()).getCreatedFromResId() == R.mipmap.sc2_tabbar_);
        assertEquals(1, rows(backend, "consultationColls", "consultationId", "N1").size());
        click(details, R.id.iv_shoucang);
        waitFor("no longer kept", () -> rows(backend, "consultationColls", "consultationId", "N1").isEmpty());

        click(details, R.id.tv_comment1);
        send("很实用");
        // The comment count on screen reaching 1 shows the new comment was counted. The comment's
        // row must also point at N1.
        waitFor("the comments counted again", () -> text(details, R.id.tv_commentnum).equals("1"));
        assertEquals("N1", rows(backend, "comments", "content", "很实用").get(0).get("consultationId").getAsString());
    }

    @Test
    public void aPostIsReportedFromTheMenu() {
        InformationDetailsActivity2 details = details("N2");
        waitFor("the post", () -> text(details, R.id.tv_title).equals("成交录音：少儿教育金"));
        // title_iv opens a menu popup, and pop_addfriend in it opens the complaint box that send
        // then fills.
        click(details, R.id.title_iv);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.pop_addfriend));
        send("内容不实");
        waitFor("reported", () -> "投诉成功".equals(lastToast()));
        // The complaint stores the post's id as contentId.
        assertEquals("N2", rows(backend, "complaints", "content", "内容不实").get(0).get("contentId").getAsString());
    }

    @Test
    public void aScenePostWithoutSceneContentsShowsNoRecordings() {
        // Seeds N9 as a copy of N1 with type 3 and a sceneChartList that is empty; deepCopy leaves
        // N1 itself unchanged. The title stays N1's, which is why the wait below looks for it.
        JsonObject post = backend.find("consultations", "id", "N1").deepCopy();
        post.addProperty("id", "N9");
        post.addProperty("type", "3");
        post.addProperty("content", "{\"sceneChartList\":[]}");
        backend.table("consultations").add(post);
        InformationDetailsActivity2 details = details("N9");
        waitFor("the post", () -> text(details, R.id.tv_title).equals("三句话讲清来意"));
        assertEquals(View.GONE, details.findViewById(R.id.recyclerViewRecody).getVisibility());
    }

    @Test
    public void aRemovedPostShowsItsNotice() {
        // The id matches no post in the backend; the screen shows the ll_bg_xia notice and hides
        // the bottom bar ll_btm.
        InformationDetailsActivity2 details = details("gone");
        waitFor("the notice", () -> details.findViewById(R.id.ll_bg_xia).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.ll_btm).getVisibility());
    }

    @Test
    public void aTeamLeaderAddsAStudyListPostToTheStudyPlan() {
        // Signs in again as a team leader, replacing setUp's TSR sign-in for this test only.
        signedIn("u1002", "TL");
        // StudyListAdapter: InformationDetailsActivity2.startIntent(context, dataId, type)
        InformationDetailsActivity2 details = open(InformationDetailsActivity2.class, new Intent().putExtra("id", "N3").putExtra("type", "14"));
        waitFor("the post", () -> text(details, R.id.tv_title).equals("新产品上线：少儿教育金"));
        click(details, R.id.tv_addStudy);
        waitFor("added", () -> text(details, R.id.tv_addStudy).equals("已加入"));
        // Exactly one studyPlans row must target N3.
        assertEquals(1, rows(backend, "studyPlans", "targetId", "N3").size());
    }
}
