/*
 * Supplies SnapshotHolder objects whose builder comes from a lazy.
 */
package app.di;

import gc.Snapshot;
import rd.Lazy;
import ub.Provider;

public final class SnapshotProvider implements Provider {
    public final Lazy<Snapshot.Builder> snapshotProvider;

    public SnapshotProvider(Lazy<Snapshot.Builder> snapshotProvider) {
        this.snapshotProvider = snapshotProvider;
    }

    @Override
    public final Object get() {
        // Each get wraps the resolved builder in a new holder rather than reusing an earlier one.
        Snapshot.Builder builder = snapshotProvider.get();
        return new SnapshotHolder(builder);
    }
}
