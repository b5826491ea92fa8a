/*
 * Keeps a list of names marked as best, stored as a JSON string array in the app's private
 * SharedPreferences and cached in a static list. The first call to isBest or changeBest loads the
 * list. changeBest toggles a name and writes the whole list back.
 */
package alvobex.mod.cda.data;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BestModsData {

    private static final String BEST_MODS = "BEST";
    /**
     * Null until the first load. After that it is shared by all callers for the life of the
     * process, so it is not re-read from storage.
     */
    private static List<String> mBestMods;

    public static boolean isBest(Context context, String modName) {
        if (mBestMods == null) loadModsBest(context);
        return mBestMods.contains(modName);
    }

    private static void loadModsBest(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        // A missing key yields an empty JSON array, which Gson parses to an empty list.
        String temp = mPrefs.getString(BEST_MODS, "[]");
        Gson gson = new Gson();
        mBestMods = gson.fromJson(temp, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private static void saveModsBest(Context context) {
        Gson gson = new Gson();
        String toJson = gson.toJson(mBestMods);
        SharedPreferences mPrefs = context.getSharedPreferences("", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(BEST_MODS, toJson);
        // commit writes synchronously, so the caller waits until the value is stored.
        prefsEditor.commit();
    }

    public static void changeBest(Context context, String modName) {
        if (mBestMods == null) loadModsBest(context);

        // Toggle: a present name is removed, otherwise it is added. Calling twice with the same
        // name restores the start state, and the contains check keeps duplicates out.
        if (mBestMods.contains(modName)) {
            mBestMods.remove(modName);
        } else {
            mBestMods.add(modName);
        }

        saveModsBest(context);
    }

}
