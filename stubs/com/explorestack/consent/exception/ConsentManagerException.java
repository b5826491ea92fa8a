/*
 * Stand-in for the consent SDK's error (see ConsentManager).
 */
package com.explorestack.consent.exception;

public class ConsentManagerException extends Exception {
    private final String reason;

    public ConsentManagerException(String reason) {
        super(reason);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
