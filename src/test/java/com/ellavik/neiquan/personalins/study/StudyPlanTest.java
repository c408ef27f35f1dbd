/*
 * Exercises the study and training list, loading a second page of study plans, adding a practice
 * from its templates, and a course package's training camp. setUp starts the backend and signs in
 * as u1001 with role TSR, and the tests put data in through the screens or straight into the
 * backend's tables. StudyListActivity is opened with type "0" and shows two lists, one for study
 * plans and one for training plans, switched by tv_shequ and tv_report. The deletion and paging
 * tests check their result against both the list count and the studyPlans table.
 */
package com.ellavik.neiquan.personalins.study;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.study.StudyData.count;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.study.StudyData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.activity.PracticeTemplateActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;
import com.ellavik.neiquan.personalins.fragment.ClassFrigment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The study and training list (list, add, delete a plan) and a course package's training camp. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {
    /**
     * Used to add rows and to check rows after a deletion.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    @Test
    public void theListShowsStudyAndTrainingPlansAndDeletesTheChosenOne() throws Exception {
        // 加入学习 on a course's page (DesActivity.startIntent from the course lists)
        DesActivity_ course = open(DesActivity_.class, new Intent().putExtra("intent_to_des_dataid", "C2001")
                .putExtra("des_name", "三十秒开场白").putExtra("des_type", "1").putExtra("des_can_share", false));
        // The button's text switches to "已加入" once the course has been added, and the wait below
        // relies on that.
        click(course, R.id.tv_addStudy);
        waitFor("the course added", () -> "已加入".equals(text(course.getWindow().getDecorView(), R.id.tv_addStudy)));
        StudyListActivity list = open(StudyListActivity.class, new Intent().putExtra("type", "0")); // ClassFrigment's 学习清单
        RecyclerView study = list.findViewById(R.id.recyclerView);
        RecyclerView train = list.findViewById(R.id.recyclerViewTrain);
        // Four study plans, including the course just added at index 2.
        waitFor("the study plans", () -> count(study) == 4);
        assertEquals("异议处理五步法", text(row(study, 1), R.id.tv_name));
        // The tap goes to the row's layout_content, and the opened course page carries the added
        // course's id.
        click(row(study, 2).findViewById(R.id.layout_content));
        DesActivity_ opened = next(list, DesActivity_.class);
        assertEquals("C2001", opened.getIntent().getStringExtra("intent_to_des_dataid"));
        // The training list loads on its own, so it is waited for separately before switching to
        // the training tab.
        waitFor("the training plans", () -> count(train) == 4);
        click(list.findViewById(R.id.tv_report)); // 训练
        assertEquals("开场白测试", text(row(train, 1), R.id.tv_paper_content));

        // Switch back to the study tab so that edit mode works on the study list.
        click(list.findViewById(R.id.tv_shequ)); // 学习
        // title_complete toggles between 编辑 and 完成; finishing with a row checked asks for
        // confirmation in a dialog.
        click(list.findViewById(R.id.title_complete)); // 编辑
        click(row(study, 1).findViewById(R.id.iv_check));
        click(list.findViewById(R.id.title_complete)); // 完成
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        // Row 1 was SP1: the list drops from 4 to 3, and so does the whole studyPlans table.
        waitFor("the plan gone", () -> count(study) == 3);
        assertNull(backend.find("studyPlans", "id", "SP1"));
        assertEquals(3, backend.table("studyPlans").size());
    }

    /** More than a page of study plans: loading more brings page 2, not page 1 again. */
    @Test
    public void loadingMoreStudyPlansAddsTheSecondPage() throws Exception {
        for (int i = 0; i < 21; i++) { // with SP1, 22 plans: a page of 20 and 2 more
            JsonObject plan = new JsonObject();
            plan.addProperty("userId", "u1001");
            plan.addProperty("kind", "study");
            plan.addProperty("studyType", "2");
            plan.addProperty("title", "课程" + i);
            backend.insert("studyPlans", plan, "id");
        }
        StudyListActivity list = open(StudyListActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView study = list.findViewById(R.id.recyclerView);
        // At least 20, since the first page fills up whatever else the list counts; the count is
        // kept as the starting point.
        waitFor("the first page", () -> count(study) >= 20);
        int first = count(study);
        // Called directly instead of scrolling the list to its end.
        list.onLoadMore();
        // 20 + 2 = 22 plans; getting page 1 again would give first + 20 instead.
        waitFor("the second page", () -> count(study) == first + 2);
    }

    @Test
    public void aPracticeAddedFromItsTemplatesShowsInTheTrainingList() throws Exception {
        MyApplication.spUtil.put("yindao", "0");
        // Opened with the extras the screen reads: an empty image and content, scene id ST1 and
        // type "1".
        PracticeTemplateActivity templates = open(PracticeTemplateActivity.class, new Intent().putExtra("img", "")
                .putExtra("id", "ST1").putExtra("title", "电话开场练习").putExtra("content", "").putExtra("type", "1"));
        RecyclerView scenes = templates.findViewById(R.id.xrecyclerview);
        waitFor("the templates", () -> count(scenes) == 3); // one between the refresh header and the footer
        // Row 1 is the one template; its tv_add adds it as a training plan.
        click(row(scenes, 1).findViewById(R.id.tv_add));
        waitFor("the plan added", () -> "已加入学习训练清单".equals(lastToast()));

        StudyListActivity list = open(StudyListActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView train = list.findViewById(R.id.recyclerViewTrain);
        // The four training plans seen in the list test plus the one just added.
        waitFor("the training plans", () -> count(train) == 5);
        click(list.findViewById(R.id.tv_report)); // 训练
        // The new plan shows at index 3 of the training list.
        assertEquals("陌生电话开场", text(row(train, 3), R.id.tv_paper_content));
    }

    @Test
    public void aCoursePackageOpensItsTrainingCampWithItsPasses() throws Exception {
        // Reaches the course packages the same way as the 大讲堂 tab, through the main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_audimax));
        View tab = main.getSupportFragmentManager().findFragmentByTag(ClassFrigment.class.getName()).getView();
        RecyclerView packages = tab.findViewById(R.id.recyclerViewRight);
        waitFor("the course packages", () -> count(packages) == 4);
        // Row 1 is the package "新人销售职训练", whose name the camp shows as its title.
        click(row(packages, 1));
        MealDetailsActivity meal = next(main, MealDetailsActivity.class);
        click(meal.findViewById(R.id.tv_start));
        NewTrainingActivity camp = next(meal, NewTrainingActivity.class);
        LinearLayout passes = camp.findViewById(R.id.ll_pass);
        // Passes are added as children of a LinearLayout, not list rows, so they are counted with
        // getChildCount.
        waitFor("the passes", () -> passes.getChildCount() == 2);
        assertEquals("新人销售职训练", text(camp.getWindow().getDecorView(), R.id.title_title));
        assertEquals("第二关 异议处理", text(passes.getChildAt(1), R.id.tv_name));
        // Exact text, including the four spaces between the exam state and the plan state.
        assertEquals("未考试    改进方案未提交", text(passes.getChildAt(0), R.id.tv_state));
    }
}
