package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One-shot {@link LocationCallback} that delivers a single location result
 * to a {@link TaskCompletionSource} and immediately de-registers itself.
 *
 * <p>Whether or not a location was actually obtained, the update registration
 * is removed after the first callback, so the caller receives at most one
 * result.</p>
 */
public final class OnceLocationCallback extends LocationCallback {

  /**
   * Client the callback unregisters itself from after the first result.
   */
  public final FusedLocationProviderClient locationClient;
  public final TaskCompletionSource pendingResult;

  public OnceLocationCallback(
      FusedLocationProviderClient locationClient,
      TaskCompletionSource pendingResult) {
    this.locationClient = locationClient;
    this.pendingResult = pendingResult;
  }

  /**
   * Availability changes are ignored. If no result ever arrives, pendingResult is never completed
   * here.
   */
  @Override
  public final void onLocationAvailability(LocationAvailability availability) {
    // doesn't need to do anything here
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    // Deliver the location (or null if the provider produced no result),
    // then stop receiving further updates.
    pendingResult.trySetResult(locationResult.getLastLocation());
    // trySetResult does not throw on an already completed source. A result that arrives before
    // removal takes effect is therefore dropped quietly.
    locationClient.removeLocationUpdates(this);
  }
}
