/*
 * Starts the mobile ads SDK or builds the app filter's app list, depending on the kind the
 * instance was created with. create copies the subject and kind into a new instance bound to the
 * caller's continuation, and invoke runs invokeSuspend on that copy, so each call works on a fresh
 * instance. Kind 0 reads and writes shared static fields on AdState, setting the ready flags only
 * in the SDK's completion callback. Kind 1 reads the user's checked package names from the
 * fragment's preferences and returns them split into two lists inside an AppListResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Suspend lambda shared by several coroutine bodies; {@code kind} selects which one runs.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body; kind 0 starts the ads SDK with the app's request configuration, kind 1
     * lists the app filter's apps.
     */
    public final int kind;
    /**
     * The object the body acts on: a Context for kind 0 and an AppFilterFragment for kind 1.
     * create casts it back to that type, so a subject of the wrong type fails there with a
     * ClassCastException.
     */
    public final Object subject;

    public CoroutineTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.subject = obj;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask((Context) this.subject, completion, 0);
            case 1:
                return new CoroutineTask((AppFilterFragment) this.subject, completion, 1);
        }
        // Kinds other than 0 and 1 are copied with the subject left uncast.
        return new CoroutineTask(this.subject, completion, this.kind);
    }

    /**
     * Most kinds run the body right away and return Unit, whatever the body returned. Kind 1
     * passes the body's result through instead.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                return ((CoroutineTask) create(receiver, (Continuation) completion)).invokeSuspend(unit);
        }
        ((CoroutineTask) create(receiver, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Iterable testDeviceIds = (Iterable) AdState.testDeviceIds;
                ArrayList nonBlankIds = new ArrayList();
                for (Object id : testDeviceIds) {
                    if (!StringsKt.isBlank((String) id)) {
                        nonBlankIds.add(id);
                    }
                }
                // A LinkedHashSet drops repeated ids but keeps first-seen order, so ["a", " ",
                // "b", "a"] becomes ["a", "b"] after the blank id is filtered out above.
                List uniqueTestDeviceIds = CollectionsKt.toList(new LinkedHashSet(nonBlankIds));
                String curAppId = AdState.appId;
                ArrayList testDeviceIdList = new ArrayList();
                testDeviceIdList.clear();
                testDeviceIdList.addAll(uniqueTestDeviceIds);
                // The fixed id is added after deduplication, so it appears twice if the stored
                // list already holds it.
                testDeviceIdList.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdList).build();
                // The application context lives as long as the process, so the SDK and the
                // completion callback don't keep an activity or other short-lived Context that was
                // passed as subject.
                Context mApplication = ((Context) this.subject).getApplicationContext();
                // Once the SDK has started, ads may load: the screens hear it through the
                // "admobIniciado" broadcast.
                MobileAds.initialize(mApplication, new InitializationConfig.Builder(curAppId).setRequestConfiguration(requestConfiguration).build(), () -> {
                    // Both flags are set before the broadcast is sent, so a receiver that reads
                    // AdState already sees adsReady as true.
                    AdState.adsReady = true;
                    AdState.appOpenLoading = false;
                    // setPackage limits delivery to this app's own receivers.
                    mApplication.sendBroadcast(new Intent("admobIniciado").setPackage(mApplication.getPackageName()));
                });
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                AppFilterFragment appFilterFragment = (AppFilterFragment) this.subject;
                Context requireContext = appFilterFragment.requireContext();
                PackageManager pm = requireContext.getPackageManager();
                SharedPreferences sharedPreferences = appFilterFragment.getPrefs();
                // 4096 is PackageManager.GET_PERMISSIONS. Without it, requestedPermissions comes
                // back null and no app would pass the INTERNET check below.
                List<PackageInfo> packages = pm.getInstalledPackages(4096);
                // Package names the user checked earlier. If the key is absent the set is empty,
                // so every app goes to the unchecked list.
                Set<String> stringSet = sharedPreferences.getStringSet("checkedapps", Collections.emptySet());
                ArrayList checkedApps = new ArrayList();
                ArrayList uncheckedApps = new ArrayList();
                if (packages.size() > 1) {
                    // Sorting happens before the split, so both result lists keep case-insensitive
                    // label order. Each comparison loads both labels again.
                    Collections.sort(packages, (first, second) -> first.applicationInfo.loadLabel(pm).toString().compareToIgnoreCase(second.applicationInfo.loadLabel(pm).toString()));
                }
                // Collect apps that request network access, split by whether the user checked them.
                for (PackageInfo packageInfo : packages) {
                    // The platform package and this one named package are left out of both lists.
                    if (!Intrinsics.areEqual(packageInfo.packageName, "android") && !Intrinsics.areEqual(packageInfo.packageName, "com.cyvetor.tlstunnel")) {
                        String[] permissions = packageInfo.requestedPermissions;
                        if (permissions != null) {
                            for (String names : permissions) {
                                if (Intrinsics.areEqual(names, "android.permission.INTERNET")) {
                                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                                    boolean contains = stringSet.contains(packageInfo.packageName);
                                    AppEntry appEntry = new AppEntry(applicationInfo, contains);
                                    if (contains) {
                                        checkedApps.add(appEntry);
                                        // break stops at the first INTERNET match, so an app is
                                        // added only once even if the permission is listed twice.
                                        break;
                                    }
                                    uncheckedApps.add(appEntry);
                                    break;
                                }
                            }
                        }
                    }
                }
                // invoke returns this result unchanged for kind 1.
                return new AppListResult(checkedApps, uncheckedApps);
            }
        }
        // Any other kind does nothing and finishes with Unit.
        return Unit.INSTANCE;
    }
}
