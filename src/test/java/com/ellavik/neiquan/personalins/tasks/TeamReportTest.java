/*
 * Seeds a package from leader u1002 to member u1001 and marks its first to-do done, then signs in
 * as the leader and opens the team task page the way the home page does. The test checks the
 * member's row figures, opens the member's task report from that row and checks its counts and
 * item list.
 */
package com.ellavik.neiquan.personalins.tasks;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamTaskMangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The team leader's team task page and a member's task report. */
@RunWith(RobolectricTestRunner.class)
public class TeamReportTest {
    /**
     * Passed to TaskData.finishFirstToDo, which reads the stored package from it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before any TaskData post, which needs it running.
        backend = Backend.start();
    }


    @Test
    public void theTeamLeaderSeesWhatAMemberDidToday() throws Exception {
        TaskData.release("u1002", "u1001", "电话回访");
        // Must follow release, since it reads the saved package's first to-do.
        TaskData.finishFirstToDo(backend, "u1001");
        signedIn("u1002", "TL");
        // as the home page's 团队进度报告 opens it
        TeamTaskMangerActivity team = open(TeamTaskMangerActivity.class, new Intent()
                .putExtra("time", System.currentTimeMillis() + "").putExtra("title", "李组长").putExtra("userId", "u1002"));
        RecyclerView rows = team.findViewById(R.id.recyclerView);
        // Two rows: the member sits at position 1 after the first row.
        waitFor("the team report", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View member = Screens.row(rows, 1);
        assertEquals("王销售", ((TextView) member.findViewById(R.id.tv_time)).getText().toString());
        // The one finished to-do counts as 正常 1 with none abnormal or unfinished.
        assertEquals("事项：正常 1 / 异常 0 / 未完成 0", ((TextView) member.findViewById(R.id.tv_item)).getText().toString());

        click(member);
        TaskReportActivity report = next(team, TaskReportActivity.class);
        TextView items = report.findViewById(R.id.tv_item_content);
        // The report's text is filled asynchronously, so the test polls its start.
        waitFor("the member's report", () -> items.getText().toString().startsWith("正常:1项"));
        RecyclerView list = report.findViewById(R.id.itemRecycle);
        // One row, the package's single to-do.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
