/*
 * Stand-in for the consent SDK, which no registry serves. There is no consent server here, so every
 * consent info update fails, and the app stores consent as refused.
 */
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentManager {
    private static ConsentManager instance;

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo(new ConsentManagerException("no consent server to ask"));
    }

    /**
     * Nothing was learnt from a server, so whether to ask is unknown.
     */
    public Consent.ShouldShow shouldShowConsentDialog() {
        return Consent.ShouldShow.UNKNOWN;
    }
}
