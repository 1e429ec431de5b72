/*
 * Builds ImpressionStore instances from a lazily supplied DataStore and Clock.
 */
package app.di;

import Gb.Clock;
import rd.Lazy;
import ub.Provider;

public final class ImpressionStoreProvider implements Provider {
    public final Lazy<DataStore> cacheProvider;
    public final Lazy<Clock> clockProvider;

    public ImpressionStoreProvider(Lazy<DataStore> lazy, Lazy<Clock> lazy2) {
        this.cacheProvider = lazy;
        this.clockProvider = lazy2;
    }

    @Override
    public final Object get() {
        // Each call resolves both lazies and constructs a new store, so callers never share an
        // ImpressionStore through this provider.
        DataStore dataStore = this.cacheProvider.get();
        Clock clock = this.clockProvider.get();
        return new ImpressionStore(dataStore, clock);
    }
}
