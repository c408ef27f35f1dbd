/*
 * Covers finding a colleague by name on AddFriendActivity and reporting them from
 * AppFriendProfileActivity. It also covers a name that finds nobody and an empty search that sends
 * no request. setUp starts the backend and signs in u1001 as TSR, then calls init(0) on the
 * application, since these tests never pass through LoginActivity. Results are checked on the
 * screen, in the intent the row click starts, and in the backend's tables and call log.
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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AddFriendActivity;
import com.ellavik.neiquan.personalins.activity.AppFriendProfileActivity;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Finding a colleague to add, and reporting a friend from the profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Kept so tests can read the complaints table and the log of called paths.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
        // signing in also starts the IM kit (LoginActivity)
        MyApplication.instance().init(0);
    }

    @Test
    public void aColleagueIsFoundAndReportedFromTheirProfile() {
        AddFriendActivity add = open(AddFriendActivity.class, new Intent());
        type(add, R.id.search_edit, "李组长");
        click(add, R.id.search_button);
        View list = add.findViewById(R.id.recyclerView);
        waitFor("the colleague", () -> texts(list).contains("李组长"));

        click(row(list, "李组长"));
        // The one-element array carries the intent out of the lambda. It is read from the
        // application's shadow, not from add's.
        Intent[] started = new Intent[1];
        waitFor("the profile", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AppFriendProfileActivity.class.getName(), started[0].getComponent().getClassName());
        // The profile intent carries the colleague as a serializable ContactItemBean under
        // "content", and its id is the colleague's user id.
        assertEquals("u1002", ((ContactItemBean) started[0].getSerializableExtra("content")).getId());

        // the app's own profile page reports the colleague
        AppFriendProfileActivity profile = open(AppFriendProfileActivity.class, started[0]);
        // The profile is built from that same intent, so it has the colleague's bean.
        click(profile, R.id.btn_report);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_content)).setText("发广告");
        click(pop.getContentView().findViewById(R.id.tv_send));
        waitFor("reported", () -> "投诉成功".equals(lastToast()));
        assertEquals("u1002", rows(backend, "complaints", "content", "发广告").get(0).get("contentId").getAsString());
        // The row whose content is the typed reason holds the colleague's id as contentId and has
        // type "2".
        assertEquals("2", rows(backend, "complaints", "content", "发广告").get(0).get("type").getAsString());
    }

    @Test
    public void anUnknownNameIsNotFound() {
        AddFriendActivity add = open(AddFriendActivity.class, new Intent());
        type(add, R.id.search_edit, "张三丰");
        click(add, R.id.search_button);
        // A name with no match shows 用户不存在 in not_found_tip.
        waitFor("the notice", () -> "用户不存在".equals(((TextView) add.findViewById(R.id.not_found_tip)).getText().toString()));
    }

    @Test
    public void anEmptySearchAsksNothing() {
        AddFriendActivity add = open(AddFriendActivity.class, new Intent());
        click(add, R.id.search_button);
        // Nothing is expected to happen, so there is no waitFor: the main looper is idled once,
        // then the call log must not hold the search path.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.calls.contains("/jt/team_login/searchIMUser"));
    }
}
