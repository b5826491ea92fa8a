/*
 * Stand-in for the analytics SDK: no analytics server can be reached from here, so each event is
 * written to the log instead of being sent.
 */
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static void activate(Context context, String apiKey) {
        Log.i(TAG, "activated with key " + apiKey);
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, "event: " + eventName);
    }
}
