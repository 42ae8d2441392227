/*
 * Turns KeyParameters into a Key, and a Key back into its parameters.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyConverter {
  Key createKey(KeyParameters keyParameters) throws GeneralSecurityException;

  KeyParameters getParameters(Key key);
}
