/*
 * Holds one Snapshot.Builder, fixed at construction.
 */
package app.di;

import gc.Snapshot;

public final class SnapshotHolder {
    public final Snapshot.Builder snapshot;

    public SnapshotHolder(Snapshot.Builder snapshot) {
        this.snapshot = snapshot;
    }
}
