/*
 * Reads and writes app settings in one private SharedPreferences file: consent flags, a child
 * flag, server data as Gson JSON, and the current mod index. Setters chain: setChild(true) stores
 * consent as false through setGdpr, and every setGdpr call also marks the consent prompt as shown.
 * Each write uses commit, so it is stored before the method returns.
 */
package alvobex.mod.cda.helper;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import alvobex.mod.cda.model.ServerData;

public class PreferencesHelper {

    private static final String GDPR_SHOW = "GDPR_SHOW";
    private static final String GDPR_RES = "GDPR_RES";
    private static final String CHILD = "CHILD";
    private static final String SERVER_DATA = "SERVER_DATA";
    private static final String THIS_MOD_INDEX = "THIS_MOD_INDEX";

    public static boolean isGdprShow(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        // Defaults to true, so the prompt counts as pending until setGdpr has run once.
        return mPrefs.getBoolean(GDPR_SHOW, true);
    }

    /**
     * Private, so only setGdpr clears the flag; the prompt is marked done exactly when a consent
     * answer is stored.
     */
    private static void setGdprShow(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean(GDPR_SHOW, false);
        prefsEditor.commit();
    }

    public static boolean getGdpr(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        // Defaults to false: with no stored answer, consent counts as not given.
        return mPrefs.getBoolean(GDPR_RES, false);
    }

    public static void setGdpr(Context context, boolean b) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean(GDPR_RES, b);
        prefsEditor.commit();

        setGdprShow(context);
    }

    public static boolean isChild(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        // Defaults to true, treating the user as a child until setChild(false) is called.
        return mPrefs.getBoolean(CHILD, true);
    }

    public static void setChild(Context context, boolean b) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean(CHILD, b);
        prefsEditor.commit();

        // A child answer also stores consent as false and marks the prompt shown. setChild(false)
        // leaves the earlier consent value untouched.
        if (b) setGdpr(context, false);
    }

    public static void saveServerData(Context context, ServerData serverData) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(serverData);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(SERVER_DATA, json);
        prefsEditor.commit();
    }

    public static ServerData loadServerData(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        String json = mPrefs.getString(SERVER_DATA, "");
        Gson gson = new Gson();
        // Gson maps the JSON back by field name, so ServerData fields absent from the stored JSON
        // keep their default values.
        return gson.fromJson(json, ServerData.class);
    }

    /**
     * Stored as an int under the same key that loadThisModId reads.
     */
    public static void saveThisModId(Context context, int id) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putInt(THIS_MOD_INDEX, id);
        prefsEditor.commit();
    }

    public static int loadThisModId(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        // Returns -1 when no id was saved.
        return mPrefs.getInt(THIS_MOD_INDEX, -1);
    }

}
