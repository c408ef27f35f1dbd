/*
 * Drives the fund screens end to end against a backend started before each test, with a TSR signed
 * in. The fund list opens the add screen. A typed code brings matching funds, and a picked fund
 * fills the form. The submission is checked in the backend's userFunds table and then on screen,
 * through the holders and details screens. The same customer's fund is then filed again from the
 * details screen, and the one stored row must be updated rather than duplicated. The second test
 * submits a form repeatedly and fills one field after each refusal, which fixes the order of the
 * checks.
 */
package com.ellavik.neiquan.personalins.mine;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.mine.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.FundAddActivity;
import com.ellavik.neiquan.personalins.activity.FundDetailsActivity;
import com.ellavik.neiquan.personalins.activity.FundListActivity;
import com.ellavik.neiquan.personalins.activity.FundMangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The fund tool from the mine tab: a fund looked up by code and added shows in the list, down to its details. */
@RunWith(RobolectricTestRunner.class)
public class FundsTest {
    /**
     * Assigned in setUp before each test so the tests can read the rows that the screens wrote.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Signed in before any screen opens, so the screens load as this account.
        signedIn("u1001", "TSR");
    }

    @Test
    public void aFundAddedShowsInTheListAndItsDetails() {
        FundListActivity list = Screens.open(FundListActivity.class, new Intent());
        click(list, R.id.title_iv);
        FundAddActivity add = next(list, FundAddActivity.class);
        // Only part of the code is typed; picking a matching row must fill in the full code, which
        // the assertion after the click checks.
        type(add, R.id.et_code, "1100");
        RecyclerView found = add.findViewById(R.id.fundlist);
        // Polled because the lookup answers asynchronously; row returns null until the list has an
        // adapter and the row is laid out.
        waitFor("the funds with that code", () -> row(found, "易方达消费行业股票") != null);
        click(row(found, "易方达消费行业股票"));
        assertEquals("110022", ((TextView) add.findViewById(R.id.et_code)).getText().toString());
        type(add, R.id.et_nickname, "张先生");
        type(add, R.id.et_fundmoney, "50000");
        type(add, R.id.et_min, "-10");
        type(add, R.id.et_max, "20");
        click(add, R.id.btn_subment);
        // Finishing is the only sign the submit was accepted, so the backend row is read only
        // after it.
        waitFor("the fund to be added", add::isFinishing);
        assertEquals("张先生", backend.find("userFunds", "code", "110022").get("customerName").getAsString());

        // The list started the add screen for a result, and results are not delivered
        // automatically here, so it is fed back by hand with result code 0 to make the list
        // reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 0, null);
        RecyclerView funds = list.findViewById(R.id.recycleview);
        waitFor("the fund in the list", () -> row(funds, "易方达消费行业股票") != null);
        click(row(funds, "易方达消费行业股票"));
        FundMangerActivity holders = next(list, FundMangerActivity.class);
        RecyclerView customers = holders.findViewById(R.id.recycleview);
        waitFor("the customer holding it", () -> row(customers, "张先生") != null);
        click(row(customers, "张先生"));
        FundDetailsActivity details = next(holders, FundDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_fundtitle);
        waitFor("the fund's details", () -> "易方达消费行业股票".equals(title.getText().toString()));
        assertEquals("3.4120", ((TextView) details.findViewById(R.id.tv_fundmoney)).getText().toString());

        // the holding changed from its details: the same customer's fund filed again keeps its row and id
        String id = backend.find("userFunds", "code", "110022").get("id").getAsString();
        RecyclerView held = details.findViewById(R.id.recycleview);
        waitFor("the holding", () -> row(held, "易方达消费行业股票") != null);
        click(row(held, "易方达消费行业股票"));
        FundAddActivity change = next(details, FundAddActivity.class);
        // This time the full code is typed, but the row is still clicked so the form takes the
        // picked fund.
        type(change, R.id.et_code, "110022");
        RecyclerView again = change.findViewById(R.id.fundlist);
        waitFor("the fund with that code", () -> row(again, "易方达消费行业股票") != null);
        click(row(again, "易方达消费行业股票"));
        type(change, R.id.et_nickname, "张先生");
        type(change, R.id.et_fundmoney, "80000");
        type(change, R.id.et_min, "-10");
        type(change, R.id.et_max, "20");
        click(change, R.id.btn_subment);
        // Polled on the stored purchaseCost, 80000, because this screen's finishing is not waited
        // on.
        waitFor("the change kept", () -> "80000".equals(backend.find("userFunds", "code", "110022").get("purchaseCost").getAsString()));
        // One row with the same id as before shows that filing again updated the existing holding
        // in place.
        assertEquals(1, backend.table("userFunds").size());
        assertEquals(id, backend.table("userFunds").get(0).get("id").getAsString());
    }

    @Test
    public void eachEmptyFieldIsCaughtInTurn() {
        FundAddActivity add = Screens.open(FundAddActivity.class, new Intent());
        // The three arrays line up by index: on pass i the submit is refused with toasts[i] for
        // the first field still empty, and only then is fields[i] filled, so et_code's message
        // comes first.
        int[] fields = {R.id.et_code, R.id.et_nickname, R.id.et_fundname, R.id.et_fundmoney, R.id.et_min};
        String[] values = {"000001", "张先生", "华夏成长混合", "50000", "-10"};
        String[] toasts = {"请填写基金代码", "请填写昵称", "请填写基金名称", "请填写持仓规模", "请填写盈利提醒和亏损提醒"};
        for (int i = 0; i < fields.length; i++) {
            click(add, R.id.btn_subment);
            assertEquals(toasts[i], lastToast());
            type(add, fields[i], values[i]);
        }
        // et_max is never filled, so the last submit is still refused with the same message as
        // et_min.
        click(add, R.id.btn_subment);
        assertEquals("请填写盈利提醒和亏损提醒", lastToast());
        // No refused submit stored anything.
        assertEquals(0, backend.table("userFunds").size());
    }
}
