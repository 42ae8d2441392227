/*
 * Abstract Date-to-Date conversion hook plus a shared ClassConverter instance for Date.
 */
package unnamed;

import java.util.Date;

public abstract class DateConverter {
    public static final ClassConverter DATE_ADAPTER = new ClassConverter(Date.class);

    public DateConverter(Class type) {}

    public abstract Date convert(Date date);
}
