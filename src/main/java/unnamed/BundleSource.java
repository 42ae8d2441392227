/*
 * Declares one method that hands an Android Bundle to its callers.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSource {

    Bundle getBundle();
}
