/*
 * Opens the main screen as the CCM, switches to the team tab and follows the first team into its
 * grid of entries. Both tests go through openTeamEntry, which picks a grid entry by position: 4
 * reaches the meeting manager and 3 reaches the interview records. setUp starts the backend and
 * signs in before each test, so openTeamEntry assumes the CCM session.
 */
package com.ellavik.neiquan.personalins.team;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.MeetingMangerActivity;
import com.ellavik.neiquan.personalins.activity.PrPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The main screen's team tab for a CCM: the company's teams, and from a team its meetings and interview records. */
@RunWith(RobolectricTestRunner.class)
public class TeamTabTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        signedIn("u1003", "CCM");
    }


    /** Opens the team tab, taps the first team and then the given entry of its grid. */
    private static MainActivity openTeamEntry(int entry) {
        // setup() takes the activity through create, start and resume, so the tab is ready to be
        // clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_help);
        RecyclerView teams = main.findViewById(R.id.home_recycler_type);
        // The adapter and first child stay null until the teams have loaded, so both are checked
        // before the row is read.
        waitFor("the company's teams", () -> teams.getAdapter() != null && teams.getChildAt(0) != null);
        View team = teams.getChildAt(0);
        assertEquals("精英一组", ((TextView) team.findViewById(R.id.item_name)).getText().toString());
        click(team);
        // The team's grid is looked up inside the first row again after the tap, since the tap is
        // what fills it.
        RecyclerView grid = teams.getChildAt(0).findViewById(R.id.xrecyclerview);
        // The entry index is a grid position, so reordering the grid changes which screen each
        // test reaches.
        click(grid.getChildAt(entry).findViewById(R.id.item_home_type));
        return main;
    }

    @Test
    public void aTeamsMeetingsOpenFromTheTeamTab() {
        MainActivity main = openTeamEntry(4);
        MeetingMangerActivity meetings = next(main, MeetingMangerActivity.class);
        // The meeting screen gets the team number T01 and u1002, the account signed in as T01's
        // leader elsewhere.
        assertEquals("T01", meetings.getIntent().getStringExtra("number"));
        assertEquals("u1002", meetings.getIntent().getStringExtra("userid"));
    }

    @Test
    public void aTeamsInterviewRecordsOpenFromTheTeamTab() {
        MainActivity main = openTeamEntry(3);
        PrPActivity records = next(main, PrPActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor("the team's records", () -> list.getAdapter().getItemCount() == 1);
        // Unlike a member's view, the CCM's record list shows title_complete.
        assertEquals(View.VISIBLE, records.findViewById(R.id.title_complete).getVisibility());
    }
}
