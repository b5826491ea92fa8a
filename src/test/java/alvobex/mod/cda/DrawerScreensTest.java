/*
 * Drives the main screen's drawer rows and checks each screen they open: favourites, guide, more
 * apps, rate, contact and about. Each test starts a fresh main screen and taps a row. It then
 * asserts the intent that was started and, through open, builds the target screen from that same
 * intent. Expected titles, package names and addresses come from the data the app loads in these
 * tests.
 */
package alvobex.mod.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import alvobex.mod.cda.activity.AboutActivity;
import alvobex.mod.cda.activity.ContactActivity;
import alvobex.mod.cda.activity.FavoriteActivity;
import alvobex.mod.cda.activity.GuideActivity;
import alvobex.mod.cda.activity.MainActivity;
import alvobex.mod.cda.activity.ModActivity;
import alvobex.mod.cda.activity.MoreActivity;
import alvobex.mod.cda.adapter.viewholder.ModViewHolder;
import alvobex.mod.cda.adapter.viewholder.MoreViewHolder;
import alvobex.mod.cda.data.BestModsData;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Fully set up, so its drawer rows are laid out and clickable.
     */
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.createProviders();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps the drawer row and starts the screen that it opens, as Android would.
     */
    private <T extends Activity> T open(int row, Class<T> screen) {
        TestSupport.click(main.findViewById(row));
        // Robolectric records started activities instead of launching them; this takes the one the
        // click started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the lifecycle up to resumed, so onCreate and onResume have both run before
        // the test reads views.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertBackReturns(Activity screen) {
        TestSupport.click(screen.findViewById(R.id.ivBack));
        // Each back arrow calls onBackPressed, which finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void favouritesListOnlyTheMarkedMods() {
        // changeBest toggles a mark, so one call marks the id; ids are passed as strings.
        BestModsData.changeBest(main, "5");
        BestModsData.changeBest(main, "7");

        FavoriteActivity favorites = open(R.id.llFavorite, FavoriteActivity.class);
        RecyclerView rv = favorites.findViewById(R.id.rv);
        // Two marked mods fill one row of two cells.
        assertEquals(1, rv.getAdapter().getItemCount());
        ModViewHolder row = (ModViewHolder) TestSupport.row(rv, 0);
        assertEquals("Lucky Blocks", row.tv1.getText().toString());
        // The row follows the data list's order, not the order of marking. 5 was marked first, yet
        // its title, Tanks and Cannons, sits in the second cell.
        assertEquals("Tanks and Cannons", row.tv2.getText().toString());

        TestSupport.click(row.ll2);
        // Tapping the second cell stores that mod's id before ModActivity starts.
        assertEquals(5, App.getThisModIndex(favorites));
        assertEquals(ModActivity.class.getName(), shadowOf(favorites).getNextStartedActivity().getComponent().getClassName());
        assertBackReturns(favorites);
    }

    @Test
    public void aModUnmarkedOnItsScreenIsGoneOnReturn() {
        BestModsData.changeBest(main, "9");
        ActivityController<FavoriteActivity> favorites = Robolectric.buildActivity(FavoriteActivity.class).setup();
        RecyclerView rv = favorites.get().findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());

        favorites.pause();
        // The second toggle of 9 unmarks it while the screen is paused. resume builds a fresh
        // adapter, so the count drops from 1 to 0.
        BestModsData.changeBest(main, "9");
        favorites.resume();
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void guideTellsHowToInstall() {
        GuideActivity guide = open(R.id.llGuide, GuideActivity.class);
        ArrayList<View> shown = new ArrayList<>();
        // Searches the whole window for views whose text contains the phrase; exactly one must
        // hold it.
        guide.getWindow().getDecorView().findViewsWithText(shown, "Load into the game", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertBackReturns(guide);
    }

    @Test
    public void moreAppsFourPerRowOpenTheirStorePage() {
        MoreActivity more = open(R.id.llMore, MoreActivity.class);
        RecyclerView rv = more.findViewById(R.id.rv);
        // Six apps at four per row make two rows; the second row fills two cells and hides the
        // last two.
        assertEquals(2, rv.getAdapter().getItemCount());
        MoreViewHolder last = (MoreViewHolder) TestSupport.row(rv, 1);
        assertEquals("Servers List", last.tv1.getText().toString());
        assertEquals("Build Ideas", last.tv2.getText().toString());
        assertEquals(View.GONE, last.cl3.getVisibility());
        assertEquals(View.GONE, last.cl4.getVisibility());

        TestSupport.click(last.cl2);
        // The tapped cell's package name is appended to the store-app prefix.
        assertEquals("market://details?id=com.example.builds", shadowOf(more).getNextStartedActivity().getDataString());
        assertBackReturns(more);
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        TestSupport.click(main.findViewById(R.id.llRate));
        // By default Robolectric records any started intent without resolving it, so the store-app
        // scheme goes through here.
        assertEquals("market://details?id=alvobex.mod.cda", shadowOf(main).getNextStartedActivity().getDataString());

        // With no store app, only a browser handles the page.
        String web = "http://play.google.com/store/apps/details?id=alvobex.mod.cda";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a handler. With checkActivities(true), startActivity throws
        // ActivityNotFoundException for the store-app intent, which sends startGp to its fallback.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(main.getApplication()).checkActivities(true);

        TestSupport.click(main.findViewById(R.id.llRate));
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactWritesAMail() {
        ContactActivity contact = open(R.id.llContact, ContactActivity.class);
        TestSupport.click(contact.findViewById(R.id.btnWrite));

        Intent mail = shadowOf(contact).getNextStartedActivity();
        // ACTION_SENDTO with a mailto URI is what limits the choice to mail apps.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertBackReturns(contact);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity about = open(R.id.llAbout, AboutActivity.class);
        // The version name fills the placeholder in the about_version string.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertBackReturns(about);
    }
}
