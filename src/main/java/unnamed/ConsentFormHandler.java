package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Runs once the consent form is done (or none was needed): ads follow what the consent allows, and
 * the ads SDK starts when they may be requested.
 */
public final class ConsentFormHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInformation;
    public final Activity activity;

    public ConsentFormHandler(ConsentInformation consentInformation, Activity activity) {
        this.consentInformation = consentInformation;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        VpnEnvironment.adsAllowed = consentInformation.canRequestAds();
        if (VpnEnvironment.adsAllowed) {
            AdState.loadAppOpenAd(activity.getApplicationContext());
        }
    }
}
