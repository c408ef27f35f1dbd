/*
 * Robolectric tests drive the data board for a seller and for a leader, and the statement analysis
 * for a CCM, against a local Backend. Before every test, setUp seeds a premium row for u1001 in
 * the current month with a target of 10 and 4 reached, plus a bankKpi row for today with kpi5 of 1
 * and kpi6 of 5. Each test signs in, adds its own rows, builds its activity, waits for views that
 * fill in asynchronously, then checks text, pie slices and what was saved or started. The row,
 * text and put helpers come from the package's other tests.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.row;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.DataBoardActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.StatementAnalysisActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import backend.Backend;

/** The data board and the statement analysis. */
@RunWith(RobolectricTestRunner.class)
public class DataBoardTest {
    /**
     * The year-and-month digits match the timeId of the seeded premium row, so the month view
     * finds it; unlike MonthTrackingTest.MONTH, this follows today rather than this week's Monday.
     */
    static final String MONTH = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        put(backend, "premiums", "userId", "u1001", "targetType", "1", "timeId", MONTH, "targetPremium", "10", "tlPremium", "4");
        put(backend, "bankKpi", "userId", "u1001", "kpiTime", LocalDate.now().toString(), "kpi5", "1", "kpi6", "5");
    }

    /**
     * Copies the pie's slice values in the chart's own order, so index 0 is the first slice; on an
     * empty chart it returns an empty array, and any index into it throws.
     */
    static float[] slices(PieChartView chart) {
        float[] values = new float[chart.getPieChartData().getValues().size()];
        for (int i = 0; i < values.length; i++) {
            SliceValue v = chart.getPieChartData().getValues().get(i);
            values[i] = v.getValue();
        }
        return values;
    }

    @Test
    public void theSellersBoardShowsTheMonthsTargetAndKeepsTheDaysReview() {
        signedIn("u1001", "TSR");
        put(backend, "follows", "userId", "u1001", "customerId", "c101", "followStep", "1", "createTime", String.valueOf(System.currentTimeMillis()));
        // A useTime of 120000 is expected to read as 2 minutes on the study-time line, with this
        // title as the first studied row.
        put(backend, "readRecords", "userId", "u1001", "classId", "k1", "title", "开场话术", "classType", "1", "useTime", "120000");
        // MineFragment's 数据展示: DataBoardActivity.startIntent(context)
        ActivityController<DataBoardActivity> controller = Robolectric.buildActivity(DataBoardActivity.class, new Intent()).setup();
        DataBoardActivity board = controller.get();
        View root = board.getWindow().getDecorView();
        waitFor("today's follow-ups", () -> "1".equals(text(root, R.id.tv_djs_number)));
        waitFor("what was studied", () -> "学习时长：2分钟".equals(text(root, R.id.tv_studyTime)) && row(root, R.id.recycleview_study, 0) != null);
        assertEquals("开场话术", text(row(root, R.id.recycleview_study, 0), R.id.tv_title));
        // The month tab shows the seeded premium: 4 reached of a 10 target gives the 0.4 centre
        // text, a 40 slice for the reached part and 60 for the rest.
        click(board, R.id.radio_thismonth);
        waitFor("the month's target", () -> "目标：10万".equals(text(root, R.id.tv_qijiao)));
        PieChartView chart = board.findViewById(R.id.mPieChart);
        assertEquals("0.4", chart.getPieChartData().getCenterText1());
        assertEquals(40f, slices(chart)[0], 0.01);
        assertEquals(60f, slices(chart)[1], 0.01);

        type(board, R.id.et_goodjob, "面谈两位客户");
        // The typed review is only looked for once the activity has been paused, stopped and
        // destroyed, which is why this test keeps the controller instead of only calling get on
        // the builder.
        controller.pause().stop().destroy();
        waitFor("the review to be kept", () -> !backend.table("replays").isEmpty());
        assertEquals("面谈两位客户", backend.table("replays").get(0).get("goodJob").getAsString());
    }

    @Test
    public void theLeadersBoardShowsTheTeamAndOpensAMembersPractice() {
        signedIn("u1002", "TL");
        put(backend, "speeches", "userId", "u1001", "title", "开场白", "createTime", String.valueOf(System.currentTimeMillis()));
        // Created a day earlier, this script never falls in today's count, and it falls outside
        // this week only when today is Monday.
        put(backend, "speeches", "userId", "u1001", "title", "旧话术", "createTime", String.valueOf(System.currentTimeMillis() - 86400000L));
        DataBoardActivity board = Robolectric.buildActivity(DataBoardActivity.class, new Intent()).setup().get();
        View root = board.getWindow().getDecorView();
        // Monday gives 0 and Sunday 6; this is used as today's position in the team's week list.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        waitFor("the team's week", () -> row(root, R.id.recyclerView, today) != null);
        waitFor("the members' day", () -> row(root, R.id.recyclerViewTsrPerformance, 0) != null);
        // In this list's rows, tv_monday holds the member's name, as the assertion reads it.
        assertEquals("王销售", text(row(root, R.id.recyclerViewTsrPerformance, 0), R.id.tv_monday));
        click(row(root, R.id.recyclerViewTsrPerformance, 0).findViewById(R.id.ll_left_btm));
        assertEquals("u1001", next(board, TSRPerformanceTrackingActivity.class).getIntent().getStringExtra("userId"));
        waitFor("the members' practice", () -> row(root, R.id.xrecyclerview, 0) != null);
        View member = row(root, R.id.xrecyclerview, 0);
        assertEquals("王销售", text(member, R.id.tv_name));
        // With the day tab checked by default, only the script created just now is counted, so the
        // count is 1.
        assertEquals("1", text(member, R.id.tv_num3));
        click(member.findViewById(R.id.tv_num3));
        Intent speeches = org.robolectric.Shadows.shadowOf(board).getNextStartedActivity();
        assertEquals(MySpeechActivity.class.getName(), speeches.getComponent().getClassName());
        // The extra key here is userid in lower case, unlike the userId extra checked on the
        // tracking screen above.
        assertEquals("u1001", speeches.getStringExtra("userid"));
        // the day's count opens the day's scripts
        View scripts = Robolectric.buildActivity(MySpeechActivity.class, speeches).setup().get().findViewById(R.id.xrecyclerview);
        waitFor("the day's script alone", () -> Screens.texts(scripts, R.id.title).equals(List.of("开场白")));
        // the leader picks 本周: the members' practice counts the week's scripts (yesterday's too, unless today is Monday)
        assertTrue(((RadioButton) board.findViewById(R.id.radio_thisday)).isChecked());
        click(board, R.id.radio_thisweek);
        String week = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? "1" : "2";
        waitFor("the week's practice", () -> week.equals(text(row(root, R.id.xrecyclerview, 0), R.id.tv_num3)));
    }

    @Test
    public void theStatementAnalysisShowsTheCompanyAndItsTeams() {
        signedIn("u1003", "CCM");
        // TeamMangerListAdapter: StatementAnalysisActivity.startIntent(context, number)
        StatementAnalysisActivity analysis = Robolectric.buildActivity(StatementAnalysisActivity.class,
                new Intent().putExtra("number", "u1002")).setup().get();
        View root = analysis.getWindow().getDecorView();
        waitFor("the company's month", () -> "5".equals(text(root, R.id.tv_baofei)));
        assertEquals("1", text(root, R.id.tv_jianshu1));
        PieChartView chart = analysis.findViewById(R.id.mPieChart);
        assertEquals("50%", chart.getPieChartData().getCenterText1());
        assertEquals(50f, slices(chart)[0], 0.01);
        // The team tab fills the recyclerview under the same root, and each team row joins the
        // team's name and its leader in one tv_name text, separated by a space.
        click(analysis, R.id.tv_team);
        // child 0 of the pull-to-refresh list is its refresh header
        waitFor("the teams", () -> row(root, R.id.recyclerview, 1) != null);
        assertEquals("精英一组 李组长", text(row(root, R.id.recyclerview, 1), R.id.tv_name));
        assertEquals("5", text(row(root, R.id.recyclerview, 1), R.id.tv_money));
    }
}
