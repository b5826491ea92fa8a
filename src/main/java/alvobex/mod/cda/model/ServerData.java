/*
 * Root of the JSON data: the config block with service keys, and the list of mods.
 */
package alvobex.mod.cda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerData {
    @SerializedName("config")
    @Expose
    private Config config;

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Config getConfig() {
        return config;
    }

    public List<Datum> getData() {
        return data;
    }
}
