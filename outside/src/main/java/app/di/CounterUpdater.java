/*
 * Turns an impression entry into a new ImpressionState by raising the entry's count by one and
 * putting it into a copy of the held state under the settings key.
 */
package app.di;

import Hb.Settings;
import Wc.Mapper;

public final class CounterUpdater implements Mapper {
    public final ImpressionState state;
    public final Settings settings;

    public CounterUpdater(ImpressionState state, Settings settings) {
        this.state = state;
        this.settings = settings;
    }

    @Override
    public final Object apply(Object input) {
        ImpressionEntry entry = (ImpressionEntry) input;
        com.google.protobuf.u_2.a_2 builder = ImpressionEntry.toBuilder(entry);
        builder.m();
        ImpressionEntry.clearCount((ImpressionEntry) builder.b);

        // The old count is read from the unchanged input, so clearing the builder's count first
        // does not affect it: a count of 3 becomes 4.
        long c = entry.getCount() + 1;
        builder.m();
        ImpressionEntry.setCount((ImpressionEntry) builder.b, c);

        ImpressionEntry updatedEntry = (ImpressionEntry) builder.k();
        com.google.protobuf.u_2.a_2 stateBuilder = ImpressionState.toBuilder(this.state);
        String key = this.settings.key();
        key.getClass();

        stateBuilder.m();
        // Any entry already under this key is replaced, and entries under other keys are carried
        // over from the copied state.
        ImpressionState.mutableEntries((ImpressionState) stateBuilder.b).put(key, updatedEntry);

        return (ImpressionState) stateBuilder.k();
    }
}
