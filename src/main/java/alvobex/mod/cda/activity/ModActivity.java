/*
 * Shows one mod's details: title, description, thumbnail, a rating drawn as up to five stars, an
 * image pager, and a toggle that marks the mod in BestModsData. The mod is looked up once in
 * onCreate from the index App.getThisModIndex returns. Each load button runs a chain of gates.
 * First it checks that a required package is installed; if not, the rlNoMcpe panel appears. Next
 * comes the write-storage permission, then an optional interstitial, and only then
 * ModLoadActivity. Request code 911 routes both permission results and the return from app
 * settings back to startLoad, so each retry runs the whole chain again.
 */
package alvobex.mod.cda.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.carusel.DepthPageTransformer;
import alvobex.mod.cda.carusel.ScreenSlidePagerAdapter;
import alvobex.mod.cda.data.BestModsData;
import alvobex.mod.cda.helper.IntentHelper;
import alvobex.mod.cda.model.Datum;
import alvobex.mod.cda.view.ImageViewPager;

public class ModActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.ivModHeat)
    ImageView ivModHeat;

    @BindView(R.id.rlNoMcpe)
    RelativeLayout rlNoMcpe;

    @BindView(R.id.vp)
    ImageViewPager vp;

    @BindViews({R.id.ivStar0, R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4})
    ImageView[] ivStars;

    /**
     * Set in onCreate before initViews. initViews, the heat toggle and onResume all read it, so it
     * must stay non-null for the activity's life.
     */
    private Datum mDatum;
    private PagerAdapter pagerAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind and before initViews, which reads mDatum.
        mDatum = App.findDatumById(this, App.getThisModIndex(this));
        initViews();
        initVp();
        sendMetrica(this, "ModActivity");

        initAds();
        if (isAdsInit()) {
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        }
    }

    private void initViews() {
        tvTitle.setText(mDatum.getTitle());
        tvDesc.setText(mDatum.getDescription());
        // Picasso loads the thumbnail asynchronously into iv, while the text fields are set
        // immediately.
        Picasso.get().load(mDatum.getThumbnail().getUrl()).into(iv);

        // Sets the heart icon from the stored state before the user can toggle it.
        changeIvBest(ivModHeat);

        // Shows stars for the rounded rating: 3.6 rounds to 4, so ivStars[0] to ivStars[3] become
        // visible, while 3.4 shows three. The rounded value must stay within the five bound star
        // views.
        for (int i = 0; i < Math.round(mDatum.getRating()); i++) {
            ivStars[i].setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ivModHeat)
    void ivModHeatClick() {
        // Flips the stored state first, then redraws the icon from storage, so the icon shows what
        // BestModsData now holds.
        BestModsData.changeBest(this, mDatum.getId().toString());
        changeIvBest(ivModHeat);
    }

    /**
     * Reads the state fresh on each call rather than caching it, which lets onResume pick up
     * changes made on other screens.
     */
    private void changeIvBest(ImageView iv) {
        if (BestModsData.isBest(this, mDatum.getId().toString())) {
            iv.setImageResource(R.mipmap.ic_mod_heat_full);
        } else {
            iv.setImageResource(R.mipmap.ic_mod_heat);
        }
    }

    private void initVp() {
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setPageTransformer(true, new DepthPageTransformer());
        // A limit of 30 keeps up to 30 pages on each side of the current one alive, so swiping
        // back does not rebuild their fragments.
        vp.setOffscreenPageLimit(30);
    }

    @OnClick(R.id.ivShare)
    void startShare() {
        sendMetrica(this, "ModActivity:Share");
        IntentHelper.share(this);
    }

    /**
     * Bound to the panel root and its close button; both hide the panel and log the same event.
     */
    @OnClick({R.id.rlNoMcpe, R.id.btnNoMcpeClose})
    void hideNoMcpe() {
        sendMetrica(this, "ModActivity:noMcpe:Close");
        rlNoMcpe.setVisibility(View.GONE);
    }

    void showNoMcpe() {
        rlNoMcpe.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnNoMcpeDownload)
    void btnNoMcpeDownloadClick() {
        sendMetrica(this, "ModActivity:noMcpe:Download");
        IntentHelper.startGp(this, "com.mojang.minecraftpe");
    }

    @OnClick({R.id.btnLoad1, R.id.btnLoad2})
    void startLoad() {
        // First gate: without this package installed, the panel offering the download is shown and
        // nothing is loaded.
        if (!IntentHelper.isExist(this, "com.mojang.minecraftpe")) {
            sendMetrica(this, "ModActivity:noMcpe");
            showNoMcpe();
            return;
        }

        // Second gate: without the permission, a request is made and startLoad returns. A grant,
        // or the return from settings, calls startLoad again from the top.
        if (!isWriteStorageAllowed()) {
            requestStoragePermission();
            return;
        }

        showAds();
    }

    private void showAds() {
        // show is reached only when the SDK is ready and an interstitial is loaded. If any step
        // yields false, the code goes straight to ModLoadActivity without registering callbacks.
        if (!isAdsInit() || !Appodeal.isLoaded(Appodeal.INTERSTITIAL)
                || !Appodeal.show(this, Appodeal.INTERSTITIAL)) {
            startNextLoad();
            return;
        }

        // Only onInterstitialClosed acts: it clears the global callbacks so a later ad elsewhere
        // does not trigger this load, then starts ModLoadActivity.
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
                startNextLoad();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    private void startNextLoad() {
        startActivity(new Intent(this, ModLoadActivity.class));
    }

    /**
     * Also bound to btnBack, so that button behaves exactly like the system back key.
     */
    @Override
    @OnClick(R.id.btnBack)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only 911, the code used by requestStoragePermission, is handled. On denial, or an empty
        // result, a toast reports the missing permission and the load stops.
        if (requestCode == 911) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                startLoad();

            } else {
                Toast.makeText(this, getString(R.string.activity_mod_permission_no), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showNoStoragePermissionSnackbar() {
        // Its action opens this app's settings page, where the user can grant the permission
        // manually, and a toast explains what to do there.
        Snackbar.make(findViewById(android.R.id.content), getString(R.string.activity_mod_permission_no), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.activity_mod_permission_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openApplicationSettings();
                        Toast.makeText(ModActivity.this, getString(R.string.activity_mod_permission_help), Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        // Started for a result with 911, so onActivityResult can retry the load when the user
        // comes back.
        startActivityForResult(appSettingsIntent, 911);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the settings page retries startLoad whatever the resultCode, because
        // startLoad re-checks the permission itself.
        if (requestCode == 911) {
            startLoad();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean isWriteStorageAllowed() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // When the system says a rationale is due, the snackbar is shown instead of the system
        // dialog; otherwise the dialog is requested with code 911.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{WRITE_EXTERNAL_STORAGE},
                    911);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the toggle state on return, in case BestModsData changed while another screen
        // was in front.
        changeIvBest(ivModHeat);

        if (isAdsInit()) {
            Appodeal.onResume(this, Appodeal.BANNER_VIEW);
        }
    }
}
