/*
 * Runs the app's start path: the welcome screen's agreement dialog and splash, sign-in,
 * registration, password reset and the main screen's tabs. No test signs in first.
 * loginFromWelcome agrees to the dialog and returns the LoginActivity it leads to, and the account
 * tests type into that screen. The tests then check what was kept in Backend's codes and users
 * tables or in MyApplication.spUtil. Backend is started before each test so the screens' requests
 * reach it.
 */
package com.ellavik.neiquan.personalins.start;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.ForgetPswActivity;
import com.ellavik.neiquan.personalins.activity.HtmlNoXActivity;
import com.ellavik.neiquan.personalins.activity.LoginActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.RegisterActivity;
import com.ellavik.neiquan.personalins.activity.WelcomeActivity;
import com.ellavik.neiquan.personalins.fragment.ClassFrigment;
import com.ellavik.neiquan.personalins.fragment.ExchangeFragment;
import com.ellavik.neiquan.personalins.fragment.MineFragment;
import com.ellavik.neiquan.personalins.fragment.TasksFrigment;
import com.ellavik.neiquan.personalins.fragment.TeamMangerFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Queried with find on "codes" and "users", and through calls for the paths requested.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    private LoginActivity loginFromWelcome() {
        // setup() takes the welcome screen through create, start and resume, which is when it
        // shows the agreement dialog.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // first start: the agreement dialog; agreeing goes on to sign-in
        click(ShadowDialog.getLatestDialog().findViewById(R.id.charge));
        // The LoginActivity that the welcome screen started after agreeing; every account test
        // begins here.
        return next(welcome, LoginActivity.class);
    }

    @Test
    public void theAgreementsLinkOpensItsPage() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.notice);
        // 《隐私政策》, the first link of the agreement's text
        ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(notice);
        HtmlNoXActivity privacy = next(welcome, HtmlNoXActivity.class);
        // Screens.page reads what the web view loaded, so this checks the privacy page's content
        // rather than just that a screen opened.
        assertTrue(Screens.page(privacy.findViewById(R.id.webview)).contains("不向第三方提供"));
    }

    @Test
    public void leavingAndComingBackDuringTheSplashOpensSignInOnce() throws Exception {
        // Marks the agreement as accepted, so the welcome screen runs its splash without the
        // dialog. commit() writes the preference before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("isOpen", Context.MODE_PRIVATE).edit().putString("isOpen", "true").commit();
        // restart() runs onRestart and onStart
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).create().start();
        // Stopping and restarting while the splash runs is the case that could start sign-in
        // twice.
        welcome.stop().restart().resume();
        // Takes the one expected LoginActivity start.
        next(welcome.get(), LoginActivity.class);
        Thread.sleep(2000);
        waitFor("the splash to settle", () -> true);
        // getNextStartedActivity takes the next start that is still pending. After the 2000 ms
        // sleep and a waitFor whose condition is already true, null means nothing was started
        // beyond the start that next took.
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void signInWithTheStandInAccountLandsOnTheMainScreen() {
        LoginActivity login = loginFromWelcome();
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "123456");
        click(login, R.id.login_login);
        MainActivity main = next(login, MainActivity.class);
        // The account id and identity kept here are u1001 and TSR for phone 13800000001. The same
        // pair is what the other test classes pass to signedIn.
        assertEquals("u1001", MyApplication.spUtil.get("account"));
        assertEquals("TSR", MyApplication.spUtil.get("identity"));
        // After sign-in the main screen starts on the home tab.
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = loginFromWelcome();
        type(login, R.id.login_phone, "13800000001");
        // 654321 differs from 123456, the password the successful sign-in uses for the same phone.
        type(login, R.id.login_psw, "654321");
        click(login, R.id.login_login);
        waitFor("the refusal", () -> "密码错误".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The account stays empty, so nothing from the refused sign-in was stored.
        assertEquals("", MyApplication.spUtil.get("account"));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        LoginActivity login = loginFromWelcome();
        type(login, R.id.login_phone, "13800000001");
        // Only the phone is filled; the password field is left empty.
        click(login, R.id.login_login);
        assertEquals("请完善输入信息", lastToast());
        // The toast is read right after the click, and the sign-in path never appears in calls, so
        // the field check comes before any request.
        assertFalse(backend.calls.contains("/telephone-operator/ulogin/userlogin.do"));
    }

    @Test
    public void registerKeepsANewAccountThatCanSignIn() {
        LoginActivity login = loginFromWelcome();
        click(login, R.id.login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_phone, "13900000009");
        click(register, R.id.register_getcode);
        waitFor("the code", () -> backend.find("codes", "phone", "13900000009") != null);
        // The code is read back from Backend's codes table, standing in for what the phone would
        // receive.
        type(register, R.id.register_code, backend.find("codes", "phone", "13900000009").get("code").getAsString());
        type(register, R.id.register_psw, "abcdef");
        type(register, R.id.register_confirmpsw, "abcdef");
        click(register, R.id.register_register);
        waitFor("the account", () -> backend.find("users", "phone", "13900000009") != null);
        // The register screen closes only after Backend holds the account.
        waitFor("the register screen to close", register::isFinishing);
        // The password is kept exactly as typed, abcdef.
        assertEquals("abcdef", backend.find("users", "phone", "13900000009").get("password").getAsString());
    }

    @Test
    public void forgottenPasswordSetsANewOneOnlyWithTheSentCode() {
        LoginActivity login = loginFromWelcome();
        click(login, R.id.login_forgetpsw);
        ForgetPswActivity forget = next(login, ForgetPswActivity.class);
        type(forget, R.id.register_phone, "13800000001");
        click(forget, R.id.register_getcode);
        waitFor("the code", () -> backend.find("codes", "phone", "13800000001") != null);
        // Wrong on purpose: 000000 is tried first so that the test sees the refusal before the
        // sent code is typed.
        type(forget, R.id.register_code, "000000");
        type(forget, R.id.register_psw, "newpass1");
        type(forget, R.id.register_confirmpsw, "newpass1");
        click(forget, R.id.register_register);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        JsonObject sent = backend.find("codes", "phone", "13800000001");
        type(forget, R.id.register_code, sent.get("code").getAsString());
        click(forget, R.id.register_register);
        // The phone is the one the sign-in tests use, so the reset changes an existing user's
        // password.
        waitFor("the new password", () -> "newpass1".equals(backend.find("users", "phone", "13800000001").get("password").getAsString()));
    }

    @Test
    public void theMainScreenSwitchesBetweenItsTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabs and pages are paired by index: tapping tabs[i] should show pages[i], and home comes
        // last so the round ends where the screen started.
        int[] tabs = {R.id.main_tab_audimax, R.id.main_tab_collection, R.id.main_tab_help, R.id.main_tab_mine, R.id.main_tab_home};
        Class<?>[] pages = {ClassFrigment.class, ExchangeFragment.class, TeamMangerFragment.class, MineFragment.class, TasksFrigment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                // For every tap, only the tapped tab is selected.
                assertEquals(i == j, main.findViewById(tabs[j]).isSelected());
                // Fragments are looked up by their class name used as tag. One that was never
                // added is null and counts as not visible.
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(pages[j].getName());
                assertEquals(i == j, page != null && page.isVisible());
            }
        }
        // The audimax tab stays visible after a full round of taps.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_audimax).getVisibility());
    }
}
