/*
 * Base class of the app's screens. initAds configures the ad library from the appodeal block of
 * the server data and from the stored consent and child flags. sendMetrica reports named events to
 * analytics. A screen that wants ads calls initAds itself and can check isAdsInit afterwards;
 * nothing here calls it for them.
 */
package alvobex.mod.cda.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.helper.PreferencesHelper;

/**
 * Ads setup and analytics shared by the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Per screen instance: false until initAds reaches initialize, and it stays false when the key
     * is null or empty.
     */
    private boolean adsInit;

    protected void initAds() {
        final String appodealKey = App.getServerData(this).getConfig().getAppodeal().getKey();
        // With a null or empty key, ads are not initialised at all.
        if (appodealKey != null && !appodealKey.equals("")) {

            // When the flag is false, child-directed treatment is left at the library's default
            // rather than set to false.
            if( PreferencesHelper.isChild(this) ) {
                Appodeal.setChildDirectedTreatment(true);
            }

            List<String> disabledNetworks = App.getServerData(this).getConfig().getAppodeal().getDisabledNetworks();
            // The list is optional in the data; when it is missing, no network is disabled.
            if (disabledNetworks != null) {
                for (String disabledNetwork : disabledNetworks) {
                    Appodeal.disableNetwork(this, disabledNetwork);
                }
            }

            // The child flag, disabled networks and banner view id are all configured before
            // initialize is called.
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            // The last argument is the stored GDPR consent, which yes() or no() writes when the
            // consent path runs.
            Appodeal.initialize(this, appodealKey, Appodeal.INTERSTITIAL | Appodeal.BANNER, PreferencesHelper.getGdpr(this));
            adsInit = true;
        }
    }

    /**
     * Tells whether initAds set ads up on this screen.
     */
    protected boolean isAdsInit() {
        return adsInit;
    }

    public static void sendMetrica(Context context, String event) {
        // Only the event name is reported, with no attributes; each screen passes its own class
        // name.
        YandexMetrica.reportEvent(event);
    }
}
