/*
 * Supplies one shared selector that answers every non-null URI with a direct connection.
 */
package app.net;

import app.util.Helpers;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Proxy selector that always connects directly, without any proxy.
 */
public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE;

    /**
     * Failures are ignored, since no proxy exists to mark unavailable.
     */
    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return Helpers.singletonListOf(Proxy.NO_PROXY);
    }

    static {
        // Created once at class load, so INSTANCE is set before any use.
        INSTANCE = new NoProxySelector();
    }
}
