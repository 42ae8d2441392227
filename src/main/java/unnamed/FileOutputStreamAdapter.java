/*
 * Wraps a FileOutputStream as a plain OutputStream that forwards every write and flush to the
 * wrapped stream but ignores close, so whoever supplied the file remains responsible for closing
 * it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutputStreamAdapter extends OutputStream {
    public final FileOutputStream file;

    public FileOutputStreamAdapter(FileOutputStream file) {
        this.file = file;
    }

    /**
     * Intentionally does nothing, so closing this adapter leaves the wrapped file open for further
     * use.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.file.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        this.file.write(i);
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        // getClass() throws NullPointerException on a null array before anything reaches the file.
        bArr.getClass();
        this.file.write(bArr);
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        bArr.getClass();
        this.file.write(bArr, i, i2);
    }
}
