/*
 * Robolectric tests cover target setting in four flows. They check the calculator's input check
 * and its back-calculation, and a leader creating a team target through the history screen and a
 * date-picker result, then setting one member's share. They also follow a member's week to the
 * day's customers to invite, and a seller adding and removing those customers. Each test starts a
 * fresh Backend, signs in and drives screens through the Screens helpers, waiting on lists that
 * load asynchronously and checking toasts, texts and backend tables. The put and root helpers are
 * used across the package.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.row;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.ADetailsActivity;
import com.ellavik.neiquan.personalins.activity.CaculationListActivity;
import com.ellavik.neiquan.personalins.activity.CalculationActivity;
import com.ellavik.neiquan.personalins.activity.CalculatorActivity;
import com.ellavik.neiquan.personalins.activity.EditPersonCalculationActivity;
import com.ellavik.neiquan.personalins.activity.PersonalGoalsActivity;
import com.ellavik.neiquan.personalins.activity.TSRTheNewTargetActivity;
import com.ellavik.neiquan.personalins.activity.TheNewTargetActivity;
import com.ellavik.neiquan.personalins.calendar.LvActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;

import backend.Backend;

/** Targets: the calculator, team targets split per member, a member's week, a day's customers to invite. */
@RunWith(RobolectricTestRunner.class)
public class TargetsTest {
    /**
     * In ISO form it serves as both the kpiTime or targetTime of seeded rows and the time extra,
     * so screens and seeds agree on the day.
     */
    static final String TODAY = LocalDate.now().toString();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Builds an object from alternating key and value arguments, storing every value as a string,
     * and inserts it with "id" passed to insert; callers read the id from the returned object. An
     * odd number of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    static JsonObject put(Backend backend, String table, String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return backend.insert(table, o, "id");
    }

    @Test
    public void theCalculatorWorksBackFromTheTarget() {
        signedIn("u1001", "TSR");
        CalculatorActivity calculator = open(CalculatorActivity.class, new Intent());
        click(calculator, R.id.btn_subment);
        assertEquals("请填写大于0的目标、件均和比率", lastToast());
        type(calculator, R.id.et_target, "10");
        type(calculator, R.id.et_avg, "2");
        type(calculator, R.id.et_deal_rate, "50");
        type(calculator, R.id.et_shop_rate, "25");
        click(calculator, R.id.btn_subment);
        // Worked back from the target: 10 over an average of 2 is 5 deals, 5 at a 50% deal rate
        // needs 10 interviews, and 10 at a 25% rate needs 40 calls.
        assertEquals("需成交5件，需面谈10人，需拨打40通", text(root(calculator), R.id.tv_result));
    }

