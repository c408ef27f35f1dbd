/*
 * Tests the customer details screen and the screens it opens. details opens a customer by id and
 * waits for the header. settled waits until the follow-up tab has its records and next visit. tab
 * reads a view from whichever fragment fills the tab container at the moment of the call. Tests
 * switch between the follow-up, relationship and sales-support tabs and open the forms those tabs
 * lead to. They check what the tabs show and what the Backend stored: follow records, relationship
 * notes, sales-support courses and a cleared next visit. Refusals are checked by their toast and
 * by the form staying open.
 */
package com.ellavik.neiquan.personalins.customers;

import static com.ellavik.neiquan.personalins.Screens.forgetClicks;
import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.google.gson.JsonObject;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.BookingHistoryActivity;
import com.ellavik.neiquan.personalins.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.personalins.activity.NewFollowUpActivity;
import com.ellavik.neiquan.personalins.activity.NewRelationshipMangerActivity;
import com.ellavik.neiquan.personalins.activity.SearchTopicActivity;
import com.ellavik.neiquan.personalins.activity.SupperSpeechActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

/** Customer details with its tabs, and follow-up records. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so stored follow records and notes start from the same seeded
        // state.
        backend = Backend.start();
        signedIn("u1001", "TSR");
        forgetClicks();
    }

    /** The details screen as a list item opens it, once its header is filled. */
    static CustomerDetailsActivity details(String customerId) {
        // The customer id travels in the "userId" extra, as when a list row opens the screen.
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class, new Intent().putExtra("userId", customerId));
        // A non-empty name means the header has loaded; the tabs may still be loading.
        waitFor("the customer", () -> ((TextView) details.findViewById(R.id.tv_name)).getText().length() > 0);
        return details;
    }

    /** The follow-up tab has its records and the next visit (answers after a tab switch would find no views). */
    static void settled(CustomerDetailsActivity details) {
        // Both waits tie this helper to customer c101's data: two follow records, and a next visit
        // whose text starts with the year checked.
        waitFor("the records", () -> "全部记录（2)".equals(text(tab(details, R.id.tv_size))));
        waitFor("the next visit", () -> text(tab(details, R.id.tv_time)).startsWith("2030"));
    }

    static View tab(CustomerDetailsActivity details, int id) {
        // Looked up on every call, so the view comes from the fragment shown now rather than from
        // one that an earlier tab switch replaced.
        Fragment shown = details.getSupportFragmentManager().findFragmentById(R.id.linearId);
        // Needs a fragment already attached with its view created.
        return shown.getView().findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aListItemOpensTheCustomerWithItsFollowUpRecords() {
        // Reuses the customer list from CustomersTest, so the details screen is reached the way a
        // user reaches it.
        AcquisitionMangerActivity manager = CustomersTest.manager();
        click(CustomersTest.item(manager.findViewById(R.id.recyclerView), "张伟"));
        CustomerDetailsActivity details = next(manager, CustomerDetailsActivity.class);
        waitFor("the customer", () -> "张伟".equals(text(details.findViewById(R.id.tv_name))));
        // The header shows the birthday in its tv_source view, formatted with slashes.
        assertEquals("生日：1989/03/15", text(details.findViewById(R.id.tv_source)));
        waitFor("the records", () -> "全部记录（2)".equals(text(tab(details, R.id.tv_size))));
        // Reads the step label of each laid-out record row, in the order the list shows them.
        assertEquals(List.of("待面谈- 高", "待接触- 高"), rows(tab(details, R.id.xrecyclerview), R.id.tv_typ));
        // The next visit arrives separately from the record count, so it has its own wait.
        waitFor("the next visit", () -> text(tab(details, R.id.tv_time)).startsWith("2030-06-01"));
        // a step circle opens its menu, whose 原理 opens the customer's marketing principles and 编辑跟进 the follow-up form
        click(tab(details, R.id.rl_djs));
        // The menu is taken from Robolectric's latest popup window, and the same reference is used
        // again after the circle is tapped a second time.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        click(menu.getContentView().findViewById(R.id.tv_yuanli));
        // The principles screen receives "4" in its "type" extra.
        assertEquals("4", next(details, SupperSpeechActivity.class).getIntent().getStringExtra("type"));
        click(tab(details, R.id.rl_djs));
        click(menu.getContentView().findViewById(R.id.tv_editfllow));
        // The edit item must start the follow-up form.
        next(details, NewFollowUpActivity.class);
    }

    /** What the rows of a list show in the view with the given id. */
    static List<String> rows(View list, int id) {
        // Only laid-out children are read, so rows that are scrolled off are not included.
        RecyclerView recycler = (RecyclerView) list;
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View view = recycler.getChildAt(i).findViewById(id);
            // Rows without the view, such as a refresh header or footer, are skipped.
            if (view != null) {
                shown.add(text(view));
            }
        }
        return shown;
    }

    @Test
    public void aHiddenCustomerOpenedFromTheOwnRowHidesTheRelationshipTab() {
        // Marks c101 hidden in the stored data before the screen opens, so the screen reads the
        // flag when it loads.
        backend.find("customers", "id", "c101").addProperty("isHide", "2");
        // uUserId is set to the signed-in user's id, as when the customer is opened from the
        // user's own row.
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class,
                new Intent().putExtra("userId", "c101").putExtra("uUserId", "u1001"));
        // A hidden customer's birthday is masked with asterisks.
        waitFor("the hidden birthday", () -> "生日：***********".equals(text(details.findViewById(R.id.tv_source))));
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse(details.findViewById(R.id.rl_guanxi).isShown());
    }

    @Test
    public void theRelationshipTabKeepsNotesAddedToIt() {
        CustomerDetailsActivity details = details("c101");
        // settled first, so the follow-up replies have arrived before the tab is switched.
        settled(details);
        // tv_guanxi switches to the relationship tab, whose size text then comes from the new
        // fragment.
        click(details, R.id.tv_guanxi);
        // c101 starts with one relationship note.
        waitFor("the notes", () -> "全部记录（1)".equals(text(tab(details, R.id.tv_size))));
        click(tab(details, R.id.rl_add));
        NewRelationshipMangerActivity add = next(details, NewRelationshipMangerActivity.class);
        // Saving an empty note is refused with a toast.
        click(add, R.id.btn_save);
        assertEquals("请输入内容", lastToast());
        type(add, R.id.et_remark, "喜欢打羽毛球");
        click(add, R.id.btn_save);
        // The typed note is stored in customerRemarks.
        waitFor("the note", () -> backend.find("customerRemarks", "remark", "喜欢打羽毛球") != null);
        // Back on the details screen, the tab reloads and counts two notes.
        waitFor("the longer notes", () -> "全部记录（2)".equals(text(tab(details, R.id.tv_size))));
    }

    @Test
    public void theSalesSupportTabShowsItsFiveEntriesAndAddsACourse() {
        CustomerDetailsActivity details = details("c101");
        settled(details);
        // tv_xiaoshou switches to the sales-support tab.
        click(details, R.id.tv_xiaoshou);
        // Idling the main looper runs the work posted by the tab switch before the adapter is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = (RecyclerView) tab(details, R.id.recyclerView);
        // Five entries, counted on the adapter so that rows not yet laid out are included.
        assertEquals(5, entries.getAdapter().getItemCount());

        // adding: a course found among the recordings is kept in the customer's sales support
        click(tab(details, R.id.iv_add));
        SearchTopicActivity search = next(details, SearchTopicActivity.class);
        // The hint confirms that the search screen is searching for courses.
        assertEquals("请输入课程名称", ((TextView) search.findViewById(R.id.et_content)).getHint().toString());
        type(search, R.id.et_content, "开场");
        ((TextView) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.xrecyclerview);
        // More than one child means at least one result besides the refresh header at position 0.
        waitFor("the course found", () -> found.getChildCount() > 1);
        click(found.getChildAt(1)); // row 0 is the refresh header
        // Tapping a result stores it for the customer without further confirmation.
        waitFor("the course kept", () -> backend.find("saleSupportClasses", "customerId", "c101") != null);
        // The course found for the word is stored with class id C2001.
        assertEquals("C2001", backend.find("saleSupportClasses", "customerId", "c101").get("classId").getAsString());
        RecyclerView courses = (RecyclerView) tab(details, R.id.recyclerView_courseList);
        // The tab's course list shows the kept course by its title once it reloads.
        waitFor("the course listed with its title", () -> rows(courses, R.id.tv_title).contains("三十秒开场白"));
    }

    @Test
    public void aNewCourseSearchStartsFromItsFirstPage() {
        // Eleven type-1 courses whose titles hold the searched word, one more than a page of ten,
        // so a second page exists.
        for (int i = 1; i <= 11; i++) { // a page of ten and one more
            JsonObject course = new JsonObject();
            course.addProperty("type", "1");
            course.addProperty("title", "理财课" + i);
            backend.insert("courses", course, "id");
        }
        // cusId ties the course search to customer c101.
        SearchTopicActivity search = open(SearchTopicActivity.class, new Intent().putExtra("cusId", "c101"));
        type(search, R.id.et_content, "理财");
        ((TextView) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.xrecyclerview);
        // the rows sit between the refresh header and the footer
        waitFor("the first page", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 12);
        // Position 11 is the footer of the 12 items. Bringing it into layout and then reporting an
        // idle scroll asks the list to load more.
        row(found, 11);
        found.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // scrolled to the end
        // The eleventh course adds one row, making 13 items.
        waitFor("the second page", () -> found.getAdapter().getItemCount() == 13);

        ((TextView) search.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Back to 12 items, so paging restarted instead of appending to what was shown.
        waitFor("the first page again", () -> found.getAdapter().getItemCount() == 12);
        // Position 1, just after the header, holds the first course again.
        assertEquals("理财课1", text(row(found, 1).findViewById(R.id.tv_title)));
    }

    @Test
    public void aNewFollowUpStartsFromTheLastRecordAndIsKept() {
        CustomerDetailsActivity details = details("c101");
        // The record count confirms the follow-up tab has loaded before its add button is used.
        waitFor("the records", () -> "全部记录（2)".equals(text(tab(details, R.id.tv_size))));
        click(tab(details, R.id.rl_add));
        NewFollowUpActivity follow = next(details, NewFollowUpActivity.class);
        // The form is prefilled from the customer's last record, whose amount is 20.
        waitFor("the last record", () -> "20".equals(text(follow.findViewById(R.id.tv_follow_money))));
        // The first argument is a zero-based step index, so 3 picks the fourth step, later stored
        // as followStep "4".
        follow.onViewClick(3, 0);
        RecyclerView types = follow.findViewById(R.id.recycleviewType);
        // Three product types are offered.
        waitFor("the product types", () -> types.getChildCount() == 3);
        // The second type, stored as productType "2".
        click(types.getChildAt(1));
        // Typing replaces the prefilled 20 with 35, and that new amount is then used to find the
        // saved record.
        type(follow, R.id.tv_follow_money, "35");
        // tv_weixin picks the contact way stored as communicateType "2".
        click(follow, R.id.tv_weixin);
        click(follow, R.id.btn_add);
        waitFor("the record", () -> backend.find("follows", "amount", "35") != null);
        assertEquals("4", backend.find("follows", "amount", "35").get("followStep").getAsString());
        assertEquals("2", backend.find("follows", "amount", "35").get("communicateType").getAsString());
        assertEquals("2", backend.find("follows", "amount", "35").get("productType").getAsString());
        // the visit agreed in the last record, not the moment of saving
        assertEquals("1906538400000", backend.find("follows", "amount", "35").get("visitTime").getAsString());
        // Saving also moves the customer to the record's step.
        assertEquals("4", backend.find("customers", "id", "c101").get("followStep").getAsString());
        // The details screen, still open beneath the form, reloads and shows three records.
        waitFor("the longer records", () -> "全部记录（3)".equals(text(tab(details, R.id.tv_size))));
    }

    @Test
    public void aFollowUpWithoutAStepIsRefused() {
        // Opened directly for c102, with no step picked.
        NewFollowUpActivity follow = open(NewFollowUpActivity.class, new Intent().putExtra("userId", "c102"));
        // Waiting for the steps adapter makes sure the refusal comes from validation and not from
        // a form that has not loaded yet.
        waitFor("the steps", () -> ((RecyclerView) follow.findViewById(R.id.recyclerView)).getAdapter() != null);
        type(follow, R.id.tv_follow_money, "5");
        click(follow, R.id.btn_add);
        // The amount is filled, so the only thing refused is the missing step.
        assertEquals("请选择销售进程", lastToast());
        // A refused form stays open.
        assertFalse(follow.isFinishing());
    }

    @Test
    public void aFollowUpWithoutAnAmountIsRefused() {
        NewFollowUpActivity follow = open(NewFollowUpActivity.class, new Intent().putExtra("userId", "c102"));
        waitFor("the steps", () -> ((RecyclerView) follow.findViewById(R.id.recyclerView)).getAdapter() != null);
        // A step is picked, but the amount is left empty.
        follow.onViewClick(1, 0);
        click(follow, R.id.btn_add);
        assertEquals("请填写金额", lastToast());
    }

    @Test
    public void bookingHistoryListsTheAgreedVisits() {
        CustomerDetailsActivity details = details("c101");
        waitFor("the records", () -> "全部记录（2)".equals(text(tab(details, R.id.tv_size))));
        // tv_mate_olde on the follow-up tab opens the booking history.
        click(tab(details, R.id.tv_mate_olde));
        BookingHistoryActivity history = next(details, BookingHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor("the visits", () -> rows(list, R.id.tv_time).size() == 2);
        // Visits are listed with the later one first.
        assertEquals(List.of("2030-06-01 10:00", "2024-01-05 09:00"), rows(list, R.id.tv_time));
        // Each visit's contact way is shown in its tv_content view, in the same order as the
        // times.
        assertEquals(List.of("微信", "电话"), rows(list, R.id.tv_content));
    }

    @Test
    public void clearingTheNextVisitIsKept() {
        CustomerDetailsActivity details = details("c101");
        waitFor("the next visit", () -> text(tab(details, R.id.tv_time)).startsWith("2030"));
        // iv_closr clears the next visit.
        click(tab(details, R.id.iv_closr));
        // Clearing writes 0 as the visitTime of follow record f202.
        waitFor("the cleared visit", () -> "0".equals(backend.find("follows", "id", "f202").get("visitTime").getAsString()));
        // With no visit, the tab shows its placeholder text.
        assertEquals("暂未定制", text(tab(details, R.id.tv_time)));
        // The customer's own visitTime is reset to 0 as well.
        assertTrue(backend.find("customers", "id", "c101").get("visitTime").getAsString().equals("0"));
    }
}
