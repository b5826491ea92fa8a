/*
 * Static intent helpers for sharing the app, opening a package's store page and checking whether a
 * package is installed. share and startGp build links from the same two prefixes plus a package
 * name. startGp falls back from the store app to the web page.
 */
package alvobex.mod.cda.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import alvobex.mod.cda.R;

public class IntentHelper {

    /**
     * Both prefixes take the package name appended as is, with no encoding.
     */
    private static final String STORE_APP = "market://details?id=";
    private static final String STORE_WEB = "http://play.google.com/store/apps/details?id=";

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is the share_text string formatted with the web store link for this app's
        // own package.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, STORE_WEB + activity.getPackageName()));
        // Wrapped in a chooser titled with the share string, so the user picks the target each
        // time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * Opens the store page of the package: the store app first, the web page when nothing handles
     * the market scheme.
     */
    public static void startGp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP + packageName)));
        } catch (ActivityNotFoundException exception) {
            // If no app handles the web page either, this second startActivity throws to the
            // caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB + packageName)));
        }
    }

    /**
     * Flags 0 fetch no extra details; only whether the lookup throws NameNotFoundException
     * matters.
     */
    public static boolean isExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }
}
