/*
 * After startup completes, posts DelayedTask(0) to the main looper with a 500 ms delay. On API 28
 * and later the handler comes from AsyncHandlers, on older versions it is a plain Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartupCallback implements StartupObserver
{
    public final ObserverRegistry startupRegistry;

    public EmojiStartupCallback(final EmojiCompatInitializer emojiCompatInitializer, final ObserverRegistry startupRegistry) {
        this.startupRegistry = startupRegistry;
    }
    
    @Override
    public final void onStartupDone(final ComponentOwner lifecycleOwner) {
        // Post the delayed task on the main looper, then stop observing.
        final Handler messageHandler = (Build.VERSION.SDK_INT >= 28) ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        messageHandler.postDelayed(new DelayedTask(0), 500L);
        // Unregistering inside the callback means later startup notifications do not schedule the
        // task again.
        this.startupRegistry.unregister(this);
    }
}
