/*
 * Gathers helpers around byte strings, ad-adapter settings and worker creation, plus callback
 * methods whose behaviour depends on the kind each instance was built with. The static decoders
 * turn Base64, hex, UTF-8 text or a byte array into an xl, and the Base64 and hex decoders return
 * null for input they reject. applyBundleSettings must run before isMintegralRestricted for a
 * bundle flag to count, because the latter reads the static flag the former sets. Only f and h
 * switch on kind; the other instance callbacks act the same for every instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.ComponentRegistrar;
import com.cyvetor.tlstunnel.R;

import java.io.Closeable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import javax.crypto.KeyAgreement;

import ads_mobile_sdk.bh;
import ads_mobile_sdk.xo;

/**
 * Callbacks and static helpers; the behaviour of an instance depends on {@link #kind}.
 */
public final class AdsHelper implements ir, yt, RemoteCall, zzqp, k4, ml1, ua0, xn1 {
    /**
     * Read only by f() and h(); every other callback behaves the same whatever kind holds.
     */
    public final int kind;

    public AdsHelper(int i) {
        this.kind = i;
    }

    public static AdsHelper instance;

    /**
     * Shared instances for kinds 1 to 16. In f() only kind 23 differs, and in h() only kind 3, so
     * typeThree is the one constant here that acts differently (in h()).
     */
    public static final AdsHelper typeOne = new AdsHelper(1);

    public static final AdsHelper typeTwo = new AdsHelper(2);

    public static final AdsHelper typeThree = new AdsHelper(3);

    public static final AdsHelper typeFour = new AdsHelper(4);

    public static final AdsHelper typeFive = new AdsHelper(5);

    public static final AdsHelper typeSix = new AdsHelper(6);

    public static final AdsHelper typeSeven = new AdsHelper(7);

    public static final AdsHelper typeEight = new AdsHelper(8);

    public static final AdsHelper typeNine = new AdsHelper(9);

    public static final AdsHelper typeTen = new AdsHelper(10);

    public static final AdsHelper typeEleven = new AdsHelper(11);

    public static final AdsHelper typeTwelve = new AdsHelper(12);

    public static final AdsHelper typeThirteen = new AdsHelper(13);

    public static final AdsHelper typeFourteen = new AdsHelper(14);

    public static final AdsHelper typeFifteen = new AdsHelper(15);

    public static final AdsHelper typeSixteen = new AdsHelper(16);

    /**
     * Process-wide and one-way: applyBundleSettings can set it to true, but nothing in this class
     * sets it back to false.
     */
    public static boolean multipleAdsEnabled = false;

