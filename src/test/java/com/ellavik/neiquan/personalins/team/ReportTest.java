package com.ellavik.neiquan.personalins.team;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.GroupTaskActivity;
import com.ellavik.neiquan.personalins.activity.TeacherDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataReportActivity;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.google.gson.JsonParser;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** Team data and study reports: a day's task progress and KPIs, per member for the leader and per team for the CCM. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private String today;

    @Before
    public void setUp() throws Exception {
        Backend backend = Backend.start();
        today = TimeUtil.getTime();
        // the leader gave the member a task for today: one item to do and one training
        backend.table("taskPackages").add(JsonParser.parseString("{\"taskPackageId\":\"RP1\",\"userId\":\"u1002\",\"commitType\":\"1\","
                + "\"taskPackageTitle\":\"晨练\",\"tsrMembers\":[{\"userId\":\"u1001\"}],\"taskDayChildList\":[{\"taskDayId\":\"RD1\","
                + "\"trainDate\":\"" + today + "\",\"waitToDoList\":[{\"taskChildId\":\"RC1\",\"type\":\"7\"}],"
                + "\"trainToDoList\":[{\"taskChildId\":\"RC2\",\"type\":\"1\",\"standardNum\":\"1\"}],\"taskStudyClassList\":[]}]}").getAsJsonObject());
        // the member did the item and reported the day's KPIs
        post("/jt/taskTrain/finishWaitTodo", "{\"userId\":\"u1001\",\"taskChildId\":\"RC1\"}");
        post("/jt/bankKpi/insertBankKpi", "{\"userId\":\"u1001\",\"kpiTime\":\"" + today + "\",\"kpi8\":\"3\",\"kpi9\":\"0\",\"kpi5\":\"1\",\"kpi6\":\"2\"}");
    }

    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://reports.example:9001" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aLeaderSeesEachMembersTaskProgress() {
        signedIn("u1002", "TL");
        // as the task pages open it: TeamDataAndStudyReportActivity.startIntent(context, "tl", time, "study", "task")
        TeamDataAndStudyReportActivity report = open(TeamDataAndStudyReportActivity.class, new Intent().putExtra("type", "tl")
                .putExtra("time", today).putExtra("selectType", "study").putExtra("taskType", "task"));
        waitFor("the team's progress", () -> "100%".equals(text(report, R.id.tv_btm1)));
        assertEquals("0%", text(report, R.id.tv_btm3));
        // the table: its header row, then the one member
        RecyclerView list = report.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theCcmSeesEachTeamsKpis() {
        signedIn("u1003", "CCM");
        TeamDataAndStudyReportActivity report = open(TeamDataAndStudyReportActivity.class, new Intent().putExtra("type", "ccm")
                .putExtra("time", today).putExtra("selectType", "date").putExtra("taskType", ""));
        // 邀约成功 and 成交件数 reached by the one member present, 当日面谈 not
        waitFor("the teams' KPIs", () -> "100%".equals(text(report, R.id.tv_btm1)));
        assertEquals("0%", text(report, R.id.tv_btm2));
        assertEquals("100%", text(report, R.id.tv_btm3));
        click(report.findViewById(R.id.iv_down)); // the export opens the shown organisation's day
        assertEquals("https://report-server.example:9001/jt/export/taskTeamList?type=7&orgCode=ORG01&startend=" + today + "%20~%20" + today
                + "&dateTime=undefined", shadowOf(report).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCcmSeesEachMembersRowInTheGroupTasks() {
        signedIn("u1003", "CCM");
        // as the CCM's team data report opens it: GroupTaskActivity.startIntent(context, "", "ccm")
        GroupTaskActivity tasks = open(GroupTaskActivity.class, new Intent().putExtra("taskTime", "").putExtra("type", "ccm"));
        // sliding the calendar to week mode loads the members' tasks of the selected day
        ((MonthWeekMaterialCalendarView) tasks.findViewById(R.id.slidelayout)).setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        RecyclerView rows = tasks.findViewById(R.id.recyclerView);
        waitFor("the members' rows", () -> row(rows, 1) != null && !((TextView) row(rows, 1).findViewById(R.id.tv_title)).getText().toString().isEmpty());
        assertEquals("王销售", ((TextView) row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李组长", ((TextView) row(rows, 1).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theTabbedReportsOpenWithTheirPages() {
        signedIn("u1003", "CCM");
        // as the team tab opens it: TeamDataReportActivity.startIntent(context, "ccm")
        TeamDataReportActivity data = open(TeamDataReportActivity.class, new Intent().putExtra("type", "ccm"));
        assertEquals(2, ((ViewPager) data.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("团队数据报告", text(data, R.id.title_title));
        // as the progress report's 团队学习 opens it: TeacherDataAndStudyReportActivity.startIntent(context, time, selectType, "")
        TeacherDataAndStudyReportActivity study = open(TeacherDataAndStudyReportActivity.class, new Intent()
                .putExtra("time", today).putExtra("selectType", "date").putExtra("userId", ""));
        assertEquals(2, ((ViewPager) study.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("任务报告", text(study, R.id.title_title));
    }
}
