/*
 * Drives the problem screens through Robolectric, against a Backend started before each test and a
 * session signed in with "u1001" and "TSR". One test opens a problem by its "id" extra and waits
 * for the title, the content and two class lists. It then taps a class and checks both the
 * relabelled row and the single row written to the problemClasses table. The other tests open the
 * posting screen with a preset title, and either pick a template from its popup or leave the
 * content blank. They then check the toast and the problems table.
 */
package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.row;
import static com.ellavik.neiquan.personalins.community.Views.rows;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatProblemActivity;
import com.ellavik.neiquan.personalins.activity.ProblemsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A problem's answer with its classes, and posting a problem. */
@RunWith(RobolectricTestRunner.class)
public class ProblemsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test and kept in the field so the assertions can read its tables
        // after the screens have written to them.
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    @Test
    public void aProblemShowsItsAnswerAndMarksATappedClassStudied() {
        // ProblemsDetailsActivity.startIntent(context, id)
        ProblemsDetailsActivity problem = open(ProblemsDetailsActivity.class, new Intent().putExtra("id", "Q1"));
        // The problem loads asynchronously, so waitFor polls until the title shows the expected
        // question. The content assertion after it relies on the content being filled by the time
        // the title is.
        waitFor("the problem", () -> "客户说再考虑一下怎么办？".equals(((TextView) problem.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("先认同客户，再问清楚顾虑在哪里，针对顾虑给出方案。", ((TextView) problem.findViewById(R.id.tv_content)).getText().toString());
        // The two lists are told apart only by their ids. texts reads every visible text inside
        // each one, including rows it has laid out.
        View cases = problem.findViewById(R.id.xrecyclerview);
        View skills = problem.findViewById(R.id.xrecyclerview2);
        // Both lists must show their class before anything is tapped; otherwise row would find no
        // matching view.
        waitFor("its classes", () -> texts(cases).contains("三十秒开场白") && texts(skills).contains("异议处理五步法"));

        // row climbs from the matching text view up to the RecyclerView child that holds it, so
        // the click goes to the whole list row.
        click(row(skills, "异议处理五步法"));
        // After the tap, the row's label gains the studied suffix, which shows that the screen
        // reloaded or updated that row.
        waitFor("the class studied", () -> texts(skills).contains("异议处理五步法（已学）"));
        // Exactly one problemClasses row is stored with consultationId C2002, so a single tap
        // records the class once.
        assertEquals(1, rows(backend, "problemClasses", "consultationId", "C2002").size());
        // The other list is unchanged by the tap and still shows its class.
        assertTrue(texts(cases).contains("三十秒开场白"));
    }

    @Test
    public void aProblemIsPostedUnderAPickedTemplate() {
        // The "title" extra presets the template shown in tv_title; tapping that view opens a
        // popup of templates.
        CreatProblemActivity create = open(CreatProblemActivity.class, new Intent().putExtra("title", "开场破冰"));
        click(create, R.id.tv_title);
        // Robolectric's shadow application tracks the latest popup window, which is how the
        // template list is reached without a reference held by the activity.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View templates = pop.getContentView().findViewById(R.id.pop_recycleview);
        waitFor("the templates", () -> texts(templates).contains("产品问题"));
        click(row(templates, "产品问题"));
        // Picking a row replaces the preset title with the template's name before anything is
        // posted.
        assertEquals("产品问题", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());

        type(create, R.id.et_content, "客户问收益怎么算");
        click(create, R.id.title_complete);
        // Posting is asynchronous; the activity finishing marks its end, after which the toast and
        // the stored row are checked.
        waitFor("posted", () -> create.isFinishing());
        assertEquals("提交成功", lastToast());
        // The stored problem is found by the picked template name in its title field, so the typed
        // text was posted under the template and not under the preset title.
        assertEquals("客户问收益怎么算", rows(backend, "problems", "title", "产品问题").get(0).get("content").getAsString());
    }

    @Test
    public void anEmptyProblemIsNotPosted() {
        CreatProblemActivity create = open(CreatProblemActivity.class, new Intent().putExtra("title", "开场破冰"));
        // Content made only of spaces counts as empty, so the screen refuses it.
        type(create, R.id.et_content, "  ");
        click(create, R.id.title_complete);
        assertEquals("请填写内容", lastToast());
        // No problem is stored under the preset title after the refusal.
        assertTrue(rows(backend, "problems", "title", "开场破冰").isEmpty());
    }
}
