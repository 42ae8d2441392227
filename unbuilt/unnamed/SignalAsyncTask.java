/*
 * Async task base that, when it finishes, starts the next task from a shared TaskQueue. Queued
 * tasks therefore run one after another on the queue's executor.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class SignalAsyncTask extends AsyncTask {
    public final TaskCallback callback;
    public TaskQueue queueHolder;

    public SignalAsyncTask(TaskCallback callback) {
        this.callback = callback;
    }

    public void dispatchNext(String result) {
        TaskQueue holder = queueHolder;
        if (holder != null) {
            // With an empty queue, poll returns null, so active stays null and nothing starts.
            holder.active = null;
            SignalAsyncTask next = (SignalAsyncTask) ((ArrayDeque) holder.pending).poll();
            holder.active = next;
            if (next != null) {
                next.executeOnExecutor((ThreadPoolExecutor) holder.executor);
            }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        dispatchNext((String) obj);
    }
}
