/*
 * Context entry that handles a throwable raised within a TaskScope; handlers may throw reflection
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends ContextEntry {
    public abstract void handleException(TaskScope taskScope, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
