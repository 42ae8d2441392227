// Not yet built: the rest of AdManager (now unnamed/AdState), to rejoin AdState with the ads issue.
package unnamed;

public final class AdManager {
    public static AdState adState;
    public static final AdLoader mainThreadExecutor;
        adState = AdState.INITIAL;
        mainThreadExecutor = new AdLoader();

}
