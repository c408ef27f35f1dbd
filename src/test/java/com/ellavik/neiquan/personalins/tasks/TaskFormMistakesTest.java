/*
 * Tests that the task, to-do and training task forms refuse to submit while a required field is
 * empty. Each test opens a form through open, fills all but one field, taps submit and checks that
 * the last toast names the missing field, and some also check the screen stays open. The tests
 * show that the package form checks the title before the start date, since a form lacking both
 * reports the title.
 */
package com.ellavik.neiquan.personalins.tasks;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatTaskActivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskStudyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import backend.Backend;

/** What the task forms refuse before anything is sent: each empty field names itself. */
@RunWith(RobolectricTestRunner.class)
public class TaskFormMistakesTest {

    @Before
    public void setUp() throws Exception {
        // Signs in as a team leader by default; tests that need a TSR sign in again before opening
        // the form.
        Backend.start();
        signedIn("u1002", "TL");
    }

    private static CreatTaskActivity task() {
        // Every package test opens the form with "identy" set to "1".
        return open(CreatTaskActivity.class, new Intent().putExtra("identy", "1"));
    }

    @Test
    public void aPackageWithoutMembers() {
        CreatTaskActivity creat = task();
        type(creat, R.id.et_title, "周计划");
        // Sets the start date by calling the picker's callback directly.
        creat.onDateSet(new Date());
        click(creat, R.id.btn_sendTask);
        assertEquals("请选择组员", lastToast());
        // The form stays open after the refusal.
        assertFalse(creat.isFinishing());
    }

    @Test
    public void aPackageWithoutAStartDate() {
        signedIn("u1001", "TSR"); // a TSR's package goes to the TSR, so members are never missing
        CreatTaskActivity creat = task();
        type(creat, R.id.et_title, "周计划");
        click(creat, R.id.btn_sendTask);
        assertEquals("请选择开始时间", lastToast());
    }

    @Test
    public void aPackageWithoutATitle() {
        signedIn("u1001", "TSR");
        CreatTaskActivity creat = task();
        // Both title and start date are empty, and the title is reported.
        click(creat, R.id.btn_sendTask);
        assertEquals("请填写标题", lastToast());
    }

    @Test
    public void aToDoWithoutATitle() {
        // Opened for the to-do at position 0.
        CreatTaskItemActivity item = open(CreatTaskItemActivity.class, new Intent().putExtra("position", 0));
        // title_complete acts as the form's submit.
        click(item, R.id.title_complete);
        assertEquals("请填写标题", lastToast());
    }

    @Test
    public void aToDoWithoutAType() {
        CreatTaskItemActivity item = open(CreatTaskItemActivity.class, new Intent().putExtra("position", 0));
        // Filled so that the missing type is the only gap left.
        type(item, R.id.et_title, "电话回访");
        click(item, R.id.title_complete);
        assertEquals("请选择事项类型", lastToast());
        assertFalse(item.isFinishing());
    }

    @Test
    public void aTrainingTaskWithoutAType() {
        // The training task form checks its type the same way.
        CreatTaskStudyActivity study = open(CreatTaskStudyActivity.class, new Intent().putExtra("position", 0));
        type(study, R.id.et_title, "话术演练");
        click(study, R.id.title_complete);
        assertEquals("请选择学习任务类型", lastToast());
    }
}
