/*
 * Wraps an SslProviderFactory and forwards ALPN protocol calls to a delegate that the factory
 * builds for the first socket it matches. Later calls reuse that delegate. Until a match happens,
 * selectProtocol returns null and configureProtocols does nothing.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSslProvider implements SslProviderDelegate {
    public final SslProviderFactory sslProviderFactory;
    /**
     * Null until resolveDelegate succeeds; it is read and written under this object's lock.
     */
    public SslProviderDelegate delegate;


    public DelegatingSslProvider(SslProviderFactory sslProviderFactory) {
        this.sslProviderFactory = sslProviderFactory;
    }

    @Override
    public boolean matches(SSLSocket socket) {
        return sslProviderFactory.matches(socket);
    }

    @Override public boolean isAlpnSupported() {
        // Reports ALPN support even before any delegate exists.
        return true;
    }

    @Override
    public String selectProtocol(SSLSocket socket) throws NoSuchMethodException {
        var delegate = resolveDelegate(socket);
        if (delegate == null) {
            return null;
        }
        return delegate.selectProtocol(socket);
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols)
            throws NoSuchMethodException {
        var delegate = resolveDelegate(sslSocket);
        if (delegate == null) {
            return;
        }
        delegate.configureProtocols(sslSocket, hostname, protocols);
    }


    // Creates the delegate lazily, once the factory accepts a socket.
    public synchronized SslProviderDelegate resolveDelegate(SSLSocket socket) throws NoSuchMethodException {
        // Once set, the delegate is returned for every later socket, including sockets the factory
        // would not match.
        if (delegate == null && sslProviderFactory.matches(socket)) {
            delegate = sslProviderFactory.createDelegate(socket);
        }

        return delegate;
    }
}
