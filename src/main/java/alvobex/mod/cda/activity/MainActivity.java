/*
 * Hosts the main screen: a searchable mod list in a RecyclerView, a side drawer whose entries open
 * other screens, and an in-layout exit confirmation. Every edit in etSearch is passed to
 * ModAdapter.search. The adapter reports a chosen row through onModSelect. Opening the guide or a
 * mod first tries to show an Appodeal interstitial, then navigates once it closes, or at once when
 * no ad is shown. The back key first closes the drawer, then shows the exit overlay, and only the
 * overlay's Yes button actually leaves.
 */
package alvobex.mod.cda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import alvobex.mod.cda.R;
import alvobex.mod.cda.adapter.ModAdapter;
import alvobex.mod.cda.helper.IntentHelper;
import alvobex.mod.cda.interfaces.ModSelectListener;

public class MainActivity extends BaseActivity implements TextWatcher, ModSelectListener {

    @BindView(R.id.dl)
    DrawerLayout dl;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.rlExit)
    RelativeLayout rlExit;

    private ModAdapter modAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        etSearch.addTextChangedListener(this);
        initRv();
        sendMetrica(this, "MainActivity");

        // Each Appodeal call in this class is reached only after isAdsInit returns true, so the
        // banner appears only when initAds left the SDK ready.
        initAds();
        if (isAdsInit()) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setHasFixedSize(true);
        // The activity is passed both as context and as the ModSelectListener, so a chosen row
        // comes back to onModSelect.
        modAdapter = new ModAdapter(this, rv, this);
        rv.setAdapter(modAdapter);
    }

    @OnClick(R.id.ivShare)
    void startShare() {
        IntentHelper.share(this);
    }

    @OnClick(R.id.ivMenu)
    void showMenu() {
        dl.openDrawer(Gravity.START);
    }

    void hideMenu() {
        dl.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.llFavorite)
    void startFavorite() {
        startActivity(FavoriteActivity.class);
    }

    @OnClick(R.id.llGuide)
    void showAds() {
        // The short-circuit order matters: show is attempted only when the SDK is ready and an
        // interstitial is loaded. If any step fails, including show returning false, the guide
        // opens at once and no callbacks are registered.
        if (!isAdsInit() || !Appodeal.isLoaded(Appodeal.INTERSTITIAL) || !Appodeal.show(this, Appodeal.INTERSTITIAL)) {
            startGuide();
            return;
        }
        // Only onInterstitialClosed acts. It unregisters these global callbacks before navigating,
        // so a later interstitial shown elsewhere does not reopen the guide.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                Appodeal.setInterstitialCallbacks(null);
                startGuide();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    private void startGuide() {
        startActivity(GuideActivity.class);
    }

    @OnClick(R.id.llMore)
    void startMore() {
        startActivity(MoreActivity.class);
    }

    @OnClick(R.id.llRate)
    void startRate() {
        IntentHelper.startGp(this, getPackageName());
    }

    @OnClick(R.id.llContact)
    void startContact() {
        startActivity(ContactActivity.class);
    }

    @OnClick(R.id.llAbout)
    void startAbout() {
        startActivity(AboutActivity.class);
    }

    /**
     * Drawer entries use this overload. Closing the drawer first means it is shut when the user
     * comes back. startMod calls the Intent version directly and skips this step.
     */
    public void startActivity(Class<?> cl) {
        hideMenu();
        startActivity(new Intent(this, cl));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit and passes the whole current text, not the changed range, so each
     * keystroke re-filters from the full query. An emptied field passes an empty string.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        modAdapter.search(etSearch.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row when the screen comes back to the front, so rows pick up any data
        // changed while another activity was showing.
        modAdapter.notifyDataSetChanged();

        if (isAdsInit()) {
            Appodeal.onResume(this, Appodeal.BANNER_VIEW);
        }
    }

    /**
     * Back works in two stages: an open drawer is closed first; otherwise the exit overlay appears
     * instead of the activity finishing.
     */
    @Override
    public void onBackPressed() {
        if (dl.isDrawerOpen(Gravity.START)) {
            dl.closeDrawer(Gravity.START);

        } else {
            rlExit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnExitYes)
    void btnExitYes() {
        // Calls the superclass back handling directly, skipping this class's override, so the
        // overlay is not shown again and the activity really goes back.
        super.onBackPressed();
    }

    /**
     * Bound to both the No button and the overlay root, so tapping outside the dialog also
     * dismisses it.
     */
    @OnClick({R.id.btnExitNo, R.id.rlExit})
    void btnExitNo() {
        rlExit.setVisibility(View.GONE);
    }

    @Override
    public void onModSelect() {
        // Uses the same ad gate as showAds, but ends in startMod instead of the guide.
        if (!isAdsInit() || !Appodeal.isLoaded(Appodeal.INTERSTITIAL) || !Appodeal.show(this, Appodeal.INTERSTITIAL)) {
            startMod();
            return;
        }
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                Appodeal.setInterstitialCallbacks(null);
                startMod();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    private void startMod() {
        startActivity(new Intent(this, ModActivity.class));
    }
}
