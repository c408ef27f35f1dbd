/*
 * Tests topic search along two paths. In one, a word is typed on the search screen opened from the
 * news screen and submitted with the keyboard's search action. In the other, a hot word tag is
 * tapped on a search screen opened directly. Each path ends on the results screen, reached with
 * next from the screen that started it. The first test also checks that the word was kept in the
 * search history and that tapping a result opens the details screen with that post's id. The
 * second checks that a word without matches shows the empty-result view.
 */
package com.ellavik.neiquan.personalins.community;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.community.Views.find;
import static com.ellavik.neiquan.personalins.community.Views.row;
import static com.ellavik.neiquan.personalins.community.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationActivity;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity2;
import com.ellavik.neiquan.personalins.activity.SotTopicSearchActivity;
import com.ellavik.neiquan.personalins.activity.SotTopicSearchResurtActivity;
import com.ellavik.neiquan.personalins.util.SerachUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Topic search by a typed word or a hot tag, and the recordings search. */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test so the result assertions read what this run's Backend serves.
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    @Test
    public void aTypedWordFindsPostsAndIsKeptInTheHistory() {
        InformationActivity news = open(InformationActivity.class, new Intent());
        // title_complete on the news screen starts the topic search screen.
        click(news, R.id.title_complete);
        SotTopicSearchActivity search = next(news, SotTopicSearchActivity.class);
        type(search, R.id.et_keyword, "少儿");
        ((EditText) search.findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SotTopicSearchResurtActivity result = next(search, SotTopicSearchResurtActivity.class);
        // The search screen closes itself once it has started the results screen.
        assertTrue(search.isFinishing());
        // The history held by the "top" instance of SerachUtils must now contain the typed word.
        assertTrue(SerachUtils.getInstance("top").getSearchList().contains("少儿"));
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Results load asynchronously; the wait ends once the expected post title is among the
        // visible texts.
        waitFor("the posts found, newest first", () -> texts(list).contains("新产品上线：少儿教育金"));
        // Two matching posts are expected. They are counted on the adapter, so rows not yet laid
        // out still count.
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, "新产品上线：少儿教育金"));
        InformationDetailsActivity2 details = next(result, InformationDetailsActivity2.class);
        // The details screen receives the post's id in the "id" extra, here N3.
        assertEquals("N3", details.getIntent().getStringExtra("id"));
    }

    @Test
    public void aHotTagSearchesItsWordAndNothingFoundSaysSo() {
        // the community's search icon: SotTopicSearchActivity with an empty "list" extra
        SotTopicSearchActivity search = open(SotTopicSearchActivity.class, new Intent().putExtra("list", ""));
        View tags = search.findViewById(R.id.fluid_layout_history);
        waitFor("the hot words", () -> texts(tags).contains("开场白"));
        // The hot section is visible once the hot words have loaded.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_hot).getVisibility());
        // The tags are laid out in a fluid layout, not a RecyclerView, so find returns the tag's
        // own text view to click instead of a list row.
        click(find(tags, "开场白"));
        SotTopicSearchResurtActivity result = next(search, SotTopicSearchResurtActivity.class);
        // ll_bg is the empty-result view; it becomes visible when the search returns nothing.
        waitFor("nothing found", () -> result.findViewById(R.id.ll_bg).getVisibility() == View.VISIBLE);
        // The tapped tag's word is passed on in the "title" extra.
        assertEquals("开场白", result.getIntent().getStringExtra("title"));
    }
}
