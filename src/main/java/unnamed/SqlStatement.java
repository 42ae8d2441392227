/*
 * Index-based contract for a closeable SQL statement: binders set parameters, step advances rows,
 * and getters and isNull read columns.
 */
package unnamed;

public interface SqlStatement extends AutoCloseable {

    boolean step();

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindString(int index, String value);

    String getString(int index);

    void reset();
}
