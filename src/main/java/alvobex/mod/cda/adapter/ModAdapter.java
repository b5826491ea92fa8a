/*
 * Lists the server's mods two per row and filters them by title. search rebuilds mModsSearch from
 * App.getServerData and refreshes the list, and row p shows entries 2p and 2p+1, hiding the right
 * half when the count is odd. Tapping a mod stores its id through App.setThisModId and calls the
 * ModSelectListener; tapping a heart toggles the mod in BestModsData and redraws that icon.
 */
package alvobex.mod.cda.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.adapter.viewholder.ModViewHolder;
import alvobex.mod.cda.data.BestModsData;
import alvobex.mod.cda.interfaces.ModSelectListener;
import alvobex.mod.cda.model.Datum;

public class ModAdapter extends RecyclerView.Adapter<ModViewHolder> implements View.OnClickListener {

    private ModSelectListener mModSelectListener;

    private RecyclerView mRecyclerView;
    private Activity mContext;

    /**
     * The current filtered list, read on every bind; protected so subclasses can refill it after
     * the constructor's search.
     */
    protected List<Datum> mModsSearch;

    public ModAdapter( final Activity context, final RecyclerView recyclerView, final ModSelectListener modSelectListener ) {
        mContext = context;
        mRecyclerView = recyclerView;
        mModSelectListener = modSelectListener;

        mModsSearch = new ArrayList<>();
        // An empty filter matches every title, since any string contains "", so the list starts
        // with all mods.
        search("");
    }

    public void search( final String query ) {
        // Matching ignores case because query and title are both uppercased: " dra " becomes
        // "DRA", which is found in "DRAGON".
        final String filter = query.trim().toUpperCase();

        mModsSearch.clear();

        for (Datum datum : App.getServerData(mContext).getData()) {
            if (datum.getTitle().toUpperCase().contains(filter)) {
                mModsSearch.add(datum);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public ModViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.item_mod, parent, false);
        return new ModViewHolder( v );
    }

    @Override
    public void onBindViewHolder(final ModViewHolder viewHolder, final int position) {
        int topPadding = 0;
        if( position == 0 ) {
            // Only the first row gets a 10dp top margin, converted by display density (30px at
            // density 3.0); every other row is set to 0, which also clears the margin on recycled
            // holders.
            topPadding = (int) (10.0 * Resources.getSystem().getDisplayMetrics().density);
        }
        ((ViewGroup.MarginLayoutParams)viewHolder.ll.getLayoutParams()).topMargin = topPadding;


        // Row 2 covers mods 4 and 5; pos_1 is always in range because getItemCount rounds up.
        final int pos_1 = position * 2;
        final int pos_2 = pos_1 + 1;


        //Первый
        final Datum firstDatum = mModsSearch.get( pos_1 );

        viewHolder.tv1.setText( firstDatum.getTitle() );

        Picasso.get()
                .load( firstDatum.getThumbnail().getUrl() )
                .into(viewHolder.iv1);

        // The mod id goes into the tag so the shared onClick can tell which half was tapped.
        viewHolder.ll1.setTag(firstDatum.getId());
        viewHolder.ll1.setOnClickListener(this);

        viewHolder.ivLike1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BestModsData.changeBest(mContext, firstDatum.getId().toString());
                changeIvBest(viewHolder.ivLike1, firstDatum.getId().toString());
            }
        });

        // The icon is also set at bind time, because a recycled holder may still show another
        // mod's state.
        changeIvBest(viewHolder.ivLike1, firstDatum.getId().toString() );


        //Второй
        if( pos_2 < mModsSearch.size() ) {
            final Datum secondDatum = mModsSearch.get(pos_2);

            viewHolder.ll2.setVisibility( View.VISIBLE );

            viewHolder.tv2.setText( secondDatum.getTitle() );

            Picasso.get()
                    .load( secondDatum.getThumbnail().getUrl() )
                    .into(viewHolder.iv2);

            viewHolder.ll2.setTag(secondDatum.getId());
            viewHolder.ll2.setOnClickListener(this);

            viewHolder.ivLike2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BestModsData.changeBest(mContext, secondDatum.getId().toString());
                    changeIvBest(viewHolder.ivLike2, secondDatum.getId().toString());
                }
            });

            changeIvBest(viewHolder.ivLike2, secondDatum.getId().toString() );
        } else {
            // The right half is hidden when there is no second mod, for example in the last row of
            // a five-item list.
            viewHolder.ll2.setVisibility( View.GONE );
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up so an odd count still gets a final row: 5 mods give ceil(2.5) = 3 rows, and 0
        // mods give 0.
        return (int)Math.ceil(mModsSearch.size() / 2f);
    }

    @Override
    public void onClick( final View view ) {
        // The tag is the Integer id set in onBindViewHolder for ll1 or ll2.
        Integer id = (Integer) view.getTag();

        App.setThisModId( mContext, id );
        mModSelectListener.onModSelect();
    }

    private void changeIvBest(ImageView img, String id) {
        if (BestModsData.isBest(mContext, id)) {
            img.setImageResource(R.mipmap.ic_like_f);
        } else {
            img.setImageResource(R.mipmap.ic_like);
        }
    }
}
