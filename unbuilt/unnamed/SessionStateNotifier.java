/*
 * Tracks an active flag. On a change from inactive to active, it records the current time as
 * lastChanged, but only if that time is later than the previous record. When notifyEnabled is set,
 * each Subscriber in ItemStore.INSTANCE.pending then gets that date through its dateSink. DEFAULT
 * is a shared instance built once with its own ObserverList and ClockSource.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class SessionStateNotifier implements StateListener {
  public static final SessionStateNotifier DEFAULT;

  public Date lastChanged;
  public boolean current;
  public ClockSource clock;
  public boolean notifyEnabled;
  public ObserverList observers;

  public SessionStateNotifier() {}

  static {
    ClockSource clock = new ClockSource(0);
    SessionStateNotifier notifier = new SessionStateNotifier();
    notifier.observers = new ObserverList(8);
    notifier.clock = clock;
    DEFAULT = notifier;
  }

  @Override
  public final void setActive(boolean active) {
    if (!this.current && active) {
      Date date = new Date();
      Date previous = this.lastChanged;
      // Date.after is strict, so a time equal to or earlier than the stored one leaves lastChanged
      // and the subscribers untouched.
      if (previous == null || date.after(previous)) {
        this.lastChanged = date;
        if (this.notifyEnabled) {
          for (Iterator iterator = Collections.unmodifiableCollection(ItemStore.INSTANCE.pending).iterator(); iterator.hasNext();) {
            Subscriber subscriber = (Subscriber) iterator.next();
            DateSink dateSink = subscriber.dateSink;
            Date changed = this.lastChanged;
            // Each sink receives its own clone, so a sink that changes its Date cannot alter
            // lastChanged.
            Date copy = changed != null ? (Date) changed.clone() : null;
            dateSink.setLastActiveDate(copy);
          }
        }
      }
    }
    // Updated on every call, so repeated true calls after the first do nothing else until a false
    // call arrives.
    this.current = active;
  }
}
