/*
 * Shows the list of other apps in a vertical RecyclerView backed by MoreAdapter, with a back
 * button that acts like the system back key. The views are bound before the list is set up, and a
 * banner is shown on create and resumed on each resume, both only when isAdsInit reports true.
 */
package alvobex.mod.cda.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;

import alvobex.mod.cda.R;
import alvobex.mod.cda.adapter.MoreAdapter;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    private MoreAdapter moreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Must run before initRv, because initRv dereferences rv, which this call fills in.
        ButterKnife.bind(this);

        initRv();

        sendMetrica(this, "MoreActivity");

        initAds();
        if (isAdsInit()) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setHasFixedSize(true);
        moreAdapter = new MoreAdapter(this, rv);
        rv.setAdapter(moreAdapter);
    }

    @OnClick(R.id.ivBack)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isAdsInit()) {
            Appodeal.onResume(this, Appodeal.BANNER_VIEW);
        }
    }
}
