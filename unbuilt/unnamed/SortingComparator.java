/*
 * Gathers many unrelated orderings in one Comparator class, with the kind field chosen at
 * construction selecting the case in compare. The orderings cover strings past a four-character
 * prefix, views by elevation or top edge, holders and items by position or index, link addresses
 * by host name or its length, map entries by key, objects by their text, scopes, longs, activity
 * transitions and detected activities. Each case casts both arguments to the type it expects, so
 * handing a comparator the wrong element type throws ClassCastException. longComparator is one
 * shared instance of kind 24.
 */
package unnamed;

import android.net.LinkAddress;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.net.InetAddress;
import java.util.Comparator;
import java.util.Map;

public final class SortingComparator implements Comparator {

    /**
     * Shared kind-24 instance that orders boxed Long values numerically; a null element throws
     * when unboxed.
     */
    public static final SortingComparator longComparator;
    /**
     * Fixed at construction; 0 to 25 pick a specific case, and any other value falls to the
     * DetectedActivity ordering.
     */
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                String firstString = (String) first;
                String secondString = (String) second;
                // Only indices from 4 up to the shorter length are scanned, and the first
                // difference decides; otherwise the shorter string comes first. For example
                // "abcdXa" sorts before "wxyzXb" because index 5 holds 'a' against 'b'. Any two
                // strings of four characters or fewer compare by length alone.
                int min = Math.min(firstString.length(), secondString.length());
                // Characters before index 4 are not compared.
                for (int index = 4; index < min; index++) {
                    char charAt = firstString.charAt(index);
                    char charAt2 = secondString.charAt(index);
                    if (charAt != charAt2) {
                        // Any difference is reduced to -1 or 1 rather than the character distance.
                        return Intrinsics.compare(charAt, charAt2) >= 0 ? 1 : -1;
                    }
                }
                int length = firstString.length();
                int length2 = secondString.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            }
            case 1: {
                // Views with the higher Z come first.
                float z = ViewElevation.getZ((View) first);
                float z2 = ViewElevation.getZ((View) second);
                if (z > z2) {
                    return -1;
                }
                if (z < z2) {
                    return 1;
                }
                return 0;
            }
            case 2: {
                ViewHolderPosition a = (ViewHolderPosition) first;
                ViewHolderPosition b = (ViewHolderPosition) second;
                // Holders with a null recyclerView go last, and pinned ones come before unpinned.
                // Then the higher position comes first, since k is b minus a, with ties broken by
                // ascending order. Positions 3 and 7 give k = 4, so the holder at 7 sorts first.
                if ((a.recyclerView == null) != (b.recyclerView == null)) {
                    return a.recyclerView == null ? 1 : -1;
                } else if (a.isPinned == b.isPinned) {
                    int k = b.position - a.position;
                    return k == 0 ? (a.order - b.order) : k;
                } else {
                    return a.isPinned ? -1 : 1;
                }
            }
            case 3: {
                // Natural ordering of whatever Comparable values are passed.
                return ((Comparable) first).compareTo((Comparable) second);
            }
            case 4: {
                InetAddress i;
                LinkAddress linkAddress = (LinkAddress) first;
                String hostName = null;
                // Cases 4 and 6 are the same. Each side becomes its address's host name, or null
                // when the LinkAddress or its address is null, and compareNullable orders the
                // pair.
                String hostName2 = (linkAddress == null || (i = linkAddress.getAddress()) == null) ? null : i.getHostName();
                LinkAddress linkAddress2 = (LinkAddress) second;
                if (linkAddress2 != null && (i = linkAddress2.getAddress()) != null) {
                    hostName = i.getHostName();
                }
                return ComparisonUtils.compareNullable(hostName2, hostName);
            }
            case 5: {
                InetAddress address;
                String hostName;
                LinkAddress linkAddress3 = (LinkAddress) first;
                Integer num2 = null;
                // Cases 5 and 7 are the same and order by host name length instead; a null link,
                // address or name gives a null length.
                if (linkAddress3 != null && (address = linkAddress3.getAddress()) != null
                        && (hostName = address.getHostName()) != null) {
                    num2 = hostName.length();
                }
                Integer num = null;
                LinkAddress linkAddress4 = (LinkAddress) second;
                if (linkAddress4 != null && (address = linkAddress4.getAddress()) != null) {
                    String str2 = address.getHostName();
                    if (str2 != null) {
                        num = str2.length();
                    }
                }
                return ComparisonUtils.compareNullable(num2, num);
            }
            case 6: {
                InetAddress i4;
                LinkAddress linkAddress5 = (LinkAddress) first;
                String hostName3 = null;
                String hostName4 = (linkAddress5 == null || (i4 = linkAddress5.getAddress()) == null) ? null : i4.getHostName();
                LinkAddress linkAddress6 = (LinkAddress) second;
                if (linkAddress6 != null && (i4 = linkAddress6.getAddress()) != null) {
                    hostName3 = i4.getHostName();
                }
                return ComparisonUtils.compareNullable(hostName4, hostName3);
            }
            case 7: {
                InetAddress address;
                String hostName;
                LinkAddress linkAddress7 = (LinkAddress) first;
                Integer num5 = null;
                if (linkAddress7 != null && (address = linkAddress7.getAddress()) != null
                        && (hostName = address.getHostName()) != null) {
                    num5 = hostName.length();
                }
                Integer num4 = null;
                LinkAddress linkAddress8 = (LinkAddress) second;
                if (linkAddress8 != null && (address = linkAddress8.getAddress()) != null) {
                    String str3 = address.getHostName();
                    if (str3 != null) {
                        num4 = str3.length();
                    }
                }
                return ComparisonUtils.compareNullable(num5, num4);
            }
            case 8: {
                PositionedItem positionedItem = (PositionedItem) first;
                PositionedItem positionedItem2 = (PositionedItem) second;
                // Ascending position by subtraction; case 14 does the same with index.
                return positionedItem.position - positionedItem2.position;
            }
            case 9: {
                // Cases 9 and 10 are the same, ordering map entries by Integer key; cases 15 and
                // 22 do so by String key.
                return ComparisonUtils.compareNullable((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            }
            case 10: {
                return ComparisonUtils.compareNullable((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            }
            case 11: {
                // Cases 11 and 12 compare the value fields of the two items.
                return ComparisonUtils.compareNullable(((ComparableValue) first).value, ((ComparableValue) second).value);
            }
            case 12: {
                return ComparisonUtils.compareNullable(((KeyedValue) first).value, ((KeyedValue) second).value);
            }
            case 13: {
                // Views with the smaller top coordinate come first.
                return ((View) first).getTop() - ((View) second).getTop();
            }
            case 14: {
                IndexedItem indexedItem = (IndexedItem) first;
                IndexedItem indexedItem2 = (IndexedItem) second;
                return indexedItem.index - indexedItem2.index;
            }
            case 15: {
                return ComparisonUtils.compareNullable((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
            }
            case 16: {
                return ComparisonUtils.compareNullable(((ads_mobile_sdk.c6) first).p(), ((ads_mobile_sdk.c6) second).p());
            }
            case 17: {
                // Booleans are compared through their text forms "true" and "false".
                return ComparisonUtils.compareNullable(String.valueOf(((Boolean) first).booleanValue()), String.valueOf(((Boolean) second).booleanValue()));
            }
            case 18: {
                String str;
                Object obj9 = first;
                String str2 = null;
                // Cases 18 to 20 are the same. Each side becomes its toString text, or null when
                // the object is null or toString returns null.
                if (obj9 == null || (str = obj9.toString()) == null) {
                    str = null;
                }
                Object obj10 = second;
                if (obj10 != null && (str2 = obj10.toString()) == null) {
                    str2 = null;
                }
                return ComparisonUtils.compareNullable(str, str2);
            }
            case 19: {
                String str3;
                Object obj11 = first;
                String str4 = null;
                if (obj11 == null || (str3 = obj11.toString()) == null) {
                    str3 = null;
                }
                Object obj12 = second;
                if (obj12 != null && (str4 = obj12.toString()) == null) {
                    str4 = null;
                }
                return ComparisonUtils.compareNullable(str3, str4);
            }
            case 20: {
                String str5;
                Object obj13 = first;
                String str6 = null;
                if (obj13 == null || (str5 = obj13.toString()) == null) {
                    str5 = null;
                }
                Object obj14 = second;
                if (obj14 != null && (str6 = obj14.toString()) == null) {
                    str6 = null;
                }
                return ComparisonUtils.compareNullable(str5, str6);
            }
            case 21: {
                // String.valueOf turns a null key into the text "null", so unlike case 22 no key
                // is compared as null.
                return ComparisonUtils.compareNullable(String.valueOf(((Map.Entry) first).getKey()), String.valueOf(((Map.Entry) second).getKey()));
            }
            case 22: {
                return ComparisonUtils.compareNullable((String) ((Map.Entry) first).getKey(), (String) ((Map.Entry) second).getKey());
            }
            case 23: {
                // Orders scopes by their URI strings.
                return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
            }
            case 24: {
                return Long.compare((Long) first, (Long) second);
            }
            case 25: {
                ActivityTransition activityTransition = (ActivityTransition) first;
                ActivityTransition activityTransition2 = (ActivityTransition) second;
                // Both transitions must be non-null. Ordering is by activity type ascending, then
                // by transition type ascending.
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);
                int m = activityTransition.getActivityType();
                int m2 = activityTransition2.getActivityType();
                if (m != m2) {
                    return m < m2 ? -1 : 1;
                } else {
                    int n = activityTransition.getTransitionType();
                    int n2 = activityTransition2.getTransitionType();
                    return n == n2 ? 0 : n < n2 ? -1 : 1;
                }
            }
            default: {
                DetectedActivity detectedActivity = (DetectedActivity) first;
                DetectedActivity detectedActivity2 = (DetectedActivity) second;
                Preconditions.checkNotNull(detectedActivity);
                Preconditions.checkNotNull(detectedActivity2);
                // Confidence is compared with the arguments swapped, so higher confidence comes
                // first, and equal confidence falls back to ascending activity type. Confidences
                // 80 and 60 give -1, placing the 80 first.
                int m3 = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
                return (m3 == 0) ? Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType())) : m3;
            }
        }
    }

    public SortingComparator(int i) {
        this.kind = i;
    }

    static {
        // Built once when the class loads.
        longComparator = new SortingComparator(24);
    }
}
