/*
 * Gson-mapped root of the configuration, nesting Appmetrica and Appodeal sections beside a loading
 * duration and a list of MoreApp entries; fields are exposed only through getters.
 */
package alvobex.mod.cda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {
    @SerializedName("appmetrica")
    @Expose
    private Appmetrica appmetrica;

    @SerializedName("appodeal")
    @Expose
    private Appodeal appodeal;

    @SerializedName("loading_duration")
    @Expose
    private Integer loadingDuration;

    @SerializedName("more_apps")
    @Expose
    private List<MoreApp> moreApps = null;

    public Appmetrica getAppmetrica() {
        return appmetrica;
    }

    public Appodeal getAppodeal() {
        return appodeal;
    }

    public Integer getLoadingDuration() {
        return loadingDuration;
    }

    public List<MoreApp> getMoreApps() {
        return moreApps;
    }
}
