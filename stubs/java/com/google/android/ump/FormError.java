// Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members
// the app calls. Consent is "not required" here: an update succeeds at once and ads may be requested.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
