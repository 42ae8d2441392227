/*
 * Accepts one client on the tunnel's server socket and stores it on the tunnel. It then passes a
 * descriptor of that socket to SocketOps.e, along with the tunnel's main connection descriptor,
 * the int from SocketOps.i() and the connection id, and closes the descriptor and socket
 * afterwards. If an Exception is thrown along the way, whatever was opened is closed quietly.
 * SocketOps.x then runs with the id in either case. invoke runs this body synchronously on a new
 * copy and returns Unit.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.cyvetor.tlstunnel.utils.SocketOps;

import java.net.ServerSocket;
import java.net.Socket;

public final class AcceptConnectionCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final ServerConnectThread2 tunnel;
    public final long tunnelId;

    public AcceptConnectionCoroutine(ServerConnectThread2 serverTunnel, long tunnelId, Continuation continuation) {
        super(2, continuation);
        this.tunnel = serverTunnel;
        this.tunnelId = tunnelId;
    }

    /**
     * Builds a fresh copy bound to the given continuation; the second argument is ignored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AcceptConnectionCoroutine(this.tunnel, this.tunnelId, continuation);
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws; whatever invokeSuspend
     * returns, Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AcceptConnectionCoroutine coroutine = (AcceptConnectionCoroutine) create((Continuation) obj2, (CoroutineScope) obj);

        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the try, so the SocketOps.x call at the
        // end is skipped in that case.
        ResultKt.throwOnFailure(result);
        long connectionId = this.tunnelId;
        // Both are declared outside the try so the catch block can close whichever one was opened
        // before the failure.
        Socket acceptedSocket = null;
        ParcelFileDescriptor pfd = null;
        try {
            ServerConnectThread2 serverTunnel = this.tunnel;
            ServerSocket serverSocket = serverTunnel.localSocketServer;
            if (serverSocket == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lSocketServer");
                throw null;
            } else {
                // Blocks until a client connects; the socket is stored on the tunnel and read back
                // through that field for the later steps.
                acceptedSocket = serverSocket.accept();
                serverTunnel.clientSocket = acceptedSocket;
                // Disables Nagle's algorithm so small writes are sent without delay.
                acceptedSocket.setTcpNoDelay(true);
                Socket clientSocket = serverTunnel.clientSocket;
                if (clientSocket == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lSocketConnection");
                    throw null;
                } else {
                    pfd = ParcelFileDescriptor.fromSocket(clientSocket);
                    SocketOps socketOps = SocketOps.INSTANCE;
                    // The int returned here is stored on the tunnel as socketFd and passed as the
                    // first argument to e.
                    int socketFd = socketOps.i();
                    serverTunnel.socketFd = socketFd;
                    ParcelFileDescriptor mainConnection = serverTunnel.mainConnection;
                    if (mainConnection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainConnection");
                        throw null;
                    } else {
                        socketOps.e(socketFd, mainConnection.getFd(), pfd.getFd(), connectionId, true);
                        // fromSocket gives the descriptor its own duplicate of the socket's fd, so
                        // the descriptor and the socket each need closing.
                        pfd.close();
                        Socket connection = serverTunnel.clientSocket;
                        if (connection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lSocketConnection");
                            throw null;
                        } else {
                            connection.close();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Each close has its own try, so a failure closing the descriptor still lets the
            // socket be closed; both errors are dropped.
            try {
                if (pfd != null) pfd.close();
            } catch (Exception ignored) {
            }
            try {
                if (acceptedSocket != null) acceptedSocket.close();
            } catch (Exception ignored) {
            }
        }

        // Reached after success and after a caught Exception alike, using the id captured at the
        // start.
        SocketOps.INSTANCE.x(connectionId);

        return Unit.INSTANCE;
    }
}
