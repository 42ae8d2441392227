/*
 * Holds the suspend bodies behind many coroutine lambdas in one class, chosen by caseId 0 to 27,
 * with the default path standing for 28. create makes a fresh instance for a new continuation,
 * invoke casts its first argument and runs a fresh instance's invokeSuspend, and invokeSuspend
 * runs the body for caseId. Case 0 builds the server request for ServerAction and launches one
 * ConnectTask per server and port pair. Case 7 refreshes the server list view, and most of the
 * other cases drive ad views, callbacks and web views. Some cases take argument from create's obj,
 * while others carry this.argument forward. A case added in one switch needs matching casts in the
 * other two.
 */
package unnamed;

import ads_mobile_sdk.ci3;
import ads_mobile_sdk.lp3;
import ads_mobile_sdk.pk3;
import ads_mobile_sdk.ti3;
import ads_mobile_sdk.zi3;
import ads_mobile_sdk.zs3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.LinkAddress;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebViewCompat;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;
import com.cyvetor.tlstunnel.ui.Logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * argument and payload are untyped, so each case's casts in create, invoke and invokeSuspend must
 * agree. A mismatch shows up as ClassCastException.
 */
public final class PurchaseSyncTask extends v12 implements di0 {
    /**
     * Chosen at construction and copied into every fresh instance. create maps any id without its
     * own branch to 28.
     */
    public final byte caseId;
    public Object argument;
    public final Object payload;

    /**
     * This form sets argument and payload together. It is used when the receiver is carried over
     * from this.argument.
     */
    public PurchaseSyncTask(Object obj, Object obj2, lv continuation, byte b) {
        this.caseId = b;
        this.argument = obj;
        this.payload = obj2;
        super(2, continuation);
    }

    /**
     * argument stays unset here. create and invoke fill it in right after construction from the
     * value the lambda is invoked with.
     */
    public PurchaseSyncTask(Object obj, lv continuation, byte b) {
        this.caseId = b;
        this.payload = obj;
        super(2, continuation);
    }

    /**
     * The continuation comes first in this form, and the controller becomes argument. Cases 12,
     * 14, 15 and 25 use it.
     */
    public PurchaseSyncTask(lv continuation, ads_mobile_sdk.ih0 controller, Object obj, byte b) {
        this.caseId = b;
        this.argument = controller;
        this.payload = obj;
        super(2, continuation);
    }

