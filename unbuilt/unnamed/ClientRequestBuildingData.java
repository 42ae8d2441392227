/*
 * Holds the JSON-keyed fields of a built client request. A bitmask in the constructor chooses
 * which arguments are kept. Value-style equals, hashCode and toString all walk the eight fields in
 * the same order: signals, url, postBody, error, cookiesInclude, requestId, params, cParams.
 */
package unnamed;

public final class ClientRequestBuildingData {

    @JsonKey("cookies_include")
    public Boolean cookiesInclude;
    @JsonKey("c_params")
    public String cParams;
    @JsonKey("params")
    public String params;
    @JsonKey("post_body")
    public String postBody;
    @JsonKey("signals")
    public AdRequestParams signals;
    @JsonKey("error")
    public String error;
    @JsonKey("request_id")
    public String requestId;
    @JsonKey("url")
    public String url;

    public ClientRequestBuildingData() {
        // Mask 255 sets every bit the main constructor tests, so all fields start null.
        this(255, null, null, null, null, null, null);
    }

    /**
     * Arguments map as str to url (bit 2), str2 to postBody (4), str3 to error (8), bool to
     * cookiesInclude (16), str4 to requestId (32) and str5 to cParams (128). A set bit replaces
     * that argument with null, and bits 1 and 64 are never tested. For example, i = 2 with str =
     * "x" leaves url null, while i = 0 keeps all six.
     */
    public ClientRequestBuildingData(int i, Boolean bool, String str, String str2, String str3, String str4, String str5) {
        String str6;
        String str7;
        String str8;
        Boolean bool2;
        String str9;
        String str10;
        if ((i & 2) != 0) {
            str6 = null;
        } else {
            str6 = str;
        }
        if ((i & 4) != 0) {
            str7 = null;
        } else {
            str7 = str2;
        }
        if ((i & 8) != 0) {
            str8 = null;
        } else {
            str8 = str3;
        }
        if ((i & 16) != 0) {
            bool2 = null;
        } else {
            bool2 = bool;
        }
        if ((i & 32) != 0) {
            str9 = null;
        } else {
            str9 = str4;
        }
        if ((i & 128) != 0) {
            str10 = null;
        } else {
            str10 = str5;
        }
        // No parameter feeds signals or params, so every constructor call leaves both null.
        this.signals = null;
        this.url = str6;
        this.postBody = str7;
        this.error = str8;
        this.cookiesInclude = bool2;
        this.requestId = str9;
        this.params = null;
        this.cParams = str10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientRequestBuildingData)) {
            return false;
        }
        ClientRequestBuildingData clientRequestBuildingData = (ClientRequestBuildingData) obj;
        // Each field goes through Intrinsics.areEqual, so two null values count as equal; the
        // first mismatch returns false.
        if (!Intrinsics.areEqual(this.signals, clientRequestBuildingData.signals) || !Intrinsics.areEqual(this.url, clientRequestBuildingData.url) || !Intrinsics.areEqual(this.postBody, clientRequestBuildingData.postBody) || !Intrinsics.areEqual(this.error, clientRequestBuildingData.error) || !Intrinsics.areEqual(this.cookiesInclude, clientRequestBuildingData.cookiesInclude) || !Intrinsics.areEqual(this.requestId, clientRequestBuildingData.requestId) || !Intrinsics.areEqual(this.params, clientRequestBuildingData.params) || !Intrinsics.areEqual(this.cParams, clientRequestBuildingData.cParams)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31, and a null field adds 0. With only cParams =
        // "a" set, every earlier step stays 0 and the result is 97, the hash of "a".
        int i;
        AdRequestParams adRequestParams = this.signals;
        if (adRequestParams == null) {
            i = 0;
        } else {
            i = adRequestParams.hashCode();
        }
        int i3 = i * 31;
        String str = this.url;
        int hashCode = str == null ? 0 : str.hashCode();
        int i4 = (i3 + hashCode) * 31;
        String str2 = this.postBody;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int i5 = (i4 + hashCode2) * 31;
        String str3 = this.error;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        int i6 = (i5 + hashCode3) * 31;
        Boolean bool = this.cookiesInclude;
        // hashCode, hashCode2 and hashCode3 are reused here for later fields, after their earlier
        // values have already been added in.
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        int i7 = (i6 + hashCode) * 31;
        String str4 = this.requestId;
        if (str4 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str4.hashCode();
        }
        int i8 = (i7 + hashCode2) * 31;
        String str5 = this.params;
        if (str5 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = str5.hashCode();
        }
        int i9 = (i8 + hashCode3) * 31;
        String str6 = this.cParams;
        int hashCode4 = str6 == null ? 0 : str6.hashCode();
        return i9 + hashCode4;
    }

    @Override
    public final String toString() {
        AdRequestParams adRequestParams = this.signals;
        String str = this.url;
        String str2 = this.postBody;
        String str3 = this.error;
        Boolean bool = this.cookiesInclude;
        String str4 = this.requestId;
        String str5 = this.params;
        String str6 = this.cParams;
        // Produces ClientRequestBuildingData(signals=..., cParams=...) with the fields in the same
        // order as equals and hashCode.
        StringBuilder sb = new StringBuilder("ClientRequestBuildingData(signals=");
        sb.append(adRequestParams);
        sb.append(", url=");
        sb.append(str);
        sb.append(", postBody=");
        StringConcat.appendAll(sb, str2, ", error=", str3, ", cookiesInclude=");
        sb.append(bool);
        sb.append(", requestId=");
        sb.append(str4);
        sb.append(", params=");
        sb.append(str5);
        sb.append(", cParams=");
        sb.append(str6);
        sb.append(")");
        return sb.toString();
    }

}
