/*
 * Implements DownloadListener with an empty callback, so a WebView using it ignores download
 * requests.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
    }
}
