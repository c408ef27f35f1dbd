package com.ellavik.neiquan.personalins;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.type;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.activity.LoginActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.WelcomeActivity;
import com.ellavik.neiquan.personalins.customview.WordImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The start command (see README): the stand-in backend up, the launcher activity started from the
 * manifest under Robolectric, the first-start agreement accepted, signed in with the stand-in's
 * account, ending on the main screen; prints what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(welcome);
        // The agreement is read from the latest dialog, so the welcome screen's dialog must be the
        // last one shown when setup returns.
        View agreement = ShadowDialog.getLatestDialog().findViewById(R.id.charge);
        System.out.println("-- agreement dialog: " + ((TextView) agreement).getText() + " (accepted)");
        click(agreement);
        LoginActivity login = next(welcome, LoginActivity.class);
        print(login);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_psw, "123456");
        click(login, R.id.login_login);
        MainActivity main = next(login, MainActivity.class);
        print(main);
        // Home comes last in the list, so the printout ends on the home tab.
        for (int tab : new int[]{R.id.main_tab_audimax, R.id.main_tab_collection, R.id.main_tab_help, R.id.main_tab_mine, R.id.main_tab_home}) {
            click(main, tab);
            // The condition holds at once; the call sits between the click and the print only for
            // whatever waitFor does before it checks it.
            Screens.waitFor("the tab to settle", () -> true);
            print(main);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree, so visible children of a hidden parent never
        // print either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text prints nothing, and the image check is only reached for views
        // that are not TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof WordImageView) {
            System.out.println(indent + "[" + view.getContentDescription() + "]");
        }
        // Children keep the parent's indent, so the output is one flat list in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
