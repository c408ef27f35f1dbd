/*
 * Tests the template screens as TSR u1001: the system and shared template pages of
 * TaskTemplateActivity and the own-template list of TaskTemplateListActivity. Data is seeded with
 * TaskData before each screen opens, the lists are polled until filled, and outcomes are checked
 * both on screen and in Backend tables such as taskZans and taskPackages.
 */
package com.ellavik.neiquan.personalins.tasks;

import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.TaskTemplateActivity;
import com.ellavik.neiquan.personalins.activity.TaskTemplateListActivity;
import com.ellavik.neiquan.personalins.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.personalins.fragment.TaskTemplateFrigment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** System, shared and my own task templates; liking a shared one; deleting my own. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Used to check the likes table and the stored package after the screens act.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // All tests act as the TSR.
        signedIn("u1001", "TSR");
    }

    /**
     * Finds the TaskTemplateFrigment whose "type" argument matches and throws AssertionError with
     * the type when none does.
     */
    private static View page(TaskTemplateActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment with no arguments would throw here before the type is compared.
            if (f instanceof TaskTemplateFrigment && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no template page " + type);
    }


    @Test
    public void systemTemplatesShowAndASharedTemplateCanBeLiked() throws Exception {
        // Shared by another user, so it shows on the TSR's shared page and can be liked.
        TaskData.share("u1002", "组长的周计划");
        TaskTemplateActivity templates = open(TaskTemplateActivity.class, new Intent());
        RecyclerView system = page(templates, "1").findViewById(R.id.recyclerView);
        // The backend provides exactly one system template.
        waitFor("the system templates", () -> system.getAdapter() != null && system.getAdapter().getItemCount() == 1);
        assertEquals("新人七日训练营", ((TextView) Screens.row(system, 0).findViewById(R.id.tv_title_selected)).getText().toString());

        RecyclerView shared = page(templates, "2").findViewById(R.id.xrecyclerview);
        // One shared template plus two rows that are not templates, with the refresh header at row
        // 0.
        waitFor("the shared templates", () -> shared.getAdapter() != null && shared.getAdapter().getItemCount() == 1 + 2);
        click(Screens.row(shared, 1).findViewById(R.id.tv_zan)); // row 0 is the refresh header
        // The like is saved asynchronously, so the test waits for one row in taskZans.
        waitFor("the like kept", () -> backend.table("taskZans").size() == 1);
        assertEquals("u1001", backend.table("taskZans").get(0).get("userId").getAsString());
    }

    @Test
    public void myOwnTemplateCanBeDeleted() throws Exception {
        // Released to the TSR by the TSR, so it appears among the TSR's own templates.
        TaskData.release("u1001", "u1001", "自己的计划");
        TaskTemplateListActivity list = open(TaskTemplateListActivity.class, new Intent());
        RecyclerView mine = list.findViewById(R.id.recyclerViewMy);
        waitFor("my templates", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        View row = Screens.row(mine, 0);
        ((TaskTemplateListAdapter) mine.getAdapter()).onMenuIsOpen(row); // swiped open
        click(row.findViewById(R.id.delete));
        // The delete asks for confirmation in a dialog first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        waitFor("the template gone", () -> mine.getAdapter().getItemCount() == 0);
        // The package stays in the table and is marked historyDeleted "1", which lastPackage still
        // finds.
        assertEquals("1", TaskData.lastPackage(backend).get("historyDeleted").getAsString());
    }
}
