/*
 * Robolectric tests that sign in with a role, build MainActivity and check the home tab, whose
 * pages TasksFrigment holds in a ViewPager backed by its own child fragment manager. The helpers
 * home, pages and homePage find the tab's view and its page fragments, and dayCell searches a view
 * tree for a calendar day cell. Each test seeds data first, through TaskData or a Backend table,
 * and only then builds the activity so that the first load sees it. Screens fill their lists
 * asynchronously, so tests poll with waitFor until an adapter holds the expected rows before they
 * assert or click.
 */
package com.ellavik.neiquan.personalins.tasks;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.TSRNewCheckingActivity;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.fragment.ClassFrigment;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;
import com.ellavik.neiquan.personalins.fragment.GroupTaskFragment;
import com.ellavik.neiquan.personalins.fragment.HomeFragment;
import com.ellavik.neiquan.personalins.fragment.TasksFrigment;
import com.ellavik.neiquan.personalins.fragment.TeamDataAndStudyReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Backend;

/** The home tab picks its pages by the signed-in role; HomeFragment lists today's tasks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Returned by Backend.start; tests use it to reach tables directly, for example to clear the
     * study plans.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and ahead of any TaskData post or screen load, since those reach
        // the backend over HTTP.
        backend = Backend.start();
    }

    private static View home(MainActivity main) {
        // Finds the tab fragment by its class name used as the tag; a NullPointerException follows
        // if no fragment was added under that tag.
        return main.getSupportFragmentManager().findFragmentByTag(TasksFrigment.class.getName()).getView();
    }

    /** The home tab's pages, which TasksFrigment keeps in its own child fragment manager. */
    private static List<Fragment> pages(MainActivity main) {
        // Called afresh by each helper and test, so pages attached after activity setup are still
        // found.
        return main.getSupportFragmentManager().findFragmentByTag(TasksFrigment.class.getName()).getChildFragmentManager().getFragments();
    }

    /**
     * Returns the first HomeFragment that already has a view, or null, which waitFor callers treat
     * as not ready yet and keep polling.
     */
    private static HomeFragment homePage(MainActivity main) {
        for (Fragment f : pages(main)) {
            // The pager can hold a page fragment before creating its view; returning it then would
            // make the callers' getView() calls fail.
            if (f instanceof HomeFragment && f.getView() != null) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** The shown day cell of a task calendar (the calendars' DayView) that reads the day of month. */
    private static View dayCell(View view, int dayOfMonth) {
        // A hidden view is skipped along with all its children, so only cells the user could tap
        // can match.
        if (!view.isShown()) {
            return null;
        }
        // Matched by simple class name because the DayView type is not referenced here; disabled
        // cells are excluded, and the text is compared as a plain decimal, so day 7 matches "7"
        // but not "07". Any DayView is cast to TextView.
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled()
                && String.valueOf(dayOfMonth).equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so leaf views skip the loop; the search
        // is depth-first and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dayCell(((ViewGroup) view).getChildAt(i), dayOfMonth);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aTsrGetsFivePagesAndTodaysTaskFromTheTeamLeader() throws Exception {
        // Seeded before the activity is built, so the first load of today's list includes this
        // package for member u1001.
        TaskData.release("u1002", "u1001", "拜访客户");
        signedIn("u1001", "TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = home(main);
        // A TSR's home tab has five pages.
        assertEquals(5, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("训练详情", ((TextView) tab.findViewById(R.id.tv_jiaoliu)).getText().toString());
        // The page's view is created after the pager lays out, so the test waits for homePage to
        // return it.
        waitFor("the 销售进程 page", () -> homePage(main) != null);
        HomeFragment homeFragment = homePage(main);
        RecyclerView today = homeFragment.getView().findViewById(R.id.home_recycler_type);
        // One item, the single to-do in the package released above.
        waitFor("today's task", () -> today.getAdapter() != null && today.getAdapter().getItemCount() == 1);
        // With the item present, this layout stays hidden.
        assertEquals(View.GONE, homeFragment.getView().findViewById(R.id.ll_nor).getVisibility());
        // the company's three banners, and the member's customers to visit
        ViewGroup banner = homeFragment.getView().findViewById(R.id.banner);
        // The banner's first child is cast to ViewPager; three items come from the backend's
        // banner data.
        waitFor("the banners", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        RecyclerView customers = homeFragment.getView().findViewById(R.id.recycleview_person);
        waitFor("the customers", () -> customers.getAdapter() != null && customers.getAdapter().getItemCount() > 0);

        // 任务清单: a day picked on the task calendar loads that day's figures under the day
        View tasks = pages(main).stream()
                .filter(f -> f instanceof GroupTaskFragment).findFirst().get().getView();
        // The same date drives both the cell clicked and the expected texts below.
        LocalDate day = LocalDate.now();
        waitFor("the task calendar", () -> dayCell(tasks, day.getDayOfMonth()) != null);
        click(dayCell(tasks, day.getDayOfMonth()));
        // LocalDate.toString gives the yyyy-MM-dd form that tv_data_time is expected to show.
        assertEquals(day.toString(), ((TextView) tasks.findViewById(R.id.tv_data_time)).getText().toString());
        // The pattern pads the month to two digits, so March reads as "03月" after the year and 年.
        assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy年MM月")), ((TextView) tasks.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void anEmptyStudyPlanLeadsToTheLectureHallTab() throws Exception {
        // Cleared before the screen loads, so the study plan tab finds no plan.
        backend.table("studyPlans").clear();
        TaskData.release("u1002", "u1001", "拜访客户"); // the day's task shows the task tabs
        signedIn("u1001", "TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tasks = pages(main).stream()
                .filter(f -> f instanceof GroupTaskFragment).findFirst().get().getView();
        // Checked for null before isShown because the tab view may not be inflated yet.
        waitFor("the task page's tabs", () -> tasks.findViewById(R.id.tv_studyplan) != null && tasks.findViewById(R.id.tv_studyplan).isShown());
        click(tasks.findViewById(R.id.tv_studyplan));
        // Shown when the plan list is empty.
        waitFor("the empty plan's entry", () -> tasks.findViewById(R.id.lear_nor).isShown());
        // The empty state's button moves the main screen to the lecture hall tab, which the two
        // asserts check through the tab's selection and ClassFrigment's visibility.
        click(tasks.findViewById(R.id.tv_go_study));
        assertTrue(main.findViewById(R.id.main_tab_audimax).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ClassFrigment.class.getName()).isVisible());
    }

    @Test
    public void theConversationBannerOpensTheExchangeTab() {
        // No data is seeded; the banners come from the backend's existing data.
        signedIn("u1001", "TSR");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the 销售进程 page", () -> homePage(main) != null);
        ViewPager banners = (ViewPager) ((ViewGroup) homePage(main).getView().findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getChildCount() > 0);
        // Pins the pager at its first item before its first child view is clicked.
        assertEquals(0, banners.getCurrentItem());
        click(banners.getChildAt(0)); // the shown first banner, the seed's type 5 (交流)
        // Clicking that banner selects the collection tab and shows ExchangeFragment.
        assertTrue(main.findViewById(R.id.main_tab_collection).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ExchangeFragment.class.getName()).isVisible());
    }

    @Test
    public void aTeamLeaderGetsFourPagesOpeningOnTheProgressReport() {
        signedIn("u1002", "TL");
        // A team leader's home tab is built with no seeded package.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home(main).findViewById(R.id.viewpager);
        // Four pages for a team leader, opening on index 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The same label view reads differently for a leader than for a TSR.
        assertEquals("组员管理", ((TextView) home(main).findViewById(R.id.tv_jiaoliu)).getText().toString());
        // 进度报告's 数据: a member's row of the day's team figures opens the member's task report
        View report = pages(main).stream()
                .filter(f -> f instanceof TeamDataAndStudyReportFragment).findFirst().get().getView();
        RecyclerView members = report.findViewById(R.id.recyclerViewStudy);
        waitFor("the team page", () -> members.getAdapter() != null);
        // Kept so the wait below can tell that the 数据 tab installed a new adapter rather than just
        // matching a row count on the old one.
        RecyclerView.Adapter<?> team = members.getAdapter();
        click(report.findViewById(R.id.tv_data));
        // the day's figures: the list's refresh header, its header with the tabs, the one member, its footer
        waitFor("the members' figures", () -> members.getAdapter() != team && members.getAdapter().getItemCount() == 4);
        // Row 2 is the member, after the refresh header at 0 and the tab header at 1.
        click(Screens.row(members, 2));
        // next returns the activity the click started; its userId extra names the member.
        assertEquals("u1001", next(main, TaskReportActivity.class).getIntent().getStringExtra("userId"));
        // 学习报告: the member's row opens the member's task report too
        RecyclerView.Adapter<?> figures = members.getAdapter();
        click(report.findViewById(R.id.tv_study));
        // Same four rows as for 数据: refresh header, tab header, the member, footer.
        waitFor("the members' study", () -> members.getAdapter() != figures && members.getAdapter().getItemCount() == 4);
        click(Screens.row(members, 2));
        assertEquals("u1001", next(main, TaskReportActivity.class).getIntent().getStringExtra("userId"));
        // the team review's 提交 (DataBoardActivity's review: TSRNewCheckingActivity.startIntent) reloads the task page
        TSRNewCheckingActivity review = open(TSRNewCheckingActivity.class, new Intent().putExtra("time", LocalDate.now().toString()).putExtra("type", "new"));
        type(review, R.id.et_goodjob, "组员都已复盘");
        click(review, R.id.btn_subment);
        // The activity finishes once the submission is accepted.
        waitFor("the review to be kept", review::isFinishing);
    }

    @Test
    public void aTeamLeadersSearchOnTheOpeningTeamTabKeepsTheReport() {
        signedIn("u1002", "TL");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View report = pages(main).stream()
                .filter(f -> f instanceof TeamDataAndStudyReportFragment).findFirst().get().getView();
        RecyclerView members = report.findViewById(R.id.recyclerViewStudy);
        waitFor("the team page", () -> members.getAdapter() != null);
        // The list must stay shown when searching before either report tab has loaded.
        click(report.findViewById(R.id.search_button)); // before any 数据 or 学习 report was loaded
        assertTrue(members.isShown());
    }

    @Test
    public void aManagersProgressReportListsTheTeamsAndOneOpens() {
        // A CCM signs in and reaches the report page through the tv_report label.
        signedIn("u1003", "CCM");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home(main).findViewById(R.id.tv_report));
        View report = pages(main).stream()
                .filter(f -> f instanceof TeamDataAndStudyReportFragment).findFirst().get().getView();
        RecyclerView teams = report.findViewById(R.id.recyclerViewStudy);
        // 数据 then 学习: each lists the company's teams under 团队, 出勤人数, …, and a team's row opens its report
        for (int tab : new int[]{R.id.tv_data, R.id.tv_study}) {
            RecyclerView.Adapter<?> before = teams.getAdapter();
            click(report.findViewById(tab));
            waitFor("the teams", () -> teams.getAdapter() != before && Screens.row(teams, 2) != null);
            View team = Screens.row(teams, 2);
            // The first team row shows the team name and "1" in the first figure column.
            assertEquals("精英一组", ((TextView) team.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("1", ((TextView) team.findViewById(R.id.tv_content1)).getText().toString());
            click(team);
            // Opening a team passes its leader, u1002, as userId.
            assertEquals("u1002", next(main, TeamDataAndStudyReportActivity.class).getIntent().getStringExtra("userId"));
        }
    }
}
