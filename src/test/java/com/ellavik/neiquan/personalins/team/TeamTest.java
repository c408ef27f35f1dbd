/*
 * Exercises team management for a leader, a CCM, a newcomer and an existing member against the
 * backend. Screens are opened either with a real team/index.do answer fetched by teamIndex, or
 * with a raw join code as the scan screen passes it. Results are checked through toasts, screen
 * state and the backend's teams and users tables. newcomer adds an account with no team to the
 * users table and signs it in, and its returned object is read for the identity and team changes
 * that follow.
 */
package com.ellavik.neiquan.personalins.team;

import static com.ellavik.neiquan.personalins.Screens.forgetClicks;
import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.BarCodeActivity;
import com.ellavik.neiquan.personalins.activity.CreatTeamActivity;
import com.ellavik.neiquan.personalins.activity.NoteamActivity;
import com.ellavik.neiquan.personalins.activity.TeamDetailsActivity;
import com.ellavik.neiquan.personalins.zxing.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.Backend;

/** Team management: a team's details and join code, creating, editing, joining and dissolving a team. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Called after Backend.start in every test's setup.
        forgetClicks();
    }

    /** What team/index.do answers, as MineFragment and HomeFragment hand it to TeamDetailsActivity. */
    private static String teamIndex(String account, String identity) throws Exception {
        // Posts the account and identity as JSON, and the raw answer is handed to
        // TeamDetailsActivity unparsed as its "info" extra.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example:8088/telephone-operator/team/index.do").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userId\":\"" + account + "\",\"type\":\"" + identity + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes next() read the whole body as one token; an empty body makes
        // next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private TeamDetailsActivity leaderDetails() throws Exception {
        signedIn("u1002", "TL");
        Intent intent = new Intent().putExtra("info", teamIndex("u1002", "TL")).putExtra("type", "TL");
        return open(TeamDetailsActivity.class, intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The returned object is the one added to the table, and the join and create tests read
     * identity and team from it, not through backend.find.
     */
    private JsonObject newcomer() {
        JsonObject u = JsonParser.parseString("{\"account\":\"u2001\",\"phone\":\"13800000009\",\"nickname\":\"新人\","
                + "\"identity\":\"NEW\",\"companyType\":\"ORG01\",\"corporateName\":\"内勤保险一部\",\"team\":\"\"}").getAsJsonObject();
        backend.table("users").add(u);
        signedIn("u2001", "NEW");
        return u;
    }

    @Test
    public void aLeaderSeesTheTeamAndItsJoinCode() throws Exception {
        TeamDetailsActivity details = leaderDetails();
        // Name, company and the user's name come straight from the info extra, so they are checked
        // without waiting.
        assertEquals("精英一组", text(details, R.id.teamname));
        assertEquals("内勤保险一部", text(details, R.id.companyname));
        assertEquals("李组长", text(details, R.id.et_myname));
        // The UM name arrives later than the other fields, so it is waited on.
        waitFor("the team's UM", () -> "华东营业部".equals(text(details, R.id.et_umname)));
        click(details, R.id.tv_add);
        BarCodeActivity code = next(details, BarCodeActivity.class);
        // The join-code screen receives the team id T01 and draws a code image from it.
        assertEquals("T01", code.getIntent().getStringExtra("id"));
        assertNotNull(((ImageView) code.findViewById(R.id.iv_barcode)).getDrawable());
        click(code, R.id.title_complete); // 保存到相册
        assertEquals("保存到相册了，可以分享给组员了", lastToast());
    }

    @Test
    public void aLeaderRenamesTheTeam() throws Exception {
        TeamDetailsActivity details = leaderDetails();
        // On the details screen, title_complete is 编辑, which opens the edit form prefilled.
        click(details, R.id.title_complete);
        CreatTeamActivity edit = next(details, CreatTeamActivity.class);
        assertEquals("精英一组", text(edit, R.id.et_teamname));
        type(edit, R.id.et_teamname, "精英二组");
        click(edit, R.id.title_complete);
        waitFor("saved", () -> "修改成功".equals(lastToast()));
        assertEquals("精英二组", backend.find("teams", "team", "T01").get("teamName").getAsString());
        // The form finishes itself after a successful save.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aManagersTeamEditOpensAnEmptyForm() throws Exception {
        // a CCM's team/index answer lists teams; 编辑 hands it on as MineFragment's 团队信息 does
        signedIn("u1003", "CCM");
        // A CCM's team/index answer lists teams rather than describing one team, which is why the
        // form opened from it has an empty name.
        TeamDetailsActivity details = open(TeamDetailsActivity.class,
                new Intent().putExtra("info", teamIndex("u1003", "CCM")).putExtra("type", "CCM"));
        click(details, R.id.title_complete);
        CreatTeamActivity edit = next(details, CreatTeamActivity.class);
        assertEquals("编辑团队", text(edit, R.id.title_title));
        assertEquals("", text(edit, R.id.et_teamname));
    }

    @Test
    public void aNewcomerCreatesATeamAndLeadsIt() {
        JsonObject me = newcomer();
        CreatTeamActivity creat = open(CreatTeamActivity.class, new Intent().putExtra("type", "creat"));
        click(creat, R.id.title_complete);
        // An empty team name is refused with a toast before anything is sent.
        assertEquals("请输入团队名称", lastToast());
        type(creat, R.id.et_teamname, "新星组");
        // The click is repeated on each check because no dialog appears until a tap after the UM
        // list has arrived.
        waitFor("the UMs", () -> {
            click(creat, R.id.rl_um);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Item 1, the second UM, is 华南营业部, stored as UM02.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("华南营业部", text(creat, R.id.tv_um));
        click(creat, R.id.title_complete);
        waitFor("saved", creat::isFinishing);
        JsonObject team = backend.find("teams", "teamName", "新星组");
        assertEquals("u2001", team.get("tlUserId").getAsString());
        assertEquals("UM02", team.get("umId").getAsString());
        // Creating a team makes the newcomer's identity TL.
        assertEquals("TL", me.get("identity").getAsString());
        assertEquals("创建成功", lastToast());
    }

    @Test
    public void aNewcomerJoinsByScanningTheTeamCode() {
        JsonObject me = newcomer();
        NoteamActivity noTeam = open(NoteamActivity.class, new Intent());
        click(noTeam, R.id.ll_jointeam);
        CaptureActivity scan = next(noTeam, CaptureActivity.class);
        // The code is typed into et_code in place of a camera scan.
        type(scan, R.id.et_code, "@@@T01");
        click(scan, R.id.tv_confirm);
        TeamDetailsActivity details = next(scan, TeamDetailsActivity.class);
        waitFor("the team", () -> "精英一组".equals(text(details, R.id.teamname)));
        assertEquals("加入", text(details, R.id.tv_add));
        assertFalse(details.findViewById(R.id.title_complete).isShown()); // 编辑 is a leader's
        click(details, R.id.tv_add);
        waitFor("joined", () -> "加入成功".equals(lastToast()));
        assertEquals("T01", me.get("team").getAsString());
        // Joining sets the newcomer's team to T01 and identity to TSR.
        assertEquals("TSR", me.get("identity").getAsString());
    }

    @Test
    public void someoneInATeamCannotJoinAnother() {
        // T02 is a second team in the same company with no leader.
        JsonObject t2 = JsonParser.parseString("{\"team\":\"T02\",\"teamName\":\"二组\",\"companyType\":\"ORG01\",\"tlUserId\":\"\",\"dtCreat\":\"1704067200000\"}").getAsJsonObject();
        backend.table("teams").add(t2);
        signedIn("u1001", "TSR");
        // Opened the way the scan screen does, with type "cap" and the raw code as info.
        TeamDetailsActivity details = open(TeamDetailsActivity.class, new Intent().putExtra("info", "@@@T02").putExtra("type", "cap"));
        waitFor("the team", () -> "二组".equals(text(details, R.id.teamname)));
        click(details, R.id.tv_add);
        // Waiting on the saveCrew.do call, not a toast, lets the refusal be checked through the
        // unchanged user row and the screen staying open.
        waitFor("the refusal", () -> backend.calls.contains("/telephone-operator/team/saveCrew.do"));
        assertEquals("T01", backend.find("users", "account", "u1001").get("team").getAsString());
        assertFalse(details.isFinishing());
    }

    @Test
    public void aLeaderDissolvesTheTeam() throws Exception {
        TeamDetailsActivity details = leaderDetails();
        click(details, R.id.tv_delete);
        // The delete confirmation is a plain dialog whose alert_positive button confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        waitFor("dissolved", () -> "解散成功".equals(lastToast()));
        assertNull(backend.find("teams", "team", "T01"));
        assertEquals("NEW", backend.find("users", "account", "u1001").get("identity").getAsString());
        // Dissolving deletes the team and resets its members to NEW, so no user still has team
        // T01.
        assertNull(backend.find("users", "team", "T01"));
    }
}