    @Test
    public void theLeaderSetsATeamTargetAndAMembersShare() throws Exception {
        signedIn("u1002", "TL");
        MyApplication.spUtil.put("number", "T01"); // the team's number, as team/index.do keeps it when its answer comes after getUser.do's
        CalculatorActivity calculator = open(CalculatorActivity.class, new Intent());
        click(calculator, R.id.title_complete);
        CaculationListActivity history = next(calculator, CaculationListActivity.class);
        click(history, R.id.title_complete);
        // The period popup sits in the private popType field, so reflection is used to reach its
        // buttons.
        Field pop = CaculationListActivity.class.getDeclaredField("popType");
        pop.setAccessible(true);
        View popup = (View) pop.get(history);
        click(popup.findViewById(R.id.tv_confirm));
        assertEquals("请选择时间", lastToast());
        click(popup.findViewById(R.id.tv_starttime));
        // The start-time tap launches LvActivity for a result, and the start and stop extras sent
        // back give the period that the next confirm uses for the new target on row 0.
        Intent picker = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(LvActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(history).receiveResult(picker, 4, new Intent().putExtra("start", "2030-01-01").putExtra("stop", "2030-01-31"));
        click(popup.findViewById(R.id.tv_confirm));
        waitFor("the new target", () -> row(root(history), R.id.recyclerView, 0) != null);
        assertEquals("2030-01-01至2030-01-31", text(row(root(history), R.id.recyclerView, 0), R.id.tv_time));

        click(row(root(history), R.id.recyclerView, 0));
        CalculationActivity target = next(history, CalculationActivity.class);
        // A single child in ll_person is u1001, whose share is saved below; before a share is set,
        // it reads a target of 0 and unconfirmed.
        waitFor("the members", () -> ((android.view.ViewGroup) target.findViewById(R.id.ll_person)).getChildCount() == 1);
        View member = ((android.view.ViewGroup) target.findViewById(R.id.ll_person)).getChildAt(0);
        assertEquals("目标：0万元  未确认", text(member, R.id.tv_content));
        click(member);
        EditPersonCalculationActivity edit = next(target, EditPersonCalculationActivity.class);
        waitFor("the period", () -> "2030-01-01".equals(text(root(edit), R.id.tv_starttime)));
        ((EditText) edit.findViewById(R.id.tv_price)).setText("");
        // The price field was cleared just before this tap, so the empty check is hit before 20 is
        // typed.
        click(edit, R.id.tv_yes);
        assertEquals("请填写目标业绩", lastToast());
        type(edit, R.id.tv_price, "20");
        click(edit, R.id.tv_yes);
        waitFor("the save", edit::isFinishing);
        // The share is kept under the member's userId, with the typed 20 under proformance and a
        // targetType of 1.
        JsonObject share = backend.table("tsrTargets").get(0);
        assertEquals("u1001", share.get("userId").getAsString());
        assertEquals("20", share.get("proformance").getAsString());
        assertEquals("1", share.get("targetType").getAsString());
    }

    @Test
    public void aMembersWeekLeadsToTheDaysCustomersToInvite() {
        signedIn("u1002", "TL");
        // The id returned from this insert ties the share to the team target and is passed to the
        // details screen below.
        JsonObject team = put(backend, "teamTargets", "team", "T01", "startTime", "1893427200000", "stopTime", "1896019200000");
        JsonObject share = put(backend, "tsrTargets", "teamTargetId", team.get("id").getAsString(), "userId", "u1001",
                "nickname", "王销售", "proformance", "20", "targetType", "1");
        // These figures feed both the member row and today's day line: kpi2 of 30 shows in
        // tv_object_ts and as 触客, kpi1 of 12 in tv_object_jt and as 有效沟通, and kpi5 of 1 as 成交;
        // unseeded figures show 0.
        put(backend, "bankKpi", "userId", "u1001", "kpiTime", TODAY, "kpi2", "30", "kpi1", "12", "kpi5", "1");
        put(backend, "userTargets", "userId", "u1001", "targetTime", TODAY, "targetName", "张伟", "targetNum", "1", "isFinish", "0");
        // CalculationActivity's 达成明细: ADetailsActivity.startIntent(context, number, id)
        ADetailsActivity details = open(ADetailsActivity.class, new Intent().putExtra("number", "u1002").putExtra("id", team.get("id").getAsString()));
        // child 0 of the pull-to-refresh list is its refresh header
        waitFor("the members' week", () -> row(root(details), R.id.xrecyclerview, 1) != null);
        View member = row(root(details), R.id.xrecyclerview, 1);
        assertEquals("王销售", text(member, R.id.tv_name));
        assertEquals("30", text(member, R.id.tv_object_ts));
        assertEquals("12", text(member, R.id.tv_object_jt));
        click(member);
        PersonalGoalsActivity week = next(details, PersonalGoalsActivity.class);
        android.view.ViewGroup days = week.findViewById(R.id.ll_days);
        waitFor("the seven days", () -> days.getChildCount() == 7);
        // The index runs from Monday 0 to Sunday 6, which picks today's view among the seven days.
        View today = days.getChildAt(LocalDate.now().getDayOfWeek().getValue() - 1);
        assertEquals("触客30 有效沟通12 邀约0 面谈0 成交1件", text(today, R.id.tv_content));
        click(today);
        TheNewTargetActivity customers = next(week, TheNewTargetActivity.class);
        waitFor("the day's customers", () -> row(root(customers), R.id.recyclerView, 0) != null);
        assertEquals("张伟", text(row(root(customers), R.id.recyclerView, 0), R.id.tv_item_title));
        // Confirms that the insert returned an id for the share, which the test does not otherwise
        // use.
        assertTrue(share.get("id").getAsString().length() > 0);
    }

    /** A blank row added while editing has no id; removing a kept customer beside it still goes through. */
    @Test
    public void aKeptCustomerIsRemovedBesideANewBlankRow() {
        signedIn("u1001", "TSR");
        put(backend, "userTargets", "userId", "u1001", "targetTime", TODAY, "targetName", "张伟", "targetNum", "1", "isFinish", "0");
        TSRTheNewTargetActivity kept = open(TSRTheNewTargetActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "info").putExtra("number", "u1001"));
        waitFor("the kept customer", () -> row(root(kept), R.id.recyclerView, 0) != null);
        // title_complete is tapped before the add and close controls are used; tv_add puts a blank
        // row with no id beside the kept one, and the close on row 0 removes the kept customer.
        click(kept, R.id.title_complete);
        click(kept, R.id.tv_add);
        click(row(root(kept), R.id.recyclerView, 0).findViewById(R.id.iv_close));
        click(kept, R.id.btn_subment);
        waitFor("the removal", kept::isFinishing);
        // The submit must still delete the kept row despite the blank one beside it, leaving the
        // table empty.
        assertTrue(backend.table("userTargets").isEmpty());
    }

    /** The week list's 目标 "new" tap: TSRTheNewTargetActivity.startIntent(context, day, "new", number). */
    @Test
    public void theSellerKeepsAndRemovesTheDaysCustomersToInvite() {
        signedIn("u1001", "TSR");
        TSRTheNewTargetActivity add = open(TSRTheNewTargetActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "new").putExtra("number", "u1001"));
        // In new mode the list starts with one empty row, so submitting at once is refused and
        // that row can be filled without waiting.
        click(add, R.id.btn_subment);
        assertEquals("请填写内容", lastToast());
        View first = row(root(add), R.id.recyclerView, 0);
        ((EditText) first.findViewById(R.id.tv_item_title)).setText("张伟");
        ((EditText) first.findViewById(R.id.tv_item_content)).setText("2");
        click(add, R.id.btn_subment);
        waitFor("the save", add::isFinishing);
        assertEquals(1, backend.table("userTargets").size());
        assertEquals("张伟", backend.table("userTargets").get(0).get("targetName").getAsString());

        // The customer just saved is reopened in info mode and removed the same way, without a
        // blank row added.
        TSRTheNewTargetActivity kept = open(TSRTheNewTargetActivity.class, new Intent().putExtra("time", TODAY).putExtra("type", "info").putExtra("number", "u1001"));
        waitFor("the kept customer", () -> row(root(kept), R.id.recyclerView, 0) != null);
        click(kept, R.id.title_complete);
        click(row(root(kept), R.id.recyclerView, 0).findViewById(R.id.iv_close));
        click(kept, R.id.btn_subment);
        waitFor("the removal", kept::isFinishing);
        assertTrue(backend.table("userTargets").isEmpty());
    }
}
