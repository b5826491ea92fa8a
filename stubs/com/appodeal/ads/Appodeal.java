/*
 * Stand-in for the ads SDK, which no registry serves. It takes the app's setup and logs it, but no
 * ad network is reached and no ad ever loads: isLoaded and show answer false, so every ad gate of
 * the app goes straight on.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int BANNER_VIEW = 4;

    private static final String TAG = "Appodeal";

    public static void setChildDirectedTreatment(boolean childDirected) {
        Log.i(TAG, "child directed: " + childDirected);
    }

    public static void disableNetwork(Context context, String network) {
        Log.i(TAG, "network disabled: " + network);
    }

    public static void setBannerViewId(int bannerViewId) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        Log.i(TAG, "initialized with key " + appKey + ", ad types " + adTypes + ", consent " + consent);
    }

    public static boolean isLoaded(int adType) {
        return false;
    }

    public static boolean show(Activity activity, int adType) {
        return false;
    }

    /**
     * The callbacks are dropped here, unlike Appodeal, which keeps them and calls them as
     * interstitials load, show and close.
     */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static void onResume(Activity activity, int adType) {
    }
}
