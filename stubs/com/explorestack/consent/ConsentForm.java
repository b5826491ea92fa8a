/*
 * Stand-in for the consent SDK's form (see ConsentManager): with no consent server, the form can't
 * load, and its listener hears so.
 */
package com.explorestack.consent;

import android.content.Context;

import com.explorestack.consent.exception.ConsentManagerException;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void load() {
        listener.onConsentFormError(new ConsentManagerException("no consent server to load the form from"));
    }

    /**
     * Does nothing here, unlike the SDK's form, which opens the consent dialog as its own
     * activity.
     */
    public void showAsActivity() {
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
