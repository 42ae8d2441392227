/*
 * Maps two-letter lowercase codes to CountryInfo records and falls back to one shared default
 * record for any code not in the table. Each record holds a drawable resource, a string resource
 * and a text value. The map is filled once by the static block when the class is first used, which
 * runs after both fields above it are set up, because Java runs static initializers in source
 * order. Callers either read through flagForCode, which never returns null, or iterate flagsByCode
 * directly, which gives entries in the order they were put. No code here removes entries, so after
 * initialization the contents change only if other code writes to the public map.
 */
package unnamed;

import com.cyvetor.tlstunnel.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly and is
 * used purely through its static table and lookup.
 */
abstract public class CountryRegistry {

    /**
     * flagForCode returns this single instance for every miss: an unknown code, null, or a code
     * written in another case. Because of that, a caller can compare the result against
     * defaultFlag by identity to learn that the code was not found. Its drawable resource is not
     * used by any entry in the table below, and its label is R.string.unknown rather than a
     * per-code name.
     */
    public static final CountryInfo defaultFlag = new CountryInfo(
            R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800be,
            R.string.unknown,
            "\uD83C\uDF0E"
    );

    /**
     * Raw-typed map with String keys and CountryInfo values, so reads need the cast seen in
     * flagForCode and puts are not type-checked at compile time. A LinkedHashMap keeps insertion
     * order, so iteration yields the codes alphabetically from "ae" to "za", as they are put
     * below. The field must be declared above the static block: a put against a still-null field
     * would throw a NullPointerException during class initialization. Final fixes only the
     * reference; the contents stay writable by any caller.
     */
    public static final Map flagsByCode = new LinkedHashMap();

    /**
     * Finds a code by exact, case-sensitive match against the lowercase keys, so "de" finds its
     * entry while "DE" or " de" fall back. For example, flagForCode("fr") returns the record built
     * with R.string.fr, and flagForCode("xx") returns defaultFlag.
     */
    public static CountryInfo flagForCode(String s) {
        // LinkedHashMap accepts null keys, so a null argument does not throw here; it misses like
        // any absent code. The cast holds because every value this class puts is a CountryInfo.
        CountryInfo regionFlag = (CountryInfo) flagsByCode.get(s);
        // This null check is the only fallback rule: a present key returns its stored record
        // unchanged, and an absent key returns defaultFlag.
        return regionFlag != null ? regionFlag : defaultFlag;
    }

    static {
        // Each put pairs a code with a CountryInfo built from a drawable resource, a string
        // resource and a text value. The string resource name matches the key except at "id" and
        // "in". Keys are put in alphabetical order, which the map keeps for iteration, so a new
        // code should go at its alphabetical position to keep listings sorted.
        flagsByCode.put("ae", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800a7,
                R.string.ae,
                "\uD83C\uDDE6\uD83C\uDDEA"
        ));

