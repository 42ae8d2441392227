/*
 * Keeps the app's ad state in static fields and decides when app-open, interstitial and rewarded
 * ads may load or show. checkConsentAndLoad starts a consent update and, if ads can already be
 * requested, loadAppOpenAd launches a coroutine. The schedule methods post delayed loads on the
 * main looper only while adsReady is true, and each first asks a limit check. A limit check
 * compares the stored daily and hourly tokens from VpnEnvironment.tokenFor with the current ones
 * and resets a counter when a period changes. The scheduled flags stop a second load being posted
 * while one is pending.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdState {
    /**
     * Loaded rewarded ad, or null; scheduleRewardedLoad does nothing while it is non-null.
     */
    public static RewardedAd rewardedAd;
    /**
     * Set just before a rewarded load is posted; while true, further scheduleRewardedLoad calls
     * return early.
     */
    public static boolean rewardedScheduled;
    public static int rewardedFailures;
    public static boolean appOpenLoading;
    public static boolean adsReady;
    /**
     * Epoch milliseconds of the last shown ad; showInterstitialIfReady needs 60 000 ms to have
     * passed since then.
     */
    public static long lastAdShownTime;
    /**
     * While true, showInterstitialIfReady returns at once, so a second interstitial cannot start
     * over one already on screen.
     */
    public static boolean interstitialShowing;
    /**
     * Epoch milliseconds before which a rewarded load is not run; scheduleRewardedLoad stretches
     * its delay to reach it, and persist saves it.
     */
    public static long rewardedRetryTime;
    public static long lastLoadTime;
    /**
     * Banner view; loadBanner removes it from its parent ViewGroup and drops it once the banner is
     * no longer enabled.
     */
    public static AdView adLoader;
    // Home's banner may show: the user is not pro.
    public static boolean bannerEnabled;
    // The banner's size, as its container last measured it, and its load callback.
    public static AdSize adState = AdSize.BANNER;
    public static final AdLoader mainThreadExecutor = new AdLoader();
    public static boolean pendingAppOpen;
    public static int retryCount;
    public static AppOpenAd appOpenAd;
    public static boolean appOpenScheduled;
    public static int appOpenFailureCount;
    public static InterstitialAd interstitialAd;
    public static boolean interstitialScheduled;
    public static int interstitialFailures;
    // This session's counters, and when the app was first opened.
    public static long firstOpenTime;
    public static int showCount;
    public static int loadCount;
    public static int skipCount;
    /**
     * Hashed device IDs added to the consent debug settings in checkConsentAndLoad.
     */
    public static final List testDeviceIds = Arrays.asList(new String[]{
        "F0A6450349273DDA558187A993979325",
        "D31AA9D8CF6C1EFF949B3D87EB02167F",
        "1F0F82AACDBCFB075D29E42DEBAA911E",
        "1D3EC922C9DB6C4120788C3D20B46407",
        "FCF3E6FC01FA56BEDD21F7E1615EF017",
        "2DE6E0CE70F9EBA865B279693B4B7EBB"
    });
    public static final String appId;
    public static final String adUnitIdAppOpen;
    public static final String adUnitIdInterstitial;
    public static final String adUnitIdRewarded;
    public static final String adUnitIdNative;
    public static final ArrayList pendingRequests;
    public static final AdsHelper rewardedListener;
    public static final InterstitialAdListener interstitialListener;
    public static final FullScreenAdListener fullScreenAdListener;

    static {
        appId = "ca-app-pub-0000000000000000~0000000000";
        adUnitIdAppOpen = "ca-app-pub-0000000000000000/0000000001";
        adUnitIdInterstitial = "ca-app-pub-0000000000000000/0000000002";
        adUnitIdRewarded = "ca-app-pub-0000000000000000/0000000003";
        adUnitIdNative = "ca-app-pub-0000000000000000/0000000004";
        pendingRequests = new ArrayList();
        // These listener objects are built once, when the class loads, and last as long as the
        // class.
        rewardedListener = new AdsHelper(17);
        interstitialListener = new InterstitialAdListener(17);
        fullScreenAdListener = new FullScreenAdListener(18);
    }

    /**
     * Drops every held ad reference; an app-open or interstitial ad that was still held also
     * counts one more toward its daily and hourly totals.
     */
    public static void resetAdState(SharedPreferences tokenTag) {
        adLoader = null;
        rewardedAd = null;
        if (appOpenAd != null) {
            appOpenAd = null;
            updateAppOpenCounters(tokenTag);
        }
        if (interstitialAd != null) {
            interstitialAd = null;
            updateInterstitialCounters(tokenTag);
        }
    }

    /**
     * Adds one to the app-open daily and hourly counters, starting a counter again at 1 when its
     * period token has changed. Example: same daily token and stored count 3 gives 4; a new hourly
     * token stores that token and sets the hourly count to 1.
     */
    public static void updateAppOpenCounters(SharedPreferences tokenTag) {
        String currentDailyToken = VpnEnvironment.tokenFor(false);
        String lastDailyToken = tokenTag.getString("ks6dlFx", "");
        String currentHourlyToken = VpnEnvironment.tokenFor(true);
        String lastHourlyToken = tokenTag.getString("hAPdtA1", "");

        SharedPreferences.Editor editor = tokenTag.edit();
        // A token that differs from the stored one means a new period, so the count restarts at 1
        // rather than adding to the old period's count.
        if (!currentDailyToken.equals(lastDailyToken)) {
            editor.putString("ks6dlFx", currentDailyToken);
            editor.putInt("sR3sd4", 1);
        } else {
            editor.putInt("sR3sd4", tokenTag.getInt("sR3sd4", 0) + 1);
        }
        if (!currentHourlyToken.equals(lastHourlyToken)) {
            editor.putString("hAPdtA1", currentHourlyToken);
            editor.putInt("fTHfz4g", 1);
        } else {
            editor.putInt("fTHfz4g", tokenTag.getInt("fTHfz4g", 0) + 1);
        }
        // Both counters are written together in one apply, which saves asynchronously.
        editor.apply();
    }

    /**
     * Same scheme as updateAppOpenCounters, but on the interstitial's own preference keys, so the
     * two ad types keep separate totals.
     */
    public static void updateInterstitialCounters(SharedPreferences tokenTag) {
        String currentDailyToken = VpnEnvironment.tokenFor(false);
        String lastDailyToken = tokenTag.getString("Bs6dlTz", "");
        String currentHourlyToken = VpnEnvironment.tokenFor(true);
        String lastHourlyToken = tokenTag.getString("lA4dtxV", "");

        SharedPreferences.Editor editor = tokenTag.edit();
        if (!currentDailyToken.equals(lastDailyToken)) {
            editor.putString("Bs6dlTz", currentDailyToken);
            editor.putInt("VkB8aR", 1);
        } else {
            editor.putInt("VkB8aR", tokenTag.getInt("VkB8aR", 0) + 1);
        }
        if (!currentHourlyToken.equals(lastHourlyToken)) {
            editor.putString("lA4dtxV", currentHourlyToken);
            editor.putInt("PkHfz5S", 1);
        } else {
            editor.putInt("PkHfz5S", tokenTag.getInt("PkHfz5S", 0) + 1);
        }
        editor.apply();
    }

    public static void checkConsentAndLoad(Activity activity) {
        // Returns early while ads are off, an app-open load is already running, or the SDK is
        // already marked ready.
        if (VpnEnvironment.adsDisabled || appOpenLoading || adsReady) {
            return;
        }

        ConsentDebugSettings.Builder requestBuilder = new ConsentDebugSettings.Builder(activity.getApplicationContext());
        for (String testId : (List<String>) testDeviceIds) {
            requestBuilder.addTestDeviceHashedId(testId);
        }
        ConsentRequestParameters.Builder configBuilder = new ConsentRequestParameters.Builder();
        configBuilder.setConsentDebugSettings(requestBuilder.build());
        ConsentRequestParameters consentRequest = configBuilder.build();
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        // The consent update is asynchronous; its result goes to MultiCallbackHandler and any
        // error to ConsentErrorListener.
        consentInfo.requestConsentInfoUpdate(
                activity,
                consentRequest,
                new MultiCallbackHandler(0, activity, consentInfo),
                new ConsentErrorListener(13)
        );
        // Checked right after the request is started, not in its callback, so it reflects the
        // consent state already stored on the device at this moment.
        if (consentInfo.canRequestAds()) {
            Context appContext = activity.getApplicationContext();
            // getClass() dereferences the context, so a null one fails here instead of inside the
            // coroutine.
            appContext.getClass();
            loadAppOpenAd(appContext);
        }
    }

    public static void loadAppOpenAd(Context applicationContext) {
        if (!VpnEnvironment.adsDisabled && !appOpenLoading && !adsReady) {
            // Set before launching so that repeated calls while the coroutine runs hit the guard
            // above and return.
            appOpenLoading = true;

            CoroutineDispatcher dispatcher = Dispatchers.getMain();

            // Starts CoroutineTask in a new scope on the main dispatcher; this method returns
            // without waiting for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(applicationContext, null, 0));
        }
    }

    // Returns true once the daily or hourly app open limit has been reached.
    public static boolean isAppOpenAllowed(SharedPreferences tokenTag) {
        // A daily token that differs from the stored one starts a new day: the day's count goes
        // back to 0 and the limit counts as not reached. The hourly count is left as it was.
        String token = VpnEnvironment.tokenFor(false);
        if (!token.equals(tokenTag.getString("ks6dlFx", ""))) {
            SharedPreferences.Editor editor = tokenTag.edit();
            editor.putString("ks6dlFx", token);
            editor.putInt("sR3sd4", 0); // MAX_DAILY_APPOPEN
            editor.apply();
            return false;
        }
        // Daily limit 6, hourly limit 2. Example: daily count 3 in the same hour with an hourly
        // count of 2 returns true; a daily count of 6 returns true without reading the hourly
        // count.
        int count = tokenTag.getInt("sR3sd4", 0);
        new StringBuilder("Limite de Exibição (AppOpen) \"").append((count) >= 6).append("\" MAX_DAILY_APPOPEN(").append(count).append("/").append(6).append(")");
        if (count < 6) {
            String hourToken = VpnEnvironment.tokenFor(true);
            // A new hour resets only the hourly count to 0 and reports the limit as not reached.
            if (!hourToken.equals(tokenTag.getString("hAPdtA1", ""))) {
                SharedPreferences.Editor editor = tokenTag.edit();
                editor.putString("hAPdtA1", hourToken);
                editor.putInt("fTHfz4g", 0); // MAX_HOURLY_APPOPEN
                editor.apply();
                return false;
            }
            count = tokenTag.getInt("fTHfz4g", 0);
            new StringBuilder("Limite de Exibição (AppOpen) \"").append((count) >= 2).append("\" MAX_HOURLY_APPOPEN(").append(count).append("/").append(2).append(")");
            if (count < 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when the rewarded limit is not reached, rewardState equals 3, and less than
     * rewardWindow milliseconds remain before rewardExpiry. canShowRewarded may write preferences
     * on the way.
     */
    public static boolean isRewardedWithinWindow(SharedPreferences tokenTag) {
        if (!canShowRewarded(tokenTag) && VpnEnvironment.rewardState == 3) {
            // Example: rewardExpiry 10 000 ms from now with rewardWindow 30 000 gives 10 000 < 30
            // 000, so true.
            return VpnEnvironment.rewardExpiry - System.currentTimeMillis() < VpnEnvironment.rewardWindow;
        } else {
            return false;
        }
    }

    // Returns true once the daily or hourly interstitial limit has been reached.
    public static boolean canShowInterstitial(SharedPreferences tokenTag) {
        String dailyToken = VpnEnvironment.tokenFor(false);
        if (!dailyToken.equals(tokenTag.getString("Bs6dlTz", ""))) {
            SharedPreferences.Editor editor = tokenTag.edit();
            editor.putString("Bs6dlTz", dailyToken);
            editor.putInt("VkB8aR", 0); // MAX_DAILY_INTERSTICIAL
            editor.apply();
            return false;
        }
        int count = tokenTag.getInt("VkB8aR", 0);
        new StringBuilder("Limite de Exibição (Intersticial) \"").append((count) >= 6).append("\" MAX_DAILY_INTERSTICIAL(").append(count).append("/").append(6).append(")");
        if (count < 6) {
            String hourToken = VpnEnvironment.tokenFor(true);
            if (!hourToken.equals(tokenTag.getString("lA4dtxV", ""))) {
                SharedPreferences.Editor editor = tokenTag.edit();
                editor.putString("lA4dtxV", hourToken);
                editor.putInt("PkHfz5S", 0); // MAX_HOURLY_INTERSTICIAL
                editor.apply();
                return false;
            }
            count = tokenTag.getInt("PkHfz5S", 0);
            new StringBuilder("Limite de Exibição (Intersticial) \"").append((count) >= 1).append("\" MAX_HOURLY_INTERSTICIAL(").append(count).append("/").append(1).append(")");
            if (count < 1) {
                return false;
            }
        }
        return true;
    }

    // Returns true once the daily or hourly rewarded limit has been reached.
    public static boolean canShowRewarded(SharedPreferences tokenTag) {
        String dailyToken = VpnEnvironment.tokenFor(false);
        if (!dailyToken.equals(tokenTag.getString("gd4Lrfa", ""))) {
            SharedPreferences.Editor editor = tokenTag.edit();
            editor.putString("gd4Lrfa", dailyToken);
            editor.putInt("adXs5SFd", 0); // REWARD_DAILY_COUNT
            editor.apply();
            return false;
        }
        int count = tokenTag.getInt("adXs5SFd", 0);
        new StringBuilder("Limites de Exibição (Rewarded) \"").append((count) >= 24).append("\" REWARD_DAILY_COUNT(").append(count).append("/").append(24).append(")");
        if (count < 24) {
            String hourToken = VpnEnvironment.tokenFor(true);
            if (!hourToken.equals(tokenTag.getString("Ss5fGn2", ""))) {
                SharedPreferences.Editor editor = tokenTag.edit();
                editor.putString("Ss5fGn2", hourToken);
                editor.putInt("drVw5ad", 0); // REWARD_HOURLY_COUNT
                editor.apply();
                return false;
            }
            count = tokenTag.getInt("drVw5ad", 0);
            new StringBuilder("Limites de Exibição (Rewarded) \"").append((count) >= 8).append("\" REWARD_HOURLY_COUNT(").append(count).append("/").append(8).append(")");
            if (count < 8) {
                return false;
            }
        }
        return true;
    }

    public static void scheduleAppOpenLoad(long delayMillis, Context c) {
        // Needs ads enabled, the SDK ready, no load pending or ad held, and either full or limited
        // ads allowed.
        if (!VpnEnvironment.adsDisabled && adsReady && !appOpenScheduled && appOpenAd == null && (VpnEnvironment.adsAllowed || VpnEnvironment.limitedAdsAllowed)) {
            SharedPreferences tokenTag = PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext());
            tokenTag.getClass();
            // This check returns true when a limit is reached, so true here means no load is
            // scheduled.
            if (isAppOpenAllowed(tokenTag)) {
                return;
            }
            // Set before posting; until it is cleared, later calls are ignored even with a
            // different delay.
            appOpenScheduled = true;
            String message = "O AppOpen será carregado daqui a " + (delayMillis / 1000) + "s";
            new Handler(Looper.getMainLooper()).postDelayed(new ScheduledAppOpenLoad(0), delayMillis);
        }
    }

    public static void scheduleInterstitialLoad(long delayMillis, Context c) {
        // Unlike the app-open and rewarded schedulers, limitedAdsAllowed alone is not enough here;
        // adsAllowed must be true.
        if (adsReady && !interstitialScheduled && interstitialAd == null && VpnEnvironment.adsAllowed && !VpnEnvironment.adsDisabled) {
            SharedPreferences tokenTag = PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext());
            tokenTag.getClass();
            if (canShowInterstitial(tokenTag)) {
                return;
            }
            interstitialScheduled = true;
            String message = "O Intersticial será carregado daqui a " + (delayMillis / 1000) + "s";
            new Handler(Looper.getMainLooper()).postDelayed(new ScheduledAppOpenLoad(1), delayMillis);
        }
    }

    public static void scheduleRewardedLoad(Context context, long delayMillis, boolean showAfterLoad) {
        if (adsReady && !rewardedScheduled && rewardedAd == null && !VpnEnvironment.adsDisabled && (VpnEnvironment.adsAllowed || VpnEnvironment.limitedAdsAllowed)) {
            SharedPreferences tokenTag = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            tokenTag.getClass();
            if (canShowRewarded(tokenTag)) {
                return;
            }
            rewardedScheduled = true;
            long currentTime = System.currentTimeMillis();
            // The delay becomes the larger of the requested delay and the time left until
            // rewardedRetryTime. Example: retry time 30 000 ms ahead and a 5 000 ms request gives
            // 30 000; a retry time already passed gives a negative gap, so the 5 000 ms stays.
            long effectiveDelay = rewardedRetryTime - currentTime;
            if (effectiveDelay > delayMillis) {
                delayMillis = effectiveDelay;
            }
            String message = "O Rewarded será carregado daqui a " + (delayMillis / 1000) + "s";
            new Handler(Looper.getMainLooper()).postDelayed(new ScheduledRewardedLoad(showAfterLoad, tokenTag), delayMillis);
        }
    }

    public static void scheduleRewardedLoadDefault(Context context, int mask, long delayMillis) {
        // Bit 2 of mask forces a zero delay. Example: mask 2 loads at once; mask 0 uses
        // delayMillis. The ad is never shown straight after this load.
        long effectiveDelay = (mask & 2) != 0 ? 0L : delayMillis;
        scheduleRewardedLoad(context, effectiveDelay, false);
    }

    public static void showInterstitialIfReady(SharedPreferences tokenTag, FragmentActivity fragmentActivity) {
        boolean meetsMinTime;
        boolean shouldShow;
        // Only acts while the whole process is at least RESUMED, ads are on, the SDK is ready and
        // no interstitial is on screen.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0 || VpnEnvironment.adsDisabled || !adsReady || interstitialShowing) {
            return;
        }
        meetsMinTime = lastAdShownTime + 60000L < System.currentTimeMillis();
        // True only when the limit is reached and no ad is loaded; an ad that is already loaded
        // may still be shown after the limit is reached.
        shouldShow = canShowInterstitial(tokenTag) && interstitialAd == null;
        boolean canShow = !shouldShow;
        boolean show = canShow && meetsMinTime;
        // Example of the wait text: lastAdShownTime 45 000 ms ago gives "(Só daqui a ~15s)".
        new StringBuilder("Exibir Intersticial? ").append(show).append(' ')
                .append(!show && !meetsMinTime
                        ? "(Só daqui a ~" + (lastAdShownTime + 60000L - System.currentTimeMillis()) / 1000L + "s)" : "")
                .toString();
        if (!show) {
            return;
        }
        InterstitialAd interstitial = interstitialAd;
        // Nothing loaded yet: request an immediate load instead of showing;
        // scheduleInterstitialLoad checks the limit again itself.
        if (interstitial == null) {
            Context appContext = fragmentActivity.getApplicationContext();
            appContext.getClass();
            scheduleInterstitialLoad(0L, appContext);
            return;
        }
        // The callback is attached before show so that it receives the show's events.
        InterstitialShowCallback callback = new InterstitialShowCallback(tokenTag, fragmentActivity);
        interstitial.setAdEventCallback(callback);
        if (interstitialAd != null) {
            interstitialAd.show(fragmentActivity);
        }
    }

    /** Keeps the load times that App reads back on the next start ("lrtms", "nrtms"). */
    /**
     * Home's banner: allowed for users that are not pro (it is placed once the SDK has started). An
     * existing banner goes away when it is no longer allowed.
     */
    public static void loadBanner(SharedPreferences prefs, Activity activity) {
        // Recomputed on every call, so a change in either flag takes effect the next time this
        // runs.
        bannerEnabled = !VpnEnvironment.adsDisabled && !VpnEnvironment.dataVerified;
        // Only a banner attached to a ViewGroup is removed and dropped; one with no parent stays
        // referenced.
        if (!bannerEnabled && adLoader != null && adLoader.getParent() instanceof ViewGroup) {
            ((ViewGroup) adLoader.getParent()).removeView(adLoader);
            adLoader = null;
        }
    }

    public static void persist(SharedPreferences prefs) {
        // Both times are written in one asynchronous apply.
        prefs.edit().putLong("lrtms", lastLoadTime).putLong("nrtms", rewardedRetryTime).apply();
    }
}
