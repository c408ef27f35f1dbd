/*
 * Drives the 大讲堂 tab of the main screen and the search it opens, checking what its lists show.
 * Each test signs in as u1001 with role TSR, builds MainActivity, switches to the tab and keeps
 * the tab fragment's root view, whose two lists work as a pair: the left list holds labels and a
 * tap on one refills the right list. The video test follows a right-hand row into HiDesActivity,
 * opens the player's video path to check that an MP4 comes back, then taps the cover to start
 * playback. The search test submits a keyword through the editor action and reads the result
 * sections and the saved history.
 */
package com.ellavik.neiquan.personalins.study;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.study.StudyData.count;
import static com.ellavik.neiquan.personalins.Screens.row;
import static com.ellavik.neiquan.personalins.study.StudyData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.HiDesActivity;
import com.ellavik.neiquan.personalins.activity.MainActivity;
import com.ellavik.neiquan.personalins.activity.SearchTypeActivity;
import com.ellavik.neiquan.personalins.fragment.ClassFrigment;
import com.pili.pldroid.player.widget.PLVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The 大讲堂 tab lists course packages, hot classes and a label's classes, and plays a video course; its search finds them. */
@RunWith(RobolectricTestRunner.class)
public class LectureHallTest {
    /**
     * Kept so that next(main, …) can pick up the screens started from the main screen.
     */
    private MainActivity main;
    /**
     * Root view of the fragment added under its class name; both lists are looked up inside it.
     */
    private View tab;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        signedIn("u1001", "TSR");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab has to be switched before the lookup below; if no fragment is added under that
        // tag, findFragmentByTag returns null and setUp fails on getView.
        click(main.findViewById(R.id.main_tab_audimax));
        tab = main.getSupportFragmentManager().findFragmentByTag(ClassFrigment.class.getName()).getView();
    }

    @Test
    public void theTabListsPackagesHotClassesAndALabelsClasses() throws Exception {
        RecyclerView left = tab.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = tab.findViewById(R.id.recyclerViewRight);
        // count gives -1 while the list has no adapter, so waiting for 5 also waits for the
        // adapter to be attached.
        waitFor("the labels", () -> count(left) == 5);
        // Rows are zero-based: index 2 is the third label.
        assertEquals("电话销售", text(row(left, 2), R.id.tv_tltle));
        // Before any label is tapped, the right list shows the four course packages.
        waitFor("the course packages", () -> count(right) == 4);
        assertEquals("新人销售职训练", text(row(right, 1), R.id.tv_name));

        click(row(left, 1)); // 热门课程
        // The hot classes also number 4, so a count check alone would pass on the old package
        // rows; the first row's name tells the new list apart.
        waitFor("the hot classes", () -> count(right) == 4 && text(row(right, 1), R.id.tv_name).equals("三十秒开场白"));
        assertEquals("少儿教育金讲解", text(row(right, 2), R.id.tv_name));

        click(row(left, 3)); // 产品知识
        // Here the count (3) differs from the previous list, but the name check still makes sure
        // the rows belong to this label.
        waitFor("the label's classes", () -> count(right) == 3 && text(row(right, 1), R.id.tv_name).equals("少儿教育金讲解"));
    }

    @Test
    public void aVideoCourseOpensAndPlays() throws Exception {
        RecyclerView left = tab.findViewById(R.id.recyclerViewLeft);
        RecyclerView right = tab.findViewById(R.id.recyclerViewRight);
        waitFor("the labels", () -> count(left) == 5);
        // Checking the label first makes a reordered label list fail here rather than as a timeout
        // in the wait below.
        assertEquals("精品视频课", text(row(left, 4), R.id.tv_tltle));
        click(row(left, 4));
        waitFor("the video courses", () -> count(right) == 3 && text(row(right, 1), R.id.tv_name).equals("高效电话沟通"));
        click(row(right, 1));
        HiDesActivity course = next(main, HiDesActivity.class);
        PLVideoView player = course.findViewById(R.id.VideoView);
        VideoView video = (VideoView) player.getChildAt(0); // the player stand-in plays through a VideoView
        // The path stays null until the course has set its first video on the player.
        waitFor("the course's first video", () -> shadowOf(video).getVideoPath() != null);
        // Bytes 4 to 7 of an MP4 hold the type of its first box, "ftyp", after a 4-byte size; if
        // fewer than 8 bytes arrive, the String constructor throws instead.
        try (InputStream in = new URL(shadowOf(video).getVideoPath()).openStream()) {
            assertEquals("ftyp", new String(in.readNBytes(8), 4, 4, "US-ASCII")); // an MP4 file is served
        }
        click(course, R.id.CoverView);
        // Playback is checked on the PLVideoView itself, not on the VideoView inside it.
        assertTrue(player.isPlaying());
    }

    @Test
    public void theSearchFindsClassesAndStudyMapFlowsAndKeepsTheKeyword() throws Exception {
        click(tab.findViewById(R.id.ll_search));
        SearchTypeActivity search = next(main, SearchTypeActivity.class);
        EditText box = search.findViewById(R.id.et_content);
        box.setText("开场");
        // The search is run through the editor action with IME_ACTION_SEARCH, the same path as the
        // keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.xrecyclerview);
        // Any non-zero count will do, since the number of sections depends on what matches.
        waitFor("the results", () -> count(results) > 0);
        List<String> sections = new ArrayList<>();
        // Section titles are collected in list order, so index 0 below is the first section shown.
        for (int i = 0; i < count(results); i++) {
            sections.add(text(row(results, i), R.id.tv_title));
        }
        assertEquals("课程", sections.get(0));
        assertTrue(sections.contains("学习地图"));
        assertFalse(sections.contains("套餐"));
        // The first section's classes are children of ll_content, and the first of them is
        // expected to be a TextView.
        ViewGroup classes = row(results, 0).findViewById(R.id.ll_content);
        assertEquals("三十秒开场白", ((TextView) classes.getChildAt(0)).getText().toString());
        RecyclerView history = search.findViewById(R.id.fluid_layout_hot);
        // One history entry after one search: the keyword just submitted.
        assertEquals(1, count(history));
    }
}