        flagsByCode.put("al", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800a8,
                R.string.al,
                "\uD83C\uDDE6\uD83C\uDDF1"
        ));

        flagsByCode.put("ar", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800a9,
                R.string.ar,
                "\uD83C\uDDE6\uD83C\uDDF7"
        ));

        flagsByCode.put("at", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800aa,
                R.string.at,
                "\uD83C\uDDE6\uD83C\uDDF9"
        ));


        flagsByCode.put("au", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ab,
                R.string.au,
                "\uD83C\uDDE6\uD83C\uDDFA"
        ));

        flagsByCode.put("az", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ac,
                R.string.az,
                "\uD83C\uDDE6\uD83C\uDDFF"
        ));

        flagsByCode.put("ba", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ad,
                R.string.ba,
                "\uD83C\uDDE7\uD83C\uDDE6"
        ));

        flagsByCode.put("bd", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ae,
                R.string.bd,
                "\uD83C\uDDE7\uD83C\uDDE9"
        ));

        flagsByCode.put("be", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800af,
                R.string.be,
                "\uD83C\uDDE7\uD83C\uDDEA"
        ));

        flagsByCode.put("bg", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b0,
                R.string.bg,
                "\uD83C\uDDE7\uD83C\uDDEC"
        ));

        flagsByCode.put("bo", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b1,
                R.string.bo,
                "\uD83C\uDDE7\uD83C\uDDF4"
        ));

        flagsByCode.put("br", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b2,
                R.string.br,
                "\uD83C\uDDE7\uD83C\uDDF7"
        ));

        // Every key in this block is distinct, so each code has exactly one record. A repeated key
        // would replace the earlier value but keep the position of its first put, since
        // re-inserting an existing key does not change a LinkedHashMap's order.
        flagsByCode.put("ca", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b3,
                R.string.ca,
                "\uD83C\uDDE8\uD83C\uDDE6"
        ));

        flagsByCode.put("ch", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b4,
                R.string.ch,
                "\uD83C\uDDE8\uD83C\uDDED"
        ));

        flagsByCode.put("cl", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b5,
                R.string.cl,
                "\uD83C\uDDE8\uD83C\uDDF1"
        ));

        flagsByCode.put("cn", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b6,
                R.string.cn,
                "\uD83C\uDDE8\uD83C\uDDF3"
        ));

        flagsByCode.put("co", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b7,
                R.string.co,
                "\uD83C\uDDE8\uD83C\uDDF4"
        ));

        flagsByCode.put("cr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b8,
                R.string.cr,
                "\uD83C\uDDE8\uD83C\uDDF7"
        ));

        flagsByCode.put("cy", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800b9,
                R.string.cy,
                "\uD83C\uDDE8\uD83C\uDDFE"
        ));

        flagsByCode.put("cz", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ba,
                R.string.cz,
                "\uD83C\uDDE8\uD83C\uDDFF"
        ));

        flagsByCode.put("de", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800bb,
                R.string.de,
                "\uD83C\uDDE9\uD83C\uDDEA"
        ));

        flagsByCode.put("dk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800bc,
                R.string.dk,
                "\uD83C\uDDE9\uD83C\uDDF0"
        ));

        flagsByCode.put("dz", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800bd,
                R.string.dz,
                "\uD83C\uDDE9\uD83C\uDDFF"
        ));

        // This drawable does not directly follow the one used for "dz". The skipped resource is
        // the one defaultFlag uses, so the fallback and the table entries each have their own
        // drawable.
        flagsByCode.put("ec", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800bf,
                R.string.ec,
                "\uD83C\uDDEA\uD83C\uDDE8"
        ));

        flagsByCode.put("ee", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c0,
                R.string.ee,
                "\uD83C\uDDEA\uD83C\uDDEA"
        ));

        flagsByCode.put("eg", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c1,
                R.string.eg,
                "\uD83C\uDDEA\uD83C\uDDEC"
        ));

        flagsByCode.put("es", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c2,
                R.string.es,
                "\uD83C\uDDEA\uD83C\uDDF8"
        ));

        flagsByCode.put("fi", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c3,
                R.string.fi,
                "\uD83C\uDDEB\uD83C\uDDEE"
        ));

        flagsByCode.put("fr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c4,
                R.string.fr,
                "\uD83C\uDDEB\uD83C\uDDF7"
        ));

        flagsByCode.put("ge", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c5,
                R.string.ge,
                "\uD83C\uDDEC\uD83C\uDDEA"
        ));

        flagsByCode.put("gr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c6,
                R.string.gr,
                "\uD83C\uDDEC\uD83C\uDDF7"
        ));

        flagsByCode.put("gt", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c7,
                R.string.gt,
                "\uD83C\uDDEC\uD83C\uDDF9"
        ));

        flagsByCode.put("hk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c8,
                R.string.hk,
                "\uD83C\uDDED\uD83C\uDDF0"
        ));

        flagsByCode.put("hu", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800c9,
                R.string.hu,
                "\uD83C\uDDED\uD83C\uDDFA"
        ));

        // The key is "id" but the string resource is R.string.ido. Code that builds a resource
        // name from the key would therefore miss this entry's label.
        flagsByCode.put("id", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ca,
                R.string.ido,
                "\uD83C\uDDEE\uD83C\uDDE9"
        ));

        flagsByCode.put("ie", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800cb,
                R.string.ie,
                "\uD83C\uDDEE\uD83C\uDDEA"
        ));

        flagsByCode.put("il", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800cc,
                R.string.il,
                "\uD83C\uDDEE\uD83C\uDDF1"
        ));

        // Likewise, "in" uses R.string.ind rather than a resource named after its key.
        flagsByCode.put("in", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800cd,
                R.string.ind,
                "\uD83C\uDDEE\uD83C\uDDF3"
        ));

        flagsByCode.put("ir", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ce,
                R.string.ir,
                "\uD83C\uDDEE\uD83C\uDDF7"
        ));

        flagsByCode.put("it", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800cf,
                R.string.it,
                "\uD83C\uDDEE\uD83C\uDDF9"
        ));

        flagsByCode.put("jp", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d0,
                R.string.jp,
                "\uD83C\uDDEF\uD83C\uDDF5"
        ));

        flagsByCode.put("kr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d1,
                R.string.kr,
                "\uD83C\uDDF0\uD83C\uDDF7"
        ));

        flagsByCode.put("kz", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d2,
                R.string.kz,
                "\uD83C\uDDF0\uD83C\uDDFF"
        ));

        flagsByCode.put("lk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d3,
                R.string.lk,
                "\uD83C\uDDF1\uD83C\uDDF0"
        ));

        flagsByCode.put("lt", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d4,
                R.string.lt,
                "\uD83C\uDDF1\uD83C\uDDF9"
        ));

        flagsByCode.put("lu", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d5,
                R.string.lu,
                "\uD83C\uDDF1\uD83C\uDDFA"
        ));

        flagsByCode.put("lv", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d6,
                R.string.lv,
                "\uD83C\uDDF1\uD83C\uDDFB"
        ));

        flagsByCode.put("ma", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d7,
                R.string.ma,
                "\uD83C\uDDF2\uD83C\uDDE6"
        ));

        flagsByCode.put("md", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d8,
                R.string.md,
                "\uD83C\uDDF2\uD83C\uDDE9"
        ));

        flagsByCode.put("mm", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800d9,
                R.string.mm,
                "\uD83C\uDDF2\uD83C\uDDF2"
        ));

        flagsByCode.put("mv", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800da,
                R.string.mv,
                "\uD83C\uDDF2\uD83C\uDDFB"
        ));

        flagsByCode.put("mx", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800db,
                R.string.mx,
                "\uD83C\uDDF2\uD83C\uDDFD"
        ));

        flagsByCode.put("my", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800dc,
                R.string.my,
                "\uD83C\uDDF2\uD83C\uDDFE"
        ));

        flagsByCode.put("ng", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800dd,
                R.string.ng,
                "\uD83C\uDDF3\uD83C\uDDEC"
        ));

        flagsByCode.put("nl", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800de,
                R.string.nl,
                "\uD83C\uDDF3\uD83C\uDDF1"
        ));

        flagsByCode.put("no", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800df,
                R.string.no,
                "\uD83C\uDDF3\uD83C\uDDF4"
        ));

        flagsByCode.put("pa", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e0,
                R.string.pa,
                "\uD83C\uDDF5\uD83C\uDDE6"
        ));

        flagsByCode.put("pe", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e1,
                R.string.pe,
                "\uD83C\uDDF5\uD83C\uDDEA"
        ));

        flagsByCode.put("pk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e2,
                R.string.pk,
                "\uD83C\uDDF5\uD83C\uDDF0"
        ));

        flagsByCode.put("pl", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e3,
                R.string.pl,
                "\uD83C\uDDF5\uD83C\uDDF1"
        ));

        flagsByCode.put("pr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e4,
                R.string.pr,
                "\uD83C\uDDF5\uD83C\uDDF7"
        ));

        flagsByCode.put("pt", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e5,
                R.string.pt,
                "\uD83C\uDDF5\uD83C\uDDF9"
        ));

        flagsByCode.put("py", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e6,
                R.string.py,
                "\uD83C\uDDF5\uD83C\uDDFE"
        ));

        flagsByCode.put("ro", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e7,
                R.string.ro,
                "\uD83C\uDDF7\uD83C\uDDF4"
        ));

        flagsByCode.put("rs", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e8,
                R.string.rs,
                "\uD83C\uDDF7\uD83C\uDDF8"
        ));

        // Lookups do no aliasing or normalization. A caller must pass one of these keys exactly as
        // written here, or it gets defaultFlag.
        flagsByCode.put("ru", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800e9,
                R.string.ru,
                "\uD83C\uDDF7\uD83C\uDDFA"
        ));

        flagsByCode.put("sa", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ea,
                R.string.sa,
                "\uD83C\uDDF8\uD83C\uDDE6"
        ));

        flagsByCode.put("se", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800eb,
                R.string.se,
                "\uD83C\uDDF8\uD83C\uDDEA"
        ));

        flagsByCode.put("sg", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ec,
                R.string.sg,
                "\uD83C\uDDF8\uD83C\uDDEC"
        ));

        flagsByCode.put("sk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ed,
                R.string.sk,
                "\uD83C\uDDF8\uD83C\uDDF0"
        ));

        flagsByCode.put("th", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ee,
                R.string.th,
                "\uD83C\uDDF9\uD83C\uDDED"
        ));

        flagsByCode.put("tn", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800ef,
                R.string.tn,
                "\uD83C\uDDF9\uD83C\uDDF3"
        ));

        flagsByCode.put("tr", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f0,
                R.string.tr,
                "\uD83C\uDDF9\uD83C\uDDF7"
        ));

        flagsByCode.put("tw", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f1,
                R.string.tw,
                "\uD83C\uDDF9\uD83C\uDDFC"
        ));

        flagsByCode.put("ua", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f2,
                R.string.ua,
                "\uD83C\uDDFA\uD83C\uDDE6"
        ));

        // Like every other key, "uk" has its own drawable and string resource. Any code a caller
        // treats as equivalent but that is not itself a key still falls back to defaultFlag.
        flagsByCode.put("uk", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f3,
                R.string.uk,
                "\uD83C\uDDEC\uD83C\uDDE7"
        ));

        flagsByCode.put("us", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f4,
                R.string.us,
                "\uD83C\uDDFA\uD83C\uDDF8"
        ));

        // This is the last put, so "za" is the final entry when the map is iterated. Once the
        // static block ends, flagForCode can resolve every code above.
        flagsByCode.put("za", new CountryInfo(
                R.drawable.APKTOOL_DUPLICATE_drawable_0x7f0800f5,
                R.string.za,
                "\uD83C\uDDFF\uD83C\uDDE6"
        ));
    }
}
