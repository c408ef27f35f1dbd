package com.ellavik.neiquan.personalins.mine;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.mine.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.Screens;
import com.ellavik.neiquan.personalins.activity.UsingHelpInfoActivity;
import com.ellavik.neiquan.personalins.activity.UsingSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Help search, opened from the mine tab's help: a keyword finds the articles, one opens. */
@RunWith(RobolectricTestRunner.class)
public class HelpSearchTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        signedIn("u1001", "TSR");
    }

    private static RecyclerView search(UsingSearchActivity screen, String keyword) {
        EditText edit = screen.findViewById(R.id.et_search);
        edit.setText(keyword);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return screen.findViewById(R.id.xrecyclerview);
    }

    @Test
    public void aKeywordFindsTheArticlesAndOneOpens() {
        UsingSearchActivity screen = Screens.open(UsingSearchActivity.class, new Intent());
        RecyclerView results = search(screen, "机构");
        waitFor("the matching article", () -> row(results, "如何切换机构") != null);
        assertNull(row(results, "如何添加客户"));
        click(row(results, "如何切换机构"));
        UsingHelpInfoActivity info = next(screen, UsingHelpInfoActivity.class);
        assertEquals("H2", info.getIntent().getStringExtra("name"));
    }

    @Test
    public void aKeywordWithNoArticlesSaysSo() {
        UsingSearchActivity screen = Screens.open(UsingSearchActivity.class, new Intent());
        search(screen, "理赔");
        View none = screen.findViewById(R.id.tv_nor);
        waitFor("the empty notice", () -> none.getVisibility() == View.VISIBLE);
    }
}
