// Stand-in for Google's User Messaging Platform (consent), which no registry serves: only the members
// the app calls. Consent is "not required" here: an update succeeds at once and ads may be requested.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
