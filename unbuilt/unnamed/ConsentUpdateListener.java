/*
 * Callback that receives a ConsentError when a consent information update fails.
 */
package unnamed;

public interface ConsentUpdateListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
