/*
 * Holds either a string or a byte-array payload plus DataElement handlers, tagged with which kind
 * it holds.
 */
package unnamed;

import java.util.Objects;

public final class DataAccessor {
    public final String stringData;
    public final byte[] bufferData;
    public final DataElement[] handlers;
    // 0: String data, 1: ArrayBuffer data
    public final int dataType;

    public DataAccessor(String str, DataElement[] dataElements) {
        this.stringData = str;
        bufferData = null;
        this.handlers = dataElements;
        dataType = 0;
    }

    public DataAccessor(byte[] bArr, DataElement[] dataElements) {
        Objects.requireNonNull(bArr);
        this.bufferData = bArr;
        stringData = null;
        this.handlers = dataElements;
        dataType = 1;
    }

    /**
     * Throws when the requested type differs from the stored one, naming the stored type as
     * expected. Stored 1 and requested 0 gives "ArrayBuffer expected, but got String"; values
     * other than 0 and 1 print Unknown.
     */
    public final void checkDataType(int type) {
        int dataType = this.dataType;
        if (type != dataType) {
            throw new IllegalStateException(new StringBuilder("Wrong data accessor type detected. ")
                    .append(dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String").append(" expected, but got ")
                    .append(type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String").toString());
        }
    }
}
