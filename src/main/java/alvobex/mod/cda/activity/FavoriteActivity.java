/*
 * Lists the favourite mods. It reuses the more-apps layout and fills its RecyclerView with a
 * ModBestAdapter, passing this screen as the ModSelectListener. The adapter is rebuilt in
 * onResume, so marks changed on other screens show up here. A tap ends in onModSelect, which opens
 * ModActivity.
 */
package alvobex.mod.cda.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alvobex.mod.cda.R;
import alvobex.mod.cda.adapter.ModBestAdapter;
import alvobex.mod.cda.interfaces.ModSelectListener;

/**
 * The mods marked as favourite, two per row. A tap opens that mod's screen.
 */
public class FavoriteActivity extends BaseActivity implements ModSelectListener {

    /**
     * Kept as a field because onResume, not onCreate, sets its adapter.
     */
    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same back bar and list as the more apps screen.
        setContentView(R.layout.activity_more);
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());

        rv = findViewById(R.id.rv);
        // One column; the adapter puts two mods in each row.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        sendMetrica(this, "FavoriteActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built anew each time, so a mod unmarked on its screen is gone on return.
        rv.setAdapter(new ModBestAdapter(this, rv, this));
    }

    @Override
    public void onModSelect() {
        // The intent carries no id. By the time the adapter calls this, the tapped mod's id is
        // already stored where App.getThisModIndex reads it.
        startActivity(new Intent(this, ModActivity.class));
    }
}
