/*
 * One entry in the more-apps list: a title and icon for its cell, and a package name that a tap
 * turns into a store link.
 */
package alvobex.mod.cda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreApp {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * The package name of the app, which opens its store page.
     */
    @SerializedName("bundle")
    @Expose
    private String bundle;

    /**
     * Shown as the cell's caption.
     */
    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getBundle() {
        return bundle;
    }
}
