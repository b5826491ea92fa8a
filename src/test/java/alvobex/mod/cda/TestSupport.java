/*
 * Test helpers shared by the screen tests and StartApp. createProviders must run before any
 * activity is built, launch hands back PpActivity once it has finished, and waitFor, click and row
 * each run the main looper or lay views out so that a test sees settled state before it asserts;
 * logged searches the captured log output.
 */
package alvobex.mod.cda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import alvobex.mod.cda.activity.PpActivity;
import alvobex.mod.cda.data.BestModsData;

/**
 * What the host does around the app under Robolectric: the manifest's providers, the launch, and
 * waiting for the main thread; and a fresh favourites cache for each test, as a new process has.
 */
public class TestSupport {

    public static void createProviders() throws ReflectiveOperationException {
        // Picasso takes its context from this provider, which Robolectric doesn't create from the
        // manifest; the authority is given here by hand.
        Robolectric.setupContentProvider(PicassoProvider.class, "alvobex.mod.cda.com.squareup.picasso");
        Field cache = BestModsData.class.getDeclaredField("mBestMods");
        cache.setAccessible(true);
        // The cache is a static field, so without this one test's favourites would still be seen
        // by the next.
        cache.set(null, null);
    }

    /**
     * Starts the launcher screen and lets its loading time pass.
     */
    public static PpActivity launch() throws InterruptedException {
        PpActivity activity = Robolectric.buildActivity(PpActivity.class).setup().get();
        // PpActivity finishes itself after its loading time; launch returns after that, or after
        // five seconds if it hasn't finished yet.
        waitFor(activity::isFinishing);
        return activity;
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main thread's queue until the condition holds, five seconds at most.
     */
    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Running the queue once before the loop lets a condition that is already met return
        // without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.holds() && System.currentTimeMillis() < end) {
            // The pause gives other threads time to post their results to the main queue before it
            // is run again; on timeout the method simply returns.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A tap, and the main thread's queue run after it, as the next tap would find it.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out on a tall screen, so that every row is bound.
     */
    public static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Exact sizes of 480 by 4000 make every row fit, so findViewHolderForAdapterPosition finds
        // a holder; a row that doesn't fit gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A match is any message under the tag that contains the text, not only one equal to
            // it.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
