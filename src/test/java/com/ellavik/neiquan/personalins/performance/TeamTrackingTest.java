/*
 * Drives the team-leader and unit-manager tracking screens under Robolectric against a backend
 * started fresh for each test and seeded with one bankKpi row for u1001 dated today. The first
 * test opens the TL screen for u1002 and reads its three fragment pages, which page tells apart by
 * their "type" argument. It then follows a member row into that member's own daily review. The
 * second test seeds and signs in a UM, reads the team list with its month total, and opens the
 * first team. Each check polls with waitFor, because the screens load their rows asynchronously.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.row;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.put;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.PerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;

/** Team leader tracking: the team's week, its members today, their customers; and UM's view of the teams. */
@RunWith(RobolectricTestRunner.class)
public class TeamTrackingTest {
    /**
     * ISO year-month-day text from LocalDate.toString, worked out once when the class loads, so it
     * matches the kpiTime the backend stores.
     */
    static final String TODAY = LocalDate.now().toString();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The seeded numbers come back in the expected texts below: 30 appears in 触客数量:30通, and a
        // 5 appears in 团队成交业绩:5万元 and in the UM's month total.
        put(backend, "bankKpi", "userId", "u1001", "kpiTime", TODAY, "kpi2", "30", "kpi5", "1", "kpi6", "5");
    }

    /**
     * Picks the first attached fragment whose arguments hold the given "type". get() throws when
     * no such fragment is attached yet, and getString would throw on a fragment built without
     * arguments.
     */
    static View page(FragmentActivity a, String type) {
        Fragment f = a.getSupportFragmentManager().getFragments().stream()
                .filter(p -> type.equals(p.getArguments().getString("type"))).findFirst().get();
        return f.getView();
    }

    /**
     * Reads the tv_content text of the first child in the row's recyclerViewCenter. It returns ""
     * while that inner list is still empty, so a polling caller sees a non-matching value instead
     * of an index error.
     */
    static String firstKpi(View row) {
        ViewGroup kpis = row.findViewById(R.id.recyclerViewCenter);
        return kpis.getChildCount() == 0 ? "" : text(kpis.getChildAt(0), R.id.tv_content);
    }

    @Test
    public void theLeaderSeesTheTeamsWeekItsMembersTodayAndTheirCustomers() {
        signedIn("u1002", "TL");
        // MineFragment's 每日复盘 for a TL: TLPerformanceTrackingActivity.startIntent(context, number)
        TLPerformanceTrackingActivity team = open(TLPerformanceTrackingActivity.class, new Intent().putExtra("number", "u1002"));
        // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives a 0-based row
        // index. For example, Wednesday gives 3 - 1 = row 2 on page "1".
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        // Page and row are looked up again on every poll so that a row added later is found; the
        // null check comes first so that firstKpi never runs on a missing row.
        waitFor("the team's day", () -> row(page(team, "1"), R.id.recyclerView, today) != null
                && "团队成交业绩:5万元".equals(firstKpi(row(page(team, "1"), R.id.recyclerView, today))));
        waitFor("the members", () -> row(page(team, "2"), R.id.recyclerView, 0) != null
                && "触客数量:30通".equals(firstKpi(row(page(team, "2"), R.id.recyclerView, 0))));
        View member = row(page(team, "2"), R.id.recyclerView, 0);
        assertEquals("王销售", text(member, R.id.tv_monday));
        // The expected count is taken from the customers table itself, so it follows whatever rows
        // the backend holds for u1001 instead of a fixed number.
        long customers = backend.table("customers").stream().filter(c -> "u1001".equals(c.get("userId").getAsString())).count();
        waitFor("the customers", () -> row(page(team, "3"), R.id.recyclerView, 0) != null);
        assertEquals("王销售", text(row(page(team, "3"), R.id.recyclerView, 0), R.id.tv_content));
        assertEquals(String.valueOf(customers), text(row(page(team, "3"), R.id.recyclerView, 0), R.id.tv_content2));

        // Clicking the member row's ll_left_btm should start TSRPerformanceTrackingActivity; next
        // returns the activity that team started.
        click(member.findViewById(R.id.ll_left_btm));
        TSRPerformanceTrackingActivity his = next(team, TSRPerformanceTrackingActivity.class);
        // The title joins the member's nickname with 每日复盘.
        assertEquals("王销售每日复盘", text(his.getWindow().getDecorView(), R.id.title_title));
    }

    @Test
    public void theUnitManagerSeesEachTeamAndOpensOne() {
        // setUp seeds only the KPI row, so this UM account has to be added to users before
        // signedIn.
        put(backend, "users", "account", "u2001", "nickname", "孙经理", "identity", "UM", "number", "u2001", "companyType", "ORG01");
        signedIn("u2001", "UM");
        // TeamMangerFragment's 业绩追踪 for a UM: PerformanceTrackingActivity.startIntent(context, "3")
        PerformanceTrackingActivity teams = open(PerformanceTrackingActivity.class, new Intent().putExtra("userType", "3"));
        View root = teams.getWindow().getDecorView();
        waitFor("the teams", () -> row(root, R.id.recyclerView, 0) != null);
        // The first team row is the leader's, and its first KPI repeats the 5万元 that the TL's day
        // row showed.
        assertEquals("李组长", text(row(root, R.id.recyclerView, 0), R.id.tv_monday));
        assertEquals("团队成交业绩:5万元", firstKpi(row(root, R.id.recyclerView, 0)));
        // The month total is loaded separately from the list, so it gets its own wait.
        waitFor("the month's total", () -> "5".equals(text(root, R.id.tv_proformance)));
        click(row(root, R.id.recyclerView, 0).findViewById(R.id.ll_left_btm));
        TLPerformanceTrackingActivity team = next(teams, TLPerformanceTrackingActivity.class);
        // The team screen receives the leader's id under "userId", which is u1002, the TL of the
        // first test.
        assertEquals("u1002", team.getIntent().getStringExtra("userId"));
    }
}
