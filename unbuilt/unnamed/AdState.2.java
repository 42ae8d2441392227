// Not yet built: the rest of AdManager (now unnamed/AdState), to rejoin AdState with the ads issue.
package unnamed;

public final class AdManager {
    public static AdState adState;
    public static final AdLoader mainThreadExecutor;
    public static final FullScreenAdListener fullScreenAdListener;
        adState = AdState.INITIAL;
        mainThreadExecutor = new AdLoader();
        fullScreenAdListener = new FullScreenAdListener(18);

    /**
     * Does nothing while ads are disabled, an app open load is running, or ads are already marked
     * ready.
     */
    public static void checkConsentAndLoad(Activity activity) {
        if (AppState.adsDisabled || appOpenLoading || adsReady) {
            return;
        }

        ConsentRequestBuilder requestBuilder = new ConsentRequestBuilder(activity.getApplicationContext());
        for (String testId : (List<String>) testDeviceIds) {
            ((ArrayList) requestBuilder.testDeviceIds).add(testId);
        }
        ConsentConfigBuilder configBuilder = new ConsentConfigBuilder(19, false);
        configBuilder.options = requestBuilder.build();
        ConsentRequest consentRequest = new ConsentRequest(configBuilder);
        zzj consentInfo = zza.zza(activity).zzb();
        consentInfo.requestConsentInfoUpdate(
                activity,
                consentRequest,
                new MultiCallbackHandler(0, activity, consentInfo),
                new ConsentErrorListener(13)
        );
        // requestConsentInfoUpdate completes asynchronously, so this check reflects the consent
        // state already stored when it runs.
        if (consentInfo.canRequestAds()) {
            Context appContext = activity.getApplicationContext();
            // getClass() throws NullPointerException here if the context is null.
            appContext.getClass();
            loadAppOpenAd(appContext);
        }
    }

    public static void loadAppOpenAd(Context applicationContext) {
        if (!AppState.adsDisabled && !appOpenLoading && !adsReady) {
            // Set before the coroutine launches, so a repeat call made before the load finishes
            // returns at the guard above.
            appOpenLoading = true;

            CoroutineContextType dispatcher = DispatcherHolder.mainDispatcher;

            CoroutineLauncher.launch(ScopeFactory.scopeOf(CoroutineDispatchers.main), null, null, new CoroutineTask(applicationContext, null, 0), 3);
        }
    }

    public static void scheduleRewardedLoad(Context context, long delayMillis, boolean showAfterLoad) {
        if (adsReady && !rewardedScheduled && rewardedAd == null && !AppState.adsDisabled && (AppState.adsAllowed || AppState.limitedAdsAllowed)) {
            SharedPreferences tokenTag = PreferencesProvider.getPreferences(context.getApplicationContext());
            tokenTag.getClass();
            if (canShowRewarded(tokenTag)) {
                return;
            }
            rewardedScheduled = true;
            long currentTime = System.currentTimeMillis();
            // The delay is stretched to reach rewardedRetryTime and never shortened. With retry at
            // now+20000 and a requested 5000, it waits 20000. A retry time already past gives a
            // negative value, so the requested delay stands.
            long effectiveDelay = rewardedRetryTime - currentTime;
            if (effectiveDelay > delayMillis) {
                delayMillis = effectiveDelay;
            }
            String message = "O Rewarded será carregado daqui a " + (delayMillis / 1000) + "s";
            new Handler(Looper.getMainLooper()).postDelayed(new ScheduledRewardedLoad(showAfterLoad, tokenTag), delayMillis);
        }
    }

    /**
     * Bit 2 of mask forces a zero delay. mask 3 gives 0, and mask 1 uses delayMillis.
     */
    public static void scheduleRewardedLoadDefault(Context context, int mask, long delayMillis) {
        long effectiveDelay = (mask & 2) != 0 ? 0L : delayMillis;
        scheduleRewardedLoad(context, effectiveDelay, false);
    }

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
