/*
 * Checks the settings screen's password change and sign-out. Before each test a backend starts,
 * account u1001 signs in as a TSR and settings opens, so the password tests share that screen and
 * read the backend's users row to see whether a change was stored. Validation is read from the
 * last toast: an empty old password, a three-character new one, and a wrong old password that
 * leaves the stored one in place. Sign-out goes through the main screen's mine tab and expects the
 * login screen started with a task-clearing flag and the saved account emptied.
 */
package com.ellavik.neiquan.personalins.mine;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.LoginActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Settings, opened from the mine tab: changing the password, signing out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Backend backend;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
        // Shared by the password tests; aTsrSignsOut reaches its own settings screen from the main
        // tab instead.
        settings = Screens.open(SettingActivity.class, new Intent());
    }

    @Test
    public void theRightOldPasswordChangesIt() {
        // The old password must match the stored one, 123456, which aWrongOldPasswordIsRefused
        // shows stays unchanged on refusal.
        type(settings, R.id.et_old_psw, "123456");
        type(settings, R.id.et_new_psw, "654321");
        click(settings, R.id.tv_change_psw);
        // The screen finishes only when the change is accepted.
        waitFor("the change", settings::isFinishing);
        assertEquals("654321", backend.find("users", "account", "u1001").get("password").getAsString());
    }

    /** 退出登录 from the mine tab: the sign-in screen clears the task, which ends the main screen. */
    @Test
    public void aTsrSignsOut() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tab_mine);
        click(main.get(), R.id.mine_linear_setting);
        SettingActivity fromMine = next(main.get(), SettingActivity.class);
        click(fromMine, R.id.tv_logout);
        waitFor("signed out", fromMine::isFinishing);
        Intent login = shadowOf(fromMine).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The main screen is taken through pause, stop and destroy, as the cleared task would end
        // it, before the saved account is checked.
        main.pause().stop().destroy();
        assertEquals("", MyApplication.spUtil.get("account"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        type(settings, R.id.et_old_psw, "111111");
        type(settings, R.id.et_new_psw, "654321");
        click(settings, R.id.tv_change_psw);
        // Polled because the old password is checked by the backend, unlike the local checks
        // below, which toast at once.
        waitFor("the refusal", () -> "原密码错误".equals(lastToast()));
        assertEquals("123456", backend.find("users", "account", "u1001").get("password").getAsString());
        assertTrue(!settings.isFinishing());
    }

    @Test
    public void anEmptyFieldIsCaught() {
        type(settings, R.id.et_new_psw, "654321");
        click(settings, R.id.tv_change_psw);
        // Only the old password is empty, and that alone is refused.
        assertEquals("请完善输入信息", lastToast());
    }

    @Test
    public void aShortNewPasswordIsCaught() {
        type(settings, R.id.et_old_psw, "123456");
        type(settings, R.id.et_new_psw, "123");
        click(settings, R.id.tv_change_psw);
        assertEquals("密码长度为6-20位字符", lastToast());
    }
}
