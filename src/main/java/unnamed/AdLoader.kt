package unnamed

import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * The banner's load callback (AdState.mainThreadExecutor): a failed load is retried 15 s later,
 * at most four times in a row.
 */
public class AdLoader : AdLoadCallback<BannerAd> {

    override fun onAdFailedToLoad(error: LoadAdError): Unit {
        val a = AdState.adsReady
        if (VpnEnvironment.adsSuppressed) return
        // Both early returns leave the failure counter and pending flag unchanged.
        if (VpnEnvironment.adsAllowed == false) return

        // Retry a limited number of times after a delay
        if (AdState.appOpenFailureCount++ < 4) {
            // appOpenFailureCount is read before the increment, so failures 1 to 4 each schedule a
            // retry 15 seconds later. The fifth and later failures clear the pending flag, and the
            // counter keeps growing until a load succeeds.
            AdState.pendingAppOpen = true
            Handler(Looper.getMainLooper()).postDelayed(ViewPostTask(2, this), 15 * 1000L)
        } else
            AdState.pendingAppOpen = false

        val message = "Falha ao carregar Banner (${error.code}: ${error.message})"
    }

    override fun onAdLoaded(ad: BannerAd): Unit {
        // Resetting here gives the next run of failures the full retry budget again.
        AdState.appOpenFailureCount = 0
        AdState.pendingAppOpen = false
        val a = "BannerAd(onAdLoaded) isShown(${AdState.adLoader?.isShown}) isHovered(${AdState.adLoader?.isHovered}) width(${AdState.adLoader?.width}) height(${AdState.adLoader?.height})"
        val thisAdReady = BannerEventListener()
        ad.setAdEventCallback(thisAdReady)
    }
}
