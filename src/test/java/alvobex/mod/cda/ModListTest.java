/*
 * Tests the main screen's mod list, built fresh for each test. It covers the rows of two mods, the
 * search filter, the heart that marks favourites, opening a mod, sharing, and how back handles the
 * drawer and the exit panel. Expected titles and ids come from the five mods the app loads, and
 * the assertions follow their order.
 */
package alvobex.mod.cda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import alvobex.mod.cda.activity.MainActivity;
import alvobex.mod.cda.activity.ModActivity;
import alvobex.mod.cda.adapter.viewholder.ModViewHolder;
import alvobex.mod.cda.data.BestModsData;

@RunWith(RobolectricTestRunner.class)
public class ModListTest {

    private MainActivity activity;
    /**
     * The main screen's list; each adapter item is a row holding two mods.
     */
    private RecyclerView rv;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.createProviders();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv);
    }

    private ModViewHolder row(int position) {
        return (ModViewHolder) TestSupport.row(rv, position);
    }

    @Test
    public void listShowsEveryModTwoPerRow() throws InterruptedException {
        // Opening the main screen reports an event named after it.
        assertTrue(TestSupport.logged("AppMetrica", "event: MainActivity"));
        // Five mods at two per row make three rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        ModViewHolder first = row(0);
        assertEquals("Lucky Blocks", first.tv1.getText().toString());
        assertEquals("Modern Furniture", first.tv2.getText().toString());
        // The thumbnail loads asynchronously, so the check waits until a drawable arrives.
        TestSupport.waitFor(() -> first.iv1.getDrawable() != null);
        assertNotNull("the thumbnail shows", first.iv1.getDrawable());

        ModViewHolder last = row(2);
        assertEquals("Lucky Tools", last.tv1.getText().toString());
        assertEquals("an odd count hides the last row's second cell", View.GONE, last.ll2.getVisibility());
    }

    @Test
    public void searchTrimsIgnoresCaseAndClears() {
        EditText etSearch = activity.findViewById(R.id.etSearch);

        etSearch.setText("  lUCKY ");
        // The query is trimmed and matched without regard to case, so both Lucky mods match and
        // share one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Lucky Blocks", row(0).tv1.getText().toString());
        assertEquals("Lucky Tools", row(0).tv2.getText().toString());

        etSearch.setText("nothing like this");
        assertEquals(0, rv.getAdapter().getItemCount());

        // An empty query brings back the whole list.
        etSearch.setText("");
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void heartTogglesAndIsKept() {
        // The heart in the second cell of the first row, which belongs to the mod with id 3.
        ImageView heart = row(0).ivLike2;

        TestSupport.click(heart);
        assertTrue(BestModsData.isBest(activity, "3"));
        assertEquals(R.mipmap.ic_like_f, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Favourites are kept in preferences under BEST as a JSON array of id strings.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("", 0).getString("BEST", "");
        assertEquals("[\"3\"]", stored);

        // A second tap unmarks the mod and swaps the icon back.
        TestSupport.click(heart);
        assertFalse(BestModsData.isBest(activity, "3"));
        assertEquals(R.mipmap.ic_like, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensThatMod() {
        // The first cell of the second row holds the mod with id 12.
        TestSupport.click(row(1).ll1);

        assertEquals(12, App.getThisModIndex(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLink() {
        TestSupport.click(activity.findViewById(R.id.ivShare));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent, which carries the share text with the web store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id=alvobex.mod.cda"));
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        DrawerLayout dl = activity.findViewById(R.id.dl);
        View rlExit = activity.findViewById(R.id.rlExit);
        // false opens the drawer without animation, so it is open at once.
        dl.openDrawer(Gravity.START, false);

        // The first back only starts closing the drawer; the exit panel stays hidden.
        activity.onBackPressed();
        assertEquals(View.GONE, rlExit.getVisibility());
        // The drawer slides shut over frames that only drawing moves on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Runs at most 100 frames of 16 ms, about 1.6 seconds in all, each advancing the looper
        // and drawing once, until the drawer is shut.
        for (int frame = 0; frame < 100 && dl.isDrawerOpen(Gravity.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertFalse(dl.isDrawerOpen(Gravity.START));

        activity.onBackPressed();
        // With the drawer shut, back shows the exit panel instead of leaving.
        assertEquals(View.VISIBLE, rlExit.getVisibility());
        TestSupport.click(activity.findViewById(R.id.btnExitNo));
        assertEquals(View.GONE, rlExit.getVisibility());

        activity.onBackPressed();
        // Tapping the panel itself, outside its buttons, also hides it and keeps the screen open.
        TestSupport.click(rlExit);
        assertEquals(View.GONE, rlExit.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        TestSupport.click(activity.findViewById(R.id.btnExitYes));
        // Only the yes button finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
