/*
 * Shows the other-apps list from the server config in rows of up to four. Row p shows items 4p to
 * 4p+3 and hides any cell past the end of the list, and each visible cell carries its list index
 * as a tag. A tap reads that index back and passes the item's bundle to IntentHelper.startGp.
 */
package alvobex.mod.cda.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.adapter.viewholder.MoreViewHolder;
import alvobex.mod.cda.helper.IntentHelper;
import alvobex.mod.cda.model.MoreApp;

public class MoreAdapter extends RecyclerView.Adapter<MoreViewHolder> implements View.OnClickListener {

    private RecyclerView mRecyclerView;

    private Activity mContext;

    private List<MoreApp> mItems;

    public MoreAdapter( final Activity context, final RecyclerView recyclerView ) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Read once at construction; every bind, click and getItemCount call uses this same list.
        mItems = App.getServerData(mContext).getConfig().getMoreApps();
    }

    @Override
    public MoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.item_more, parent, false);
        return new MoreViewHolder( v );
    }

    @Override
    public void onBindViewHolder(final MoreViewHolder viewHolder, final int position) {
        Log.d("max", "index = " + position + ", max = "+getItemCount() );

        int topPadding = 0;
        if( position == 0 ) {
            // Only the first row gets a 15dp top margin (45px at density 3.0); other rows are
            // reset to 0, so recycled holders lose it.
            topPadding = (int) (15.0 * Resources.getSystem().getDisplayMetrics().density);
        }
        ((ViewGroup.MarginLayoutParams)viewHolder.ll.getLayoutParams()).topMargin = topPadding;

        //Первый
        int item_index = position * 4;

        // The first cell's index is position * 4, so row 2 starts at item 8; this cell always
        // exists because getItemCount rounds up.
        MoreApp moreApp = mItems.get(item_index);

        viewHolder.tv1.setText( moreApp.getTitle() );

        Picasso.get()
                .load( moreApp.getIcon() )
                .into(viewHolder.iv1);

        // The tag is the list index, not an app id; onClick uses it to look the item up again.
        viewHolder.cl1.setTag( item_index );
        viewHolder.cl1.setOnClickListener(this);


        //Второй
        item_index++;
        // Each later cell appears only if its index is inside the list: with 6 items, the second
        // row shows items 4 and 5 and hides cells three and four.
        if( item_index < mItems.size() ) {
            moreApp = mItems.get(item_index);
            viewHolder.cl2.setVisibility( View.VISIBLE );
            viewHolder.tv2.setVisibility( View.VISIBLE );
            viewHolder.tv2.setText(moreApp.getTitle());

            Picasso.get()
                    .load(moreApp.getIcon())
                    .into(viewHolder.iv2);

            viewHolder.cl2.setTag(item_index);
            viewHolder.cl2.setOnClickListener(this);
        } else {
            // The cell and its title are hidden together, and both are made visible again above,
            // because a recycled holder may keep an earlier row's state.
            viewHolder.cl2.setVisibility( View.GONE );
            viewHolder.tv2.setVisibility( View.GONE );
        }

        //Третий
        item_index++;
        if( item_index < mItems.size() ) {
            moreApp = mItems.get(item_index);
            viewHolder.cl3.setVisibility( View.VISIBLE );
            viewHolder.tv3.setVisibility( View.VISIBLE );
            viewHolder.tv3.setText(moreApp.getTitle());

            Picasso.get()
                    .load(moreApp.getIcon())
                    .into(viewHolder.iv3);

            viewHolder.cl3.setTag(item_index);
            viewHolder.cl3.setOnClickListener(this);
        } else {
            viewHolder.cl3.setVisibility( View.GONE );
            viewHolder.tv3.setVisibility( View.GONE );
        }

        //Четвертый
        item_index++;
        if( item_index < mItems.size() ) {
            moreApp= mItems.get(item_index);
            viewHolder.cl4.setVisibility( View.VISIBLE );
            viewHolder.tv4.setVisibility( View.VISIBLE );
            viewHolder.tv4.setText(moreApp.getTitle());

            Picasso.get()
                    .load(moreApp.getIcon())
                    .into(viewHolder.iv4);

            viewHolder.tv4.setText(mItems.get(item_index).getTitle());
            viewHolder.cl4.setTag(item_index);
            viewHolder.cl4.setOnClickListener(this);
        } else {
            viewHolder.cl4.setVisibility( View.GONE );
            viewHolder.tv4.setVisibility( View.GONE );
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up: 9 items give ceil(2.25) = 3 rows, and the last row shows a single cell.
        return (int)Math.ceil(mItems.size() / 4f);
    }

    @Override
    public void onClick( final View view ) {
        // Unboxes the Integer index that onBindViewHolder stored in the tag.
        int id = (int)view.getTag();

        IntentHelper.startGp(mContext, mItems.get(id).getBundle());
    }
}
