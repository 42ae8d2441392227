package unnamed;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;

/** The banner's event callback: the app takes the SDK's handling of each banner event as it is. */
public final class BannerEventListener implements BannerAdEventCallback {
}
