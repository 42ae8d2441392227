/*
 * Contract for processing or submitting requests while exposing state, source, request data and
 * response info.
 */
package unnamed;

public interface AdResponseHandler {
  ads_mobile_sdk.kh3 getState();

  Object process(ads_mobile_sdk.xm2 request);

  void submit(ads_mobile_sdk.xm2 request);
  
  void setResponseInfo(AdResponseInfo info);

  ads_mobile_sdk.a2 getSource();

  RequestData getRequestData();

  AdResponseInfo getResponseInfo();
}
