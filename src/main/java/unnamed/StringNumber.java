/*
 * Number that keeps its value as the original decimal string and parses it again on every
 * conversion. Equality and hashing use the exact text, so 1 and 1.0 are unequal.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;
    public StringNumber(String numericStr) {
        value = numericStr;
    }
    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof StringNumber) {
            StringNumber that = (StringNumber) o;
            return value.equals(that.value);
        }
        return false;
    }
    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }
    @Override
    public int hashCode() {
        return value.hashCode();
    }
    /**
     * Tries the narrowest exact parse first, then falls back. For 4294967297, the int parse fails,
     * the long parse succeeds, and the cast keeps the low 32 bits, giving 1. For 3.7, both parses
     * fail and BigDecimal truncates it to 3. Non-numeric text throws NumberFormatException from
     * BigDecimal.
     */
    @Override
    public int intValue() {
        String str = value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException ignored) {
        }
        try {
            long v = Long.parseLong(str);
            return (int) v;
        } catch (NumberFormatException ignored) {
        }
        return new BigDecimal(str).intValue();
    }
    @Override 
    public long longValue() {
        final String str = value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException ignored) {
        }
        return new BigDecimal(str).longValue();
    }
    @Override
    public String toString() {
        return value;
    }
}