    // Decodes standard or URL-safe Base64; returns null on invalid input.
    public static xl decodeBase64(String str) {
        // A null string throws NullPointerException here, before any work.
        str.getClass();
        byte[] bArr = os2.a;
        int length = str.length();
        // Trims trailing padding and whitespace so '=' never reaches the decode loop; for "TWE="
        // the length becomes 3.
        while (length > 0) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        // Upper bound on output bytes: each character carries 6 bits, so 3 characters give 18 bits
        // and room for 2 bytes. Inner whitespace makes the bound too large, which the copy further
        // down corrects.
        int i = (int) (length * 6L / 8L);
        byte[] bArr2 = new byte[i];
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < length; i5++) {
            char charAt2 = str.charAt(i5);
            // Maps each character to its 6-bit value: 'A'-'Z' to 0-25, 'a'-'z' to 26-51
            // (subtracting 'G', 71), digits to 52-61, '+' or '-' to 62 and '/' or '_' to 63, so
            // both alphabets decode alike. Whitespace is skipped, and any other character,
            // including an inner '=', makes the whole result null.
            if (65 <= charAt2 && charAt2 < 91) {
                charAt2 -= 'A';
            } else {
                if (97 <= charAt2 && charAt2 < 123) {
                    charAt2 -= 'G';
                } else {
                    if (48 <= charAt2 && charAt2 < ':') {
                        charAt2 += 4;
                    } else if (charAt2 == '+' || charAt2 == '-') {
                        charAt2 = '>';
                    } else if (charAt2 == '/' || charAt2 == '_') {
                        charAt2 = '?';
                    } else if (charAt2 != '\n' && charAt2 != '\r' && charAt2 != ' ' && charAt2 != '\t') {
                        return null;
                    } else {
                        continue;
                    }
                }
            }
            // Shifts six new bits into the accumulator; older bits overflow out of the int without
            // effect, because only the low 24 bits are ever written out.
            i3 = (i3 << 6) | charAt2;
            i4++;
            // Each full group of four characters holds 24 bits and yields three bytes, high byte
            // first.
            if (i4 % 4 == 0) {
                int i6 = i2 + 1;
                bArr2[i2] = (byte) (i3 >> 16);
                i2 = i6 + 1;
                bArr2[i6] = (byte) (i3 >> 8);
                bArr2[i2] = (byte) i3;
                i2++;
            }
        }
        // The leftover count decides the tail: 1 cannot form a byte and gives null, 2 give one
        // byte and 3 give two. For "TWE" the values 19, 22 and 4, shifted left by 6 more, give
        // bytes 77 and 97, that is "Ma".
        int i7 = i4 % 4;
        if (i7 != 1) {
            if (i7 != 2) {
                if (i7 == 3) {
                    int i8 = i2 + 1;
                    int i9 = i3 << 6;
                    bArr2[i2] = (byte) (i9 >> 16);
                    i2 += 2;
                    bArr2[i8] = (byte) (i9 >> 8);
                }
            } else {
                bArr2[i2] = (byte) ((i3 << 12) >> 16);
                i2++;
            }
            // Shrinks the array when skipped whitespace left it shorter than the estimate.
            if (i2 != i) {
                bArr2 = Arrays.copyOf(bArr2, i2);
            }
        } else {
            bArr2 = null;
        }
        if (bArr2 != null) {
            return new xl(bArr2);
        }
        return null;
    }

    public static xl decodeHex(String str) {
        // An odd length cannot pair every character, so z6.v receives the string and null is
        // returned.
        if (str.length() % 2 != 0) {
            z6.v("Unexpected hex string: " + str);
            return null;
        }
        byte[] bArr = new byte[str.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            // Byte i comes from characters 2i and 2i+1: the np3.D value of the first is shifted
            // four bits up and added to that of the second.
            int i2 = i * 2;
            int high = np3.D(str.charAt(i2)) << 4;
            bArr[i] = (byte) (np3.D(str.charAt(i2 + 1)) + high);
        }
        return new xl(bArr);
    }

    public static xl fromUtf8String(String str) {
        str.getClass();
        // Keeps the source string in field c next to the bytes encoded with ip.a.
        xl byteString = new xl(Objects.requireNonNull(str.getBytes(ip.a)));
        byteString.c = str;
        return byteString;
    }

    public static xl fromByteArray(byte[] bArr) {
        xl byteString = xl.d;
        int length = bArr.length;
        // Passes the array length, offset 0 and count length to py2.l before af.g0 takes that same
        // range.
        py2.l(bArr.length, 0L, length);
        return new xl(af.g0(bArr, 0, length));
    }

    public static void applyBundleSettings(Bundle bundle) {
        bundle.getClass();
        // Requires the key to be present and gt0.N to hold for its string and "true"; any other
        // value leaves the flag as it was.
        if (bundle.containsKey("enable_multiple_ads_per_unit") && gt0.N(bundle.getString("enable_multiple_ads_per_unit"), "true")) {
            multipleAdsEnabled = true;
        }
    }

    /**
     * The setting is looked up by class name through reflection at run time. The result is true if
     * that adapter setting is true or the bundle flag was set.
     */
    public static boolean isMintegralRestricted() {
        boolean bool = false;
        try {
            Class<?> cls = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings");
            Method method = cls.getDeclaredMethod("getInstance");
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            Method method2 = invoke.getClass().getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            method2.setAccessible(true);
            Object obj = method2.invoke(invoke, new Object[]{"adapter:mintegral_android_restrict_multiple_ads", Boolean.FALSE});
            // A null result throws here and is caught like the reflection failures, leaving the
            // setting false.
            obj.getClass();
            bool = (Boolean) obj;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException unused) {
        }
        return (bool || multipleAdsEnabled) ? true : false;
    }

    @Override
    public void a(Closeable closeable, Throwable th, Throwable th2) {
        // Only the second throwable is logged with the warning; th is not used.
        fr.a.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, th2);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Completes the task with whatever zzA() returns; both casts fail if the arguments have
        // other types.
        zzaz zzazVar = (zzaz) obj;
        ((TaskCompletionSource) obj2).setResult(zzazVar.zzA());
    }

    @Override
    public void b() {
    }

    /**
     * Loads the named class, requires it to extend j31, and builds it through its (Context,
     * WorkerParameters) constructor. A failure in either step goes to j41.e().d with the class
     * name and is then rethrown.
     */
    public j31 createWorker(Context context, String str, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        str.getClass();
        workerParameters.getClass();
        Class<? extends j31> asSubclass;
        try {
            asSubclass = Class.forName(str).asSubclass(j31.class);
            asSubclass.getClass();
        } catch (Throwable th2) {
            j41.e().d(dr2.a, "Invalid class: " + str, th2);
            throw th2;
        }
        j31 listenableWorker;
        try {
            Object newInstance = asSubclass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            newInstance.getClass();
            listenableWorker = (j31) newInstance;
        } catch (Throwable th) {
            j41.e().d(dr2.a, "Could not instantiate " + str, th);
            throw th;
        }
        // An instance whose d flag is already set is refused: dm2.o receives the explanation and
        // the method returns null.
        if (!listenableWorker.d) {
            return listenableWorker;
        }
        dm2.o("WorkerFactory (", getClass().getName(), ") returned an instance of a ListenableWorker (", str,
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        return null;
    }

    @Override
    public void d(int i, Object obj) {
    }

    @Override
    public Object f(String str, Provider provider) throws NoSuchAlgorithmException {
        // Kind 23 yields a KeyAgreement and every other kind a Signature; a null provider asks the
        // default provider list for the algorithm.
        switch (this.kind) {
            case 23:
                if (provider == null) {
                    return KeyAgreement.getInstance(str);
                }
                return KeyAgreement.getInstance(str, provider);
            default:
                if (provider == null) {
                    return Signature.getInstance(str);
                }
                return Signature.getInstance(str, provider);
        }
    }

    @Override
    public CharSequence g(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats both null and "" in T as empty, in which case the not_set
        // string resource from the preference's context a is shown instead.
        if (TextUtils.isEmpty(editTextPreference.T)) {
            return editTextPreference.a.getString(R.string.not_set);
        }
        return editTextPreference.T;
    }

    @Override
    public Object h(k20 componentContainer) {
        // Kind 3 asks the container for the Executor qualified by m11, and every other kind for
        // the one qualified by hg2; either is then passed to np3.I.
        switch (this.kind) {
            case 3:
                Object obj = componentContainer.f(new yo1(m11.class, Executor.class));
                obj.getClass();
                return np3.I((Executor) obj);
            default:
                Object obj2 = componentContainer.f(new yo1(hg2.class, Executor.class));
                obj2.getClass();
                return np3.I((Executor) obj2);
        }
    }

    /**
     * Copies the registrar's components into a new list; a null element throws
     * NullPointerException at getClass.
     */
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator<jt> it = ((List<jt>) componentRegistrar.getComponents()).iterator();
        while (it.hasNext()) {
            jt next = it.next();
            next.getClass();
            arrayList.add(next);
        }
        return arrayList;
    }
}
