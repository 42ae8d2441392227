/*
 * Maps lower-case two-letter country codes to CountryRes entries, each built from a drawable id, a
 * string resource id and a literal string, and resolves a code through findFlag. Both static
 * fields are built once when the class is initialized, unknownFlag before flagsByCode, so findFlag
 * can rely on both being set. A lookup is an exact string match against the map keys, and any code
 * not listed gets the shared unknownFlag entry instead of null. The class is abstract and declares
 * only static members, so it is used without creating instances.
 */
package unnamed;

import com.cyvetor.tlstunnel.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Resource bundle for all supported countries.
 */
public abstract class CountryFlags {

    /**
     * Used as a fallback for unknown countries.
     */
    public static final CountryRes unknownFlag = new CountryRes(
            R.drawable.fl_earth,
            R.string.unknown,
            "\uD83C\uDF0E"
    );

    /**
     * Built with Kotlin's mapOf from Pair entries. That map keeps insertion order when iterated,
     * and if a key repeats it keeps only the value of the last Pair with that key, so adding a
     * duplicate code silently replaces the earlier entry. The field has the raw Map type, so get
     * returns Object and callers must cast, as findFlag does. Most entries use drawable fl_ plus
     * the code plus c and a string resource named after the code, but key 'id' uses R.string.ido
     * and key 'in' uses R.string.ind. The list has a 'uk' key and no 'gb' key.
     */
    public static final Map flagsByCode = MapsKt.mapOf(
            new Pair(
                    "ae",
                    new CountryRes(
                            R.drawable.fl_aec,
                            R.string.ae,
                            "\uD83C\uDDE6\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "al",
                    new CountryRes(
                            R.drawable.fl_alc,
                            R.string.al,
                            "\uD83C\uDDE6\uD83C\uDDF1"
                    )
            ),
            new Pair(
                    "ar",
                    new CountryRes(
                            R.drawable.fl_arc,
                            R.string.ar,
                            "\uD83C\uDDE6\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "at",
                    new CountryRes(
                            R.drawable.fl_atc,
                            R.string.at,
                            "\uD83C\uDDE6\uD83C\uDDF9"
                    )
            ),
            new Pair(
                    "au",
                    new CountryRes(
                            R.drawable.fl_auc,
                            R.string.au,
                            "\uD83C\uDDE6\uD83C\uDDFA"
                    )
            ),
            new Pair(
                    "az",
                    new CountryRes(
                            R.drawable.fl_azc,
                            R.string.az,
                            "\uD83C\uDDE6\uD83C\uDDFF"
                    )
            ),
            new Pair(
                    "ba",
                    new CountryRes(
                            R.drawable.fl_bac,
                            R.string.ba,
                            "\uD83C\uDDE7\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "bd",
                    new CountryRes(
                            R.drawable.fl_bdc,
                            R.string.bd,
                            "\uD83C\uDDE7\uD83C\uDDE9"
                    )
            ),
            new Pair(
                    "be",
                    new CountryRes(
                            R.drawable.fl_bec,
                            R.string.be,
                            "\uD83C\uDDE7\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "bg",
                    new CountryRes(
                            R.drawable.fl_bgc,
                            R.string.bg,
                            "\uD83C\uDDE7\uD83C\uDDEC"
                    )
            ),
            new Pair(
                    "bo",
                    new CountryRes(
                            R.drawable.fl_boc,
                            R.string.bo,
                            "\uD83C\uDDE7\uD83C\uDDF4"
                    )
            ),
            new Pair(
                    "br",
                    new CountryRes(
                            R.drawable.fl_brc,
                            R.string.br,
                            "\uD83C\uDDE7\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "ca",
                    new CountryRes(
                            R.drawable.fl_cac,
                            R.string.ca,
                            "\uD83C\uDDE8\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "ch",
                    new CountryRes(
                            R.drawable.fl_chc,
                            R.string.ch,
                            "\uD83C\uDDE8\uD83C\uDDED"
                    )
            ),
            new Pair(
                    "cl",
                    new CountryRes(
                            R.drawable.fl_clc,
                            R.string.cl,
                            "\uD83C\uDDE8\uD83C\uDDF1"
                    )
            ),
            new Pair(
                    "cn",
                    new CountryRes(
                            R.drawable.fl_cnc,
                            R.string.cn,
                            "\uD83C\uDDE8\uD83C\uDDF3"
                    )
            ),
            new Pair(
                    "co",
                    new CountryRes(
                            R.drawable.fl_coc,
                            R.string.co,
                            "\uD83C\uDDE8\uD83C\uDDF4"
                    )
            ),
            new Pair(
                    "cr",
                    new CountryRes(
                            R.drawable.fl_crc,
                            R.string.cr,
                            "\uD83C\uDDE8\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "cy",
                    new CountryRes(
                            R.drawable.fl_cyc,
                            R.string.cy,
                            "\uD83C\uDDE8\uD83C\uDDFE"
                    )
            ),
            new Pair(
                    "cz",
                    new CountryRes(
                            R.drawable.fl_czc,
                            R.string.cz,
                            "\uD83C\uDDE8\uD83C\uDDFF"
                    )
            ),
            new Pair(
                    "de",
                    new CountryRes(
                            R.drawable.fl_dec,
                            R.string.de,
                            "\uD83C\uDDE9\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "dk",
                    new CountryRes(
                            R.drawable.fl_dkc,
                            R.string.dk,
                            "\uD83C\uDDE9\uD83C\uDDF0"
                    )
            ),
            new Pair(
                    "dz",
                    new CountryRes(
                            R.drawable.fl_dzc,
                            R.string.dz,
                            "\uD83C\uDDE9\uD83C\uDDFF"
                    )
            ),
            new Pair(
                    "ec",
                    new CountryRes(
                            R.drawable.fl_ecc,
                            R.string.ec,
                            "\uD83C\uDDEA\uD83C\uDDE8"
                    )
            ),
            new Pair(
                    "ee",
                    new CountryRes(
                            R.drawable.fl_eec,
                            R.string.ee,
                            "\uD83C\uDDEA\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "eg",
                    new CountryRes(
                            R.drawable.fl_egc,
                            R.string.eg,
                            "\uD83C\uDDEA\uD83C\uDDEC"
                    )
            ),
            new Pair(
                    "es",
                    new CountryRes(
                            R.drawable.fl_esc,
                            R.string.es,
                            "\uD83C\uDDEA\uD83C\uDDF8"
                    )
            ),
            new Pair(
                    "fi",
                    new CountryRes(
                            R.drawable.fl_fic,
                            R.string.fi,
                            "\uD83C\uDDEB\uD83C\uDDEE"
                    )
            ),
            new Pair(
                    "fr",
                    new CountryRes(
                            R.drawable.fl_frc,
                            R.string.fr,
                            "\uD83C\uDDEB\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "ge",
                    new CountryRes(
                            R.drawable.fl_gec,
                            R.string.ge,
                            "\uD83C\uDDEC\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "gr",
                    new CountryRes(
                            R.drawable.fl_grc,
                            R.string.gr,
                            "\uD83C\uDDEC\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "gt",
                    new CountryRes(
                            R.drawable.fl_gtc,
                            R.string.gt,
                            "\uD83C\uDDEC\uD83C\uDDF9"
                    )
            ),
            new Pair(
                    "hk",
                    new CountryRes(
                            R.drawable.fl_hkc,
                            R.string.hk,
                            "\uD83C\uDDED\uD83C\uDDF0"
                    )
            ),
            new Pair(
                    "hu",
                    new CountryRes(
                            R.drawable.fl_huc,
                            R.string.hu,
                            "\uD83C\uDDED\uD83C\uDDFA"
                    )
            ),
            new Pair(
                    "id",
                    new CountryRes(
                            R.drawable.fl_idc,
                            R.string.ido,
                            "\uD83C\uDDEE\uD83C\uDDE9"
                    )
            ),
            new Pair(
                    "ie",
                    new CountryRes(
                            R.drawable.fl_iec,
                            R.string.ie,
                            "\uD83C\uDDEE\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "il",
                    new CountryRes(
                            R.drawable.fl_ilc,
                            R.string.il,
                            "\uD83C\uDDEE\uD83C\uDDF1"
                    )
            ),
            new Pair(
                    "in",
                    new CountryRes(
                            R.drawable.fl_inc,
                            R.string.ind,
                            "\uD83C\uDDEE\uD83C\uDDF3"
                    )
            ),
            new Pair(
                    "ir",
                    new CountryRes(
                            R.drawable.fl_irc,
                            R.string.ir,
                            "\uD83C\uDDEE\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "it",
                    new CountryRes(
                            R.drawable.fl_itc,
                            R.string.it,
                            "\uD83C\uDDEE\uD83C\uDDF9"
                    )
            ),
            new Pair(
                    "jp",
                    new CountryRes(
                            R.drawable.fl_jpc,
                            R.string.jp,
                            "\uD83C\uDDEF\uD83C\uDDF5"
                    )
            ),
            new Pair(
                    "kr",
                    new CountryRes(
                            R.drawable.fl_krc,
                            R.string.kr,
                            "\uD83C\uDDF0\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "kz",
                    new CountryRes(
                            R.drawable.fl_kzc,
                            R.string.kz,
                            "\uD83C\uDDF0\uD83C\uDDFF"
                    )
            ),
            new Pair(
                    "lk",
                    new CountryRes(
                            R.drawable.fl_lkc,
                            R.string.lk,
                            "\uD83C\uDDF1\uD83C\uDDF0"
                    )
            ),
            new Pair(
                    "lt",
                    new CountryRes(
                            R.drawable.fl_ltc,
                            R.string.lt,
                            "\uD83C\uDDF1\uD83C\uDDF9"
                    )
            ),
            new Pair(
                    "lu",
                    new CountryRes(
                            R.drawable.fl_luc,
                            R.string.lu,
                            "\uD83C\uDDF1\uD83C\uDDFA"
                    )
            ),
            new Pair(
                    "lv",
                    new CountryRes(
                            R.drawable.fl_lvc,
                            R.string.lv,
                            "\uD83C\uDDF1\uD83C\uDDFB"
                    )
            ),
            new Pair(
                    "ma",
                    new CountryRes(
                            R.drawable.fl_mac,
                            R.string.ma,
                            "\uD83C\uDDF2\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "md",
                    new CountryRes(
                            R.drawable.fl_mdc,
                            R.string.md,
                            "\uD83C\uDDF2\uD83C\uDDE9"
                    )
            ),
            new Pair(
                    "mm",
                    new CountryRes(
                            R.drawable.fl_mmc,
                            R.string.mm,
                            "\uD83C\uDDF2\uD83C\uDDF2"
                    )
            ),
            new Pair(
                    "mv",
                    new CountryRes(
                            R.drawable.fl_mvc,
                            R.string.mv,
                            "\uD83C\uDDF2\uD83C\uDDFB"
                    )
            ),
            new Pair(
                    "mx",
                    new CountryRes(
                            R.drawable.fl_mxc,
                            R.string.mx,
                            "\uD83C\uDDF2\uD83C\uDDFD"
                    )
            ),
            new Pair(
                    "my",
                    new CountryRes(
                            R.drawable.fl_myc,
                            R.string.my,
                            "\uD83C\uDDF2\uD83C\uDDFE"
                    )
            ),
            new Pair(
                    "ng",
                    new CountryRes(
                            R.drawable.fl_ngc,
                            R.string.ng,
                            "\uD83C\uDDF3\uD83C\uDDEC"
                    )
            ),
            new Pair(
                    "nl",
                    new CountryRes(
                            R.drawable.fl_nlc,
                            R.string.nl,
                            "\uD83C\uDDF3\uD83C\uDDF1"
                    )
            ),
            new Pair(
                    "no",
                    new CountryRes(
                            R.drawable.fl_noc,
                            R.string.no,
                            "\uD83C\uDDF3\uD83C\uDDF4"
                    )
            ),
            new Pair(
                    "pa",
                    new CountryRes(
                            R.drawable.fl_pac,
                            R.string.pa,
                            "\uD83C\uDDF5\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "pe",
                    new CountryRes(
                            R.drawable.fl_pec,
                            R.string.pe,
                            "\uD83C\uDDF5\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "pk",
                    new CountryRes(
                            R.drawable.fl_pkc,
                            R.string.pk,
                            "\uD83C\uDDF5\uD83C\uDDF0"
                    )
            ),
            new Pair(
                    "pl",
                    new CountryRes(
                            R.drawable.fl_plc,
                            R.string.pl,
                            "\uD83C\uDDF5\uD83C\uDDF1"
                    )
            ),
            new Pair(
                    "pr",
                    new CountryRes(
                            R.drawable.fl_prc,
                            R.string.pr,
                            "\uD83C\uDDF5\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "pt",
                    new CountryRes(
                            R.drawable.fl_ptc,
                            R.string.pt,
                            "\uD83C\uDDF5\uD83C\uDDF9"
                    )
            ),
            new Pair(
                    "py",
                    new CountryRes(
                            R.drawable.fl_pyc,
                            R.string.py,
                            "\uD83C\uDDF5\uD83C\uDDFE"
                    )
            ),
            new Pair(
                    "ro",
                    new CountryRes(
                            R.drawable.fl_roc,
                            R.string.ro,
                            "\uD83C\uDDF7\uD83C\uDDF4"
                    )
            ),
            new Pair(
                    "rs",
                    new CountryRes(
                            R.drawable.fl_rsc,
                            R.string.rs,
                            "\uD83C\uDDF7\uD83C\uDDF8"
                    )
            ),
            new Pair(
                    "ru",
                    new CountryRes(
                            R.drawable.fl_ruc,
                            R.string.ru,
                            "\uD83C\uDDF7\uD83C\uDDFA"
                    )
            ),
            new Pair(
                    "sa",
                    new CountryRes(
                            R.drawable.fl_sac,
                            R.string.sa,
                            "\uD83C\uDDF8\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "se",
                    new CountryRes(
                            R.drawable.fl_sec,
                            R.string.se,
                            "\uD83C\uDDF8\uD83C\uDDEA"
                    )
            ),
            new Pair(
                    "sg",
                    new CountryRes(
                            R.drawable.fl_sgc,
                            R.string.sg,
                            "\uD83C\uDDF8\uD83C\uDDEC"
                    )
            ),
            new Pair(
                    "sk",
                    new CountryRes(
                            R.drawable.fl_skc,
                            R.string.sk,
                            "\uD83C\uDDF8\uD83C\uDDF0"
                    )
            ),
            new Pair(
                    "th",
                    new CountryRes(
                            R.drawable.fl_thc,
                            R.string.th,
                            "\uD83C\uDDF9\uD83C\uDDED"
                    )
            ),
            new Pair(
                    "tn",
                    new CountryRes(
                            R.drawable.fl_tnc,
                            R.string.tn,
                            "\uD83C\uDDF9\uD83C\uDDF3"
                    )
            ),
            new Pair(
                    "tr",
                    new CountryRes(
                            R.drawable.fl_trc,
                            R.string.tr,
                            "\uD83C\uDDF9\uD83C\uDDF7"
                    )
            ),
            new Pair(
                    "tw",
                    new CountryRes(
                            R.drawable.fl_twc,
                            R.string.tw,
                            "\uD83C\uDDF9\uD83C\uDDFC"
                    )
            ),
            new Pair(
                    "ua",
                    new CountryRes(
                            R.drawable.fl_uac,
                            R.string.ua,
                            "\uD83C\uDDFA\uD83C\uDDE6"
                    )
            ),
            new Pair(
                    "uk",
                    new CountryRes(
                            R.drawable.fl_ukc,
                            R.string.uk,
                            "\uD83C\uDDEC\uD83C\uDDE7"
                    )
            ),
            new Pair(
                    "us",
                    new CountryRes(
                            R.drawable.fl_usc,
                            R.string.us,
                            "\uD83C\uDDFA\uD83C\uDDF8"
                    )
            ),
            new Pair(
                    "za",
                    new CountryRes(
                            R.drawable.fl_zac,
                            R.string.za,
                            "\uD83C\uDDFF\uD83C\uDDE6"
                    )
            )
    );

    /**
     * Returns the entry for code and never returns null, because every value in flagsByCode is a
     * newly constructed CountryRes and the fallback is unknownFlag. Matching is case-sensitive and
     * exact, so callers must pass the lower-case two-letter form. For example, 'de' yields the
     * entry built with R.drawable.fl_dec, while 'DE', 'de ' and 'deu' each yield unknownFlag. No
     * map value is the unknownFlag instance itself, so a caller can detect the fallback by
     * comparing the result with unknownFlag by reference.
     */
    public static CountryRes findFlag(String code) {
        // The cast is needed because flagsByCode is a raw Map. A missing key and a key mapped to
        // null both give null here, and the fallback below handles both. With the entries listed
        // above, only a missing key can produce null.
        CountryRes flag = (CountryRes) flagsByCode.get(code);
        // Null is how an unlisted code shows up. For example, findFlag("xx") reaches this branch
        // because "xx" is not among the keys, and so does "gb".
        if (flag == null) {
            // Substituting the shared fallback spares callers a null check, and every unlisted
            // code receives this same instance.
            flag = unknownFlag;
        }

        return flag;
    }
}
