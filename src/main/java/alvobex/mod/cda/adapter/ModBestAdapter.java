/*
 * Shows only the mods marked as best, reusing ModAdapter's two-per-row layout and click handling.
 * The parent constructor first fills mModsSearch with every mod, and this constructor then
 * replaces that content with the mods BestModsData reports as best.
 */
package alvobex.mod.cda.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import alvobex.mod.cda.App;
import alvobex.mod.cda.data.BestModsData;
import alvobex.mod.cda.interfaces.ModSelectListener;
import alvobex.mod.cda.model.Datum;

public class ModBestAdapter extends ModAdapter {
    public ModBestAdapter(final Activity context, final RecyclerView recyclerView, final ModSelectListener modSelectListener) {
        super(context, recyclerView, modSelectListener);

        // A later search call refills the list from all mods, not only the best ones.
        mModsSearch.clear();
        for (Datum datum : App.getServerData(context).getData()) {
            if (BestModsData.isBest(context, datum.getId().toString())) {
                mModsSearch.add(datum);
            }
        }
    }
}
