/*
 * Interstitial adapter that hands the load callback and ad factory to BaseVungleInterstitialAd.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.vungle.ads.AdConfig;

public final class VungleInterstitialAdapter extends BaseVungleInterstitialAd {
    public VungleInterstitialAdapter(MediationAdLoadCallback mediationAdLoadCallback, VungleAdFactory adFactory) {
        super(mediationAdLoadCallback, adFactory);
    }

    @Override
    public final void prepareAd(AdConfig adConfig, MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
        mediationInterstitialAdConfiguration.getClass();
    }

    @Override
    public final String getBiddingToken(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration) {
        mediationInterstitialAdConfiguration.getClass();
        return null;
    }
}
