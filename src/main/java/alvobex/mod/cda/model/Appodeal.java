/*
 * Gson-mapped holder for an ad key and a list of disabled network names, filled from the JSON
 * fields "key" and "disabled_networks".
 */
package alvobex.mod.cda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Appodeal {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks = null;

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
