/*
 * Stand-in for the consent SDK's answer (see ConsentManager).
 */
package com.explorestack.consent;

public class Consent {
    public enum ShouldShow { TRUE, FALSE, UNKNOWN }

    public enum Status { UNKNOWN, PERSONALIZED, NON_PERSONALIZED, PARTLY_PERSONALIZED }

    private final Status status;

    Consent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
