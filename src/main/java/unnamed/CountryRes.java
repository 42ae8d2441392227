/*
 * Immutable value pairing two ints, flagId and fullname, with an emoji string; equality and
 * hashing use all three fields.
 */
package unnamed;

public final class CountryRes {
    public final int flagId;
    public final int fullname;
    public final String emoji;

    public CountryRes(int flagId, int fullname, String emoji) {
        this.flagId = flagId;
        this.fullname = fullname;
        this.emoji = emoji;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryRes) {
                CountryRes other = (CountryRes) o;
                // emoji is dereferenced here and in hashCode, so a null emoji throws
                // NullPointerException instead of comparing.
                if (this.flagId == other.flagId && this.fullname == other.fullname && this.emoji.equals(other.emoji)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is (flagId*31 + fullname)*31 +
        // emoji.hashCode(); flagId 1 and fullname 2 give 1023 plus the emoji's hash.
        int hash = Integer.hashCode(this.flagId) * 31;
        int g = (Integer.hashCode(this.fullname) + hash) * 31;
        return this.emoji.hashCode() + g;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CountryRes(flagId=").append(this.flagId).append(", fullname=").append(this.fullname).append(", emoji=").append(this.emoji).append(')').toString();
    }
}
