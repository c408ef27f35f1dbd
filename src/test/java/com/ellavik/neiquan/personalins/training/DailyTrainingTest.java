/*
 * Robolectric tests that drive the daily-training totals and the course-package screens against a
 * Backend started before each test. The first test seeds a simulation, a timed read and a shared
 * post through TrainingData, and opens one study-map step in the app. It then checks that the
 * totals read 0 for the default day and show the seeded counts once the tv_thisday tab is clicked.
 * The second test opens SelectedMealActivity and takes each position fragment's list through page.
 * It checks the course titles, and checks that both a course row and the details screen's start
 * button launch NewTrainingActivity.
 */
package com.ellavik.neiquan.personalins.training;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.training.TrainingData.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DailyTrainingActivity;
import com.ellavik.neiquan.personalins.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.activity.SelectedMealActivity;
import com.ellavik.neiquan.personalins.fragment.AdministrativeOffessFrigment;
import com.ellavik.neiquan.personalins.fragment.SalePositionFrigment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The daily training totals, and the course packages of both positions with their details. */
@RunWith(RobolectricTestRunner.class)
public class DailyTrainingTest {
    /**
     * Assigned in setUp before each test; the first test reads the paths of the calls the app made
     * through it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @Test
    public void todaysPracticeCountsInTodaysTotals() throws Exception {
        // Signs in as u1001 with role TSR before seeding, so the seeded records and the screens
        // opened below refer to the same user.
        signedIn("u1001", "TSR");
        TrainingData.simulation("u1001");
        TrainingData.read("u1001", "N3", 150000);
        TrainingData.share("u1001", "今天的开场白心得");
        // a study-map step looked at, as the study map opens it: FlowPathDetailsActivity.startIntent(context, flowId, title)
        open(FlowPathDetailsActivity.class, new Intent().putExtra("id", "FW1").putExtra("title", "开场破冰"));
        // Waiting for the getFlowInfo call to reach the backend makes sure the step was requested
        // before the totals load; the study-map total of 1 asserted below depends on it.
        waitFor("the step looked at", () -> backend.calls.contains("/jt/studyMap/getFlowInfo"));
        Intent intent = new Intent();
        intent.putExtra("type", "TL"); // MineFragment: DailyTrainingActivity.startIntent(context, "TL")
        DailyTrainingActivity daily = open(DailyTrainingActivity.class, intent);
        // The screen first shows the previous day, so nothing seeded today is counted yet and the
        // recite total reads 0.
        waitFor("yesterday's totals", () -> text(daily.getWindow().getDecorView(), R.id.tv_beisong).equals("0"));
        click(daily, R.id.tv_thisday);
        // After switching to today, this wait guards the direct assertions that follow, which read
        // the other totals without waiting again.
        waitFor("today's totals", () -> text(daily.getWindow().getDecorView(), R.id.tv_beisong).equals("1"));
        // None of the seeded records counts toward tv_mytopic, so it stays 0 even for today.
        assertEquals("0", text(daily.getWindow().getDecorView(), R.id.tv_mytopic));
        // The 150000 ms read seeded above is two and a half minutes, shown as 2 whole minutes.
        assertEquals("2", text(daily.getWindow().getDecorView(), R.id.tv_study_time)); // minutes
        // The one study-map step opened above and the one shared post each give a total of 1.
        assertEquals("1", text(daily.getWindow().getDecorView(), R.id.tv_study_map));
        assertEquals("1", text(daily.getWindow().getDecorView(), R.id.tv_shequ));
    }

    @Test
    public void bothPositionsListTheirCoursesAndACourseShowsItsDetails() {
        signedIn("u1002", "TL");
        Intent intent = new Intent();
        intent.putExtra("userid", ""); // TeamMangerFragment: SelectedMealActivity.startIntent(context, "")
        SelectedMealActivity meals = open(SelectedMealActivity.class, intent);
        // page returns null until a fragment of that type exists and has a view, so the two
        // lookups below run only after both pages are built.
        waitFor("both pages", () -> page(meals, SalePositionFrigment.class) != null && page(meals, AdministrativeOffessFrigment.class) != null);
        RecyclerView sale = page(meals, SalePositionFrigment.class);
        RecyclerView admin = page(meals, AdministrativeOffessFrigment.class);
        // Rows can be read only once each RecyclerView has an adapter.
        waitFor("both course lists", () -> sale.getAdapter() != null && admin.getAdapter() != null);
        assertEquals("新人销售职训练", text(row(sale, 1), R.id.tv_name)); // row 0 is the refresh header
        assertEquals("组长管理职训练", text(row(admin, 1), R.id.tv_name));
        // getNextStartedActivity reads the intent the shadow recorded for meals when the first
        // sale course was clicked.
        click(row(sale, 1));
        assertEquals(NewTrainingActivity.class.getName(), shadowOf(meals).getNextStartedActivity().getComponent().getClassName());

        Intent details = new Intent();
        details.putExtra("mealId", "M1"); // ClassRightAdapter: MealDetailsActivity.startIntent(context, mealId, name)
        details.putExtra("name", "新人销售职训练");
        // The details screen is opened directly with the extras a course row sends, rather than by
        // following the row click.
        MealDetailsActivity meal = open(MealDetailsActivity.class, details);
        waitFor("the course details", () -> text(meal.getWindow().getDecorView(), R.id.tv_content).startsWith("电话销售的基本流程"));
        click(meal, R.id.tv_start);
        assertEquals(NewTrainingActivity.class.getName(), shadowOf(meal).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Scans the activity's fragments for the first one of the given type that has a view, and
     * returns that view's xrecyclerview. It returns null when none matches yet, which the caller's
     * waitFor condition treats as not ready.
     */
    private static RecyclerView page(SelectedMealActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.xrecyclerview);
            }
        }
        return null;
    }
}
