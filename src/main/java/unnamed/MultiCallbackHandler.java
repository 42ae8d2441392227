package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class MultiCallbackHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    // Selects which of the callback behaviours below applies.
    public final int type;
    public final Object first;
    public final Object second;

    public MultiCallbackHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity)this.first;
        ConsentInformation consentForm = (ConsentInformation)this.second;
        ConsentFormHandler handler = new ConsentFormHandler(consentForm, activity);
        // When ads can already be requested, no form is loaded and the handler receives null.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            handler.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler);
    }
}
