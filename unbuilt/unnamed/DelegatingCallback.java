/*
 * Adapts one target object to many callback interfaces: each method casts target to the type its
 * interface needs and either forwards the call or does the work itself. The handlers cover menu
 * navigation, building hh0 for a database configuration, SQLite clean-up, replaying events through
 * B, caching window insets, and reflective instance creation. They also cover an HTTP POST of
 * gzip-compressed JSON, content commits into a view, billing acknowledgements, WebView start-up
 * and request callbacks. The kind byte picks the branch in d(), g() and run(). No state is shared
 * between calls apart from the two final fields.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ProMonitor;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.ui.imex.Importar;
import com.cyvetor.tlstunnel.utils.mediation.GamRewardedCustomEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DelegatingCallback implements d3, ta1, rr, cc1, mr0, b22, OnSuccessListener, OnCompleteListener, z71,
        AcknowledgePurchaseResponseListener, ProductDetailsResponseListener, vl, nn, hb1, e22,
        com.mbridge.msdk.config.activity.backdispatcher.b, WebViewCompat.WebViewStartUpCallback, n12 {
    /**
     * d(), g() and run() choose their branch by this value. The other methods rely only on target
     * having the right type.
     */
    public final byte kind;
    public final Object target;

    public DelegatingCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        VCCpt.i((VCCpt) this.target);
    }

    @Override
    public boolean a(MenuItem item) {
        // The animation set depends on whether parent.g finds a w2 for the item id. The item's
        // order decides whether navigation pops up to the id taken from controller.g() with
        // saveState true, or uses -1 and false.
        c71 menuNavigator = (c71) this.target;

        item.getClass();

        r61 controller = menuNavigator.b;

        x61 current = controller.f();

        current.getClass();

        z61 parent = current.c;

        parent.getClass();

        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        if (parent.g(item.getItemId()) instanceof w2) {
            enterAnim = R.anim.APKTOOL_DUPLICATE_anim_0x7f01002e;
            exitAnim = R.anim.APKTOOL_DUPLICATE_anim_0x7f01002f;
            popEnterAnim = R.anim.APKTOOL_DUPLICATE_anim_0x7f010030;
            popExitAnim = R.anim.APKTOOL_DUPLICATE_anim_0x7f010031;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;

            exitAnim = R.animator.nav_default_exit_anim;

            popEnterAnim = R.animator.nav_default_pop_enter_anim;

            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }

        int popUpTo;
        boolean saveState;
        // Order 0 gives 0 & 196608 = 0, so popUpTo is looked up and saveState is true. Order 65536
        // gives 65536 & 196608 = 65536, which is non-zero, so popUpTo is -1.
        if ((item.getOrder() & 196608) == 0) {
            int graphFlag = z61.h;

            popUpTo = jx.u(controller.g()).b.b;

            saveState = true;
        } else {
            popUpTo = -1;

            saveState = false;
        }

        f71 options = new f71(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);

        try {
            menuNavigator.a(item.getItemId(), options);

            x61 destination = controller.f();

            // Returns true only when a current destination exists after navigating and qy.B
            // matches it against the item id.
            return destination != null && qy.B(item.getItemId(), destination);
        } catch (IllegalArgumentException e) {

            int destinationFlag = x61.f;

            Context context = menuNavigator.a;

            int itemId = item.getItemId();

            String name;

            // Ids up to 16777215 are shown as plain numbers. Larger ids are looked up as resource
            // names, and the number is used instead when the lookup throws NotFoundException.
            if (itemId <= 16777215) {
                name = String.valueOf(itemId);
            } else {

                try {
                    name = context.getResources().getResourceName(itemId);

                    name.getClass();
                } catch (Resources.NotFoundException notFound) {
                    name = String.valueOf(itemId);
                }
            }

            String message = "Ignoring onNavDestinationSelected for MenuItem " + name
                    + " as it cannot be found from the current destination " + controller.f();

            // A navigation that throws IllegalArgumentException is reported to the caller as not
            // handled.
            return false;
        }
    }


    @Override
    public o12 c(m12 configuration) {
        Context context = (Context) this.target;

        String name = configuration.b;

        a8 callback = configuration.c;

        callback.getClass();

        // A null or empty name sends the message to t6.o and returns null. Otherwise hh0 is built
        // with the Context held in target and two true flags.
        if (!(name != null && name.length() != 0)) {
            t6.o("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        } else {
            return new hh0(context, name, callback, true, true);
        }
    }

    @Override
    public Object d() {

        Object source = this.target;

        switch (this.kind) {

            case 24: {
                dr1 store = (dr1) ((ba2) source).e;

                SQLiteDatabase database = store.h();

                // Both statements run in one transaction. If either throws, endTransaction rolls
                // back, because setTransactionSuccessful was never reached, so log_event_dropped
                // is never cleared without the last_metrics_upload_ms update.
                database.beginTransaction();

                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();

                    // The number from store.b.b() is concatenated straight into the SQL text.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.b())
                            .execute();

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return null;
            }

            default: {
                r5 uploader = (r5) source;

                // Each event returned by l is passed to B with 1 and false. An empty result does
                // nothing.
                for (bg event : (Iterable<bg>) ((dr1) uploader.d).l(new kq1((byte) 8))) {
                    ((dd) uploader.e).B(event, 1, false);
                }

                return null;
            }
        }
    }

    @Override
    public void e() {

        oz1 holder = (oz1) this.target;

        CheckableImageButton toggleButton = holder.d;

        ca.N(toggleButton, holder.i, toggleButton.getContentDescription());
    }

    @Override
    public zg2 f(View view, zg2 insets) {

        i22 holder = (i22) this.target;

        ArrayList entries = holder.b;

        wg2 impl = insets.a;

        // Builds one zo0 from the current insets of types 519 and 64, and another from their
        // values ignoring visibility.
        zo0 current = zo0.b(impl.f(519), impl.f(64));

        zo0 ignoringVisibility = zo0.b(impl.g(519), impl.g(64));

        // Only a change against the values cached in holder.c and holder.d updates the cache and
        // walks entries, from last to first. Unchanged insets are returned at once.
        if (!current.equals(holder.c) || !ignoringVisibility.equals(holder.d)) {

            holder.c = current;

            holder.d = ignoringVisibility;

            for (int index = entries.size() - 1; index >= 0; index--) {

                ArrayList list = ((rh1) entries.get(index)).a;

                int last = list.size() - 1;

                if (last >= 0) {
                    throw nq2.j(last, list);
                }
            }
        }

        return insets;
    }

    @Override
    public Object g() {

        Object source = this.target;

        switch (this.kind) {

            case 2: {

                Constructor constructor = (Constructor) source;

                Object instance = null;

                try {
                    // A null argument array means no arguments, so the constructor must take none.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + am1.b(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is unwrapped and handed to yh2.s. If that
                    // call returns, instance is still null and null is returned.
                    yh2.s("Failed to invoke constructor '" + am1.b(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    bu2 filter = am1.a;
                    yh2.s("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }

                return instance;
            }

            default: {

                Class type = (Class) source;

                try {
                    // Any exception from p92.a.a is wrapped in a RuntimeException naming the type,
                    // so callers see a single exception type.
                    return p92.a.a(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
        }
    }

    public hm sendTransportRequest(dd request) throws IOException {

        im backend = (im) this.target;

        URL url = (URL) request.b;

        if (Log.isLoggable(ny2.F("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url);
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // Connect waits at most 30 s and each read at most 130 s. Redirects are not followed
        // automatically, so the 301/302/307 branch below can return the Location to the caller.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) request.d;

        // The API key header is sent only when request.d is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Both streams are closed in reverse order, close failures are added as suppressed
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {

            bf0 encoder = backend.a;

            gf payload = (gf) request.c;

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));

            gs0 encoderConfig = (gs0) encoder.b;

            ws0 eventWriter = new ws0(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);

            eventWriter.e(payload);
            eventWriter.g();
            // The BufferedWriter is never closed itself, so this flush is what moves its buffered
            // text into the gzip stream before try-with-resources closes that stream.
            eventWriter.b.flush();

        } catch (ConnectException | UnknownHostException e) {

            ny2.C("CctTransportBackend", "Couldn't open connection, returning with 500", e);

            return new hm(500, null, 0L);

        } catch (g80 | IOException e) {

            ny2.C("CctTransportBackend", "Couldn't encode request, returning with 400", e);

            return new hm(400, null, 0L);

        }

        // getResponseCode sits outside the try, so an IOException here propagates to the caller
        // instead of becoming a status code.
        int responseCode = connection.getResponseCode();

        Integer code = responseCode;

        if (Log.isLoggable(ny2.F("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", code);
        }

        ny2.B("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));

        ny2.B("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // Redirects return their Location URL with a 0 third argument. Codes other than 200 return
        // with no URL and 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {

            if (responseCode != 200) {
                return new hm(responseCode, null, 0L);
            } else {

                // The body is gunzipped only when the response declares gzip. The a field of
                // sf.a's result becomes the third argument of the returned hm.
                try (InputStream inputStream = connection.getInputStream();
                     InputStream body = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream) : inputStream) {

                    long waitTime = sf.a(new BufferedReader(new InputStreamReader(body))).a;

                    return new hm(responseCode, null, waitTime);
                }
            }
        } else {

            String location = connection.getHeaderField("Location");

            return new hm(responseCode, new URL(location), 0L);
        }

    }

    @Override
    public Object i(b00 container) {

        pi1 executorKey = (pi1) this.target;

        return new mz((Context) container.a(Context.class), ((vb0) container.a(vb0.class)).c(),
                container.b(pi1.a(pk0.class)), container.c(m00.class),
                (Executor) container.f(executorKey));
    }

    public boolean performContentCommit(bf0 request, int flag, Bundle extras) {

        nb view = (nb) this.target;

        int sdk = Build.VERSION.SDK_INT;

        // From API 25, when bit 1 of flag is set, c() is called on request.b, and a throw there
        // refuses the commit. The extras are copied into a new Bundle, so the caller's Bundle is
        // never modified.
        if (sdk >= 25 && (flag & 1) != 0) {
            try {
                ((so0) request.b).c();
            } catch (Exception e) {
                return false;
            }

            Parcelable contentInfo = (Parcelable) ((so0) request.b).e();

            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }

            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        so0 content = (so0) request.b;

        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.b()));

        cv builder;

        // API 31 and later build through bv, and older versions fill a dv by hand. Both receive
        // the same clip and source value 2.
        if (sdk >= 31) {
            builder = new bv(clip, 2);
        } else {
            dv legacyBuilder = new dv();

            builder = legacyBuilder;

            legacyBuilder.b = clip;

            legacyBuilder.c = 2;
        }

        builder.c(content.d());
        builder.setExtras(extras);

        // The commit counts as accepted only when fc2.k returns null.
        return fc2.k(view, builder.build()) == null;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {

        bh callback = (bh) this.target;

        int flag = ProMonitor.initialFlag;

        // The billing result is only null-checked, so callback runs on every response code.
        result.getClass();

        callback.invoke();
    }

    @Override
    public void onActivityResult(Object result) {

        Object source = this.target;

        switch (this.kind) {

        }
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.u) this.target).a();
    }

    @Override
    public void onSuccess(WebViewStartUpResult startUpResult) {

        WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;

        Uri emptyUri = WebViewCompat.a;

        // Posting to the main looper makes the CallbackRunnable run on the main thread, whichever
        // thread reported success.
        new Handler(Looper.getMainLooper())
                .post(new CallbackRunnable(callback, startUpResult, (byte) 27));
    }

    @Override
    public void run() throws IOException {

        Object source = this.target;

        switch (this.kind) {

            case 10:
                ((w92) source).close();

                return;

            default: {

                ir0 callbackHolder = (ir0) source;

                lr0 request = callbackHolder.d;

                // compareAndSet(1, 4) moves the state atomically, so onResponseStarted fires at
                // most once, even if run is called again or another thread races it. In any other
                // state nothing happens.
                if (request.f.compareAndSet(1, 4)) {
                    callbackHolder.a.onResponseStarted(request, request.o);
                }

                return;
            }

        }

    }

}
