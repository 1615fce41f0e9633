/*
 * Robolectric tests that write a small JSON database in the Realtime Database export shape, point
 * the FirebaseDatabase classes at it through the firebase.database.file property, and start the
 * real screens. They check that each of List2 to List6 and the launcher's two pages fills its grid
 * with exactly its own category's addresses and hides the progress bar, and that a failed read
 * toasts the file's path. The launcher test also checks that each button starts its list screen.
 * The test sits in the Adapters package so it can read RecyAdapter's package-private pictureList.
 */
package com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.MainActivity;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.R;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List2;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List3;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List4;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List5;
import com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List6;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** Starts the screens as the phone would, on a database file written by each test. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Order matters: index i is the category of List(i+2), and the last two are read by the
     * launcher's Page1 and Page2.
     */
    private static final List<String> CATEGORIES = Arrays.asList(Common.DEFAULT_IMAGE2, Common.DEFAULT_IMAGE3,
            Common.DEFAULT_IMAGE4, Common.DEFAULT_IMAGE5, Common.DEFAULT_IMAGE6, Common.DEFAULT_IMAGE7, Common.DEFAULT_IMAGE8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase() {
        // The property is process-wide and outlives the test, while the temporary folder is
        // deleted after each test; cleared, reads fall back to the default file.
        System.clearProperty("firebase.database.file");
    }

    /** Two addresses under every category, named after it. */
    private void useDatabase() throws Exception {
        List<String> nodes = new ArrayList<>();
        // For Image2 this gives "Image2": {"a": "Image2-1.png", "b": "Image2-2.png"}, so a screen
        // that reads the wrong node fails the check.
        for (String category : CATEGORIES)
            nodes.add(String.format("\"%1$s\": {\"a\": \"%1$s-1.png\", \"b\": \"%1$s-2.png\"}", category));
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), ("{\"Wallpaper\": {" + String.join(",", nodes) + "}}").getBytes());
        // Set before any screen starts, since each read opens the file named here only when its
        // delivery runs.
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Checks that the grid under root holds exactly the category's addresses, a cell each, and the progress bar is gone. */
    private static void assertShows(View root, String category) {
        // Database results are posted to the main looper, so the grid stays empty until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = root.findViewById(R.id.recyler_view_picture);
        // TreeSets make the check ignore order.
        assertEquals(new TreeSet<>(Arrays.asList(category + "-1.png", category + "-2.png")),
                new TreeSet<>(((RecyAdapter) grid.getAdapter()).pictureList));
        // Counts laid-out cells, so it also proves the adapter was notified, not just that its
        // list was filled.
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.p_id).getVisibility());
    }

    @Test
    public void eachListScreenShowsItsOwnCategory() throws Exception {
        useDatabase();
        List<Class<? extends Activity>> screens = Arrays.asList(List2.class, List3.class, List4.class, List5.class, List6.class);
        // The decor view serves as root because the grid is in the activity's own layout.
        for (int i = 0; i < screens.size(); i++)
            assertShows(Robolectric.buildActivity(screens.get(i)).setup().get().getWindow().getDecorView(), CATEGORIES.get(i));
    }

    @Test
    public void aListScreenToastsWhyTheDatabaseCannotBeRead() {
        // The file is never created, so the read fails with an IOException and onCancelled gets a
        // message holding this path.
        String missing = new File(folder.getRoot(), "missing.json").getPath();
        System.setProperty("firebase.database.file", missing);
        Activity screen = Robolectric.buildActivity(List2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text doubles as the failure message, so a failing run shows what was
        // toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(missing));
        assertEquals(View.GONE, screen.findViewById(R.id.p_id).getVisibility());
    }

    @Test
    public void theLauncherShowsBothPagesAndOpensEachList() throws Exception {
        useDatabase();
        FragmentActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each page is a fragment in the launcher's layout and reads its own node, Image7 or
        // Image8.
        assertShows(launcher.getSupportFragmentManager().findFragmentById(R.id.page1).requireView(), Common.DEFAULT_IMAGE7);
        assertShows(launcher.getSupportFragmentManager().findFragmentById(R.id.page2).requireView(), Common.DEFAULT_IMAGE8);
        ViewGroup buttons = launcher.findViewById(R.id.lists);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity hands back started intents in order, so the button at index i
            // must name List(i+2) in its tag.
            assertEquals("com.DalleNor.DPGirlsHDWallpaperDpzGirlsPhotos.Fragments.List" + (i + 2),
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
        // Checked after the loop, which checks nothing when there are no buttons and misses
        // screens without one.
        assertEquals(5, buttons.getChildCount());
    }
}
