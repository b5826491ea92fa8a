/*
 * Loads the app's config and mod list from a JSON asset into one static ServerData that every
 * screen reads through getServerData. It also keeps the id of the mod the user picked. onCreate
 * activates analytics with a key from that data, so the first load happens at process start.
 * findDatumById scans the cached list. The chosen id passes between screens through setThisModId
 * and getThisModIndex, kept in preferences rather than in memory.
 */
package alvobex.mod.cda;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import alvobex.mod.cda.helper.PreferencesHelper;
import alvobex.mod.cda.model.Datum;
import alvobex.mod.cda.model.ServerData;

public class App extends Application {

    private static final String SERVER_DATA_ASSET = "data.json";

    /**
     * Null until the first getServerData call; after that every caller in the process shares this
     * object and the asset is not read again.
     */
    private static ServerData serverData;

    @Override
    public void onCreate() {
        super.onCreate();
        // The analytics key comes from the loaded data, so this call fills the cache before any
        // screen starts.
        YandexMetrica.activate(this, getServerData(this).getConfig().getAppmetrica().getKey());
    }

    /**
     * Reads the shipped data once per process and keeps a copy in the preferences; the last kept
     * copy serves when the asset can't be read.
     */
    public static ServerData getServerData(Context context) {
        if (serverData == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(SERVER_DATA_ASSET), StandardCharsets.UTF_8)) {
                // Gson maps JSON keys to fields by their SerializedName; a key missing from the
                // file leaves its field null.
                serverData = new Gson().fromJson(reader, ServerData.class);
                // Each successful read overwrites the stored copy, so the fallback holds the data
                // from the last run that could read the asset.
                PreferencesHelper.saveServerData(context, serverData);
            } catch (IOException exception) {
                serverData = PreferencesHelper.loadServerData(context);
            }
        }
        return serverData;
    }

    /**
     * Returns null when no mod has that id.
     */
    public static Datum findDatumById(Context context, int id) {
        // A linear scan in list order: with duplicate ids the first entry wins.
        for (Datum datum : getServerData(context).getData()) {
            if (datum.getId() == id) {
                return datum;
            }
        }
        return null;
    }

    /**
     * The id of the mod last selected, stored by setThisModId.
     */
    public static int getThisModIndex(Context context) {
        return PreferencesHelper.loadThisModId(context);
    }

    /**
     * Kept in preferences, so the choice outlives the screen that made it; ModLoadActivity reads
     * it back through getThisModIndex.
     */
    public static void setThisModId(Context context, int id) {
        PreferencesHelper.saveThisModId(context, id);
    }
}
