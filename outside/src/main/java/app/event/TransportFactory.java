package app.event;

import app.firebase.support.CacheSupport;
import app.transport.Transport;

/**
 * Responsible for creating lower level {@link Transport}.
 */
public interface TransportFactory {

    /**
     * Creates a new {@link Transport} for the provided name.
     *
     * @param name name of the transport
     * @param encoding encoding of the event payload
     * @param payloadTransformer applied to the event payload
     * @return {@link Transport}.
     */
    public abstract Transport createTransport(
            String name, Encoding encoding, Transformer payloadTransformer);

    /**
     * Creates a new {@link Transport}.
     *
     * @return {@link Transport}
     */
    @Deprecated
    public Transport createLegacyTransport(CacheSupport name);
}
