/*
 * Builds one carousel page. It inflates item_viewpager and has Picasso load the thumbnail of the
 * mod that App resolves from the stored index into its image view.
 */
package alvobex.mod.cda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;

public class ViewPagerFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.item_viewpager, container, false);

        ImageView imageView = rootView.findViewById(R.id.iv);

        // Shows the thumbnail of the mod whose id was stored, so every page built here loads
        // the same image.
        Picasso.get().load(App.findDatumById(getContext(), App.getThisModIndex(getContext())).getThumbnail().getUrl()).into(imageView);

        // Returned before Picasso finishes; the image appears when the asynchronous load
        // completes.
        return rootView;
    }

}
