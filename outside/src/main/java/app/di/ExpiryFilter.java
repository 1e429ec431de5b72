/*
 * Accepts an impression entry only while its age stays within the maximum age from the settings.
 */
package app.di;

import Hb.Settings;
import Wc.Predicate;

public final class ExpiryFilter implements Predicate {
    public final ImpressionStore store;
    public final Settings settings;

    public ExpiryFilter(ImpressionStore store, Settings settings) {
        this.store = store;
        this.settings = settings;
    }

    @Override
    public final boolean test(Object element) {
        ImpressionEntry entry = (ImpressionEntry) element;
        // An age equal to maxAge passes. With now 1000, timestamp 400 and maxAge 600 the entry is
        // kept, and with timestamp 399 it is dropped.
        return !(store.clock.now() - entry.getTimestamp() > settings.maxAge());
    }
}
