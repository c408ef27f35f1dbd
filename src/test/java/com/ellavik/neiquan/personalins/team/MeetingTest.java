/*
 * Tests the team meeting screens as team leader u1002, with the backend's meetings table as the
 * record of what was saved. manager opens MeetingMangerActivity and waits for its seven-day week
 * preview; monday returns that week's first row, and morningMeetingForm and createMorningMeeting
 * open and submit Monday's morning meeting. Saves are asynchronous, so tests poll the table and
 * the preview with waitFor. The last flows cover minutes with a picture and a CCM who switches
 * role and reaches the meetings through the team tab.
 */
package com.ellavik.neiquan.personalins.team;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.personalins.activity.MeetingMangerActivity;
import com.ellavik.neiquan.personalins.activity.MeetingProposalDetailsActivity;
import com.ellavik.neiquan.personalins.activity.MeetingTemplateActivity;
import com.ellavik.neiquan.personalins.activity.RecordDetailsActivity;
import com.ellavik.neiquan.personalins.fragment.MeetingPreviewFragment;
import com.ellavik.neiquan.personalins.fragment.TasksFrigment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Backend;

/** Team meetings: the week preview, creating, editing and deleting a meeting, templates and minutes; a manager's way to them. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private Backend backend;
    /**
     * The backend's meetings list; tests poll it after a screen saves.
     */
    private List<JsonObject> meetings;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        meetings = backend.table("meetings");
        // Most tests act as a team leader; the role-switch test signs in again.
        signedIn("u1002", "TL");
    }

    /** The meeting manager as the team lists open it (TeamTaskMangerListAdapter passes no number or user). */
    private MeetingMangerActivity manager() {
        MeetingMangerActivity manager = open(MeetingMangerActivity.class, new Intent());
        // Returns only once the week preview has its seven rows.
        waitFor("the week", () -> monday(manager) != null);
        return manager;
    }

    /** Monday's row of the week preview. */
    private static View monday(Activity manager) {
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // Child 0 is taken only when the adapter holds seven rows, one per day, and it stays
        // Monday's row while the list is not scrolled.
        return list.getAdapter() != null && list.getAdapter().getItemCount() == 7 ? list.getChildAt(0) : null;
    }

    private static String text(View row, int id) {
        // Throws ClassCastException when the view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Monday's morning meeting opened from the preview, with its title and content typed. */
    private static MeetingDetailsActivity morningMeetingForm(MeetingMangerActivity manager) {
        // Monday's tv_zaohui slot opens the meeting form.
        click(monday(manager).findViewById(R.id.tv_zaohui));
        MeetingDetailsActivity details = next(manager, MeetingDetailsActivity.class);
        type(details, R.id.meeting_et_title, "周一早会");
        type(details, R.id.meeting_et, "复盘上周业绩");
        return details;
    }

    /** Creates Monday's morning meeting from the preview. */
    private MeetingMangerActivity createMorningMeeting() {
        MeetingMangerActivity manager = manager();
        click(morningMeetingForm(manager), R.id.title_complete);
        waitFor("the meeting kept", () -> meetings.size() == 1);
        // The preview reloads after the save, so its Monday slot is polled for the new title.
        waitFor("the preview to show it", () -> "周一早会".equals(text(monday(manager), R.id.tv_zaohui)));
        return manager;
    }

    @Test
    public void aLeaderCreatesAMeetingThatThePreviewShows() {
        MeetingMangerActivity manager = createMorningMeeting();
        JsonObject m = meetings.get(0);
        // The morning slot is stored as meetingType "1" and for team T01, the leader's team.
        assertEquals("1", m.get("meetingType").getAsString());
        assertEquals("复盘上周业绩", m.get("meetingContent").getAsString());
        assertEquals("T01", m.get("team").getAsString());

        // the preview moves a week forth and back
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM/dd");
        click(manager, R.id.iv_xia); // 下一周
        // The header reads Monday to Sunday as "MM/dd-MM/dd".
        assertEquals(monday.plusWeeks(1).format(md) + "-" + monday.plusWeeks(1).plusDays(6).format(md), text(manager.getWindow().getDecorView(), R.id.tv_starttime));
        // Next week's Monday slot no longer shows the meeting.
        waitFor("next week's preview", () -> !"周一早会".equals(text(monday(manager), R.id.tv_zaohui)));
        click(manager, R.id.iv_shang); // 上一周
        assertEquals(monday.format(md) + "-" + monday.plusDays(6).format(md), text(manager.getWindow().getDecorView(), R.id.tv_starttime));
        waitFor("this week's meeting again", () -> "周一早会".equals(text(monday(manager), R.id.tv_zaohui)));
    }

    @Test
    public void theChosenReminderIsKeptWithTheMeeting() {
        MeetingDetailsActivity details = morningMeetingForm(manager());
        click(details, R.id.rl_tip);
        // Calls the reminder list's callback with index 2, which is saved as remind "2".
        details.onItemClick(2); // 提前30分钟
        click(details, R.id.title_complete);
        waitFor("the meeting kept", () -> meetings.size() == 1);
        assertEquals("2", meetings.get(0).get("remind").getAsString());
    }

    @Test
    public void thePreviousWeekArrowStaysOnTheFirstWeekOfTheList() {
        MeetingMangerActivity manager = manager();
        MeetingPreviewFragment preview = (MeetingPreviewFragment) manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeetingPreviewFragment).findFirst().get();
        // Selects the first entry of the week list directly through the fragment's callback.
        preview.onItemClick1(0); // the week list's first entry: last year's 第1周
        // At the first entry, the previous-week arrow is expected to keep the same week.
        click(manager, R.id.iv_shang); // 上一周
        // The Monday of the week holding last year's January 1 can fall in the December before; if
        // January 1 is a Thursday, Monday is December 29.
        LocalDate monday = LocalDate.now().minusYears(1).withDayOfYear(1).with(DayOfWeek.MONDAY);
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM/dd");
        assertEquals(monday.format(md) + "-" + monday.plusDays(6).format(md), text(manager.getWindow().getDecorView(), R.id.tv_starttime));
        // The label uses the Sunday's year, so in that case Sunday, January 4, gives the later
        // year with 第1周.
        assertEquals(monday.plusDays(6).getYear() + "/第1周", text(manager.getWindow().getDecorView(), R.id.tv_week));
    }

    @Test
    public void aMeetingIsEditedAndDeleted() {
        MeetingMangerActivity manager = createMorningMeeting();
        click(monday(manager).findViewById(R.id.tv_zaohui));
        MeetingDetailsActivity edit = next(manager, MeetingDetailsActivity.class);
        // The second button reads 删除 only once the existing meeting has loaded into the form.
        waitFor("the meeting loaded", () -> "删除".equals(((TextView) edit.findViewById(R.id.title_complete2)).getText().toString()));
        type(edit, R.id.meeting_et_title, "改期早会");
        click(edit, R.id.title_complete);
        // The edit changes the title of the same row rather than adding a meeting.
        waitFor("the change kept", () -> "改期早会".equals(meetings.get(0).get("title").getAsString()));

        click(monday(manager).findViewById(R.id.tv_zaohui));
        MeetingDetailsActivity delete = next(manager, MeetingDetailsActivity.class);
        waitFor("the meeting loaded", () -> delete.findViewById(R.id.title_complete2).getVisibility() == View.VISIBLE);
        click(delete, R.id.title_complete2);
        // Deleting asks for confirmation, and the toast confirms the removal.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        waitFor("the meeting deleted", () -> meetings.isEmpty() && "删除成功".equals(lastToast()));
    }

    @Test
    public void aTemplateFillsInTheMeeting() {
        MeetingMangerActivity manager = manager();
        click(monday(manager).findViewById(R.id.tv_xihui));
        MeetingDetailsActivity details = next(manager, MeetingDetailsActivity.class);
        click(details, R.id.iv_moban);
        MeetingTemplateActivity templates = next(details, MeetingTemplateActivity.class);
        RecyclerView list = templates.findViewById(R.id.recyclerView);
        // Three templates are listed; scrolling makes the third one's view holder bound before it
        // is clicked.
        waitFor("the templates", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        waitFor("the third template on screen", () -> list.findViewHolderForAdapterPosition(2) != null);
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(templates.isFinishing());
        Intent picked = shadowOf(templates).getResultIntent();
        // Robolectric does not pass the picked result back on its own, so the result code and
        // intent are handed to the form by hand.
        shadowOf(details).receiveResult(templates.getIntent(), shadowOf(templates).getResultCode(), picked);
        assertEquals("夕会：当日总结", ((TextView) details.findViewById(R.id.meeting_et_title)).getText().toString());
    }

    @Test
    public void minutesWithPicturesAreKeptForAMeeting() throws Exception {
        MeetingMangerActivity manager = createMorningMeeting();
        // Before minutes exist, the slot reads "+ 会议纪要"; afterwards it reads "会议纪要".
        assertEquals("+ 会议纪要", text(monday(manager), R.id.tv_zaohui1));
        click(monday(manager).findViewById(R.id.tv_zaohui1));
        // Built with a controller from the started intent so the screen can be paused and resumed
        // around the gallery pick.
        ActivityController<RecordDetailsActivity> screen = Robolectric.buildActivity(RecordDetailsActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup();
        RecordDetailsActivity record = screen.get();
        File board = File.createTempFile("board", ".jpg");
        // A three-byte file serves as the picked picture.
        Files.write(board.toPath(), new byte[]{1, 2, 3});
        click(record, R.id.iv_add);
        // Runs work posted by the click before reading the started pick intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(record).getNextStartedActivity();
        screen.pause();
        // The picked file's Uri comes back as RESULT_OK while the screen is paused, as on return
        // from the gallery.
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(board)));
        screen.resume(); // back from the gallery
        waitFor("the picture uploaded", () -> ((TextView) record.findViewById(R.id.tv_img)).getText().toString().equals("已添加1张图片"));
        // Finds the uploaded file's key among the backend's files by its "/oss/tempimage/" path,
        // or "none" if absent.
        String uploaded = backend.files.keySet().stream().filter(f -> f.contains("/oss/tempimage/")).findFirst().orElse("none");
        click(record, R.id.tv_img);
        MeetingProposalDetailsActivity pictures = next(record, MeetingProposalDetailsActivity.class);
        assertEquals(1, ((RecyclerView) pictures.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        type(record, R.id.et_content, "全员完成邀约目标");
        click(record, R.id.title_complete);
        // Saving minutes turns isFinish from "1" into "0".
        waitFor("the minutes kept", () -> "0".equals(meetings.get(0).get("isFinish").getAsString()));
        assertEquals("全员完成邀约目标", meetings.get(0).get("meetingRecord").getAsString());
        // recordImg holds a JSON array string with the uploaded path appended to the image host.
        assertEquals("[\"https://api.example:8088" + uploaded + "\"]", meetings.get(0).get("recordImg").getAsString());
        waitFor("the preview to show them", () -> "会议纪要".equals(text(monday(manager), R.id.tv_zaohui1)));
    }

    @Test
    public void aManagerSwitchedToLeaderKeepsATeamsMeetingFromTheTeamTab() {
        signedIn("u1004", "CCM"); // a CCM who also leads (two roles)
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        click(main, R.id.main_tab_mine);
        TextView change = main.findViewById(R.id.tv_qiehuan);
        // As a CCM, the switch button reads 切换为管理职 once the mine tab has loaded.
        waitFor("the switch", () -> change.getVisibility() == View.VISIBLE && "切换为管理职".equals(change.getText().toString()));
        click(change);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        // The switch stores the new role under "identity".
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        click(main, R.id.main_tab_home); // rebuilt for the new role: a leader's four pages
        // The rebuilt home tab has a leader's four pages.
        assertEquals(4, ((ViewPager) main.getSupportFragmentManager().findFragmentByTag(TasksFrigment.class.getName())
                .getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        // the button does what it now says: 切换为UM switches back, then 切换为管理职 to the leader again
        click(main, R.id.main_tab_mine);
        // After switching, the same button offers the way back.
        assertEquals("切换为UM", change.getText().toString());
        click(change);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        assertEquals("CCM", MyApplication.spUtil.get("identity"));
        click(change);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        assertEquals("TL", MyApplication.spUtil.get("identity"));
        // Pausing and resuming returns to the main screen as a leader.
        screen.pause().resume(); // back on the main screen as the leader

        click(main, R.id.main_tab_help);
        // On the help tab this list holds the company's teams.
        RecyclerView teams = main.findViewById(R.id.home_recycler_type);
        waitFor("the company's teams", () -> teams.getAdapter() != null && row(teams, 0) != null);
        click(row(teams, 0)); // 精英一组
        // Expanding the first team shows its entry list, whose row 4 opens the team's meetings.
        click(row(row(teams, 0).findViewById(R.id.xrecyclerview), 4).findViewById(R.id.item_home_type)); // its meetings
        MeetingMangerActivity manager = next(main, MeetingMangerActivity.class);
        waitFor("the week", () -> monday(manager) != null);
        click(monday(manager).findViewById(R.id.tv_zaohui));
        MeetingDetailsActivity details = next(manager, MeetingDetailsActivity.class);
        type(details, R.id.meeting_et_title, "周一早会");
        type(details, R.id.meeting_et, "复盘上周业绩");
        click(details, R.id.title_complete);
        // The meeting is saved for team T01, the team opened from the list.
        waitFor("the meeting kept for the team", () -> meetings.size() == 1 && "T01".equals(meetings.get(0).get("team").getAsString()));
        waitFor("the preview to show it", () -> "周一早会".equals(text(monday(manager), R.id.tv_zaohui)));
    }

    @Test
    public void aMeetingNeedsATitleAndContent() {
        MeetingMangerActivity manager = manager();
        click(monday(manager).findViewById(R.id.tv_wuhui));
        MeetingDetailsActivity details = next(manager, MeetingDetailsActivity.class);
        click(details, R.id.title_complete);
        // The title is checked before the content.
        assertEquals("请填写会议标题", lastToast());
        type(details, R.id.meeting_et_title, "午会");
        click(details, R.id.title_complete);
        assertEquals("请填写会议内容", lastToast());
        // Neither refusal saves a meeting.
        assertTrue(meetings.isEmpty());
    }

    @Test
    public void minutesNeedText() {
        MeetingMangerActivity manager = createMorningMeeting();
        click(monday(manager).findViewById(R.id.tv_zaohui1));
        RecordDetailsActivity record = next(manager, RecordDetailsActivity.class);
        click(record, R.id.title_complete);
        assertEquals("请填写会议纪要", lastToast());
        // Refused minutes leave isFinish at "1".
        assertEquals("1", meetings.get(0).get("isFinish").getAsString());
    }
}
