/*
 * Turns short tokens into fixed strings and walks values that may be arrays, for text output,
 * hashing, equality and in-place token replacement. resolveToken picks its result from the first
 * character of the input alone and throws for any character outside its table. decodeStrings
 * recurses through arrays and writes each resolved string back into the same slot, so it changes
 * the array it is given. describe, deepHashCode and deepEquals use java.lang.reflect.Array or a
 * per-type Arrays overload so primitive and reference arrays are handled alike. No state is shared
 * between the methods.
 */
package com.cyvetor.tlstunnel;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Every method is static and keeps no state, so calls from any thread see the same results for the
 * same input.
 */
public class DeepValueUtils {
    /**
     * Only the first character is read and the rest of the string is ignored, so "1abc" and "1"
     * both return "UnknownNullness"; null and "" are returned as given instead of being looked up.
     */
    public static String resolveToken(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Map the token's first character to its annotation string
        switch (str.charAt(0)) {
            case '1':
                return "UnknownNullness";
            case 'V':
                return "AppCompatCustomView";
            case 'f':
                return "BanParcelableUsage";
            case '\u008e':
                return "navigation";
            case '\u008f':
                return "fragment";
            case '\u0090':
                return "PlatformActivityProxy";
            case '\u00dd':
                return "AppSetIdRequestParamsCreator";
            case '\u00de':
                return "AppSetInfoParcelCreator";
            case '\u00df':
                return "GoogleSignInAccountCreator";
            case '\u00e0':
                return "GoogleSignInOptionsCreator";
            case '\u00e1':
                return "GoogleSignInOptionsExtensionCreator";
            case '\u00e2':
                return "ConnectionResultCreator";
            case '\u00e3':
                return "FeatureCreator";
            case '\u00e4':
                return ".*java.*/com/google/android/gms.*";
            case '\u00e5':
                return "Sub classing of GMS Core's APIs are restricted to GMS Core client libs and testing fakes.";
            case '\u00e6':
                return "go/gmscore-restrictedinheritance";
            case '\u00e7':
                return "ApiMetadataCreator";
            case '\u00e8':
                return "ComplianceOptionsCreator";
            case '\u00f6':
                return "ScopeCreator";
            case '\u00f7':
                return "StatusCreator";
            case '\u00f8':
                return "BitmapTeleporterCreator";
            case '\u00f9':
                return "DataHolderCreator";
            case '\u00fa':
                return "WebImageCreator";
            case '\u00fb':
                return "ClientIdentityCreator";
            case '\u00fc':
                return "ConnectionTelemetryConfigurationCreator";
            case '\u00fd':
                return "GetServiceRequestCreator";
            case '\u00fe':
                return "MethodInvocationCreator";
            case '\u00ff':
                return "RootTelemetryConfigurationCreator";
            case '\u0100':
                return "TelemetryDataCreator";
            case '\u0101':
                return "Use canonical fakes instead.";
            case '\u0102':
                return "ResolveAccountRequestCreator";
            case '\u0103':
                return "ResolveAccountResponseCreator";
            case '\u0104':
                return "SignInButtonConfigCreator";
            case '\u0105':
                return "ValidateAccountRequestCreator";
            case '\u0106':
                return "ConnectionInfoCreator";
            case '\u0107':
                return "ModuleAvailabilityResponseCreator";
            case '\u0108':
                return "ModuleInstallIntentResponseCreator";
            case '\u0109':
                return "ModuleInstallResponseCreator";
            case '\u010a':
                return "ModuleInstallStatusUpdateCreator";
            case '\u010b':
                return "ApiFeatureRequestCreator";
            case '\u010c':
                return "FavaDiagnosticsEntityCreator";
            case '\u010d':
                return "StringToIntConverterCreator";
            case '\u010e':
                return "ConverterWrapperCreator";
            case '\u010f':
                return "StringToIntConverterEntryCreator";
            case '\u0110':
                return "FieldCreator";
            case '\u0111':
                return "SafeParcelResponseCreator";
            case '\u0112':
                return "FieldMappingDictionaryEntryCreator";
            case '\u0113':
                return "FieldMapPairCreator";
            case '\u0114':
                return "FieldMappingDictionaryCreator";
            case '\u0115':
                return "WakeLockEventCreator";
            case '\u0116':
                return "GoogleCertificatesLookupQueryCreator";
            case '\u0117':
                return "GoogleCertificatesLookupResponseCreator";
            case '\u0118':
                return "GoogleCertificatesQueryCreator";
            case '\u0119':
                return "NewApi";
            case '\u011a':
                return "FusedLocationProviderResultCreator";
            case '\u011b':
                return "LocationRequestInternalCreator";
            case '\u011c':
                return "LocationRequestUpdateDataCreator";
            case '\u011d':
                return "ParcelableGeofenceCreator";
            case '\u011e':
                return "DeviceOrientationRequestInternalCreator";
            case '\u011f':
                return "DeviceOrientationRequestUpdateDataCreator";
            case '\u0120':
                return "InitializationParamsCreator";
            case '\u0121':
                return "ScionActivityInfoCreator";
            case '\u0122':
                return "ActivityRecognitionResultCreator";
            case '\u0123':
                return "ActivityTransitionCreator";
            case '\u0124':
                return "ActivityTransitionEventCreator";
            case '\u0125':
                return "ActivityTransitionRequestCreator";
            case '\u0126':
                return "ActivityTransitionResultCreator";
            case '\u0127':
                return "DetectedActivityCreator";
            case '\u0128':
                return "GeofencingRequestCreator";
            case '\u0129':
                return "LocationAvailabilityCreator";
            case '\u012a':
                return "LocationRequestCreator";
            case '\u012b':
                return "LocationResultCreator";
            case '\u012c':
                return "LocationSettingsRequestCreator";
            case '\u012d':
                return "LocationSettingsResultCreator";
            case '\u012e':
                return "LocationSettingsStatesCreator";
            case '\u012f':
                return "SleepClassifyEventCreator";
            case '\u0130':
                return "SleepSegmentEventCreator";
            case '\u0131':
                return "SleepSegmentRequestCreator";
            case '\u0132':
                return "PlaceReportCreator";
            case '\u0133':
                return "LocationSettingsConfigurationCreator";
            case '\u0134':
                return "NetworkLocationStatusCreator";
            case '\u0135':
                return "RemoveGeofencingRequestCreator";
            case '\u0136':
                return "UserPreferredSleepWindowCreator";
            case '\u0137':
                return "DeviceOrientationRequestCreator";
            case '\u0138':
                return "BatchUploadStatusParcelCreator";
            case '\u0139':
                return "ConditionalUserPropertyParcelCreator";
            case '\u013a':
                return "ConsentParcelCreator";
            case '\u013b':
                return "EventParamsCreator";
            case '\u013c':
                return "EventParcelCreator";
            case '\u013d':
                return "TriggerUriParcelCreator";
            case '\u013e':
                return "UploadBatchParcelCreator";
            case '\u013f':
                return "UploadBatchesCriteriaCreator";
            case '\u0140':
                return "UploadBatchesParcelCreator";
            case '\u0141':
                return "UserAttributeParcelCreator";
            case '\u0142':
                return "AppMetadataCreator";
            case '\u0143':
                return "AuthAccountResultCreator";
            case '\u0144':
                return "RecordConsentByConsentResultResponseCreator";
            case '\u0145':
                return "SignInRequestCreator";
            case '\u0146':
                return "SignInResponseCreator";
            case '\u0166':
                return "ThreadPoolCreation";
            case '\u017a':
                return "HandlerLeak";
            case '\u017b':
                return "InlinedApi";
            case '\u022a':
                return "dialog";
            case '\u0334':
                return "activity";
            case '\u03fb':
                return "VpnServicePolicy";
            default:
                // Any first character without a case ends here, so a caller such as decodeStrings
                // stops on an unknown token instead of passing it through unchanged.
                throw new IllegalArgumentException("Unknown protected annotation token");
        }
    }

