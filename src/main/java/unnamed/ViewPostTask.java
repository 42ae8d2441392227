package unnamed;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;

/**
 * Kind 26: 3 s after the server sheet asked for the servers' status, a server that has not
 * answered stops showing as loading, and the sheet's buttons come back. Kind 2: the banner's
 * retry, a new load into the shared banner.
 */
public final class ViewPostTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewPostTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            if (AdState.adLoader != null) {
                AdState.adLoader.loadAd(new BannerAdRequest.Builder(AdState.adUnitIdInterstitial, AdState.adState).build(), (AdLoader) target);
            }
            return;
        }
        ServerListFragment fragment = (ServerListFragment) target;
        if (!fragment.isAdded() || fragment.serverListAdapter == null) {
            return;
        }
        for (Object element : fragment.serverListAdapter.servers) {
            ((ServerItem) element).loading = false;
        }
        fragment.serverListAdapter.notifyDataSetChanged();
        fragment.setLoading(false);
    }
}
