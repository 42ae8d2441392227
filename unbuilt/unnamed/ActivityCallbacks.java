/*
 * Activity callback that, on each activity creation, reads cn1.b and passes the activity to an1.b.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCallbacks extends u70 {
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    int value = cn1.b;
    an1.b(activity);
  }
}
