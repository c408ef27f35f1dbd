/*
 * Tests the marketing process screen, which lists the signed-in user's customers, and the form
 * that adds, edits and deletes them. manager, names and item open the list and read or find rows
 * through their tv_name view, looking only at laid-out rows. afterBroadcast advances the main
 * looper past the delayed reload that follows a saved change. fill completes every required field
 * of the form. expectRefused fills the form, then empties the named fields, so each refusal test
 * checks one message while the form stays open. Other tests cover the step counts and the day
 * filter, search, a row's colours after scrolling, and the source, label and camera pickers.
 */
package com.ellavik.neiquan.personalins.customers;

import static com.ellavik.neiquan.personalins.Screens.forgetClicks;
import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.CustomerAddressBookActivity;
import com.ellavik.neiquan.personalins.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.personalins.activity.LabelListActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.NewCustomerActivity;
import com.ellavik.neiquan.personalins.activity.SearchAcquistionActivity;
import com.ellavik.neiquan.personalins.activity.SearchHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Customer list, search, and adding, editing and deleting a customer. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so counts and lists start from the same seeded customers.
        backend = Backend.start();
        signedIn("u1001", "TSR");
        forgetClicks();
    }


    /** The marketing process screen as MineFragment opens it. */
    static AcquisitionMangerActivity manager() {
        AcquisitionMangerActivity manager = open(AcquisitionMangerActivity.class, new Intent().putExtra("userId", ""));
        // Returns once at least one name row is laid out, so callers can read or click rows at
        // once.
        waitFor("the customer list", () -> names(manager.findViewById(R.id.recyclerView)).size() > 0);
        return manager;
    }

    /** The names a customer list shows. */
    static List<String> names(View list) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> names = new ArrayList<>();
        // A list that is not VISIBLE yields no names, even if it still holds children from an
        // earlier load.
        for (int i = 0; recycler.getVisibility() == View.VISIBLE && i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The row of a customer list that shows the name. */
    static View item(View list, String name) {
        RecyclerView recycler = (RecyclerView) list;
        names(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView shown = recycler.getChildAt(i).findViewById(R.id.tv_name);
            if (shown != null && shown.getText().toString().equals(name)) {
                return recycler.getChildAt(i);
            }
        }
        // Fails the test with the missing name instead of returning null.
        throw new AssertionError("no row " + name);
    }

    /** The list reloads one second after a change is broadcast. */
    static void afterBroadcast() {
        // 1100 ms passes the one-second delay with a margin, so the reload runs on Robolectric's
        // clock without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void theMineTabOpensTheOwnCustomersWithTheirCountsByStep() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tab_mine);
        // The entry being shown means the Mine tab has loaded the user's data.
        waitFor("the TSR's entries", () -> main.findViewById(R.id.mine_linear_job).isShown());
        click(main, R.id.mine_linear_job);
        AcquisitionMangerActivity manager = next(main, AcquisitionMangerActivity.class);
        // Two own customers are seeded, so the wait ends once both are laid out.
        waitFor("the customer list", () -> names(manager.findViewById(R.id.recyclerView)).size() == 2);
        assertEquals(List.of("李娜", "张伟"), names(manager.findViewById(R.id.recyclerView)));
        // Two customers in total, with one at each of the steps counted by tv_djs and tv_xqfx.
        waitFor("the counts", () -> "累计客户（2）".equals(((TextView) manager.findViewById(R.id.tv_leiji)).getText().toString()));
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_djs)).getText().toString());
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_xqfx)).getText().toString());
        // the visit-day filter: on 张伟's visit day only his step counts
        LocalDate day = Instant.ofEpochMilli(1906538400000L).atZone(ZoneId.systemDefault()).toLocalDate();
        click(manager, R.id.rl_selecttime);
        // The date picker is the latest dialog; its three NumberPickers are set directly before it
        // is confirmed.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.dtp_year)).setValue(day.getYear());
        ((NumberPicker) picker.findViewById(R.id.dtp_month)).setValue(day.getMonthValue());
        ((NumberPicker) picker.findViewById(R.id.dtp_day)).setValue(day.getDayOfMonth());
        click(picker.findViewById(R.id.dtp_sure));
        // Filtered to that day, the total drops to 1. The tv_djs count falls to 0 and tv_xqfx
        // keeps its 1.
        waitFor("the day's counts", () -> "累计客户（1）".equals(((TextView) manager.findViewById(R.id.tv_leiji)).getText().toString()));
        assertEquals("0", ((TextView) manager.findViewById(R.id.tv_djs)).getText().toString());
        assertEquals("1", ((TextView) manager.findViewById(R.id.tv_xqfx)).getText().toString());
    }

    @Test
    public void aRowScrolledToShowsItsOwnStepsColours() {
        // Eight more customers of u1001 push the list past one screen.
        for (int i = 0; i < 8; i++) { // seven newer customers still to contact, and one surrendered, the oldest
            JsonObject customer = new JsonObject();
            customer.addProperty("userId", "u1001");
            customer.addProperty("name", i < 7 ? "客户" + i : "退保者");
            customer.addProperty("followStep", i < 7 ? "1" : "5");
            customer.addProperty("followLevel", "1");
            // A createTime of 1000 sorts the surrendered customer after the seven newer ones and
            // the seeded ones.
            customer.addProperty("createTime", i < 7 ? 1800000000000L + i : 1000L);
            backend.insert("customers", customer, "id");
        }
        AcquisitionMangerActivity manager = manager();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // 2 seeded plus 8 added make 10 customers, and the header and footer make 12 items.
        waitFor("the ten customers", () -> list.getAdapter().getItemCount() == 12); // with the refresh header and the footer
        // Position 10 is the last customer. Its label must show that row's own step and level, not
        // text kept from an earlier row.
        TextView label = Screens.row(list, 10).findViewById(R.id.tv_type); // a row the earlier ones scrolled off to
        assertEquals("退保客户-高", label.getText().toString());
        // The label's GradientDrawable must carry the colour for this row's step.
        assertEquals(0xFFD83A34, ((GradientDrawable) label.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void theToAddInsuranceStepIsPickedOnItsOwn() {
        JsonObject customer = new JsonObject(); // one customer at step 5, 待加保
        customer.addProperty("userId", "u1001");
        customer.addProperty("name", "赵加保");
        customer.addProperty("followStep", "5");
        customer.addProperty("followLevel", "1");
        backend.insert("customers", customer, "id");
        AcquisitionMangerActivity manager = manager();
        TextView analysis = manager.findViewById(R.id.tv_btm_xqfx);
        // Colour of another step's text before picking, used to check that only the picked step
        // changes.
        int unpicked = analysis.getCurrentTextColor();
        click(manager, R.id.rl_djb);
        int picked = manager.getResources().getColor(R.color.color5788ff);
        // The picked step's text turns to color5788ff.
        assertEquals(picked, ((TextView) manager.findViewById(R.id.tv_btm_djb)).getCurrentTextColor());
        assertEquals(unpicked, analysis.getCurrentTextColor());
        // The list narrows to the one customer at that step.
        waitFor("only that step's customer", () -> names(manager.findViewById(R.id.recyclerView)).equals(List.of("赵加保")));
    }

    @Test
    public void searchingByNameNarrowsTheList() {
        AcquisitionMangerActivity manager = manager();
        click(manager, R.id.home_linear_search);
        SearchHomeActivity search = next(manager, SearchHomeActivity.class);
        EditText content = search.findViewById(R.id.et_content);
        content.setText("张");
        // Submitted with the keyboard's search action; the list behind the search screen narrows.
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the narrowed list", () -> names(manager.findViewById(R.id.recyclerView)).equals(List.of("张伟")));
        // The search screen closes after handing the word back.
        assertTrue(search.isFinishing());
    }

    @Test
    public void theAdvancedSearchFindsCustomersByStep() {
        AcquisitionMangerActivity manager = manager();
        click(manager, R.id.hot_message);
        SearchAcquistionActivity search = next(manager, SearchAcquistionActivity.class);
        click(search, R.id.tv_business);
        click(search, R.id.tv_djs);
        click(search, R.id.btn_search);
        // Only one seeded customer is at the picked step.
        waitFor("the found customers", () -> names(manager.findViewById(R.id.recyclerView)).equals(List.of("李娜")));
    }

    /** Fills the new-customer form the way a user does, up to the amount. */
    static void fill(NewCustomerActivity add, String name) {
        type(add, R.id.tv_name, name);
        type(add, R.id.et_phonecode, "13900000099");
        click(add, R.id.rl_insurance_link);
        // Picks the first step with the second level, which are saved as followStep "1" and
        // followLevel "2".
        add.onViewClick(0, 1);
        click(add, R.id.rl_insurance_time);
        // Confirms the date picker with the date it shows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dtp_sure));
        // Runs the posted work so the picked date is in the form before typing continues.
        shadowOf(Looper.getMainLooper()).idle();
        type(add, R.id.tv_follow_money, "30");
        type(add, R.id.et_remark, "想了解养老险");
    }

    @Test
    public void aNewCustomerIsKeptAndListed() {
        AcquisitionMangerActivity manager = manager();
        // the button carries its word
        assertEquals("新增客户信息", manager.findViewById(R.id.iv_addpolicy).getContentDescription().toString());
        click(manager, R.id.iv_addpolicy);
        NewCustomerActivity add = next(manager, NewCustomerActivity.class);
        fill(add, "王芳");
        // The step label reads the picked step and level.
        assertEquals("待接触-中(拒绝可再约)", ((TextView) add.findViewById(R.id.tv_insurance_link)).getText().toString());
        RecyclerView types = add.findViewById(R.id.recycleviewType);
        waitFor("the product types", () -> types.getChildCount() == 3);
        // The third product type, saved as productType "3".
        click(types.getChildAt(2));
        click(add, R.id.btn_save);
        waitFor("the new customer", () -> backend.find("customers", "name", "王芳") != null);
        JsonObject kept = backend.find("customers", "name", "王芳");
        assertEquals("u1001", kept.get("userId").getAsString());
        assertEquals("1", kept.get("followStep").getAsString());
        assertEquals("2", kept.get("followLevel").getAsString());
        assertEquals("13900000099", kept.get("phone").getAsString());
        assertEquals("3", kept.get("productType").getAsString());
        // Saving a customer also stores a follow record for it.
        assertTrue(backend.find("follows", "customerId", kept.get("id").getAsString()) != null);
        // The form closes before the delayed reload is advanced.
        waitFor("the form to close", add::isFinishing);
        // The list reloads only after the delayed broadcast handling, hence the looper advance.
        afterBroadcast();
        waitFor("the longer list", () -> names(manager.findViewById(R.id.recyclerView)).contains("王芳"));
    }

    @Test
    public void decliningTheCameraExplanationKeepsTheForm() {
        NewCustomerActivity add = open(NewCustomerActivity.class, new Intent());
        type(add, R.id.tv_name, "王芳");
        // The avatar opens a popup whose take-photo item asks for the camera.
        click(add, R.id.rl_avatar);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_img_takephoto));
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog(); // no camera permission yet
        click(explanation.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Declining closes only the explanation; the form stays open with its typed name.
        assertFalse(explanation.isShowing());
        assertFalse(add.isFinishing());
        assertEquals("王芳", ((TextView) add.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theSourceIsPickedFromTheOwnCustomers() {
        NewCustomerActivity add = open(NewCustomerActivity.class, new Intent());
        click(add, R.id.rl_insurance_price);
        CustomerAddressBookActivity book = next(add, CustomerAddressBookActivity.class);
        // The address book lists the user's two customers.
        waitFor("the customers", () -> ((android.widget.ListView) book.findViewById(R.id.listView)).getCount() == 2);
        android.widget.ListView list = book.findViewById(R.id.listView);
        // Picking position 1 finishes the book with result code 5 and an intent carrying the pick.
        list.performItemClick(null, 1, 1);
        assertTrue(book.isFinishing());
        Intent picked = shadowOf(book).getResultIntent();
        assertEquals(5, shadowOf(book).getResultCode());
        // Feeds the book's result to the form as if the form were returning from it.
        shadowOf(add).receiveResult(new Intent(add, CustomerAddressBookActivity.class), 5, picked);
        // The picked customer's name shows as the source.
        assertEquals("张伟", ((TextView) add.findViewById(R.id.tv_insurance_price)).getText().toString());
    }

    @Test
    public void labelsChosenOnTheLabelScreenComeBackToTheForm() {
        NewCustomerActivity add = open(NewCustomerActivity.class, new Intent());
        click(add, R.id.rl_label);
        LabelListActivity labels = next(add, LabelListActivity.class);
        RecyclerView categories = labels.findViewById(R.id.recycleview);
        // Three label categories, each row holding its own nested label list.
        waitFor("the label categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        RecyclerView first = categories.getChildAt(0).findViewById(R.id.recycleview);
        // Taps the second label of the first category.
        click(first.getChildAt(1).findViewById(R.id.tv_name));
        click(labels, R.id.btn_add);
        Intent result = shadowOf(labels).getResultIntent();
        // The result carries the chosen label ids, here only L2.
        assertEquals(List.of("L2"), result.getSerializableExtra("userLabel"));
        shadowOf(add).receiveResult(new Intent(add, LabelListActivity.class), 0, result);
        RecyclerView shown = add.findViewById(R.id.labelRecycleview);
        // Idling lets the form's label list lay out before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("性格-稳重", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void editingAndDeletingACustomerChangeWhatIsKept() {
        // Editing is reached from the details screen of c102.
        CustomerDetailsActivity details = CustomerDetailsTest.details("c102");
        click(details, R.id.tv_edit);
        NewCustomerActivity edit = next(details, NewCustomerActivity.class);
        assertEquals("李娜", ((TextView) edit.findViewById(R.id.tv_name)).getText().toString());
        type(edit, R.id.et_phonecode, "13900000077");
        click(edit, R.id.btn_save);
        // Saving is asynchronous, so the test waits on the stored phone.
        waitFor("the change", () -> "13900000077".equals(backend.find("customers", "id", "c102").get("phone").getAsString()));
        JsonObject edited = backend.find("customers", "id", "c102");
        // Fields the edit did not touch keep their stored values: the source, the referrer's pid
        // and pName, and the amount.
        assertEquals("2", edited.get("source").getAsString());
        assertEquals("c101", edited.get("pid").getAsString());
        assertEquals("张伟", edited.get("pName").getAsString());
        assertEquals("10", edited.get("amount").getAsString());
        assertEquals("2", edited.get("productType").getAsString()); // the form has no type to change

        click(details, R.id.tv_edit);
        NewCustomerActivity again = next(details, NewCustomerActivity.class);
        // Opened for an existing customer, the title's action reads delete.
        assertEquals("删除", ((TextView) again.findViewById(R.id.title_complete)).getText().toString());
        click(again, R.id.title_complete);
        // Confirms in the app's own alert view.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        waitFor("the deletion", () -> backend.find("customers", "id", "c102") == null);
        // Deleting the customer also removes its follow records.
        assertNull(backend.find("follows", "customerId", "c102"));
    }

    /**
     * Fills the whole form, then empties each named field; names not listed below are ignored. The
     * toast must carry the message, and the form must stay open.
     */
    private static void expectRefused(String message, String... skip) {
        NewCustomerActivity add = open(NewCustomerActivity.class, new Intent());
        fill(add, "王芳");
        for (String field : skip) {
            if (field.equals("name")) {
                type(add, R.id.tv_name, "");
            } else if (field.equals("money")) {
                type(add, R.id.tv_follow_money, "");
            } else if (field.equals("remark")) {
                type(add, R.id.et_remark, "");
            } else if (field.equals("time")) {
                // Empties the shown visit time by typing empty text into its view.
                type(add, R.id.tv_insurance_time, "");
            } else if (field.equals("link")) {
                type(add, R.id.tv_insurance_link, "");
            }
        }
        click(add, R.id.btn_save);
        assertEquals(message, lastToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aCustomerWithoutANameIsRefused() {
        // Only the name is emptied, so only the name message is expected.
        expectRefused("请输入姓名", "name");
    }

    @Test
    public void aCustomerWithoutASalesStepIsRefused() {
        expectRefused("请选择销售进程", "link");
    }

    @Test
    public void aCustomerWithoutAVisitTimeIsRefused() {
        expectRefused("请选择回访时间", "time");
    }

    @Test
    public void aCustomerWithoutAnAmountIsRefused() {
        expectRefused("请输入金额", "money");
    }

    @Test
    public void aCustomerWithoutARemarkIsRefused() {
        expectRefused("请输入促点", "remark");
    }
}
