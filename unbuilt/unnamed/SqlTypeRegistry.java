/*
 * At class initialization, checks whether java.sql.Date can be loaded. If it can, supportedTypes
 * becomes an unmodifiable list of the SQL date, time and timestamp adapter factories, in that
 * order. Otherwise supportedTypes is an empty list.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeRegistry {

    public static List supportedTypes;

    static {
        boolean sqlTypesAvailable = true;
        try {
            Class.forName("java.sql.Date");
        } catch (ClassNotFoundException exception) {
            sqlTypesAvailable = false;
        }
        if (sqlTypesAvailable) {
            new SqlDateType(Date.class, (byte) 0);
            new SqlDateType(Timestamp.class, (byte) 1);
            // Callers cannot add to or remove from the list, but the field itself is public,
            // static and not final.
            supportedTypes = Collections.unmodifiableList(
                    Arrays.asList((Object[]) new AdapterFactory[] {
                            SqlDateAdapter.FACTORY,
                            SqlTimeAdapter.FACTORY,
                            SqlTimestampAdapter.FACTORY,
                    })
            );
        } else {
            supportedTypes = Collections.emptyList();
        }
    }
}
