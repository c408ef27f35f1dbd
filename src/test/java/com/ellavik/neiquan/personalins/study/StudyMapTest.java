/*
 * Covers the study map screen and the screens it leads to: flow details, a strategy, the course
 * list, the Q&A search and the question form with its teacher chat. setUp signs in, opens
 * StudyMapActivity with an empty intent and waits until the first product's three rows are shown.
 * firstFlow taps the first row and returns the details screen once its text has loaded, and three
 * of the tests start from it. The backend returned by Backend.start is kept so the question test
 * can read the stored question back.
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
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatProblemActivity;
import com.ellavik.neiquan.personalins.activity.FlowPathDetailsActivity;
import com.ellavik.neiquan.personalins.activity.QAActivity;
import com.ellavik.neiquan.personalins.activity.SearchStudyMapActivity;
import com.ellavik.neiquan.personalins.activity.StrategyDetailsActivity;
import com.ellavik.neiquan.personalins.activity.StudyMapActivity;
import com.ellavik.neiquan.personalins.activity.StudyMapClassListActivity;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The study map's products, flows, strategies, its search and Q&amp;A, and asking a teacher. */
@RunWith(RobolectricTestRunner.class)
public class StudyMapTest {
    /**
     * Read by the question test to look up the stored row.
     */
    private Backend backend;
    private StudyMapActivity map;
    /**
     * Rows of the first product; row 0 opens the flow details and row 2 opens the course list.
     */
    private RecyclerView flows;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
        map = open(StudyMapActivity.class, new Intent()); // MineFragment's 学习地图
        flows = map.findViewById(R.id.recyclerView);
        // count is -1 until an adapter is set, so this also waits for the list to be filled.
        waitFor("the first product's flows", () -> count(flows) == 3);
    }

    /**
     * Returns the details screen only after its tv_info text matches, so callers can read its
     * lists and buttons without waiting again.
     */
    private FlowPathDetailsActivity firstFlow() throws Exception {
        click(row(flows, 0));
        FlowPathDetailsActivity flow = next(map, FlowPathDetailsActivity.class);
        // Searching from the decor view covers every view in the window, not only the activity's
        // content layout.
        waitFor("the flow's details", () -> text(flow.getWindow().getDecorView(), R.id.tv_info).equals("三十秒内说明身份与来意"));
        return flow;
    }

    @Test
    public void aFlowShowsItsStrategiesAndAStrategyItsDetails() throws Exception {
        // With an empty intent, the screen's title is the name of the first product.
        assertEquals("少儿教育金", text(map.getWindow().getDecorView(), R.id.title_title));
        assertEquals("开场破冰", text(row(flows, 0), R.id.tv_title));
        FlowPathDetailsActivity flow = firstFlow();
        RecyclerView strategies = flow.findViewById(R.id.recyclerViewStrategy);
        assertEquals(1, count(strategies));
        // The strategy is listed by its content text; its own title shows only on the details
        // screen.
        assertEquals("客户冷淡时先认同，再用问题引导。", text(row(strategies, 0), R.id.tv_name)); // the list shows it as plain text
        click(row(strategies, 0));
        StrategyDetailsActivity strategy = next(flow, StrategyDetailsActivity.class);
        waitFor("the strategy", () -> text(strategy.getWindow().getDecorView(), R.id.tv_title).equals("先认同再引导"));
        // contains rather than equals, since the topic holds more text than this phrase.
        assertTrue(text(strategy.getWindow().getDecorView(), R.id.tv_topic).contains("我只占用您一分钟"));
    }

    @Test
    public void theLastEntryListsTheCourses() throws Exception {
        // Row 2 is the last of the three rows waited for in setUp.
        assertEquals("课程列表", text(row(flows, 2), R.id.tv_title));
        click(row(flows, 2));
        StudyMapClassListActivity classes = next(map, StudyMapClassListActivity.class);
        RecyclerView list = classes.findViewById(R.id.xrecyclerview);
        // Five courses, with the screen's title matching the row that opened it.
        waitFor("the courses", () -> count(list) == 5);
        assertEquals("课程列表", text(classes.getWindow().getDecorView(), R.id.title_title));
    }

    @Test
    public void theSearchFindsAQuestionAndOpensItsAnswer() throws Exception {
        FlowPathDetailsActivity flow = firstFlow();
        click(flow.findViewById(R.id.ll_search));
        SearchStudyMapActivity search = next(flow, SearchStudyMapActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("客户");
        // The keyword is put into the box directly, and the tv_qa tap runs the search among
        // questions.
        click(search.findViewById(R.id.tv_qa));
        RecyclerView results = search.findViewById(R.id.xrecyclerview);
        // Exactly one question matches "客户".
        waitFor("the question", () -> count(results) == 1);
        click(row(results, 0));
        QAActivity qa = next(search, QAActivity.class);
        assertEquals("客户说没时间怎么办", text(qa.getWindow().getDecorView(), R.id.tv_title));
        // trim drops surrounding whitespace so that only the answer's words are compared.
        assertEquals("约定一个客户方便的时间再联系。", text(qa.getWindow().getDecorView(), R.id.tv_A).trim());
    }

    @Test
    public void aQuestionForATeacherIsKeptAndTheTeacherRowOpensAChat() throws Exception {
        MyApplication.instance().init(0); // the app sets up the IM kit at its start (LoginActivity)
        FlowPathDetailsActivity flow = firstFlow();
        click(flow.findViewById(R.id.title_complete)); // 提问
        CreatProblemActivity ask = next(flow, CreatProblemActivity.class);
        // The first tap has empty content: it is refused with the toast and nothing is stored.
        click(ask.findViewById(R.id.title_complete));
        assertEquals("请填写内容", lastToast());
        ((EditText) ask.findViewById(R.id.et_content)).setText("客户嫌保费高怎么回应？");
        click(ask.findViewById(R.id.title_complete));
        // find returns null until a row with that content exists, so the wait ends once the
        // question is stored.
        waitFor("the question kept", () -> backend.find("problems", "content", "客户嫌保费高怎么回应？") != null);
        // The question is stored under the id of the signed-in user.
        assertEquals("u1001", backend.find("problems", "content", "客户嫌保费高怎么回应？").get("userId").getAsString());

        RecyclerView teachers = ask.findViewById(R.id.recyclerView_team);
        waitFor("the teachers", () -> count(teachers) == 1);
        click(row(teachers, 0));
        TUIC2CChatActivity chat = next(ask, TUIC2CChatActivity.class);
        assertEquals("陈老师", text(chat.getWindow().getDecorView(), R.id.chat_title));
        // The chat is opened for the teacher's id passed in the chatId extra.
        assertEquals("t9001", chat.getIntent().getStringExtra("chatId"));
    }
}
