/*
 * Entry points of a WebView provider: initialize it with a start-up config and a dispatch handler,
 * list supported feature names, wrap a WebView into its provider boundary, and return the profile
 * store, statics and converter boundaries.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
    void initialize(WebViewStartUpConfig webViewStartUpConfig, DispatchHandler dispatchHandler);
    String[] getSupportedFeatures();
    WebViewProviderBoundaryInterface createWebView(WebView webView);
    ProfileStoreBoundaryInterface getProfileStore();
    StaticsBoundaryInterface getStatics();
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
