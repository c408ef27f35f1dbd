/*
 * Checks the help-article search screen. A keyword submitted with Enter fills the results list,
 * and a picked article opens the info screen. Past keywords become tappable history tags. A
 * keyword with no matches swaps the list for an empty notice. Each test starts a backend and signs
 * in a TSR first; keywords are submitted through the private search helper, and results are polled
 * with waitFor because answers arrive asynchronously.
 */
package com.ellavik.neiquan.personalins.mine;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.mine.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * Sets the text and then sends a full Enter press, down then up, to submit it; the returned
     * list may still hold the old rows, so callers poll it.
     */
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
        // row only sees laid-out rows, so this checks that an article without the keyword is not
        // among those shown.
        assertNull(row(results, "如何添加客户"));
        click(row(results, "如何切换机构"));
        UsingHelpInfoActivity info = next(screen, UsingHelpInfoActivity.class);
        // The info screen is identified by the name extra, H2, carried from the clicked article.
        assertEquals("H2", info.getIntent().getStringExtra("name"));
    }

    /** Two searches leave two tags; each tag searches its own word again. */
    @Test
    public void eachHistoryTagSearchesItsWord() {
        UsingSearchActivity screen = Screens.open(UsingSearchActivity.class, new Intent());
        // History is cleared first so the tag count below covers only this test's two searches.
        Screens.click(screen, R.id.tv_clear_search);
        RecyclerView results = search(screen, "添加");
        waitFor("the first answer", () -> row(results, "如何添加客户") != null);
        search(screen, "机构");
        // Also requires the first answer to be gone, so the second search replaces the rows rather
        // than adding to them.
        waitFor("the second answer", () -> row(results, "如何切换机构") != null && row(results, "如何添加客户") == null);
        ViewGroup tags = screen.findViewById(R.id.fluid_layout_history);
        assertEquals(2, tags.getChildCount());
        for (int i = 0; i < 2; i++) {
            String word = ((TextView) tags.getChildAt(i).findViewById(R.id.hot)).getText().toString();
            // Tag order is not assumed; the expected article is chosen from the word each tag
            // shows.
            String article = "机构".equals(word) ? "如何切换机构" : "如何添加客户";
            Screens.click(tags.getChildAt(i));
            waitFor("the articles for " + word, () -> row(results, article) != null);
        }
    }

    @Test
    public void aKeywordWithNoArticlesSaysSo() {
        UsingSearchActivity screen = Screens.open(UsingSearchActivity.class, new Intent());
        RecyclerView results = search(screen, "机构");
        waitFor("the matching article", () -> row(results, "如何切换机构") != null);
        search(screen, "理赔");
        View none = screen.findViewById(R.id.tv_nor);
        waitFor("the empty notice", () -> none.getVisibility() == View.VISIBLE);
        // With no matches the list itself is hidden, not just emptied.
        assertFalse("the earlier search's rows are gone", results.isShown());
        search(screen, "添加");
        waitFor("the new answer", () -> results.isShown() && row(results, "如何添加客户") != null);
        // A search with results hides the empty notice again.
        assertEquals(View.GONE, none.getVisibility());
    }
}
