/*
 * Gives the rest of the program one class of static methods for platform calls that exist only on
 * newer Android levels. Nearly every method forwards its arguments to a single platform method and
 * returns its result. The only methods that choose between paths are getColorStateList, which
 * picks by drawable type, setPathOutline, which picks by SDK level, and startForegroundSafely,
 * which catches exceptions from starting a foreground service.
 */
package unnamed;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.LocusId;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Trace;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.concurrent.Executor;

/**
 * Static wrappers around platform APIs from newer Android releases.
 */
public abstract class AndroidCompatApi {
    public static boolean allowsSystemGeneratedContextualActions(Notification notification) {
        return notification.getAllowSystemGeneratedContextualActions();
    }

    public static LocusId createLocusId(String str) {
        return new LocusId(str);
    }

    public static Notification.BubbleMetadata getBubbleMetadata(Notification notification) {
        return notification.getBubbleMetadata();
    }

    /**
     * A plain ColorDrawable becomes a single-color list, a ColorStateListDrawable is only tested
     * for on API 29 and up where that class exists, and any other drawable, or an older device,
     * yields null.
     */
    public static ColorStateList getColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static LocusId getLocusId(Notification notification) {
        return notification.getLocusId();
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    public static int getEditChoicesBeforeSending(RemoteInput remoteInput) {
        return remoteInput.getEditChoicesBeforeSending();
    }

    public static String getLocusIdValue(LocusId locusId) {
        return locusId.getId();
    }

    public static WebViewRenderProcess getWebViewRenderProcess(WebView webView) {
        return webView.getWebViewRenderProcess();
    }

    public static void getWebViewRenderProcessClient(WebView webView) {
        webView.getWebViewRenderProcessClient();
    }

    public static boolean isContextual(Notification.Action action) {
        return action.isContextual();
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Arguments go to Insets.of in left, top, right, bottom order.
     */
    public static Insets createInsets(int i, int i2, int i3, int i4) {
        return Insets.of(i, i2, i3, i4);
    }

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

    /**
     * The callbacks are registered on this one activity, not on the whole application.
     */
    public static final void registerLifecycleCallbacks(Activity activity, LifecycleReporter.ActivityCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    public static void clearBubbleMetadata(Notification.Builder builder) {
        // Passing null leaves the builder with no bubble metadata.
        builder.setBubbleMetadata(null);
    }

    public static void setContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    public static void setEditChoicesBeforeSending(RemoteInput.Builder builder, int i) {
        builder.setEditChoicesBeforeSending(i);
    }

    /**
     * API 30 and up hands any path to OutlineHelper. API 29 uses LegacyOutlineHelper and ignores
     * an IllegalArgumentException from it. Below 29 only convex paths are applied, and a concave
     * path leaves the outline unchanged.
     */
    public static void setPathOutline(Outline outline, Path path) {
        if (Build.VERSION.SDK_INT >= 30) {
            OutlineHelper.setPath(outline, path);
        } else if (Build.VERSION.SDK_INT >= 29) {
            try {
                LegacyOutlineHelper.setPath(outline, path);
            } catch (IllegalArgumentException e) {
                // The path could not be applied; the outline is left as it was.
            }
        } else if (path.isConvex()) {
            LegacyOutlineHelper.setPath(outline, path);
        }
    }

    public static void clearWebViewRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }

    public static void setWebViewRenderProcessClient(WebView webView, Executor executor) {
        // The executor is registered together with a null client.
        webView.setWebViewRenderProcessClient(executor, null);
    }

    public static void startForeground(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    /**
     * Only ForegroundServiceStartNotAllowedException and SecurityException are caught; any other
     * exception from startForeground still reaches the caller.
     */
    public static void startForegroundSafely(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        // Failures are swallowed; the logger lookup has no effect.
        try {
            systemForegroundService.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            j41 logger = j41.e();
            String tag = SystemForegroundService.e;
            if (logger.a <= 5) {
            }
        } catch (SecurityException e) {
            j41 logger = j41.e();
            String tag = SystemForegroundService.e;
            if (logger.a <= 5) {
            }
        }
    }

}
