/*
 * Single-argument function object whose behaviour depends on kind, using one object captured at
 * construction. Each case casts the argument and the captured object to the types it needs. The
 * cases filter views, flag cache errors, cancel requests, clean up a store, install listeners,
 * parse intents and rebuild an immutable config tree. Cases that run only for their side effect
 * return Unit, and the remaining cases return the value they compute.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.chromium.net.UrlRequest;

public final class SwitchLambda extends AbstractLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Case 0 returns whether ViewCompat.idOf for the entry's view is contained in the
                // captured collection.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Collection items = (Collection) this.captured;
                View value = (View) entry.getValue();
                WeakHashMap registry = ViewTags.registry;
                return IterableOps.contains(items, ViewCompat.idOf(value));
            case 1:
                ((IOException) obj).getClass();
                // Case 1 only sets the captured cache's hasJournalErrors flag; apart from the null
                // check the exception is neither inspected nor rethrown.
                DiskCache cache = (DiskCache) this.captured;
                byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                cache.hasJournalErrors = true;
                return Unit.INSTANCE;
            case 2:
                // Case 2 cancels the captured future with the argument false for any cause, null
                // included.
                Throwable cancelCause = (Throwable) obj;
                ((CancellableFuture) this.captured).cancel(false);
                return Unit.INSTANCE;
            case 3:
                Throwable th = (Throwable) obj;
                SingleProcessStore store = (SingleProcessStore) this.captured;
                // Case 3 sends a non-null cause downstream inside a FinalState. With or without a
                // cause, the store's absolute file path is afterwards removed from activeFiles
                // while holding activeFilesLock.
                if (th != null) {
                    MutableState state = store.downstream;
                    FinalState finalState = new FinalState(th);
                    state.getClass();
                    state.update(null, finalState);
                }
                synchronized (SingleProcessStore.activeFilesLock) {
                    SingleProcessStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 4:
                AdCallbacks callbacks = (AdCallbacks) obj;
                // Case 4 stores the callbacks in field d of the holder taken from the captured
                // object, while holding the holder's lock.
                ads_mobile_sdk.ph0 holder = ((ads_mobile_sdk.bh) this.captured).b.j();
                synchronized (holder) {
                    try {
                        synchronized (holder) {
                            holder.d = callbacks;
                        }
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String str = (String) obj;
                str.getClass();
                // Case 5 parses the string as an intent URI. A malformed URI is passed with its
                // exception to b.a of the captured object and gives null instead of throwing.
                try {
                    intent = Intent.parseUri(str, 0);
                } catch (Exception e) {
                    ((ads_mobile_sdk.es) this.captured).b.a("Invalid intent Uri for canOpenIntents gmsg", e);
                    intent = null;
                }
                return intent;
            case 6:
                ads_mobile_sdk.h1 config = (ads_mobile_sdk.h1) obj;
                config.getClass();
                String str2 = (String) this.captured;
                // Case 6 builds from config a message whose s() collection is cleared and which
                // then receives the captured string through b.
                RootConfigBuilder rootBuilder = (RootConfigBuilder) config.n();
                rootBuilder.getEntries().getClass();
                // copyOnWrite is called before each direct change to the builder's instance,
                // following the protobuf-lite builder pattern.
                rootBuilder.copyOnWrite();
                ((ads_mobile_sdk.h1) rootBuilder.instance).s().clear();
                str2.getClass();
                rootBuilder.copyOnWrite();
                ((ads_mobile_sdk.h1) rootBuilder.instance).b(str2);
                return (ads_mobile_sdk.h1) rootBuilder.build();
            case 7:
                AdValueHandler handler = (AdValueHandler) obj;
                // Case 7 stores the same handler in both field d and field f of the holder, each
                // assignment made under the holder's lock.
                ads_mobile_sdk.ph0 holder2 = ((ads_mobile_sdk.jh1) this.captured).j();
                synchronized (holder2) {
                    try {
                        synchronized (holder2) {
                            holder2.d = handler;
                        }
                        synchronized (holder2) {
                            holder2.f = handler;
                        }
                    } catch (Throwable th3) {
                        throw th3;
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ads_mobile_sdk.h1 root = (ads_mobile_sdk.h1) obj;
                root.getClass();
                ads_mobile_sdk.fe2 request = (ads_mobile_sdk.fe2) this.captured;
                // Case 8 looks up the group under the ad format's enum name and then the item list
                // under request.c. If either lookup fails, root is returned unchanged.
                ads_mobile_sdk.av2 adFormat = request.b;
                String str3 = request.c;
                String name = adFormat.name();
                ads_mobile_sdk.ds0 group = (ads_mobile_sdk.ds0) root.u().get(name);
                if (group != null) {
                    ads_mobile_sdk.h6 itemList = (ads_mobile_sdk.h6) group.o().get(str3);
                    if (itemList != null) {
                        RootConfigBuilder rootBuilder2 = (RootConfigBuilder) root.n();
                        rootBuilder2.getEntries().getClass();
                        GroupConfigBuilder groupBuilder = (GroupConfigBuilder) group.n();
                        groupBuilder.getEntries().getClass();
                        ItemListBuilder listBuilder = (ItemListBuilder) itemList.n();
                        List listItems = listBuilder.getItems();
                        listItems.getClass();
                        for (Object obj2 : listItems) {
                            int i2 = i + 1;
                            // i is the position within the list; a negative i means the int
                            // counter has overflowed, and that throws.
                            if (i >= 0) {
                                ads_mobile_sdk.c6 item = (ads_mobile_sdk.c6) obj2;
                                // Only items whose q() equals request.a and whose r$1() is 3 are
                                // replaced, at the same index, by a copy with status 2. For three
                                // items where only index 1 matches, only position 1 changes.
                                if (Intrinsics.areEqual(item.q(), request.a) && item.r$1() == 3) {
                                    listBuilder.getItems().getClass();
                                    ItemBuilder itemBuilder = (ItemBuilder) item.n();
                                    itemBuilder.setStatus(2);
                                    ads_mobile_sdk.c6 updated = (ads_mobile_sdk.c6) itemBuilder.build();
                                    listBuilder.copyOnWrite();
                                    ((ads_mobile_sdk.h6) listBuilder.instance).a(i, updated);
                                }
                                i = i2;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // The change is written back from the bottom up: the new list goes into
                        // its group under the same key, then the group into the root under the
                        // format name.
                        ads_mobile_sdk.h6 updatedList = (ads_mobile_sdk.h6) listBuilder.build();
                        str3.getClass();
                        groupBuilder.putEntry(str3, updatedList);
                        ads_mobile_sdk.ds0 updatedGroup = (ads_mobile_sdk.ds0) groupBuilder.build();
                        name.getClass();
                        rootBuilder2.putEntry(name, updatedGroup);
                        root = (ads_mobile_sdk.h1) rootBuilder2.build();
                    }
                }
                return root;
            case 9:
                // Case 9 cancels the captured network request for any error, null included.
                Throwable requestError = (Throwable) obj;
                ((UrlRequest) this.captured).cancel();
                return Unit.INSTANCE;
            case 10:
                // Case 10 cancels the captured pending call for any error, null included.
                Throwable callError = (Throwable) obj;
                ((PendingCall) this.captured).cancel();
                return Unit.INSTANCE;
            case 11:
                ((UnifiedNativeAdMapper) obj).getClass();
                // Case 11 wraps the native ad mapper and stores the wrapper in field c of the
                // captured state.
                ads_mobile_sdk.z42 adState = (ads_mobile_sdk.z42) this.captured;
                adState.c = new ads_mobile_sdk.vk3((UnifiedNativeAdMapper) obj);
                return Unit.INSTANCE;
            default:
                // The default case stores the listener in field d of the holder and also passes it
                // to holder.a.
                AppEventListener appEventListener = (AppEventListener) obj;
                ads_mobile_sdk.ph0 holder3 = ((ads_mobile_sdk.ai1) this.captured).b.j();
                synchronized (holder3) {
                    try {
                        synchronized (holder3) {
                            holder3.d = appEventListener;
                        }
                        holder3.a(appEventListener);
                    } catch (Throwable th4) {
                        throw th4;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
