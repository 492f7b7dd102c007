/*
 * Runs the app's screens under Robolectric from SplashActivity, against files served locally by
 * FilesHost. Before each test, the default folder is served and AsyncTasks run inline. next()
 * starts whichever activity the app last asked for and checks its class. The helpers chain:
 * categories() goes through the splash screen, and recipes(position) taps a category row.
 */
package com.gd.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd.cookbook.activity.AboutAppActivity;
import com.gd.cookbook.activity.CategoriesActivity;
import com.gd.cookbook.activity.CategoryImagesActivity;
import com.gd.cookbook.activity.ImageDisplayActivity;
import com.gd.cookbook.activity.SplashActivity;
import com.gd.cookbook.objects.Category;

import filehost.FilesHost;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's screens, each reached as it runs from SplashActivity on the served files. */
@RunWith(RobolectricTestRunner.class)
public class CookBookTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void serveFiles() throws Exception {
        // Served again before each test, because splashMovesOnAfterABadEntryOrAMissingFile points
        // the host at other folders.
        FilesHost.serve(FilesHost.FILES);
        // A download then ends before the main looper's next turn, so each screen is filled once set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void splashDownloadsTheCategoriesThenOpensTheCategoryList() {
        // setupActivity runs create, start and resume; with the inline executor, the categories
        // download has ended when it returns.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Arrays.asList("curries", "pickles", "sweets"), keys());
        assertEquals(View.GONE, splash.findViewById(R.id.dotsProgressBar).getVisibility());
        // The splash screen finishes itself once it has started the category list.
        assertTrue(splash.isFinishing());
        next(CategoriesActivity.class);
        // Reopened in the same process, the splash lists each category once.
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Arrays.asList("curries", "pickles", "sweets"), keys());
    }

    @Test
    public void splashMovesOnAfterABadEntryOrAMissingFile() throws Exception {
        // The second of three entries lacks cat_key. The expected keys are just "a", so the entry
        // after the bad one is dropped too. Single-quoted JSON is accepted by org.json.
        Files.write(folder.newFile("cook_book_categories.txt").toPath(), ("{'catgories':[{'cat_title':'a','cat_key':'a','cat_thumb':'a'},"
                + "{'cat_title':'b','cat_thumb':'b'},{'cat_title':'c','cat_key':'c','cat_thumb':'c'}]}").getBytes());
        FilesHost.serve(folder.getRoot());
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Arrays.asList("a"), keys());
        next(CategoriesActivity.class);

        // A folder that doesn't exist makes every request a 404; the splash screen still moves on,
        // with an empty list.
        FilesHost.serve(new File(folder.getRoot(), "none"));
        Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Arrays.asList(), keys());
        next(CategoriesActivity.class);
    }

    @Test
    public void categoriesAreListedAndOpenTheTappedOneAndAbout() throws Exception {
        CategoriesActivity categories = categories();
        ListView list = categories.findViewById(R.id.listview);
        assertEquals(Arrays.asList("కూరలు", "పచ్చళ్ళు", "స్వీట్లు"), titles(list));
        // Volley works on threads of its own: the main looper runs, with its clock, until the served
        // thumbnail (48 pixels wide, the placeholders 16) reaches the first row.
        ImageView image = list.getChildAt(0).findViewById(R.id.image);
        // Up to 250 turns of a 20 ms real sleep, so Volley's threads can work, plus 100 ms of
        // looper time to deliver the result. The loop ends early once the 48-pixel bitmap appears.
        for (int i = 0; i < 250 && !(image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 48); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // Taps position 1, the second row, so the recipe screen must be titled with the second
        // category.
        list.performItemClick(null, 1, 0);
        assertEquals("పచ్చళ్ళు", text(next(CategoryImagesActivity.class), R.id.tv_cat_name));

        categories.findViewById(R.id.iv_about).performClick();
        next(AboutAppActivity.class);
    }

    @Test
    public void recipesOfTheTappedCategoryAreListedAndOpenTheTappedOne() {
        CategoryImagesActivity recipes = recipes(0);
        assertEquals("కూరలు", text(recipes, R.id.tv_cat_name));
        ListView list = recipes.findViewById(R.id.listview);
        assertEquals(Arrays.asList("వంకాయ కూర", "చికెన్ కూర"), titles(list));

        list.performItemClick(null, 1, 0);
        next(ImageDisplayActivity.class);
        // The tap hands over the whole list and the tapped index through static fields.
        assertEquals(2, ImageDisplayActivity.CategoryItemList.size());
        assertEquals("చికెన్ కూర", ImageDisplayActivity.CategoryItemList.get(1).getTitle());
        assertEquals(1, ImageDisplayActivity.currentPos);

        recipes.findViewById(R.id.iv_back).performClick();
        assertTrue(recipes.isFinishing());
    }

    @Test
    public void aKeyThatTheFileLacksGivesAnEmptyList() {
        // Position 2 is the third category, whose key the recipes file lacks.
        assertEquals(0, ((ListView) recipes(2).findViewById(R.id.listview)).getCount());
    }

    @Test
    public void recipePagesStartAtTheTappedOneAndHideAMasalaOfNp() {
        ((ListView) recipes(0).findViewById(R.id.listview)).performItemClick(null, 1, 0);
        ViewPager pager = next(ImageDisplayActivity.class).findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on the tapped recipe, index 1, not on the first.
        assertEquals(1, pager.getCurrentItem());

        View shown = page(pager, "చికెన్ కూర");
        assertEquals(Arrays.asList("కావలసినవి", "చికెన్, ఉల్లిపాయలు, ఉప్పు", "మసాలా", "లవంగాలు, ధనియాలు",
                "తయారీ", "చికెన్‌కు మసాలా కలిపి ఉడికించాలి."), Arrays.stream(new int[] {R.id.tv_recipe_tag,
                R.id.tv_recipe, R.id.tv_masala_tag, R.id.tv_masala, R.id.tv_making_tag, R.id.tv_making})
                .mapToObj(id -> ((TextView) shown.findViewById(id)).getText().toString()).collect(Collectors.toList()));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.l_masala).getVisibility());
        // The first recipe's masala section is hidden while the second's stays visible.
        assertEquals(View.GONE, page(pager, "వంకాయ కూర").findViewById(R.id.l_masala).getVisibility());
    }

    @Test
    public void aboutShowsItsTextRatesAndCloses() {
        categories().findViewById(R.id.iv_about).performClick();
        AboutAppActivity about = next(AboutAppActivity.class);
        assertEquals(about.getString(R.string.about), text(about, R.id.tv_about));
        assertEquals("అప్లికేషన్ గురించి", text(about, R.id.tv_cat_name));

        about.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate button opens the app's store page with ACTION_VIEW.
        assertEquals("https://play.google.com/store/apps/details?id=com.gd.cookbook", rate.getDataString());

        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());
    }

    /** Starts the activity that the app started last, as the system would. */
    private static <T extends Activity> T next(Class<T> type) {
        // Takes the next recorded started intent; if none was started, this is null and the test
        // fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent itself passes on any extras it carries.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static CategoriesActivity categories() {
        Robolectric.setupActivity(SplashActivity.class);
        return next(CategoriesActivity.class);
    }

    /** The recipe list of the category at position, tapped in the category list. */
    private static CategoryImagesActivity recipes(int position) {
        ((ListView) categories().findViewById(R.id.listview)).performItemClick(null, position, 0);
        return next(CategoryImagesActivity.class);
    }

    private static List<String> keys() {
        return CategoriesActivity.CategoryList.stream().map(Category::getKey).collect(Collectors.toList());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built fresh from the adapter with no recycled view, so rows that are not
            // on screen are counted too.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(ViewPager pager, String title) {
        // Searches only the pager's attached child views; with two pages, both are attached
        // whichever one is current.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + title);
    }
}
