/*
 * Answers questions about the running Android build. A static initializer sets baseLevel to 0 and,
 * only on API level 30 or higher, queries SdkExtensionLookup.version for four keys;
 * isAtLeastCodename compares the device's preview codename with a requested one.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidBuildChecks {
    public static final int baseLevel;

    static {
        baseLevel = 0;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            SdkExtensionLookup.version(30);
        }
        if (i >= 30) {
            SdkExtensionLookup.version(31);
        }
        if (i >= 30) {
            SdkExtensionLookup.version(33);
        }
        if (i >= 30) {
            SdkExtensionLookup.version(1000000);
        }
    }

    public static final boolean isAtLeastCodename(String str) {
        String str2 = Build.VERSION.CODENAME;
        str2.getClass();
        // Release builds report "REL" and so always reach the final false.
        if (!"REL".equals(str2)) {
            Locale locale = Locale.ROOT;
            String upperCase = str2.toUpperCase(locale);
            upperCase.getClass();
            Integer num = null;
            // BAKLAVA gets a numeric rank; other codenames have none and are ordered by spelling.
            if (upperCase.equals("BAKLAVA")) {
                num = 0;
            }
            String upperCase2 = str.toUpperCase(locale);
            upperCase2.getClass();
            Integer num2 = upperCase2.equals("BAKLAVA") ? 0 : null;
            if (num != null && num2 != null) {
                if (num.intValue() < num2.intValue()) {
                    return false;
                }
            } else {
                // When only one side is ranked, the result is true only if the device is the
                // ranked one.
                if (num != null || num2 != null) {
                    return num != null;
                }
                String upperCase3 = str2.toUpperCase(locale);
                upperCase3.getClass();
                String upperCase4 = str.toUpperCase(locale);
                upperCase4.getClass();
                // Example: device "VANILLAICECREAM" against "TIRAMISU" compares V after T, so the
                // method returns true.
                if (upperCase3.compareTo(upperCase4) < 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
