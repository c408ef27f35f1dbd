/*
 * Runs exams through TestQuestionActivity against Backend's exam records. Paper EXAM01 is reached
 * from the training tab of the study list, and the single fill-in question of EXAM02 from the
 * second pass of camp M1. Each answered question opens a new TestQuestionActivity, and the last
 * opens TestGradeActivity. Some tests change Backend's exam records before opening a paper, adding
 * a sort question or rewriting the fill-in title, so the screens load the changed paper. The
 * loaded paper sits in MyApplication.getIntance().response, which the sort test reads and reorders
 * directly.
 */
package com.ellavik.neiquan.personalins.study;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.study.StudyData.count;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.study.StudyData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnswerSheetActivity;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;
import com.ellavik.neiquan.personalins.activity.TestGradeActivity;
import com.ellavik.neiquan.personalins.activity.TestQuestionActivity;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

/** An exam from the training list, its grade and wrong answers, and a fill-in question in a camp. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Its "exams" records are changed before a paper opens, and "passRecords" holds a camp's kept
     * scores.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    private static String text(Activity activity, int id) {
        // Goes through the decor view so that views anywhere in the window are found.
        return StudyData.text(activity.getWindow().getDecorView(), id);
    }

    /** Opens EXAM01 from the training tab of the study list, as a user taps its 技能测试 row. */
    private TestQuestionActivity firstQuestion() throws Exception {
        StudyListActivity list = open(StudyListActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView train = list.findViewById(R.id.recyclerViewTrain);
        // The training tab has four plans; the test waits for all four before tapping one.
        waitFor("the training plans", () -> count(train) == 4);
        // Switches the list to its training tab before a row is tapped.
        click(list.findViewById(R.id.tv_report));
        // Row 1 of the training list is the 技能测试 plan that opens EXAM01.
        click(row(train, 1).findViewById(R.id.layout_content));
        TestQuestionActivity question = next(list, TestQuestionActivity.class);
        // The title changes to the paper's name only once the paper has loaded.
        waitFor("the paper", () -> text(question, R.id.title_title).equals("开场白测试"));
        return question;
    }

    /** Taps the given choices of the current question and goes on. */
    private static void answer(TestQuestionActivity question, int... choices) throws Exception {
        // Each choice is an adapter position in the options list.
        RecyclerView options = question.findViewById(R.id.xrecyclerview);
        for (int choice : choices) {
            // Passing several choices taps several rows, which a multiple-choice question needs.
            click(row(options, choice));
        }
        // Goes on to the next question, or to the grade screen after the last one.
        click(question.findViewById(R.id.testquset_next));
    }

    @Test
    public void aPassedExamIsGradedAndItsAnswersCanBeReviewed() throws Exception {
        TestQuestionActivity first = firstQuestion();
        assertEquals("单选：", text(first, R.id.testquest_type));
        answer(first, 0);
        TestQuestionActivity second = next(first, TestQuestionActivity.class);
        assertEquals("多选：", text(second, R.id.testquest_type));
        // The button reads 完成 because the second question is the last of the two.
        assertEquals("完成", text(second, R.id.testquset_next));
        answer(second, 0, 1);
        TestGradeActivity grade = next(second, TestGradeActivity.class);
        // Choice 0 on the single-choice question and choices 0 and 1 on the multiple-choice
        // question are the right answers, and together they give 15.
        assertEquals("15", text(grade, R.id.testgrade_tv));
        // testgrade_ll stays hidden after a pass.
        assertEquals(View.GONE, grade.findViewById(R.id.testgrade_ll).getVisibility());

        click(grade.findViewById(R.id.testgrade_btn_errors));
        AnswerSheetActivity sheet = next(grade, AnswerSheetActivity.class);
        RecyclerView cells = sheet.findViewById(R.id.answersheet_recycleview);
        // One cell for each question of the paper.
        assertEquals(2, count(cells));
        // Cell 1 is the second question, which opens in review mode with its verdict and
        // explanation.
        click(row(cells, 1));
        TestQuestionActivity review = next(sheet, TestQuestionActivity.class);
        assertEquals("正确", text(review, R.id.testquestion_type));
        assertEquals("自我介绍与说明来意缺一不可。", text(review, R.id.testgrade_grade));
    }

    @Test
    public void wrongAnswersFailTheExamAndOfferARetake() throws Exception {
        TestQuestionActivity first = firstQuestion();
        answer(first, 1);
        TestQuestionActivity second = next(first, TestQuestionActivity.class);
        answer(second, 2);
        TestGradeActivity grade = next(second, TestGradeActivity.class);
        // Choice 1 and choice 2 are both wrong, so nothing is scored.
        assertEquals("0", text(grade, R.id.testgrade_tv));
        // After a fail the next button turns into a retake.
        assertEquals("重新考试", text(grade, R.id.testgrade_btn_next));
        // The advice names the multiple-choice part and the course to review.
        assertEquals("多选题还需加强，请复习开场白课程。", text(grade, R.id.testgrade_grade));
    }

    @Test
    public void aSortQuestionComeBackToIsGradedAgainstTheOrderItWasGivenIn() throws Exception {
        JsonObject sort = new JsonObject();
        sort.addProperty("title", "开场的顺序是？");
        // patter_type "4" makes this a sort question. Its options are added in the right order.
        sort.addProperty("patter_type", "4");
        sort.addProperty("type", "1");
        sort.addProperty("resolve", "先问候，再介绍，后说明来意。");
        JsonArray steps = new JsonArray();
        for (String step : new String[]{"问候客户", "自我介绍", "说明来意", "提出问题"}) {
            JsonObject option = new JsonObject();
            option.addProperty("content", step);
            steps.add(option);
        }
        sort.add("options", steps);
        // Appended to EXAM01's questions, so the paper grows to three and the second question's
        // button becomes 下一题 instead of 完成.
        backend.find("exams", "id", "EXAM01").getAsJsonArray("option").add(sort);
        TestQuestionActivity first = firstQuestion();
        answer(first, 0);
        TestQuestionActivity second = next(first, TestQuestionActivity.class);
        answer(second, 0, 1);
        TestQuestionActivity third = next(second, TestQuestionActivity.class);
        assertEquals("排序：", text(third, R.id.testquest_type));
        // The exact reverse of the given order.
        List<String> wrong = List.of("提出问题", "说明来意", "自我介绍", "问候客户");
        arrange(wrong); // the user drags the shuffled options into a wrong order
        // testquset_top goes back to the second question, and next then returns to the third,
        // whose options are shuffled again on showing.
        click(third.findViewById(R.id.testquset_top)); // back to the second question, then on again
        TestQuestionActivity back = next(third, TestQuestionActivity.class);
        click(back.findViewById(R.id.testquset_next));
        TestQuestionActivity again = next(back, TestQuestionActivity.class);
        arrange(wrong); // shuffled again, and put in the same wrong order
        click(again.findViewById(R.id.testquset_next));
        next(again, TestGradeActivity.class);
        // An empty fenshu on the third question means the reversed order earned no score, even
        // though the options were reshuffled after going back.
        assertEquals("", MyApplication.getIntance().response.get(0).option.get(2).fenshu);
    }

    /** Drags the third question's options into the given order, as its drag list moves them. */
    private static void arrange(List<String> order) {
        // get(0) is the paper and option.get(2) its third question. The list is the one the screen
        // itself holds.
        List<SaleListInfo> shown = MyApplication.getIntance().response.get(0).option.get(2).options;
        // Sorts the list in place by each option's position in order. A content missing from order
        // would get -1 and sort first.
        shown.sort((a, b) -> order.indexOf(a.content) - order.indexOf(b.content));
    }

    /** Opens the camp's second pass, whose paper EXAM02 is one fill-in question. */
    private static TestQuestionActivity fillInQuestion(NewTrainingActivity camp) throws Exception {
        LinearLayout passes = camp.findViewById(R.id.ll_pass);
        // Camp M1 has two passes, each added as a child of ll_pass.
        waitFor("the passes", () -> passes.getChildCount() == 2);
        // Child 1 is the second pass, whose exam button opens EXAM02.
        click(passes.getChildAt(1).findViewById(R.id.tv_exam));
        TestQuestionActivity question = next(camp, TestQuestionActivity.class);
        waitFor("the fill-in question", () -> text(question, R.id.testquest_type).equals("填空："));
        return question;
    }

    private static NewTrainingActivity camp() {
        // M1 is the camp whose passes are PS1 and PS2 in Backend.
        return open(NewTrainingActivity.class, new Intent().putExtra("mealId", "M1").putExtra("name", "新人销售职训练"));
    }

    /** Taps the blank, as a user does, and returns the popup it opens. */
    private static View tapBlank(TextView blanks) {
        // The blank is the first ClickableSpan of the question text. Calling onClick directly
        // stands in for a tap on it.
        ClickableSpan blank = ((Spanned) blanks.getText()).getSpans(0, blanks.length(), ClickableSpan.class)[0];
        blank.onClick(blanks);
        // Runs the main looper's pending work so that the popup is actually shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest popup window of the app is the one the blank just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aFillInQuestionInACampIsAnsweredFromItsChoicesAndScored() throws Exception {
        NewTrainingActivity camp = camp();
        TestQuestionActivity question = fillInQuestion(camp);
        TextView blanks = question.findViewById(R.id.fillblanview).findViewById(R.id.tv_content);
        // The unfilled blank shows as underscores in the text.
        assertEquals("客户说再考虑一下时，先_______客户的顾虑，再询问原因。", blanks.getText().toString());
        View choices = tapBlank(blanks);
        // Row 0 of the popup's choices is 认同, the right answer.
        click(row((RecyclerView) choices.findViewById(R.id.recyclerView), 0)); // 认同
        click(choices.findViewById(R.id.button));
        // The chosen word replaces the underscores, set off by a space on each side.
        assertTrue(blanks.getText().toString().contains(" 认同 "));

        click(question.findViewById(R.id.testquset_next));
        TestGradeActivity grade = next(question, TestGradeActivity.class);
        // The single right blank gives 10, the whole paper's score.
        assertEquals("10", text(grade, R.id.testgrade_tv));
        waitFor("the score kept", () -> backend.find("passRecords", "passId", "PS2") != null);
        // The score is kept against pass PS2 as paperNum 10.
        assertEquals("10", backend.find("passRecords", "passId", "PS2").get("paperNum").getAsString());
        LinearLayout passes = camp.findViewById(R.id.ll_pass);
        // The camp's second pass row then shows the kept score.
        waitFor("the camp showing the score", () -> StudyData.text(passes.getChildAt(1), R.id.tv_state).startsWith("成绩：10分"));
    }

    @Test
    public void aTypedBlankCanBeRetypedAndOnlyItsExactAnswerScores() throws Exception {
        // A single href with no @ gives a typed blank: its popup has the et_answer field instead
        // of a list.
        backend.find("exams", "id", "EXAM02").getAsJsonArray("option").get(0).getAsJsonObject()
                .addProperty("title", "客户说再考虑一下时，先<a href=\"认同\" target=\"_blank\">认同</a>客户的顾虑。");
        TestQuestionActivity question = fillInQuestion(camp());
        TextView blanks = question.findViewById(R.id.fillblanview).findViewById(R.id.tv_content);
        // Typed twice into the same blank. The second answer replaces the first.
        for (String typed : new String[]{"认同", "认"}) {
            View input = tapBlank(blanks);
            ((EditText) input.findViewById(R.id.et_answer)).setText(typed);
            click(input.findViewById(R.id.btn_fill_blank));
        }
        // Only the last typed answer, 认, is shown in the blank.
        assertEquals("客户说再考虑一下时，先 认 客户的顾虑。", blanks.getText().toString());
        click(question.findViewById(R.id.testquset_next));
        // 认 is part of 认同 but not an exact match, so it scores 0.
        assertEquals("0", text(next(question, TestGradeActivity.class), R.id.testgrade_tv));
    }

    @Test
    public void aFillInQuestionScoresOnlyWhenEveryBlankIsRight() throws Exception {
        // Two blanks, each offering its choices split by @. The first choice of each is the right
        // one.
        backend.find("exams", "id", "EXAM02").getAsJsonArray("option").get(0).getAsJsonObject().addProperty("title",
                "先<a href=\"认同@反驳\" target=\"_blank\">认同</a>客户的顾虑，再<a href=\"询问@猜测\" target=\"_blank\">询问</a>原因。");
        TestQuestionActivity question = fillInQuestion(camp());
        TextView blanks = question.findViewById(R.id.fillblanview).findViewById(R.id.tv_content);
        View choices = tapBlank(blanks);
        // Only the first blank is filled; the second is left open.
        click(row((RecyclerView) choices.findViewById(R.id.recyclerView), 0)); // 认同, the first blank only
        click(choices.findViewById(R.id.button));
        click(question.findViewById(R.id.testquset_next));
        // One right blank out of two scores 0, not half of 10.
        assertEquals("0", text(next(question, TestGradeActivity.class), R.id.testgrade_tv));
    }
}
