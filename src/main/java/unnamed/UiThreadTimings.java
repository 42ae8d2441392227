/*
 * Reports UI-thread task lists and durations, plus maximum and total times in milliseconds.
 */
package unnamed;

import java.util.List;

public interface UiThreadTimings {
    List getTaskDurations();

    List getUiThreadTaskList();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
