/*
 * Settles the stored consent flag for personalised ads, then starts ads and moves on to
 * MainActivity after a delay. When PreferencesHelper.isGdprShow is true, the consent manager is
 * asked for the current status and may show a form, and every outcome ends in yes() or no(), which
 * store the flag and call consentOk. Otherwise consentOk runs at once. consentOk waits the
 * configured loading duration on a background thread, then on the UI thread shows an interstitial
 * if one is ready and opens MainActivity when it closes, or straight away when none can be shown.
 */
package alvobex.mod.cda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.explorestack.consent.Consent;
import com.explorestack.consent.ConsentForm;
import com.explorestack.consent.ConsentFormListener;
import com.explorestack.consent.ConsentInfoUpdateListener;
import com.explorestack.consent.ConsentManager;
import com.explorestack.consent.exception.ConsentManagerException;

import alvobex.mod.cda.App;
import alvobex.mod.cda.R;
import alvobex.mod.cda.helper.PreferencesHelper;

public class PpActivity extends BaseActivity {
    /**
     * Built once by showConsentForm and kept, so a repeat call reuses the same form instead of
     * building another.
     */
    private ConsentForm consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);

        if (PreferencesHelper.isGdprShow(this)) {
            resolveUserConsent();
        } else {
            consentOk();
        }
    }

    private void resolveUserConsent() {
        String appodealKey = App.getServerData(this).getConfig().getAppodeal().getKey();

        ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.requestConsentInfoUpdate(appodealKey, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(Consent consent) {
                // The dialog appears only when the manager answers TRUE. Otherwise a known
                // NON_PERSONALIZED or PARTLY_PERSONALIZED answer stores false, and any other stores
                // true.
                if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE) {
                    showConsentForm();
                } else if (consent.getStatus() == Consent.Status.NON_PERSONALIZED || consent.getStatus() == Consent.Status.PARTLY_PERSONALIZED) {
                    no();
                } else {
                    yes();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException errorDescription) {
                // A failed status request is handled like a refusal and stores false.
                no();
            }
        });
    }

    private void showConsentForm() {
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(this)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // The form is shown only once it has loaded; the load() call in
                            // showConsentForm leads here for the first display.
                            consentForm.showAsActivity();
                        }

                        @Override
                        public void onConsentFormError(ConsentManagerException errorDescription) {
                            Toast.makeText(PpActivity.this, "Consent form error: " + errorDescription.getReason(), Toast.LENGTH_SHORT).show();
                            // A form error stores false and carries on, so the user is not left on
                            // this screen.
                            no();
                        }

                        @Override
                        public void onConsentFormOpened() {
                        }

                        @Override
                        public void onConsentFormClosed(Consent consent) {
                            if (consent.getStatus() == Consent.Status.PERSONALIZED || consent.getStatus() == Consent.Status.NON_PERSONALIZED) {
                            }

                            // Only PERSONALIZED stores true; any other status on close,
                            // NON_PERSONALIZED included, stores false.
                            if (consent.getStatus() == Consent.Status.PERSONALIZED) {
                                yes();
                            } else {
                                no();
                            }
                        }
                    })
                    .build();
        }


        // A form that has already loaded is shown immediately; otherwise loading starts and
        // onConsentFormLoaded shows it.
        if (consentForm.isLoaded()) {
            consentForm.showAsActivity();
        } else {
            consentForm.load();
        }
    }

    /**
     * Sleeps on a new thread so the UI thread stays free, then posts showAds to the UI thread. An
     * interrupted sleep is ignored and showAds simply runs early; a loading duration of 3000 waits
     * about three seconds.
     */
    private void timerStart(final int milliSecond) {
        new Thread(() -> {

            try {
                Thread.sleep(milliSecond);
            } catch (Exception ignored) {
            }

            runOnUiThread(this::showAds);

        }).start();
    }

    private void showAds() {
        // Short-circuits: when no interstitial is loaded, show is never called, and when show
        // returns false the user is sent on at once rather than waiting for a close event that
        // will not come.
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL) || !Appodeal.show(this, Appodeal.INTERSTITIAL)) {
            timerFinish();
            return;
        }

        //кга не нужно. закрыли - идём дальше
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
                // Cleared before moving on, so this listener, which holds the activity, does not
                // fire again on a later interstitial close.
                Appodeal.setInterstitialCallbacks(null);
                timerFinish();
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    private void timerFinish() {
        // finish() removes this screen, so going back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * yes and no differ only in the stored flag; both then continue through consentOk.
     */
    private void yes() {
        PreferencesHelper.setGdpr(this, true);

        consentOk();
    }

    private void no() {
        PreferencesHelper.setGdpr(this, false);

        consentOk();
    }

    private void consentOk() {
        // initAds is called before the wait starts, so the interstitial check in showAds happens a
        // full loading duration later.
        initAds();
        timerStart(App.getServerData(this).getConfig().getLoadingDuration());
    }
}
