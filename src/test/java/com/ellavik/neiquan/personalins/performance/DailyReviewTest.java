/*
 * Walks a TSR through the daily review screens, with a backend started before each test. Today's
 * row in the week list opens the actual-deal form, and the submitted figures land in bankKpi and
 * come back as the row's first KPI line. The review form then saves good and bad points, and the
 * details screen shows them. Screens started for a result are handed back to the week list through
 * back, which makes it reload. The other two tests cover the forms' validation and editing a
 * review, which must update the single replays row rather than add a second.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.TSRActualDealActivity;
import com.ellavik.neiquan.personalins.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;

/** The TSR's daily review: the week list, actual deals, the day's review and its details. */
@RunWith(RobolectricTestRunner.class)
public class DailyReviewTest {
    /**
     * LocalDate.toString gives yyyy-MM-dd, the form compared with the kept kpiTime and passed as
     * the time extra.
     */
    static final String TODAY = LocalDate.now().toString();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    /** The list row of a position, scrolled into view. */
    static View item(Activity a, int list, int position) {
        return Screens.row(a.findViewById(list), position);
    }

    /** Comes back to the week list the way a finished screen started for result does. */
    static void back(Activity list, Activity from) {
        // Reuses the finished screen's intent with result code 1 so the week list reloads the way
        // it would after a real return.
        shadowOf(list).receiveResult(from.getIntent(), 1, null);
    }

    @Test
    public void theWeekListLeadsToTheDaysDealsAndReview() {
        // MineFragment's 每日复盘 for a TSR: TSRPerformanceTrackingActivity.startIntent(context, "1")
        TSRPerformanceTrackingActivity week = open(TSRPerformanceTrackingActivity.class, new Intent().putExtra("userType", "1"));
        // getDayOfWeek runs Monday 1 to Sunday 7, so subtracting 1 gives a 0-based row, e.g.
        // Wednesday 3 gives position 2.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        waitFor("the week", () -> item(week, R.id.recyclerView, today) != null);
        click(item(week, R.id.recyclerView, today).findViewById(R.id.tv_addkpi));
        TSRActualDealActivity deal = next(week, TSRActualDealActivity.class);
        type(deal, R.id.et_tongci, "40");
        type(deal, R.id.et_studyspeedcnum, "10");
        type(deal, R.id.et_miantan, "4");
        type(deal, R.id.et_chengbaojianshu, "2");
        type(deal, R.id.et_chengbaobaofei, "6");
        // The rate is shown as fields are typed: 10 out of 40 calls is 25%.
        assertEquals("接通率：25%", text(root(deal), R.id.tv_jietonglv));
        click(deal, R.id.btn_subment);
        waitFor("the deals to be kept", deal::isFinishing);
        // bankKpi starts with nothing from this test, so row 0 is this submission, and kpi2 holds
        // the 40 calls.
        JsonObject kept = backend.table("bankKpi").get(0);
        assertEquals(TODAY, kept.get("kpiTime").getAsString());
        assertEquals("40", kept.get("kpi2").getAsString());
        back(week, deal);
        waitFor("the day's figures", () -> {
            View row = item(week, R.id.recyclerView, today);
            // The row or its inner list can be missing while the week list reloads, so each level
            // is null-checked inside the poll.
            ViewGroup kpis = row == null ? null : row.findViewById(R.id.recyclerViewCenter);
            return kpis != null && kpis.getChildCount() > 0 && "触客数量:40通".equals(text(kpis.getChildAt(0), R.id.tv_content));
        });

        click(item(week, R.id.recyclerView, today).findViewById(R.id.tv_addfupan));
        TSRNewCheckingActivity review = next(week, TSRNewCheckingActivity.class);
        type(review, R.id.et_goodjob, "邀约顺利");
        type(review, R.id.et_badjob, "通话时长不够");
        click(review, R.id.btn_subment);
        waitFor("the review to be kept", review::isFinishing);
        back(week, review);
        waitFor("the review link", () -> {
            View row = item(week, R.id.recyclerView, today);
            // The link text appears only once a review exists for the day.
            return row != null && "点击查看详情".equals(text(row, R.id.tv_fupan_content));
        });
        click(item(week, R.id.recyclerView, today).findViewById(R.id.tv_fupan_content));
        TSRDailyCheckingActivity details = next(week, TSRDailyCheckingActivity.class);
        waitFor("the review", () -> "邀约顺利".equals(text(root(details), R.id.tv_goodjob)));
        assertEquals("通话时长不够", text(root(details), R.id.tv_badjob));
        // The details screen's first KPI line shows the bare call count.
        assertEquals("40", text(((ViewGroup) details.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tv_content));
    }

    @Test
    public void dealsNeedFiguresAndCalls() {
        // Opened directly with the extras the week list passes for a new day.
        TSRActualDealActivity deal = open(TSRActualDealActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "new"));
        click(deal, R.id.btn_subment);
        assertEquals("请填写指标", lastToast());
        // With a figure now present the check moves on, and a day with deals but zero calls is
        // refused.
        type(deal, R.id.et_tongci, "0");
        type(deal, R.id.et_chengbaojianshu, "1");
        click(deal, R.id.btn_subment);
        assertEquals("拨打量不能为0", lastToast());
        // Neither refused submit stored anything.
        assertTrue(backend.table("bankKpi").isEmpty());
    }

    /** Editing the day's review (TSRDailyCheckingActivity's 编辑: startIntent(context, day, "info", number)) changes it in place. */
    @Test
    public void aReviewIsNeededAndEditingChangesTheDaysOne() {
        TSRNewCheckingActivity review = open(TSRNewCheckingActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "new"));
        click(review, R.id.btn_subment);
        assertEquals("请填写复盘内容", lastToast());
        type(review, R.id.et_goodjob, "邀约顺利");
        click(review, R.id.btn_subment);
        waitFor("the answer", review::isFinishing);

        // The info type reopens the day's kept review with its text filled in, as the details
        // screen's edit does.
        TSRNewCheckingActivity edit = open(TSRNewCheckingActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "info"));
        waitFor("the kept review", () -> "邀约顺利".equals(text(root(edit), R.id.et_goodjob)));
        type(edit, R.id.et_badjob, "开场白要改");
        click(edit, R.id.btn_subment);
        waitFor("the answer", edit::isFinishing);
        // Still one row, now carrying the added bad point, so the edit changed the review in
        // place.
        assertEquals(1, backend.table("replays").size());
        assertEquals("开场白要改", backend.table("replays").get(0).get("badJob").getAsString());
    }
}
