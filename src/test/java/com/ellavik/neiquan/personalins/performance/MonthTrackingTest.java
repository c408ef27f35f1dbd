/*
 * Runs one test across two roles on a single Backend. The leader opens the team screen, picks the
 * fragment whose type argument is 2 to reach a member, types a target and premium and saves. The
 * test then signs in as that member and reads the same month from the member's own screen. The row
 * and text helpers defined here are also used by the package's other tests.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import backend.Backend;

/** Monthly tracking: the leader enters a member's premium by product type, the member sees it. */
@RunWith(RobolectricTestRunner.class)
public class MonthTrackingTest {
    /** The screens open on the month of this week's Monday. */
    static final String MONTH = LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("yyyyMM"));
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    /**
     * Returns the list's laid-out child at that index, or null while the list has not laid it out
     * or the index is past its last child; the waitFor checks poll on that null. It throws if the
     * id is missing or the view is not a RecyclerView.
     */
    static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(position);
    }

    /**
     * Throws if the id is not found or the view is not a TextView; for an EditText it returns what
     * was typed.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theLeaderEntersAMembersPremiumAndTheMemberSeesIt() {
        signedIn("u1002", "TL");
        // MineFragment: TLMonthPerformanceTrackingActivity.startIntent(context, number)
        TLMonthPerformanceTrackingActivity month = open(TLMonthPerformanceTrackingActivity.class, new Intent().putExtra("number", "u1002"));
        // Assumes every fragment carries arguments, and get throws if no fragment has type 2.
        Fragment members = month.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.getArguments().getString("type"))).findFirst().get();
        waitFor("the members", () -> row(members.getView(), R.id.recyclerView, 0) != null);
        assertEquals("王销售", text(row(members.getView(), R.id.recyclerView, 0), R.id.tv_name));
        click(row(members.getView(), R.id.recyclerView, 0));

        MonthPerformanceTrackingActivity entry = next(month, MonthPerformanceTrackingActivity.class);
        waitFor("the month and its weeks", () -> row(entry.getWindow().getDecorView(), R.id.recyclerView, 0) != null);
        View monthRow = row(entry.getWindow().getDecorView(), R.id.recyclerView, 0);
        ((EditText) monthRow.findViewById(R.id.et_target)).setText("10");
        ((EditText) monthRow.findViewById(R.id.et_premium)).setText("4");
        click(entry, R.id.btn_save);
        // The rate is premium over target: 4 of 10 gives 40%.
        waitFor("the saved rate", () -> "40%".equals(text(row(entry.getWindow().getDecorView(), R.id.recyclerView, 0), R.id.tv_rate)));
        // The saved row is picked by timeId because the entry screen opens on the month of this
        // week's Monday, which early in a month can be the previous month.
        JsonObject kept = backend.table("premiums").stream().filter(p -> p.get("timeId").getAsString().equals(MONTH)).findFirst().get();
        assertEquals("u1001", kept.get("userId").getAsString());
        assertEquals("1", kept.get("targetType").getAsString());
        assertEquals("10", kept.get("targetPremium").getAsString());

        // MineFragment for a TSR: MonthPerformanceTrackingActivity.startIntent(context)
        signedIn("u1001", "TSR");
        MonthPerformanceTrackingActivity own = open(MonthPerformanceTrackingActivity.class, new Intent());
        waitFor("the kept month", () -> row(own.getWindow().getDecorView(), R.id.recyclerView, 0) != null
                && "4".equals(text(row(own.getWindow().getDecorView(), R.id.recyclerView, 0), R.id.et_premium)));
        // For the member, the target field is shown but disabled, while the premium the leader
        // saved is filled in.
        assertFalse(row(own.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.et_target).isEnabled());
    }
}
