/*
 * Carries the parameters of one ad request as public fields, each tagged with a FieldKey
 * annotation that gives its short key. The constructor sets every field: boxed Boolean, Integer
 * and Double fields start as null, primitives start at zero or false, and some strings start empty
 * rather than null. The lists, maps, the Bundle and the pii, device and sdkEnv objects are created
 * up front, and the final ones among them can only be filled in place, never replaced. Three
 * fields are private; only tsi and s2sRr have writers here, setTsi and enableS2sRr.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams {
    /**
     * Starts as the string "0", not null.
     */
    @FieldKey("adid_p")
    public String adIdParam;
    /**
     * Final and created empty by the constructor, so callers add sizes to this one list.
     */
    @FieldKey("valid_ad_sizes")
    public final ArrayList<AdSizeSpec> validAdSizes;
    @FieldKey("is_greater_than_max_allowed_banner_size")
    public boolean isGreaterThanMaxAllowedBannerSize;
    @FieldKey("rafmt")
    public String rafmt;
    /**
     * Boxed type: null here can mean the value was never set, which a primitive boolean cannot
     * express.
     */
    @FieldKey("inline_adaptive_slot")
    public Boolean inlineAdaptiveSlot;
    @FieldKey("format")
    public String format;
    @FieldKey("fluid")
    public String fluid;
    @FieldKey("sz")
    public String sz;
    /**
     * Float that starts at 0.0; the four int size fields below start at 0.
     */
    @FieldKey("u_sd")
    public float uSd;
    @FieldKey("sw")
    public int sw;
    @FieldKey("sh")
    public int sh;
    @FieldKey("u_w")
    public int uW;
    @FieldKey("u_h")
    public int uH;
    @FieldKey("u_so")
    public String uSo;
    /**
     * Starts as an empty string, not null, as do ms, pn and js.
     */
    @FieldKey("slotname")
    public String slotName;
    @FieldKey("rbv")
    public Boolean rbv;
    @FieldKey("rbi")
    public Boolean rbi;
    @FieldKey("start_signals_timestamp")
    public long startSignalsTimestamp;
    @FieldKey("kw")
    public ArrayList<String> kw;
    @FieldKey("sam_l")
    public Integer samL;
    @FieldKey("sam_t")
    public Integer samT;
    @FieldKey("sam_r")
    public Integer samR;
    @FieldKey("sam_b")
    public Integer samB;
    @FieldKey("rc_tl")
    public Integer rcTl;
    @FieldKey("rc_tr")
    public Integer rcTr;
    @FieldKey("rc_bl")
    public Integer rcBl;
    @FieldKey("rc_br")
    public Integer rcBr;
    /**
     * Primitive int that starts at 0; it is never null, so it always carries a number.
     */
    @FieldKey("tag_for_child_directed_treatment")
    public int tagForChildDirectedTreatment;
    @FieldKey("tfat")
    public Integer tfat;
    @FieldKey("eco")
    public JsonObjectData eco;
    @FieldKey("test_request")
    public boolean testRequest;
    @FieldKey("d_imp_hdr")
    public boolean dImpHdr;
    @FieldKey("ppid")
    public String ppid;
    @FieldKey("url")
    public String url;
    /**
     * A Set, so repeated URLs are held once; it starts null, not empty.
     */
    @FieldKey("neighboring_content_urls")
    public Set<String> neighboringContentUrls;
    @FieldKey("custom_targeting")
    public Map<String, String> customTargeting;
    @FieldKey("request_agent")
    public String requestAgent;
    @FieldKey("tag_for_under_age_of_consent")
    public int tagForUnderAgeOfConsent;
    @FieldKey("max_ad_content_rating")
    public String maxAdContentRating;
    @FieldKey("arek")
    public String arek;
    @FieldKey("ms")
    public String ms;
    /**
     * Final list created empty; entries are added in place.
     */
    @FieldKey("ad_types")
    public final ArrayList<String> adTypes;
    /**
     * Created as a LinkedHashMap, so iterating it returns adapters in the order they were put in.
     */
    @FieldKey("installed_adapter_data")
    public final Map<String, InstalledAdapterData> installedAdapterData;
    @FieldKey("app_switched")
    public Boolean appSwitched;
    @FieldKey("android_permissions")
    public final ArrayList<String> androidPermissions;
    /**
     * Final; built once with PiiData(0) and kept for the life of this object.
     */
    @FieldKey("pii")
    public final PiiData pii;
    @FieldKey("quality_signals")
    public QualitySignals qualitySignals;
    @FieldKey("am")
    public int am;
    @FieldKey("ma")
    public boolean ma;
    @FieldKey("sp")
    public boolean sp;
    @FieldKey("muv")
    public int muv;
    @FieldKey("muv_min")
    public Integer muvMin;
    @FieldKey("muv_max")
    public Integer muvMax;
    @FieldKey("muv_percent")
    public Double muvPercent;
    @FieldKey("rm")
    public int rm;
    @FieldKey("riv")
    public int riv;
    @FieldKey("android_app_volume")
    public float androidAppVolume;
    @FieldKey("android_app_muted")
    public boolean androidAppMuted;
    /**
     * Final, like sdkEnv below; built with an argument of 0 and never replaced.
     */
    @FieldKey("device")
    public final DeviceInfo device;
    @FieldKey("cldut")
    public long cldut;
    @FieldKey("fwd_cld")
    public String fwdCld;
    @FieldKey("fwd_cld_obj")
    public ForwardedCldObject fwdCldObj;
    @FieldKey("fwd_common_cld")
    public String fwdCommonCld;
    @FieldKey("fwd_common_cld_obj")
    public JsonObjectData fwdCommonCldObj;
    /**
     * Starts as a new empty Bundle, but the field is not final, so it may be replaced.
     */
    @FieldKey("shared_pref")
    public Bundle sharedPref;
    @FieldKey("gct")
    public String gct;
    @FieldKey("de")
    public String de;
    @FieldKey("collect_response_logs")
    public Boolean collectResponseLogs;
    @FieldKey("test_mode")
    public int testMode;
    @FieldKey("linked_device")
    public int linkedDevice;
    @FieldKey("inspector_extras")
    public String inspectorExtras;
    @FieldKey("risd")
    public Integer risd;
    @FieldKey("omid_v")
    public String omidV;
    @FieldKey("client_omid_v")
    public String clientOmidV;
    @FieldKey("client_omid_p")
    public String clientOmidP;
    @FieldKey("pn")
    public String pn;
    @FieldKey("vc")
    public Integer vc;
    @FieldKey("an")
    public String appName;
    @FieldKey("vnm")
    public String vnm;
    @FieldKey("dl")
    public String dl;
    @FieldKey("request_id")
    public String requestId;
    @FieldKey("rtb")
    public String rtb;
    /**
     * The only field with no FieldKey annotation; it starts null.
     */
    public List extraItems;
    @FieldKey("gmp_app_id")
    public String gmpAppId;
    @FieldKey("fbs_aiid")
    public String fbsAiid;
    @FieldKey("fbs_aeid")
    public String fbsAeid;
    @FieldKey("apm_id_origin")
    public String apmIdOrigin;
    @FieldKey("app_wp_code")
    public String appWpCode;
    @FieldKey("app_code")
    public String appCode;
    @FieldKey("js")
    public String js;
    /**
     * Final and set to false, so it is false on every instance; isDecagon below is mutable and
     * starts true.
     */
    @FieldKey("is_nonagon")
    public final boolean isNonagon;
    @FieldKey("is_decagon")
    public boolean isDecagon;
    @FieldKey("extra_caps")
    public String extraCaps;
    @FieldKey("target_api")
    public Integer targetApi;
    @FieldKey("ev")
    public String ev;
    @FieldKey("sdk_env")
    public final SdkEnvironment sdkEnv;
    @FieldKey("cog")
    public Boolean cog;
    @FieldKey("coh")
    public Boolean coh;
    @FieldKey("gl")
    public String gl;
    @FieldKey("dgl")
    public String dgl;
    @FieldKey("simulator")
    public Boolean simulator;
    @FieldKey("is_latchsky")
    public boolean isLatchsky;
    @FieldKey("hl")
    public String hl;
    @FieldKey("client_hl")
    public String clientHl;
    /**
     * Final list created empty, filled in place like validAdSizes and adTypes.
     */
    @FieldKey("hl_list")
    public final ArrayList<String> hlList;
    @FieldKey("dlc")
    public String dlc;
    @FieldKey("mv")
    public String mv;
    @FieldKey("submodel")
    public String submodel;
    @FieldKey("is_bstar")
    public Boolean isBstar;
    @FieldKey("build_api_level")
    public Integer buildApiLevel;
    @FieldKey("carrier")
    public String carrier;
    @FieldKey("cnt")
    public Integer cnt;
    @FieldKey("gnt")
    public Integer gnt;
    @FieldKey("pt")
    public Integer pt;
    @FieldKey("eid")
    public String eid;
    @FieldKey("support_transparent_background")
    public Boolean supportTransparentBackground;
    @FieldKey("session_id")
    public String sessionId;
    @FieldKey("ad_unit_quality_signals")
    public AdUnitQualitySignals adUnitQualitySignals;
    @FieldKey("extras")
    public Bundle extras;
    @FieldKey("native_version")
    public Integer nativeVersion;
    @FieldKey("native_templates")
    public List<String> nativeTemplates;
    @FieldKey("native_custom_templates")
    public List<String> nativeCustomTemplates;
    @FieldKey("enable_native_media_orientation")
    public Boolean enableNativeMediaOrientation;
    @FieldKey("native_media_orientation")
    public String nativeMediaOrientation;
    @FieldKey("use_custom_mute")
    public Boolean useCustomMute;
    @FieldKey("ccg_on")
    public Boolean ccgOn;
    @FieldKey("sccg_dir")
    public Integer sccgDir;
    @FieldKey("sccg_tap")
    public Boolean sccgTap;
    @FieldKey("video")
    public VideoSettings video;
    @FieldKey("disable_image_loading")
    public Boolean disableImageLoading;
    @FieldKey("preferred_ad_choices_position")
    public Integer preferredAdChoicesPosition;
    @FieldKey("nrwv")
    public Integer nrwv;
    @FieldKey("topics")
    public String topics;
    @FieldKey("atps")
    public Integer atps;
    @FieldKey("aos")
    public int aos;
    @FieldKey("ibrr")
    public Boolean ibrr;
    @FieldKey("iconad")
    public Boolean iconAd;
    @FieldKey("iconad_placement")
    public Integer iconAdPlacement;
    @FieldKey("correlation_id")
    public String correlationId;
    @FieldKey("uses_media_view")
    public Boolean usesMediaView;
    @FieldKey("ins_pn")
    public String insPn;
    @FieldKey("ini_pn")
    public String iniPn;
    @FieldKey("signal_type")
    public String signalType;
    @FieldKey("scar")
    public Boolean scar;
    @FieldKey("ppt_p13n")
    public Integer pptP13n;
    @FieldKey("lft")
    public Integer lft;
    @FieldKey("p_signals")
    public Map<String, String> pSignals;
    @FieldKey("is_sdk_preload")
    public Boolean isSdkPreload;
    @FieldKey("dspct")
    public Integer dspct;
    @FieldKey("l_signals")
    public JsonObjectData lSignals;
    @FieldKey("parent_ad_config")
    public ParentAdConfig parentAdConfig;
    @FieldKey("m_state")
    public Map<String, String> mState;
    @FieldKey("max_num_ads")
    public Integer maxNumAds;
    @FieldKey("csrb_output")
    public CsrbOutput csrbOutput;
    @FieldKey("parent_common_config")
    public ParentCommonConfig parentCommonConfig;
    /**
     * Private, like s2sRr and ic; outside code reaches tsi only through setTsi.
     */
    @FieldKey("tsi")
    private Long tsi;
    @FieldKey("s2s_rr")
    private Integer s2sRr;
    @FieldKey("ic")
    private Boolean ic;
    @FieldKey("isi")
    public Boolean isi;
    @FieldKey("max_shd_s")
    public Integer maxShdS;
    @FieldKey("max_w")
    public Integer maxW;
    @FieldKey("max_h")
    public Integer maxH;
    @FieldKey("pcr")
    public Boolean pcr;
    @FieldKey("cpr")
    public Boolean cpr;

    public AdRequestParams() {
        // Collections and nested objects are created into locals first, then each final field is
        // assigned exactly once below.
        ArrayList<AdSizeSpec> sizes = new ArrayList<>();
        ArrayList<String> adTypeList = new ArrayList<>();
        LinkedHashMap<String, InstalledAdapterData> adapterData = new LinkedHashMap<>();
        ArrayList<String> permissions = new ArrayList<>();
        PiiData piiData = new PiiData(0);
        DeviceInfo deviceInfo = new DeviceInfo(0);
        Bundle sharedPrefBundle = new Bundle();
        SdkEnvironment environment = new SdkEnvironment(0);
        ArrayList<String> languages = new ArrayList<>();
        // Every field, including the nullable ones, is assigned explicitly, so the starting state
        // is all visible in this constructor.
        adIdParam = "0";
        validAdSizes = sizes;
        isGreaterThanMaxAllowedBannerSize = false;
        rafmt = null;
        inlineAdaptiveSlot = null;
        format = null;
        fluid = null;
        sz = null;
        uSd = 0.0F;
        sw = 0;
        sh = 0;
        uW = 0;
        uH = 0;
        uSo = null;
        slotName = "";
        rbv = null;
        rbi = null;
        startSignalsTimestamp = 0L;
        kw = null;
        samL = null;
        samT = null;
        samR = null;
        samB = null;
        rcTl = null;
        rcTr = null;
        rcBl = null;
        rcBr = null;
        tagForChildDirectedTreatment = 0;
        tfat = null;
        eco = null;
        testRequest = false;
        dImpHdr = false;
        ppid = null;
        url = null;
        neighboringContentUrls = null;
        customTargeting = null;
        requestAgent = null;
        tagForUnderAgeOfConsent = 0;
        maxAdContentRating = null;
        arek = null;
        ms = "";
        adTypes = adTypeList;
        installedAdapterData = adapterData;
        appSwitched = null;
        androidPermissions = permissions;
        pii = piiData;
        qualitySignals = null;
        am = 0;
        ma = false;
        sp = false;
        muv = 0;
        muvMin = null;
        muvMax = null;
        muvPercent = null;
        rm = 0;
        riv = 0;
        androidAppVolume = 0.0F;
        androidAppMuted = false;
        device = deviceInfo;
        cldut = 0L;
        fwdCld = null;
        fwdCldObj = null;
        fwdCommonCld = null;
        fwdCommonCldObj = null;
        sharedPref = sharedPrefBundle;
        gct = null;
        de = null;
        collectResponseLogs = null;
        testMode = 0;
        linkedDevice = 0;
        inspectorExtras = null;
        risd = null;
        omidV = null;
        clientOmidV = null;
        clientOmidP = null;
        pn = "";
        vc = null;
        appName = null;
        vnm = null;
        dl = null;
        requestId = null;
        rtb = null;
        extraItems = null;
        gmpAppId = null;
        fbsAiid = null;
        fbsAeid = null;
        apmIdOrigin = null;
        appWpCode = null;
        appCode = null;
        js = "";
        isNonagon = false;
        isDecagon = true;
        extraCaps = null;
        targetApi = null;
        ev = null;
        sdkEnv = environment;
        cog = null;
        coh = null;
        gl = null;
        dgl = null;
        simulator = null;
        isLatchsky = false;
        hl = null;
        clientHl = null;
        hlList = languages;
        dlc = null;
        mv = null;
        submodel = null;
        isBstar = null;
        buildApiLevel = null;
        carrier = null;
        cnt = null;
        gnt = null;
        pt = null;
        eid = null;
        supportTransparentBackground = null;
        sessionId = null;
        adUnitQualitySignals = null;
        extras = null;
        nativeVersion = null;
        nativeTemplates = null;
        nativeCustomTemplates = null;
        enableNativeMediaOrientation = null;
        nativeMediaOrientation = null;
        useCustomMute = null;
        ccgOn = null;
        sccgDir = null;
        sccgTap = null;
        video = null;
        disableImageLoading = null;
        preferredAdChoicesPosition = null;
        nrwv = null;
        topics = null;
        atps = null;
        aos = 0;
        ibrr = null;
        iconAd = null;
        iconAdPlacement = null;
        correlationId = null;
        usesMediaView = null;
        insPn = null;
        iniPn = null;
        signalType = null;
        scar = null;
        pptP13n = null;
        lft = null;
        pSignals = null;
        isSdkPreload = null;
        dspct = null;
        lSignals = null;
        parentAdConfig = null;
        mState = null;
        maxNumAds = null;
        csrbOutput = null;
        parentCommonConfig = null;
        // The private fields also start unset; tsi and s2sRr change later only through the two
        // methods below.
        tsi = null;
        s2sRr = null;
        ic = null;
        isi = null;
        maxShdS = null;
        maxW = null;
        maxH = null;
        pcr = null;
        cpr = null;
    }

    /**
     * Replaces tsi with the given value; passing null sets it back to unset.
     */
    public final void setTsi(Long value) {
        tsi = value;
    }

    /**
     * Sets s2sRr to 1. Nothing in this class sets it back, so once enabled it stays 1 for this
     * instance.
     */
    public final void enableS2sRr() {
        s2sRr = 1;
    }
}