    /**
     * Cases 0, 1, 4, 6, 8, 18, 19, 22, 24 and 27 take the new argument from obj, the value the
     * lambda is invoked with. The others keep this.argument and ignore obj.
     */
    @Override
    public final lv create(lv continuation, Object obj) {
        byte b = this.caseId;
        Object obj2 = this.payload;
        switch (b) {
            // For case 0, obj is the coroutine scope on which the ConnectTask coroutines are later
            // launched.
            case 0: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ByteDecoder) obj2, continuation, (byte) 0);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 1: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ov0) obj2, continuation, (byte) 1);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 2:
                return new PurchaseSyncTask((Logs) this.argument, (LinkAddress) obj2, continuation, (byte) 2);
            case 4: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((TaskAction) obj2, continuation, (byte) 4);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 6: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((di0) obj2, continuation, (byte) 6);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 7:
                return new PurchaseSyncTask((ServerListFragment) this.argument, (ArrayList) obj2, continuation, (byte) 7);
            case 8: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ItemKey) obj2, continuation, (byte) 8);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 9:
                return new PurchaseSyncTask((r4) this.argument, (pg) obj2, continuation, (byte) 9);
            case 10:
                return new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (ads_mobile_sdk.b01) obj2, continuation, (byte) 10);
            case 11:
                return new PurchaseSyncTask((ads_mobile_sdk.i82) this.argument, (ads_mobile_sdk.m6) obj2, continuation, (byte) 11);
            case 12:
                return new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (q4) obj2, (byte) 12);
            case 13:
                return new PurchaseSyncTask((ViewParent) this.argument, (ads_mobile_sdk.c92) obj2, continuation, (byte) 13);
            case 14:
                return new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (String) obj2, (byte) 14);
            case 15:
                return new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (po1) obj2, (byte) 15);
            case 16:
                return new PurchaseSyncTask((ads_mobile_sdk.iw1) this.argument, (ads_mobile_sdk.ew1) obj2, continuation, (byte) 16);
            case 17:
                return new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (Toolbar) obj2, continuation, (byte) 17);
            case 18: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.n42) obj2, continuation, (byte) 18);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 19: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.hr1) obj2, continuation, (byte) 19);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 20:
                return new PurchaseSyncTask((pk3) this.argument, (Context) obj2, continuation, (byte) 20);
            case 21:
                return new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (Executor) obj2, continuation, (byte) 21);
            case 22: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ys2) obj2, continuation, (byte) 22);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 23:
                return new PurchaseSyncTask((ms0) this.argument, (ads_mobile_sdk.it1) obj2, continuation, (byte) 23);
            case 24: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((zs3) obj2, continuation, (byte) 24);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            case 25:
                return new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (lh0) obj2, (byte) 25);
            case 26:
                return new PurchaseSyncTask((ads_mobile_sdk.x43) this.argument, (ads_mobile_sdk.tx0) obj2, continuation, (byte) 26);
            case 27: {
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.ed0) obj2, continuation, (byte) 27);
                purchaseSyncTask.argument = obj;
                return purchaseSyncTask;
            }
            // Every id without its own branch becomes case 28, including any id this switch does
            // not list.
            default:
                return new PurchaseSyncTask((ads_mobile_sdk.dq2) this.argument, (ym2) obj2, continuation, (byte) 28);
        }
    }

    /**
     * obj2 must be the continuation. The cast of obj gives the type each body expects as its
     * argument, such as a scope, an ItemKey, a database, a web view or a state object.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.caseId;
        Object obj3 = this.payload;
        y82 unit = y82.a;
        switch (b) {
            // Cases 0 to 8 go through create. From case 9 on, the same constructor create would
            // pick is called directly, which gives the same instance.
            case 0: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                throw null;
            }
            case 5: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            // Case 6 returns the body's own result, the value produced by the blocking wait,
            // instead of the unit value.
            case 6: {
                kw coroutineScope = (kw) obj;
                return ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
            }
            case 7: {
                kw coroutineScope = (kw) obj;
                ((PurchaseSyncTask) create((lv) obj2, coroutineScope)).invokeSuspend(unit);
                return unit;
            }
            // The ItemKey becomes argument, the previous key, and is compared with the payload key
            // in invokeSuspend.
            case 8: {
                ItemKey itemKey = (ItemKey) obj;
                return ((PurchaseSyncTask) create((lv) obj2, itemKey)).invokeSuspend(unit);
            }
            case 9: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((r4) this.argument, (pg) obj3, continuation, (byte) 9).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (ads_mobile_sdk.b01) obj3, continuation, (byte) 10).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                return new PurchaseSyncTask((ads_mobile_sdk.i82) this.argument, (ads_mobile_sdk.m6) obj3, continuation, (byte) 11).invokeSuspend(unit);
            }
            case 12: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (q4) obj3, (byte) 12).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                return new PurchaseSyncTask((ViewParent) this.argument, (ads_mobile_sdk.c92) obj3, continuation, (byte) 13).invokeSuspend(unit);
            }
            case 14: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (String) obj3, (byte) 14).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (po1) obj3, (byte) 15).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((ads_mobile_sdk.iw1) this.argument, (ads_mobile_sdk.ew1) obj3, continuation, (byte) 16).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                return new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (Toolbar) obj3, continuation, (byte) 17).invokeSuspend(unit);
            }
            // The database passed in becomes argument, so the payload's n42.a receives it.
            case 18: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                lv continuation = (lv) obj2;
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.n42) obj3, continuation, (byte) 18);
                purchaseSyncTask.argument = database;
                purchaseSyncTask.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) obj;
                lv continuation = (lv) obj2;
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.hr1) obj3, continuation, (byte) 19);
                purchaseSyncTask.argument = webView;
                purchaseSyncTask.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((pk3) this.argument, (Context) obj3, continuation, (byte) 20).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                return new PurchaseSyncTask((ads_mobile_sdk.tx0) this.argument, (Executor) obj3, continuation, (byte) 21).invokeSuspend(unit);
            }
            case 22: {
                ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) obj;
                lv continuation = (lv) obj2;
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ys2) obj3, continuation, (byte) 22);
                purchaseSyncTask.argument = webView;
                purchaseSyncTask.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((ms0) this.argument, (ads_mobile_sdk.it1) obj3, continuation, (byte) 23).invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) obj;
                lv continuation = (lv) obj2;
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((zs3) obj3, continuation, (byte) 24);
                purchaseSyncTask.argument = webView;
                purchaseSyncTask.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask(continuation, (ads_mobile_sdk.ih0) this.argument, (lh0) obj3, (byte) 25).invokeSuspend(unit);
                return unit;
            }
            case 26: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((ads_mobile_sdk.x43) this.argument, (ads_mobile_sdk.tx0) obj3, continuation, (byte) 26).invokeSuspend(unit);
                return unit;
            }
            // Case 27 returns the ru2 the body builds, so callers receive that object instead of a
            // unit value.
            case 27: {
                ads_mobile_sdk.od1 state = (ads_mobile_sdk.od1) obj;
                lv continuation = (lv) obj2;
                PurchaseSyncTask purchaseSyncTask = new PurchaseSyncTask((ads_mobile_sdk.ed0) obj3, continuation, (byte) 27);
                purchaseSyncTask.argument = state;
                return purchaseSyncTask.invokeSuspend(unit);
            }
            default: {
                kw coroutineScope = (kw) obj;
                lv continuation = (lv) obj2;
                new PurchaseSyncTask((ads_mobile_sdk.dq2) this.argument, (ym2) obj3, continuation, (byte) 28).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.caseId;
        // Locals shared across branches: result is the boolean for cases 8 and 21,
        // publisherRendering marks the publisher container in case 16, and unitResult stays null
        // in case 17 when there is no URL.
        boolean result = true;
        int publisherRendering = 0;
        y82 unitResult = null;
        switch (b) {
            case 0: {
                y82 unit = y82.a;
                // Stays empty when cTp has no request branch, and the connect tasks then get an
                // empty request.
                String request = "";
                kw coroutineScope = (kw) this.argument;
                KotlinUtils.throwOnFailure(obj);
                ByteDecoder byteDecoder = (ByteDecoder) this.payload;
                Intent intent = (Intent) byteDecoder.intent;
                // The extras cId, cTp and cspl select the connection id, the request kind and
                // which server list loadArray reads below.
                int intExtra = intent.getIntExtra("cId", hj1.a.m(1024));
                int intExtra2 = intent.getIntExtra("cTp", 0);
                boolean booleanExtra = intent.getBooleanExtra("cspl", false);
                SharedPreferences sharedPreferences = (SharedPreferences) byteDecoder.prefs;
                ServerAction serverAction = (ServerAction) byteDecoder.service;
                Resources resources = serverAction.getResources();
                resources.getClass();
                // Built from the saved preferences. It serves as the template copied for every
                // server and port pair below.
                TunnelConfig tunnelConfig = new TunnelConfig(sharedPreferences, resources, true, true);
                // 1 only when an SSH server is enabled and both sshHost and sshUser pass the
                // m02.q0 check. A custom server forces the fixed automatic and "T 443" port pair.
                int customServer = tunnelConfig.useSshServer && !m02.q0(tunnelConfig.sshHost) && !m02.q0(tunnelConfig.sshUser) ? 1 : 0;
                Resources resources2 = serverAction.getResources();
                resources2.getClass();
                String[] listServers = ResourceHelper.loadArray(sharedPreferences, resources2, 2);
                Resources resources3 = serverAction.getResources();
                resources3.getClass();
                // With cspl set, the list is read with mode 3, otherwise with mode 0. This list
                // also feeds serverIndex for every cTp except 4.
                String[] loadArray = ResourceHelper.loadArray(sharedPreferences, resources3, booleanExtra ? 3 : 0);
                String stringExtra = intent.getStringExtra("srv");
                String[] servers;
                // A non-empty srv extra overrides both lists with {"Automatic", srv}. For example,
                // ProVersionDialog sends its orderId as srv with cTp 2.
                if ((stringExtra == null ? "" : stringExtra).length() > 0) {
                    String stringExtra2 = intent.getStringExtra("srv");
                    servers = new String[]{"Automatic", stringExtra2 == null ? "" : stringExtra2};
                } else if (intExtra2 == 4) {
                    servers = listServers;
                } else {
                    servers = loadArray;
                }
                // The port labels come from R.array.portas. The last slot is reused for the saved
                // local port.
                String[] stringArray = serverAction.getResources().getStringArray(R.array.portas);
                Object[] ports = stringArray;
                ports.getClass();
                // With fewer than two entries the body skips both the request and the launches,
                // and returns the unit value at once.
                if (ports.length >= 2) {
                    // A saved localPort such as 8080 turns the last entry into "T 8080". Without
                    // one, ports is rebuilt by fe.p0 over indices 0 to length minus 1.
                    if (tunnelConfig.localPort.length() > 0) {
                        stringArray[ports.length - 1] = "T " + tunnelConfig.localPort;
                    } else {
                        ports = fe.p0(ports, 0, ports.length - 1);
                    }
                    String[] portChoices;
                    // The saved port applies only with no custom server, alwaysOnMode other than
                    // 3, and not the case of a renewal (cTp 2) with port index 0. Otherwise the
                    // fixed automatic and "T 443" pair is used.
                    if (customServer == 0 && VpnEnvironment.alwaysOnMode != 3 && (intExtra2 != 2 || tunnelConfig.portIndex != 0)) {
                        int portIndex = tunnelConfig.portIndex;
                        // Index 0 or an index past the end uses the whole port list. For example,
                        // portIndex 2 with 4 ports gives {automatic label, ports[2]}.
                        if (portIndex != 0 && portIndex < ports.length) {
                            portChoices = new String[]{serverAction.getString(R.string.automatico), ((String[]) ports)[tunnelConfig.portIndex]};
                        } else {
                            portChoices = (String[]) ports;
                        }
                    } else {
                        portChoices = new String[]{serverAction.getString(R.string.automatico), "T 443"};
                    }
                    // The device's Settings.Secure ANDROID_ID is embedded in the requests for cTp
                    // 0, 1 and 2.
                    String string = Settings.Secure.getString(serverAction.getContentResolver(), "android_id");
                    // cTp picks the request: 0 TLSUONLINE, 1 TLSATIME, 2 TLSVPNRENEW, 3 server
                    // checks with no request, 4 SERVERLIST or SERVERLISTPRO. Any other value keeps
                    // the empty request.
                    if (intExtra2 != 0) {
                        if (intExtra2 != 1) {
                            if (intExtra2 != 2) {
                                // cTp 3 launches one ServerCheckTask per non-empty server on a new
                                // scope built from nz.c plus a fresh job. It returns before the
                                // port handling below.
                                if (intExtra2 == 3) {
                                    zz defaultDispatcher = w20.a;
                                    nz ioDispatcher = nz.c;
                                    a12 job = ResourceHelper.newJob();
                                    ioDispatcher.getClass();
                                    jv scope = sj.b(KotlinUtils.plus(ioDispatcher, job));
                                    int length = servers.length;
                                    for (int i2 = 0; i2 < length; i2++) {
                                        String server = servers[i2];
                                        if (server.length() > 0) {
                                            CoroutineUtils.launch(scope, null, null, new ServerCheckTask(byteDecoder, loadArray, server, intExtra, null), 3);
                                        }
                                    }
                                    return unit;
                                }
                                if (intExtra2 == 4) {
                                    // cspl chooses SERVERLISTPRO over SERVERLIST. The app name and
                                    // package are appended in the same order as in the other
                                    // requests.
                                    String command = booleanExtra ? "SERVERLISTPRO" : "SERVERLIST";
                                    request = new StringBuilder(command).append(":516:").append(serverAction.getString(R.string.app_name))
                                            .append(':').append(serverAction.getPackageName())
                                            .append(".3dUcP:CHECKSUM:STRRAND:END").toString();
                                }
                            } else {
                                // The renewal request also carries frn, default false, and rtype,
                                // which stays null when the extra is missing and then appears as
                                // "null" in the string.
                                String stringExtra2 = intent.getStringExtra("rtype");
                                boolean booleanExtra2 = intent.getBooleanExtra("frn", false);
                                request = "TLSVPNRENEW:" + string + ":" + serverAction.getString(R.string.app_name) + ":516:"
                                        + serverAction.getPackageName() + ".3dUcP:" + booleanExtra2 + ":" + stringExtra2
                                        + ":CHECKSUM:STRRAND:END";
                            }
                        } else {
                            request = StringBuilderUtil.start("TLSATIME:", string, ":516:").append(serverAction.getString(R.string.app_name))
                                    .append(':').append(serverAction.getPackageName()).append(".3dUcP:CHECKSUM:STRRAND:END")
                                    .toString();
                        }
                    } else {
                        request = StringBuilderUtil.start("TLSUONLINE:", string, ":516:").append(serverAction.getString(R.string.app_name)).append(':')
                                .append(serverAction.getPackageName()).append(".3dUcP:CHECKSUM:STRRAND:END").toString();
                    }
                    // One TunnelState per pairing of fe.p0's server range with its port range, so
                    // the count is the product of the two range sizes.
                    ArrayList arrayList = new ArrayList<>();
                    for (String server : (String[]) fe.p0(servers, 1, servers.length)) {
                        for (String port : (String[]) fe.p0(portChoices, 1, portChoices.length)) {
                            // The JSON round trip gives each pair its own TunnelConfig. Changing
                            // the shared template instead would let later iterations overwrite
                            // serverHost and remotePort on states already queued.
                            String json = new JsonMapper().serialize(TunnelConfig.class, tunnelConfig);
                            Object copy = new JsonMapper().deserialize(TunnelConfig.class, json);
                            copy.getClass();
                            TunnelConfig tunnelConfig2 = (TunnelConfig) copy;
                            tunnelConfig2.useAltTcp = false;
                            server.getClass();
                            tunnelConfig2.serverHost = server;
                            // The index is looked up in the list that matches the request kind:
                            // the SERVERLIST list for cTp 4 and the loadArray list otherwise.
                            tunnelConfig2.serverIndex = intExtra2 == 4 ? fe.t0(server, listServers) : fe.t0(server, loadArray);
                            port.getClass();
                            tunnelConfig2.remotePort = port;
                            tunnelConfig2.portIndex = fe.t0(port, ports);
                            boolean initialized = VpnEnvironment.initialized;
                            // payload, payloadAt and sniHost are normalized against the copy after
                            // its host and port are set, so each copy's own values are used.
                            tunnelConfig2.payload = VpnEnvironment.normalize(tunnelConfig2.payload, tunnelConfig2);
                            tunnelConfig2.payloadAt = VpnEnvironment.normalize(tunnelConfig2.payloadAt, tunnelConfig2);
                            tunnelConfig2.sniHost = VpnEnvironment.normalize(tunnelConfig2.sniHost, tunnelConfig2);
                            int active = ServiceCounters.active;
                            // notifymain defaults to true and nCmTd to false when the intent lacks
                            // them.
                            boolean booleanExtra2 = intent.getBooleanExtra("notifymain", true);
                            boolean booleanExtra3 = intent.getBooleanExtra("nCmTd", false);
                            arrayList.add(new TunnelState(serverAction, sharedPreferences, intExtra, intExtra2, booleanExtra, tunnelConfig2, request, booleanExtra2,
                                    booleanExtra3));
                        }
                    }
                    // Shuffling changes the order in which the ConnectTask coroutines are launched
                    // for the pairs.
                    Collections.shuffle(arrayList);
                    zz defaultDispatcher = w20.a;
                    dw dispatcher = nz.c.H(16, null);
                    int size = arrayList.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object item = arrayList.get(i2);
                        i2++;
                        TunnelState tunnelState = (TunnelState) item;
                        // Each task is launched on the scope passed to invoke, with the dispatcher
                        // built above. This body does not wait for them.
                        CoroutineUtils.launch(coroutineScope, dispatcher, null, new ConnectTask(tunnelState, null, (byte) 0), 2);
                    }
                }
                return unit;
            }
            case 1: {
                KotlinUtils.throwOnFailure(obj);
                kw coroutineScope = (kw) this.argument;
                ov0 lifecycleScope = (ov0) this.payload;
                nv0 lifecycle = lifecycleScope.a;
                // The lifecycle state h is compared against mv0.INITIALIZED. At or above it,
                // lifecycleScope is passed to lifecycle.a. Below it, the element stored under
                // lm1.e in the scope's context, if present, has a(null) called on it.
                if (((wv0) lifecycle).h.compareTo(mv0.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope);
                } else {
                    pr0 job = (pr0) coroutineScope.g().get(lm1.e);
                    if (job != null) {
                        job.a(null);
                    }
                }
                return y82.a;
            }
            case 2:
                KotlinUtils.throwOnFailure(obj);
                ((Logs) this.argument).appendLog("<b>Local IP</b>: " + ((LinkAddress) this.payload).getAddress().getHostAddress());
                return y82.a;
            case 4: {
                KotlinUtils.throwOnFailure(obj);
                kw coroutineScope = (kw) this.argument;
                throw null;
            }
            case 6: {
                KotlinUtils.throwOnFailure(obj);
                // The element under e8.c in the scope's context is cast to dw. getClass() throws
                // NullPointerException when the context lacks it.
                yv element = ((kw) this.argument).g().get(e8.c);
                element.getClass();
                dw dispatcher = (dw) element;
                xr0 eventLoop = new vq();
                lj0 emptyContext = lj0.a;
                nw start = nw.UNDISPATCHED;
                di0 block = (di0) this.payload;
                // The payload block starts UNDISPATCHED inside ScopedBlock with eventLoop. The
                // loop below then waits through bz.J until eventLoop.L() reports true.
                CoroutineUtils.startCoroutine(emptyContext, dispatcher, start, new ScopedBlock(eventLoop, block, null, (byte) 5));
                Object value;
                while (!eventLoop.L()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The first bz.J call that completes without InterruptedException supplies
                        // the return value. An interrupt just repeats the check of L().
                        value = bz.J(dispatcher, new AwaitBlock(eventLoop, null, (byte) 7));
                    } catch (InterruptedException e) {
                        continue;
                    }
                    return value;
                }
                // Reached only when L() is already true before any wait, and then eventLoop.B()
                // supplies the result.
                value = eventLoop.B();
                return value;
            }
            case 7: {
                ArrayList arrayList2 = (ArrayList) this.payload;
                ServerListFragment serverListFragment = (ServerListFragment) this.argument;
                KotlinUtils.throwOnFailure(obj);
                ServerListAdapter serverListAdapter = serverListFragment.adapter;
                // The first run builds the adapter with the "cname" preference, default true, and
                // the fragment's sortMode. Later runs keep the adapter and swap its items.
                if (serverListAdapter == null) {
                    Context requireContext2 = serverListFragment.requireContext();
                    requireContext2.getClass();
                    Resources.Theme theme = serverListFragment.requireActivity().getTheme();
                    theme.getClass();
                    boolean showName = serverListFragment.getPreferences().getBoolean("cname", true);
                    int sortMode = serverListFragment.sortMode;
                    serverListFragment.adapter = new ServerListAdapter(serverListFragment, requireContext2, theme, arrayList2, showName, sortMode);
                } else {
                    int size = serverListAdapter.items.size();
                    ServerListAdapter serverListAdapter2 = serverListFragment.adapter;
                    if (serverListAdapter2 == null) {
                        CoroutineUtils.throwUninitialized("serverListAdapter");
                        throw null;
                    }
                    serverListAdapter2.items = arrayList2;
                    if (serverListAdapter2 == null) {
                        CoroutineUtils.throwUninitialized("serverListAdapter");
                        throw null;
                    }
                    // For example, 5 old items and 8 new ones notify a change over 0 to 4 and then
                    // an insert of 3 items at position 5.
                    serverListAdapter2.notifier.notifyItemRangeChanged(0, size, null);
                    if (arrayList2.size() > size) {
                        AdapterBase adapterBase = serverListFragment.adapter;
                        if (adapterBase == null) {
                            CoroutineUtils.throwUninitialized("serverListAdapter");
                            throw null;
                        }
                        int newSize = arrayList2.size();
                        adapterBase.notifier.notifyItemRangeInserted(size, newSize - size);
                    }
                }
                RecyclerView recyclerView = serverListFragment.serverList;
                if (recyclerView == null) {
                    CoroutineUtils.throwUninitialized("serverlist");
                    throw null;
                }
                ServerListAdapter serverListAdapter3 = serverListFragment.adapter;
                if (serverListAdapter3 == null) {
                    CoroutineUtils.throwUninitialized("serverListAdapter");
                    throw null;
                }
                // Reattaching the adapter covers the first run, when the list had none, and then
                // the list is made visible.
                recyclerView.setAdapter(serverListAdapter3);
                View recyclerView2 = serverListFragment.serverList;
                if (recyclerView2 == null) {
                    CoroutineUtils.throwUninitialized("serverlist");
                    throw null;
                }
                recyclerView2.setVisibility(0);
                serverListFragment.refreshState();
                return y82.a;
            }
            case 8: {
                KotlinUtils.throwOnFailure(obj);
                ItemKey previous = (ItemKey) this.argument;
                ItemKey next = (ItemKey) this.payload;
                // true only when next is neither EmptyItem nor PlaceholderItem and is the same
                // instance as previous. Equal but separate keys give false.
                return next instanceof EmptyItem || next instanceof PlaceholderItem || previous != next ? false : result;
            }
            case 9: {
                KotlinUtils.throwOnFailure(obj);
                r4 bannerView = (r4) this.argument;
                pg ad = (pg) this.payload;
                int bannerFlag = r4.d;
                Context context = bannerView.getContext();
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                // The old banner content is cleared before the new ad is stored and measured
                // through b().
                bannerView.removeAllViews();
                bannerView.a = ad;
                ads_mobile_sdk.ru2 renderedAd = (ads_mobile_sdk.ru2) ad;
                View adView = renderedAd.c;
                bannerView.b = ((ads_mobile_sdk.od1) renderedAd.e.u.a("The backing field has not yet been initialized.")).l();
                bannerView.b();
                // The activity call runs only when the banner's context is an Activity, and is
                // skipped for other contexts.
                if (activity != null) {
                    wp2.a.getClass();
                    ((ads_mobile_sdk.g0) ((ads_mobile_sdk.db0) ads_mobile_sdk.gu0.a()).E.get()).a$1(activity, 4);
                }
                ViewParent parent = adView.getParent();
                // Android throws IllegalStateException when a view that already has a parent is
                // added again, so the ad view is first detached and the event logged with the
                // response's source.
                if (parent instanceof ViewGroup) {
                    ads_mobile_sdk.xv.c("Banner view provided from "
                            + ((ads_mobile_sdk.yu) ad).a_3().getResponseInfo().b()
                            + " already has a parent view. Removing its old parent.", null);
                    ((ViewGroup) parent).removeView(adView);
                }
                bannerView.addView(adView);
                return y82.a;
            }
            case 10: {
                KotlinUtils.throwOnFailure(obj);
                // The validator web view is hidden first, whether or not it can be removed below.
                View webView = (ads_mobile_sdk.tx0) this.argument;
                webView.setVisibility(8);
                ads_mobile_sdk.b01 validator = (ads_mobile_sdk.b01) this.payload;
                ViewManager manager = (WindowManager) validator.b.a.get();
                rn2 adHolder = (rn2) ((ads_mobile_sdk.zt1) validator.c.get()).c.get();
                Context context;
                View view;
                // The activity's own WindowManager comes from the ad holder's view context, when
                // that is an Activity.
                if (adHolder != null && (view = ((ads_mobile_sdk.ew1) adHolder).c()) != null) {
                    context = view.getContext();
                } else {
                    context = null;
                }
                Context activityContext;
                if (context instanceof Activity) {
                    activityContext = (Activity) context;
                } else {
                    activityContext = null;
                }
                ViewManager systemService;
                if (activityContext != null) {
                    systemService = (WindowManager) activityContext.getSystemService(WindowManager.class);
                } else {
                    systemService = null;
                }
                // Removal needs a window token. Without one, both managers are left alone and the
                // failure is reported through zi3.a.
                if (webView.getWindowToken() != null) {
                    if (manager != null) {
                        manager.removeView(webView);
                    }
                    if (systemService != null) {
                        systemService.removeView(webView);
                    }
                } else {
                    zi3.a(6, "Failed to remove validator from WindowManager", null);
                }
                return y82.a;
            }
            case 11: {
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.x52 session = ((ads_mobile_sdk.i82) this.argument).f;
                ads_mobile_sdk.m6 delegate = (ads_mobile_sdk.m6) this.payload;
                session.getClass();
                delegate.getClass();
                ci3 reporter = session.f;
                ads_mobile_sdk.m52 finish = new ads_mobile_sdk.m52(delegate, (byte) 0);
                reporter.getClass();
                y82 outcome;
                // Success returns y82.a. An exception is reported to session.f under
                // "FinishOmidSession" and the body returns null instead.
                try {
                    finish.invoke();
                    outcome = y82.a;
                } catch (Exception e) {
                    reporter.a("FinishOmidSession", (Throwable) e);
                    outcome = null;
                }
                return outcome;
            }
            case 12: {
                KotlinUtils.throwOnFailure(obj);
                b4 callback = ((ads_mobile_sdk.ih0) this.argument).a();
                // controller.a() may return null, and then the paid event is dropped.
                if (callback != null) {
                    callback.onAdPaid((q4) this.payload);
                }
                return y82.a;
            }
            case 13: {
                KotlinUtils.throwOnFailure(obj);
                ViewGroup parent = (ViewGroup) (ViewParent) this.argument;
                ads_mobile_sdk.c92 renderer = (ads_mobile_sdk.c92) this.payload;
                parent.removeView(renderer.g());
                Context context = renderer.M.b();
                // The M.b() context is preferred, and renderer.a serves when it is null. The
                // renderer's result is what this body returns.
                return renderer.a(context == null ? renderer.a : context);
            }
            case 14:
                KotlinUtils.throwOnFailure(obj);
                synchronized ((ads_mobile_sdk.ih0) this.argument) {}
                return y82.a;
            case 15: {
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.ih0 controller = (ads_mobile_sdk.ih0) this.argument;
                cc1 listener;
                // The listener is read under controller's monitor and called after the lock is
                // released, so its callback does not run while holding it.
                synchronized (controller) {
                    listener = controller.o;
                }
                if (listener != null) {
                    listener.b((po1) this.payload);
                }
                return y82.a;
            }
            case 16: {
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.iw1 holder = (ads_mobile_sdk.iw1) this.argument;
                ads_mobile_sdk.ew1 assets = (ads_mobile_sdk.ew1) this.payload;
                ms0 response = holder.h;
                ads_mobile_sdk.it1 config = holder.c;
                ms0 attribution;
                // Any exception while reading "attribution" or "allow_pub_rendering" falls back to
                // a null group, and the ad-choices view is then placed in a new container.
                if (response != null) {
                    try {
                        attribution = response.y("attribution");
                    } catch (Exception e) {
                        attribution = null;
                    }
                } else {
                    attribution = null;
                }
                ViewGroup group;
                resolved: {
                    fallback: {
                        if (attribution != null) {
                            try {
                                if (!attribution.w("allow_pub_rendering").c()) {
                                    break fallback;
                                }
                            } catch (Exception e) {
                                break fallback;
                            }
                            // The asset at "3011" counts as the publisher's container only when it
                            // is an o3. publisherRendering becomes 1 just in that case.
                            View view = assets.b("3011");
                            if (view instanceof o3) {
                                group = (o3) view;
                                break resolved;
                            }
                        }
                    }
                    group = null;
                }
                if (group != null) {
                    publisherRendering = 1;
                }
                View view = assets.c();
                Context context;
                if (view != null) {
                    context = view.getContext();
                } else {
                    context = null;
                }
                // Without a context from the asset view, the ad-choices step is skipped and the
                // media handling below still runs.
                if (context != null) {
                    // -2 is WRAP_CONTENT. The rules added below use RelativeLayout constants 9 to
                    // 12: left, top, right and bottom of the parent.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    View adChoices = config.t;
                    if (adChoices != null) {
                        // The placement rules apply only when the icon goes into the new
                        // container. A publisher container keeps its own layout.
                        if (publisherRendering == 0) {
                            n3 placement = config.u;
                            if (placement != null) {
                                // After the switch-map lookup, case 1 is top-left, 2 bottom-left,
                                // 3 bottom-right and 4 top-right. Any other value adds no rule.
                                switch (dp2.$SwitchMap$unnamed$n3[placement.ordinal()]) {
                                    case 1:
                                        params.addRule(10);
                                        params.addRule(9);
                                        break;
                                    case 2:
                                        params.addRule(12);
                                        params.addRule(9);
                                        break;
                                    case 3:
                                        params.addRule(12);
                                        params.addRule(11);
                                        break;
                                    case 4:
                                        params.addRule(10);
                                        params.addRule(11);
                                        break;
                                    default:
                                        break;
                                }
                                adChoices.setLayoutParams(params);
                            }
                        }
                    } else {
                        // With no ready view in config.t, an l61 is built from config.h. When both
                        // are null there is no ad-choices view.
                        ads_mobile_sdk.md1 options = config.h;
                        if (options == null) {
                            adChoices = null;
                        } else {
                            if (publisherRendering == 0) {
                                n3 placement = options.g;
                                switch (dp2.$SwitchMap$unnamed$n3[placement.ordinal()]) {
                                    case 1:
                                        params.addRule(10);
                                        params.addRule(9);
                                        break;
                                    case 2:
                                        params.addRule(12);
                                        params.addRule(9);
                                        break;
                                    case 3:
                                        params.addRule(12);
                                        params.addRule(11);
                                        break;
                                    case 4:
                                        params.addRule(10);
                                        params.addRule(11);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            adChoices = new ads_mobile_sdk.l61(context, options, params);
                            ads_mobile_sdk.yu flags = holder.d;
                            flags.getClass();
                            // The content description comes from the
                            // "gads:ad_choices_content_description" flag, with "Ad Choices Icon"
                            // as its default.
                            adChoices.setContentDescription((String) flags.a("gads:ad_choices_content_description",
                                    "Ad Choices Icon", ads_mobile_sdk.ao.a$6));
                        }
                    }
                    if (adChoices != null) {
                        // The view is detached from any old parent first, so the addView calls
                        // below do not fail.
                        ViewGroup parent = (ViewGroup) adChoices.getParent();
                        if (parent != null) {
                            parent.removeView(adChoices);
                        }
                        if (publisherRendering != 0) {
                            if (group != null) {
                                group.removeAllViews();
                            }
                            if (group != null) {
                                group.addView(adChoices);
                            }
                        } else {
                            // The container fills its parent (-1 is MATCH_PARENT), so the
                            // placement rules position the icon in the ad's root view.
                            o3 container = new o3(context);
                            container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            container.addView(adChoices);
                            ViewGroup root = assets.d();
                            if (root != null) {
                                root.addView(container);
                            }
                        }
                        // Registered under "3012" whether it went into the publisher container or
                        // the new one.
                        assets.a(adChoices, "3012");
                    }
                }
                View mediaView = assets.b("3010");
                ViewGroup mediaGroup;
                if (mediaView instanceof ViewGroup) {
                    mediaGroup = (ViewGroup) mediaView;
                } else {
                    mediaGroup = null;
                }
                // The LaunchBlock gets the media group, which may be null, before the media group
                // is filled below.
                CoroutineUtils.launch(holder.b, null, null, new LaunchBlock(holder, mediaGroup, null, (byte) 23), 3);
                if (mediaGroup != null) {
                    // When holder.a accepts the group, the web view's t is set to an mq2 over the
                    // assets. Otherwise the group falls back to a static image.
                    if (holder.a(mediaGroup)) {
                        ads_mobile_sdk.tx0 webView = config.j;
                        if (webView != null) {
                            webView.t = new mq2(assets);
                        }
                    } else {
                        mediaGroup.removeAllViews();
                        View view2 = assets.c();
                        if (view2 != null) {
                            Context context2 = view2.getContext();
                            context2.getClass();
                            ads_mobile_sdk.te1 nativeAd = holder.e;
                            nativeAd.getClass();
                            ads_mobile_sdk.wf1 image = nativeAd.a.f;
                            Drawable drawable;
                            if (image != null) {
                                drawable = image.a;
                            } else {
                                drawable = null;
                            }
                            // A missing image leaves the media group empty after removeAllViews.
                            if (drawable != null) {
                                ImageView imageView = new ImageView(context2);
                                imageView.setImageDrawable(drawable);
                                ImageView.ScaleType type = assets.e();
                                // When the assets give no scale type, iw1.i is used.
                                imageView.setScaleType(type == null ? ads_mobile_sdk.iw1.i : type);
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                mediaGroup.addView(imageView);
                            }
                        }
                    }
                }
                return y82.a;
            }
            case 17: {
                KotlinUtils.throwOnFailure(obj);
                String url = ((ads_mobile_sdk.tx0) this.argument).getUrl();
                // A null URL leaves the subtitle alone and makes the body return null instead of
                // y82.a.
                if (url != null) {
                    ((Toolbar) this.payload).setSubtitle(url);
                    unitResult = y82.a;
                }
                return unitResult;
            }
            case 18: {
                KotlinUtils.throwOnFailure(obj);
                SQLiteDatabase database = (SQLiteDatabase) this.argument;
                ads_mobile_sdk.n42.a((ads_mobile_sdk.n42) this.payload, database);
                return y82.a;
            }
            case 19:
                KotlinUtils.throwOnFailure(obj);
                ((ads_mobile_sdk.tx0) this.argument).b().q = (ads_mobile_sdk.hr1) this.payload;
                return y82.a;
            case 20: {
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.et0 initializer = (pk3) this.argument;
                Context context = (Context) this.payload;
                int initFlag = pk3.Y;
                initializer.a(context);
                return y82.a;
            }
            case 21: {
                KotlinUtils.throwOnFailure(obj);
                // lp3.a is read but not used. Only lp3.e gates the prerender below.
                AtomicBoolean warmupFlag = lp3.a;
                ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) this.argument;
                Executor executor = (Executor) this.payload;
                webView.getClass();
                executor.getClass();
                // Returns true when lp3.e is set and prerenderUrlAsync does not throw. An
                // exception clears lp3.e, so later runs return false without trying.
                if (lp3.e.get()) {
                    try {
                        WebViewCompat.prerenderUrlAsync(webView, "https://googlemobileads.com/warmup", null, executor,
                                new SimpleCallback((byte) 19));
                    } catch (Exception e) {
                        lp3.e.set(false);
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 22:
                KotlinUtils.throwOnFailure(obj);
                ((ads_mobile_sdk.tx0) this.argument).p = (ys2) this.payload;
                return y82.a;
            case 23: {
                KotlinUtils.throwOnFailure(obj);
                ms0 response = (ms0) this.argument;
                String watermark = "";
                // A null response or any exception while reading the field leaves the watermark as
                // an empty string, and v is assigned either way.
                if (response != null) {
                    try {
                        String value = response.w("watermark_overlay_png_base64").p();
                        value.getClass();
                        watermark = value;
                    } catch (Exception e) {}
                }
                ((ads_mobile_sdk.it1) this.payload).v = watermark;
                return y82.a;
            }
            case 24:
                KotlinUtils.throwOnFailure(obj);
                ((ads_mobile_sdk.tx0) this.argument).b().r = (zs3) this.payload;
                return y82.a;
            case 25: {
                KotlinUtils.throwOnFailure(obj);
                // A null callback drops the failure event. Otherwise the payload is passed to it.
                b4 callback = ((ads_mobile_sdk.ih0) this.argument).a();
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent((lh0) this.payload);
                }
                return y82.a;
            }
            case 26: {
                KotlinUtils.throwOnFailure(obj);
                ((ads_mobile_sdk.x43) this.argument).c.h.getAndSet(true);
                ((ads_mobile_sdk.tx0) this.payload).setVisibility(0);
                return y82.a;
            }
            case 27: {
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.od1 state = (ads_mobile_sdk.od1) this.argument;
                ads_mobile_sdk.ed0 holder = (ads_mobile_sdk.ed0) this.payload;
                ads_mobile_sdk.vw2 adFrame = ((ads_mobile_sdk.dq2) holder.k.get()).z;
                // A null _adFrame throws UninitializedPropertyAccessException before any ru2 is
                // built.
                if (adFrame == null) {
                    CoroutineUtils.throwUninitialized("_adFrame");
                    throw null;
                }
                ads_mobile_sdk.dq2 frame = (ads_mobile_sdk.dq2) holder.k.get();
                return new ads_mobile_sdk.ru2(state, adFrame, frame);
            }
            default: {
                lm1 jobKey = lm1.e;
                pk0 contextKey = pk0.c;
                x90 dispatcherKey = ti3.b;
                KotlinUtils.throwOnFailure(obj);
                ads_mobile_sdk.dq2 frame = (ads_mobile_sdk.dq2) this.argument;
                ads_mobile_sdk.qd1 session = frame.y;
                // The two branches launch different work: with a session, an sj and an lo2 task
                // both get it. Without one, an np2 task gets the frame.
                if (session != null) {
                    y80 sharedField = ads_mobile_sdk.rw0.f;
                    ym2 target = (ym2) this.payload;
                    ba1 baseContext = ba1.b;
                    aw context = getContext();
                    baseContext.getClass();
                    // Each launch scope is built by sj.b from ba1.b plus this coroutine's context,
                    // with the elements under ti3.b, pk0.c and lm1.e removed.
                    CoroutineUtils.launch(sj.b(KotlinUtils.plus(baseContext, context).minusKey(dispatcherKey).minusKey(contextKey).minusKey(jobKey)), null, null,
                            new ads_mobile_sdk.sj(null, session, target), 3);
                    CoroutineUtils.launch(sj.b(KotlinUtils.plus(baseContext, getContext()).minusKey(dispatcherKey).minusKey(contextKey).minusKey(jobKey)), null, null,
                            new ads_mobile_sdk.lo2(session, null, (byte) 2), 3);
                    // Clearing y means a later run takes the else branch instead of handing the
                    // same session out again.
                    frame.y = null;
                } else {
                    y80 sharedField = ads_mobile_sdk.rw0.f;
                    ba1 baseContext = ba1.b;
                    aw context = getContext();
                    baseContext.getClass();
                    CoroutineUtils.launch(sj.b(KotlinUtils.plus(baseContext, context).minusKey(dispatcherKey).minusKey(contextKey).minusKey(jobKey)), null, null,
                            new ads_mobile_sdk.np2(frame, null, (byte) 1), 3);
                }
                return y82.a;
            }
        }
    }
}
