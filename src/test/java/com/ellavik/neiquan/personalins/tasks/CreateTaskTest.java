/*
 * Tests making, saving, releasing and editing task packages as a team leader. setUp signs in as
 * u1002 with role TL; some tests switch to another user first. Child screens are driven by hand:
 * returnTo hands a finished screen's result back to its parent and runs the main looper, and field
 * reads a private field by reflection so a test can wait for data the screen keeps to itself.
 * weeklyPlan and pickTheMember build the common start of a package, and TaskData.lastPackage reads
 * back what was stored for the assertions.
 */
package com.ellavik.neiquan.personalins.tasks;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskActivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.personalins.activity.SelectMembersActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;
import com.ellavik.neiquan.personalins.activity.TaskTemplateListActivity;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

import backend.Backend;

/** A team leader makes a task package from 分配任务 and releases it to a member. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest {
    /**
     * Read through TaskData.lastPackage and written to directly by the manager test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1002", "TL");
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // receiveResult matches the child's starting intent to the parent's pending request;
        // idling the main looper then runs what the parent posts while handling the result before
        // the next step.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * getDeclaredField looks only at the target's own class, so a field inherited from a
     * superclass is not found; any reflective failure becomes an AssertionError that fails the
     * test with its cause.
     */
    private static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 分配任务's 发给组员, and the new package titled 周计划. */
    private static CreatTaskActivity weeklyPlan(AllocatingTaskActivity allocating) {
        click(allocating, R.id.tv_send_member);
        CreatTaskActivity creat = next(allocating, CreatTaskActivity.class);
        // Only the title is filled in; days, members and the start date are added by each test.
        type(creat, R.id.et_title, "周计划");
        return creat;
    }

    /** Picks the team's one member in 选择组员 and comes back. */
    private static void pickTheMember(CreatTaskActivity creat) {
        click(creat, R.id.btn_slelect_group);
        SelectMembersActivity members = next(creat, SelectMembersActivity.class);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        // The team has exactly one member, so confirming picks that one.
        waitFor("the team members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(members, R.id.btn_subment);
        // Without returnTo the creating screen would never see the chosen member.
        returnTo(creat, members);
    }

    @Test
    public void aManagersReleasedTaskWithoutTeamsIsListed() {
        // Replaces the team leader from setUp with a manager for this test.
        signedIn("u1005", "UM");
        JsonObject task = new JsonObject(); // released to members only: no team list
        task.addProperty("taskPackageId", "90");
        task.addProperty("userId", "u1005");
        task.addProperty("commitType", "1");
        task.addProperty("taskPackageTitle", "经理周计划");
        task.addProperty("releaseTime", "2026-12-18");
        task.addProperty("taskDayNum", "7");
        task.addProperty("type", "1");
        // Added straight to the table, so the row keeps its own taskPackageId "90" and has no team
        // list.
        backend.table("taskPackages").add(task);
        AllocatingTaskActivity allocating = open(AllocatingTaskActivity.class, new Intent());
        RecyclerView list = allocating.findViewById(R.id.recyclerView);
        waitFor("the task", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3); // with the refresh header and the footer
        // Row 1 is the first item after the refresh header.
        assertEquals("经理周计划", ((TextView) Screens.row(list, 1).findViewById(R.id.tv_title_hiry)).getText().toString());
    }

    @Test
    public void aTeamLeaderReleasesADayWithAToDoToAMember() {
        AllocatingTaskActivity allocating = open(AllocatingTaskActivity.class, new Intent());
        CreatTaskActivity creat = weeklyPlan(allocating);

        // day 1's 增加待办
        RecyclerView days = creat.findViewById(R.id.recyclerView);
        // Row 0 is day 1 of the package.
        click(Screens.row(days, 0).findViewById(R.id.tv_addItem));
        CreatTaskItemActivity item = next(creat, CreatTaskItemActivity.class);
        // tipList is private, so it is read by reflection; three entries mean the to-do types have
        // loaded.
        waitFor("the to-do types", () -> ((java.util.List<?>) field(item, "tipList")).size() == 3);
        item.onItemClick1(0); // 自定义事项, picked in the type list (it also fills the title)
        type(item, R.id.et_title, "电话回访");
        click(item, R.id.rl_time);
        // onDateSet is called with hour and minute instead of going through the picker: 9:00
        // start, 10:30 end.
        item.onDateSet(new Date(), 9, 0);
        click(item, R.id.rl_stoptime);
        item.onDateSet(new Date(), 10, 30);
        click(item, R.id.title_complete);
        // The to-do screen closes on completing, and its result is then handed back.
        assertTrue(item.isFinishing());
        returnTo(creat, item);

        pickTheMember(creat);

        // Called directly as the date dialog's callback, with today as the start date.
        creat.onDateSet(new Date()); // start date picked in the date dialog
        click(creat, R.id.btn_sendTask);
        waitFor("the release", creat::isFinishing);
        assertEquals("发布成功", lastToast());

        JsonObject p = TaskData.lastPackage(backend);
        assertEquals("周计划", p.get("taskPackageTitle").getAsString());
        // The member picked in pickTheMember is u1001.
        assertEquals("u1001", p.getAsJsonArray("tsrMembers").get(0).getAsJsonObject().get("userId").getAsString());
        JsonObject day = p.getAsJsonArray("taskDayChildList").get(0).getAsJsonObject();
        // Day 1's date equals today, the start date passed to onDateSet.
        assertEquals(TaskData.today(), day.get("trainDate").getAsString());
        assertEquals("电话回访", day.getAsJsonArray("waitToDoList").get(0).getAsJsonObject().get("taskDetailsTitle").getAsString());

        RecyclerView released = allocating.findViewById(R.id.recyclerView);
        // the list's count includes its refresh header and footer
        waitFor("the released package in 分配任务", () -> released.getAdapter().getItemCount() == 1 + 2);

        // the package as one of my templates (TaskTemplateListAdapter opens it with type "2"), released again
        TaskTemplateListActivity templates = open(TaskTemplateListActivity.class, new Intent());
        RecyclerView mine = templates.findViewById(R.id.recyclerViewMy);
        waitFor("my template", () -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        // The row opens the package as a template, which fills the title before it is released
        // again.
        click(Screens.row(mine, 0).findViewById(R.id.layout_content));
        CreatTaskActivity fromTemplate = next(templates, CreatTaskActivity.class);
        waitFor("the template", () -> "周计划".equals(((TextView) fromTemplate.findViewById(R.id.et_title)).getText().toString()));
        // The start date is set again, since a release without one is refused.
        fromTemplate.onDateSet(new Date());
        click(fromTemplate, R.id.btn_sendTask);
        waitFor("the release from the template", fromTemplate::isFinishing);
        assertEquals("发布成功", lastToast());
        assertEquals("u1001", TaskData.lastPackage(backend).getAsJsonArray("tsrMembers").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void aSaveAfterARefusedReleaseSendsEachMemberOnce() {
        CreatTaskActivity creat = weeklyPlan(open(AllocatingTaskActivity.class, new Intent()));
        pickTheMember(creat);

        click(creat, R.id.btn_sendTask); // no start date yet
        // The release is refused before anything is stored, and saving works without a start date.
        assertEquals("请选择开始时间", lastToast());
        click(creat, R.id.btn_saveTask);
        waitFor("the save", creat::isFinishing);
        assertEquals("保存成功", lastToast());
        // The saved package holds the member once, even though the same member was already picked
        // before the refused release.
        assertEquals(1, TaskData.lastPackage(backend).getAsJsonArray("tsrMembers").size());
    }

    @Test
    public void onlyTheOneWhoReleasedAPackageCanChangeIt() throws Exception {
        // A package released by u1002 to u1001 and stored with the title "电话回访计划".
        TaskData.release("u1002", "u1001", "电话回访");
        String id = TaskData.lastPackage(backend).get("taskPackageId").getAsString();
        // Now the member, not the one who released it, opens the package.
        signedIn("u1001", "TSR");
        // as the 分配任务 list opens a package: details first, then 编辑
        CreatTaskActivity creat = open(CreatTaskActivity.class, new Intent().putExtra("id", id).putExtra("type", "1"));
        TextView title = creat.findViewById(R.id.et_title);
        waitFor("the package", () -> title.getText().toString().equals("电话回访计划"));
        click(creat, R.id.btn_editTask);
        type(creat, R.id.et_title, "改过的计划");
        click(creat, R.id.btn_sendTask);
        // The dialog closes once the backend's answer has been handled.
        waitFor("the stand-in's answer", () -> !DialogUtil.isShow());
        // The change is refused: the screen stays open and the stored title is unchanged.
        assertFalse(creat.isFinishing());
        assertEquals("电话回访计划", TaskData.lastPackage(backend).get("taskPackageTitle").getAsString());
    }

    @Test
    public void aStudyPickLeftWithoutAChoiceOnAReleasedTaskKeepsTheNewTaskDraft() throws Exception {
        String draft = "{\"taskDayChildList\":[{\"taskDayTitle\":\"第1天\"}]}"; // a new task kept on leaving
        // A draft for a new task is saved under taskInfo before a released package is opened.
        MyApplication.spUtil.put("taskInfo", draft);
        TaskData.release("u1002", "u1001", "电话回访");
        CreatTaskActivity creat = open(CreatTaskActivity.class, new Intent().putExtra("id", TaskData.lastPackage(backend).get("taskPackageId").getAsString())
                .putExtra("type", "1"));
        waitFor("the package", () -> ((TextView) creat.findViewById(R.id.et_title)).getText().toString().equals("电话回访计划"));
        click(creat, R.id.btn_editTask);
        // tv_addStudy on day 1's row opens the study list for picking.
        click(Screens.row(creat.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_addStudy));
        returnTo(creat, next(creat, StudyListActivity.class)); // backed out of without a pick
        // The draft must be the very same string after leaving the pick without a choice.
        assertEquals(draft, MyApplication.spUtil.get("taskInfo"));
    }
}
