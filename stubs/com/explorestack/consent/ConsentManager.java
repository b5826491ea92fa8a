/*
 * Stand-in for the consent SDK, which no registry serves. There is no consent server here: the
 * update answers only from a consent status kept on the device (preferences "consent_manager",
 * key "status"), and then no dialog is needed. With none kept, the update fails, and the app
 * stores consent as refused.
 */
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentManager {
    private final Context context;
    private Consent consent;

    private ConsentManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new manager, unlike the SDK's one shared instance, so consent read by one
     * isn't seen by another.
     */
    public static ConsentManager getInstance(Context context) {
        return new ConsentManager(context.getApplicationContext());
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        String status = context.getSharedPreferences("consent_manager", Context.MODE_PRIVATE).getString("status", null);
        if (status == null) {
            listener.onFailedToUpdateConsentInfo(new ConsentManagerException("no consent server to ask"));
            return;
        }
        consent = new Consent(Consent.Status.valueOf(status));
        listener.onConsentInfoUpdated(consent);
    }

    /**
     * A kept consent needs no dialog. Without one, nothing was learnt, so whether to ask is unknown.
     */
    public Consent.ShouldShow shouldShowConsentDialog() {
        return consent != null ? Consent.ShouldShow.FALSE : Consent.ShouldShow.UNKNOWN;
    }
}
