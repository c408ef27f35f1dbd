/*
 * Checks the main screen's mine tab for a super-CCM account that setUp adds to the backend's users
 * table and signs in. The tab shows the account's nickname and organisation, and the organisation
 * popup switches the companyType kept in spUtil. The about entry opens an HTML screen whose page
 * text is read back. The main screen is built with Robolectric's activity controller, and values
 * that come from the backend are polled with waitFor.
 */
package com.ellavik.neiquan.personalins.mine;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.page;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.HtmlActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

/** The main screen's "我的" tab: the signed-in user, a super CCM switching organisation, the about page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() throws Exception {
        Backend backend = Backend.start();
        // The row's account and identity match the signedIn call below, and companyType ORG01 is
        // the organisation the tab starts on.
        backend.table("users").add(JsonParser.parseString("{\"account\":\"u1009\",\"password\":\"123456\",\"nickname\":\"钱总监\","
                + "\"identity\":\"isSuperCCM\",\"companyType\":\"ORG01\",\"headpic\":\"\",\"team\":\"\"}").getAsJsonObject());
        signedIn("u1009", "isSuperCCM");
    }

    @Test
    public void theMineTabShowsTheUserAndSwitchesOrganisation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        TextView name = main.findViewById(R.id.mine_username);
        TextView org = main.findViewById(R.id.tv_check);
        // Polled because both the nickname and the organisation name arrive from the backend.
        waitFor("the user and the organisation", () -> "钱总监".equals(name.getText().toString())
                && "内勤保险一部".equals(org.getText().toString()));

        click(main, R.id.mine_linear_check);
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        RecyclerView orgs = pop.getContentView().findViewById(R.id.xrecyclerview);
        // Child 1 is the second laid-out row of the popup's list, the organisation other than the
        // current one.
        View second = orgs.getChildAt(1);
        assertEquals("内勤保险二部", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        click(second);
        // Picking the row writes its code into spUtil's companyType.
        assertEquals("ORG02", MyApplication.spUtil.get("companyType"));
    }

    @Test
    public void theAboutPageShowsItsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_mine);
        click(main, R.id.mine_linear_aboutme);
        HtmlActivity about = next(main, HtmlActivity.class);
        // the X5 web view (a stand-in) shows its page in a system web view
        WebView web = (WebView) ((ViewGroup) about.findViewById(R.id.webview)).getChildAt(0);
        assertTrue(page(web).contains("客户跟进、业绩追踪"));
    }
}
