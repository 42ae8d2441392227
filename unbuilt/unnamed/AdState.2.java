// Not yet built: the rest of AdManager (now unnamed/AdState), to rejoin AdState with the ads issue.
package unnamed;

public final class AdManager {
    public static AdState adState;
    public static final AdLoader mainThreadExecutor;
        adState = AdState.INITIAL;
        mainThreadExecutor = new AdLoader();

    /**
     * Shows only while the process lifecycle is at least RESUMED, ads are ready, and no
     * interstitial is on screen.
     */
    public static void showInterstitialIfReady(SharedPreferences tokenTag, androidx.fragment.app.l fragmentActivity) {
        boolean meetsMinTime;
        boolean shouldShow;
        if (ProcessLifecycle.processOwner.lifecycleRegistry.currentState.compareTo(LifecycleState.RESUMED) < 0 || AppState.adsDisabled || !adsReady || interstitialShowing) {
            return;
        }
        // Needs strictly more than 60000 ms since lastAdShownTime. Shown at t=0, the next show is
        // allowed at t=60001.
        meetsMinTime = lastAdShownTime + 60000L < System.currentTimeMillis();
        // Blocks only when the cap is reached and nothing is loaded. An interstitial already
        // loaded is still shown after the cap is reached. With no ad and the cap not reached, a
        // load is scheduled at once instead of a show.
        shouldShow = canShowInterstitial(tokenTag) && interstitialAd == null;
        boolean canShow = !shouldShow;
        boolean show = canShow && meetsMinTime;
        new StringBuilder("Exibir Intersticial? ").append(show).append(' ')
                .append(!show && !meetsMinTime
                        ? "(Só daqui a ~" + (lastAdShownTime + 60000L - System.currentTimeMillis()) / 1000L + "s)" : "")
                .toString();
        if (!show) {
            return;
        }
        InterstitialAdHandle interstitial = interstitialAd;
        if (interstitial == null) {
            Context appContext = fragmentActivity.getApplicationContext();
            appContext.getClass();
            scheduleInterstitialLoad(0L, appContext);
            return;
        }
        // The callback is set on the ad before show is called, so it is in place for the first
        // event.
        InterstitialShowCallback callback = new InterstitialShowCallback(tokenTag, fragmentActivity);
        ads_mobile_sdk.ai1 impl = (ads_mobile_sdk.ai1) interstitial;
        impl.c.setValue(impl, ads_mobile_sdk.ai1.e[0], callback);
        if (interstitialAd != null) {
            ((ads_mobile_sdk.ai1) interstitialAd).b.a(fragmentActivity);
        }
    }}
