/*
 * Builds a reactive pipeline that yields an updated impression state for the key given by the
 * settings. The stored entry for that key, or a fresh one, is kept only if ExpiryFilter accepts
 * it. A second fresh entry is concatenated after it, CounterUpdater turns the chosen entry into a
 * new state, and StoreCleaner is attached last.
 */
package app.di;

import Aa.ObjectChecks;
import B7.StoreCleaner;
import Hb.Settings;
import Wc.Mapper;
import fd.Concat;
import fd.Filter;
import fd.Just;
import fd.Map;
import fd.Observable;

public final class CacheRefresher implements Mapper {
    public final ImpressionStore store;
    public final Settings settings;

    public CacheRefresher(ImpressionStore store, Settings settings) {
        this.store = store;
        this.settings = settings;
    }

    @Override
    public final Object apply(Object input) {
        ImpressionState state = (ImpressionState) input;
        ImpressionStore store = this.store;
        store.getClass();

        Settings settings = this.settings;
        String key = settings.key();
        // The default entry is built before the lookup, because Java evaluates arguments first, so
        // a clock read happens even when the key already exists.
        ImpressionEntry existing = state.getOrDefault(key, store.createEntry());

        ObjectChecks.requireNonNull(existing, "item is null");
        Just just = new Just(existing);
        ExpiryFilter expiryFilter = new ExpiryFilter(this.store, this.settings);
        Filter filter = new Filter(just, expiryFilter);
        ImpressionEntry entry = this.store.createEntry();
        Just just2 = new Just(entry);
        Concat concat = new Concat(filter, just2);
        CounterUpdater counterUpdater = new CounterUpdater(state, this.settings);
        Map map = new Map(concat, counterUpdater);
        StoreCleaner storeCleaner = new StoreCleaner(this.store);
        return new Observable(map, storeCleaner);
    }
}
