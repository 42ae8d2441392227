/*
 * Runs one task chosen by kind, casting target and payload to the types that kind expects; kinds 7
 * and 8 have code and every other kind just returns Unit. Both build a record from a Purchase:
 * Base64 of its original JSON, its signature and fixed markers. They sign the record with the
 * device's android_id through VpnEnvironment.signWithChecksum, pass it through ByteEncoder(14) and
 * save it under "pvdata". While VpnEnvironment.dataVerified is false they set it and broadcast
 * "pVacTd" to this app's package. Kind 8 also stores the order id on the dialog and launches a
 * sync on the dialog's view lifecycle scope.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.Purchase;
import com.cyvetor.tlstunnel.services.ProMonitor;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

/**
 * Tasks merged into one class; kinds 7 (ProMonitor) and 8 (the purchase dialog) store a
 * subscription the store reported as bought ("pvdata") and turn pro on.
 */
public final class TaggedTask implements Function0<Object> {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public TaggedTask(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                // Kind 7 needs target to be a Purchase and payload a ProMonitor; any other type
                // throws ClassCastException here.
                Purchase purchase = (Purchase) this.target;
                ProMonitor proMonitor = (ProMonitor) this.payload;
                String purchaseData = purchase.getOriginalJson();
                Charset charset = Charsets.UTF_8;
                byte[] bytes = purchaseData.getBytes(charset);
                // NO_WRAP keeps the Base64 text on one line, so the ':'-separated record built
                // below contains no line breaks.
                String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                String signature = purchase.getSignature();

                // For example, JSON {"a":1} encodes to eyJhIjoxfQ==, giving
                // eyJhIjoxfQ==:<signature>:STRRAND:CHECKSUM::: as the signed text.
                String signedData = encodeToString + ":" + signature + ":STRRAND:CHECKSUM:::";
                // android_id ties the signed value to this device; Settings.Secure.getString gives
                // null when the setting is absent, and that value is passed on as-is.
                String androidId = Settings.Secure.getString(proMonitor.getContentResolver(), "android_id");
                String signWithChecksum = VpnEnvironment.signWithChecksum(signedData, androidId);
                // scopeJob.getValue() must yield a SharedPreferences, or this cast throws.
                SharedPreferences prefs = (SharedPreferences) proMonitor.scopeJob.getValue();
                SharedPreferences.Editor edit = prefs.edit();
                ByteEncoder transform = new ByteEncoder(14);
                byte[] checksumBytes = signWithChecksum.getBytes(charset);
                byte[] pVacTdBytes = transform.encrypt(checksumBytes);
                edit.putString("pvdata", new String(pVacTdBytes, charset));
                // apply writes asynchronously, so this method goes on before the value reaches
                // disk.
                edit.apply();

                // Because of this check the broadcast goes out only while dataVerified is false;
                // once it is set, later purchases still rewrite pvdata but send no broadcast.
                if (!VpnEnvironment.dataVerified) {
                    VpnEnvironment.dataVerified = true;
                    // setPackage limits delivery to receivers in this app's own package.
                    proMonitor.sendBroadcast(new Intent("pVacTd")
                            .setPackage(proMonitor.getApplicationContext().getPackageName()));
                }

                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 repeats kind 7's storing steps with a ProVersionDialog as payload,
                // reaching the content resolver and preferences through the dialog.
                Purchase purchase = (Purchase) this.target;
                ProVersionDialog purchaseReceiver = (ProVersionDialog) this.payload;
                String purchaseData = purchase.getOriginalJson();
                Charset charset = Charsets.UTF_8;
                byte[] bytes = purchaseData.getBytes(charset);
                String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                String signature = purchase.getSignature();
                String signedData = encodeToString + ":" + signature + ":STRRAND:CHECKSUM:::";
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so kind 8 must run while the dialog is attached.
                String androidId = Settings.Secure.getString(purchaseReceiver.requireContext().getContentResolver(), "android_id");
                String signWithChecksum = VpnEnvironment.signWithChecksum(signedData, androidId);
                SharedPreferences prefs = (SharedPreferences) purchaseReceiver.prefs.getValue();
                SharedPreferences.Editor edit = prefs.edit();
                ByteEncoder transform = new ByteEncoder(14);
                byte[] checksumBytes = signWithChecksum.getBytes(charset);
                byte[] pVacTdBytes = transform.encrypt(checksumBytes);
                edit.putString("pvdata", new String(pVacTdBytes, charset));
                edit.apply();

                if (!VpnEnvironment.dataVerified) {
                    VpnEnvironment.dataVerified = true;
                    purchaseReceiver.requireContext()
                            .sendBroadcast(new Intent("pVacTd")
                            .setPackage(purchaseReceiver.requireContext().getApplicationContext().getPackageName()));
                }

                String orderId = purchase.getOrderId();
                // A null order id becomes the empty string, so neither the dialog field nor the
                // sync task receives null.
                String orderIdValue = orderId == null ? "" : orderId;

                // getViewLifecycleOwner needs the dialog's view to exist; the launched job belongs
                // to that view lifecycle and is cancelled when it is destroyed.
                LifecycleOwner viewLifecycleOwner = purchaseReceiver.getViewLifecycleOwner();
                purchaseReceiver.orderId = orderIdValue;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new PurchaseSyncTask(purchaseReceiver, orderIdValue, null, (byte) 5));
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 7 and 8 fall out of the switch and return Unit with no effect.
        return Unit.INSTANCE;
    }
}
