/*
 * Ties an upload callback to one HttpURLConnection, passing the executor, request spec and config
 * up to BaseUploadCallback and keeping the yu0 callback for reporting failures. The output stream
 * and channel start unset, and the started flag starts false.
 */
package unnamed;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HttpUploadSink extends BaseUploadCallback {

    public final yu0 callback;
    public final HttpURLConnection connection;
    public final AtomicBoolean uploadStarted = new AtomicBoolean(false);
    public OutputStream outputStream;
    public WritableByteChannel channel;

    public HttpUploadSink(yu0 callback, Executor executor, UploadRequestSpec spec, HttpURLConnection connection, UploadExecutorConfig config) {
        super(executor, spec, config);
        this.callback = callback;
        this.connection = connection;
    }

    /**
     * Wraps the provider's exception in a NetCallbackException with a fixed message and fails the
     * request through callback.
     */
    @Override
    public final void onError(Exception e) {
        NetCallbackException e2 = new NetCallbackException("Exception received from UploadDataProvider", e);
        callback.failWithException(e2);
    }
}
