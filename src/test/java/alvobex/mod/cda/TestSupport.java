package alvobex.mod.cda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import alvobex.mod.cda.activity.PpActivity;

/**
 * What the host does around the app under Robolectric: the manifest's providers, the launch, and
 * waiting out the launch screen.
 */
public class TestSupport {

    public static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "alvobex.mod.cda.com.squareup.picasso");
    }

    /**
     * Starts the launcher screen and lets its loading time pass.
     */
    public static PpActivity launch() throws InterruptedException {
        PpActivity activity = Robolectric.buildActivity(PpActivity.class).setup().get();
        int loadingDuration = App.getServerData(activity).getConfig().getLoadingDuration();
        long end = System.currentTimeMillis() + loadingDuration + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
