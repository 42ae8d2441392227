/*
 * Resets one stream on a multiplexed connection as a named task. Modes 0 and 1 both send a CANCEL
 * reset, then drop the stream id from the connection's pendingStreamIds and silently ignore an
 * IOException. Any other mode sends the ErrorCode held in errorCode and fails the whole connection
 * if the write throws.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamResetTask extends NamedRunnable {

    public final int mode;
    public final MultiplexedConnection connection;
    public final int streamId;
    public final Object errorCode;

    @Override
    public final long execute() {
        switch (mode) {
            case 0:
                try {
                    // rstStream can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        // Runs under the connection's monitor and only after the reset was
                        // written, so a failed write leaves the id in pendingStreamIds.
                        connection.pendingStreamIds.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                break;
            case 1:
                try {
                    // rstStream can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.writer.rstStream(streamId, ErrorCode.CANCEL);
                    synchronized (connection) {
                        connection.pendingStreamIds.remove(streamId);
                    }
                } catch (IOException ignored) {
                }
                break;
            default:
                MultiplexedConnection obj = connection;
                try {
                    // rstStream can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    obj.writer.rstStream(streamId, ((ErrorCode) errorCode));
                    break ;
                } catch (IOException e) {
                    // PROTOCOL_ERROR is passed for both error codes of the connection failure.
                    obj.failConnection(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    break ;
                }
        }
        // Every mode returns -1.
        return -1L;
    }

    /**
     * Always selects mode 0, which sends CANCEL and never reads the stored list.
     */
    public StreamResetTask(String s, MultiplexedConnection obj, int i, List list, boolean z) {
        super(s, true);
        this.mode = 0;
        this.connection = obj;
        this.streamId = i;
        this.errorCode = list;
    }

    /**
     * For any mode other than 0 or 1, obj2 must be an ErrorCode, since execute casts it before
     * writing.
     */
    public StreamResetTask(String s, MultiplexedConnection obj, int i, Object obj2, int mode) {
        super(s, true);
        this.mode = mode;
        this.connection = obj;
        this.streamId = i;
        this.errorCode = obj2;
    }

}
