package unnamed;

import android.app.Activity;

import com.cyvetor.tlstunnel.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Holds three untyped slots plus a kind byte. Each interface method casts owner, context and
 * payload to the types it expects, so a mismatched kind or slot order fails with
 * ClassCastException.
 */
public final class MultiTaskRunner implements OnCompleteListener {

    public final byte kind;
    public final Object owner;
    public final Object context;
    public final Object payload;

    public MultiTaskRunner(Object owner, Object context, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    /**
     * The task argument is unused; the outcome is read from the stored review-info task. If that
     * task failed, nothing is shown and no listener is added.
     */
    @Override public void onComplete(Task task) {
        final Activity activity;
        final ReviewManager reviewManager;
        Task reviewInfoTask = (Task) this.owner;
        reviewManager = (ReviewManager) this.context;
        activity = (MainActivity) this.payload;

        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoTask.getResult();
            Task launchFlowTask = reviewManager.launchReviewFlow(activity, reviewInfo);

            launchFlowTask.addOnCompleteListener(new DelegatingCallback(activity, (byte) 15));
        }
    }
}