    /**
     * Builds a bracketed, comma-separated form that recurses into nested arrays; for new
     * Object[]{"a", new int[]{1, 2}, null} with quoteStrings true the result is ["a", [1, 2],
     * null]. Primitive elements come back boxed from Array.get and are printed through
     * String.valueOf.
     */
    public static String describe(Object obj, boolean quoteStrings) {
        if (obj == null) {
            return "null";
        }
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            // An empty array returns at once, so the builder is only created when there is at
            // least one element.
            if (length == 0) return "[]";
            StringBuilder builder = new StringBuilder("[");
            for (int i = 0; i < length; i++) {
                // The separator goes before every element but the first, which leaves no trailing
                // ", " before the closing bracket.
                if (i > 0) builder.append(", ");
                builder.append(describe(Array.get(obj, i), quoteStrings));
            }
            return builder.append("]").toString();
        }
        if (obj instanceof String) {
            // Only the outer quotes are added; quote characters inside the string are kept as they
            // are.
            return (quoteStrings ? "\"" : "") + obj + (quoteStrings ? "\"" : "");
        }
        return String.valueOf(obj);
    }

    /**
     * Gives arrays a hash based on their contents, so two distinct int[]{1, 2} both hash to 994
     * (1, then 31*1+1 = 32, then 31*32+2 = 994). An array nested inside an Object[] contributes
     * its identity hash, because Arrays.hashCode calls each element's own hashCode.
     */
    public static int deepHashCode(Object obj) {
        // A null value hashes to 0, the same value Arrays.hashCode gives for a null array.
        if (obj == null) return 0;
        if (obj.getClass().isArray()) {
            // Each primitive component type needs its own overload because a primitive array
            // cannot be cast to Object[]; the last line of this block covers every reference
            // component type, such as String[] or int[][].
            if (obj.getClass().getComponentType() == int.class) return Arrays.hashCode((int[]) obj);
            if (obj.getClass().getComponentType() == long.class) return Arrays.hashCode((long[]) obj);
            if (obj.getClass().getComponentType() == short.class) return Arrays.hashCode((short[]) obj);
            if (obj.getClass().getComponentType() == byte.class) return Arrays.hashCode((byte[]) obj);
            if (obj.getClass().getComponentType() == char.class) return Arrays.hashCode((char[]) obj);
            if (obj.getClass().getComponentType() == float.class) return Arrays.hashCode((float[]) obj);
            if (obj.getClass().getComponentType() == double.class) return Arrays.hashCode((double[]) obj);
            if (obj.getClass().getComponentType() == boolean.class) return Arrays.hashCode((boolean[]) obj);
            return Arrays.hashCode((Object[]) obj);
        }
        return obj.hashCode();
    }

    /**
     * Replaces each String in an array, at any depth of nesting, by its resolved token and returns
     * the same array reference; a non-array String is resolved and returned, and other values come
     * back untouched. If resolveToken throws partway through, slots already visited keep their new
     * values.
     */
    public static Object decodeStrings(Object obj) {
        if (obj == null) return null;
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                // Each slot is read, processed and written back; for a primitive array Array.get
                // boxes the element, it comes back unchanged and Array.set unboxes it, so the
                // stored value stays the same.
                Array.set(obj, i, decodeStrings(Array.get(obj, i)));
            }
            return obj;
        }
        // For a String element the runtime class is String itself, so this test holds and the cast
        // below succeeds.
        if (obj.getClass().isAssignableFrom(String.class)) {
            return resolveToken((String) obj);
        }
        return obj;
    }

    /**
     * Compares arrays by contents and anything else by equals; the identity test first makes two
     * nulls, or one reference against itself, equal.
     */
    public static boolean deepEquals(Object obj, Object other) {
        if (obj == other) return true;
        if (obj == null) return false;
        if (obj.getClass().isArray()) {
            // Component types must match exactly, so an int[] and a long[] holding the same
            // numbers are unequal, as are an Object[] and a String[] with equal elements; a
            // non-array other has a null component type and fails here too.
            if (other == null || obj.getClass().getComponentType() != other.getClass().getComponentType()) return false;
            if (obj.getClass().getComponentType() == int.class) return Arrays.equals((int[]) obj, (int[]) other);
            if (obj.getClass().getComponentType() == long.class) return Arrays.equals((long[]) obj, (long[]) other);
            if (obj.getClass().getComponentType() == short.class) return Arrays.equals((short[]) obj, (short[]) other);
            if (obj.getClass().getComponentType() == byte.class) return Arrays.equals((byte[]) obj, (byte[]) other);
            if (obj.getClass().getComponentType() == char.class) return Arrays.equals((char[]) obj, (char[]) other);
            if (obj.getClass().getComponentType() == float.class) return Arrays.equals((float[]) obj, (float[]) other);
            if (obj.getClass().getComponentType() == double.class) return Arrays.equals((double[]) obj, (double[]) other);
            if (obj.getClass().getComponentType() == boolean.class) return Arrays.equals((boolean[]) obj, (boolean[]) other);
            // Elements are compared with their own equals, so arrays nested inside Object[] match
            // only when they are the same instance.
            return Arrays.equals((Object[]) obj, (Object[]) other);
        }
        return obj.equals(other);
    }
}
