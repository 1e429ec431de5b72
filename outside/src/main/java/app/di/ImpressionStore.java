/*
 * Keeps impression entries per key, backed by a DataStore and stamped with a Clock. loadEntries
 * builds a Single that reads and parses the stored ImpressionState, routes failures to
 * ImpressionErrorHandler, and combines the result with the cached state before StateUpdateAction
 * runs on this store.
 */
package app.di;

import Gb.Clock;
import Rc.Result;
import Yc.Callbacks;
import dd.Create;
import dd.Defer;
import dd.Observable;
import dd.Single;

public final class ImpressionStore {
    public static final ImpressionState EMPTY_STATE = ImpressionState.getDefaultInstance();
    public final DataStore cache;
    public final Clock clock;
    public Result<ImpressionState> state;

    public ImpressionStore(DataStore dataStore, Clock clock) {
        // Until a state is stored, the field holds Observable.EMPTY cast to Result, not a loaded
        // value.
        Observable observable = Observable.EMPTY;
        this.state = (Result<ImpressionState>) (Result) observable;
        this.cache = dataStore;
        this.clock = clock;
    }

    public final Single loadEntries() {
        Result<ImpressionState> current = this.state;
        com.google.protobuf.V_2<ImpressionState> parser = ImpressionState.parser();
        DataStore dataStore = this.cache;
        dataStore.getClass();
        UserIdHistoryRepository userIdHistoryRepository = new UserIdHistoryRepository(dataStore, parser);
        Create create = new Create(userIdHistoryRepository);
        ImpressionErrorHandler impressionErrorHandler = new ImpressionErrorHandler(this);
        Callbacks.EmptyCallback emptyCallback;
        Single single = new Single(create, impressionErrorHandler, emptyCallback = Callbacks.EMPTY);
        // The cached state is captured when the pipeline is built, so a later assignment to the
        // field is not seen by this Single.
        current.getClass();
        Defer defer = new Defer(current, single);
        StateUpdateAction stateUpdateAction = new StateUpdateAction(this, 1);
        return new Single(defer, emptyCallback, stateUpdateAction);
    }

    public final ImpressionEntry createEntry() {
        com.google.protobuf.u_2.a_2 builder = ImpressionEntry.newBuilder();
        builder.m();
        // A fresh entry starts at count 0 and takes the clock's current time, which ExpiryFilter
        // later measures its age from.
        ImpressionEntry.setCount((ImpressionEntry) builder.b, 0L);

        long now = this.clock.now();
        builder.m();
        ImpressionEntry.setTimestamp((ImpressionEntry) builder.b, now);

        return (ImpressionEntry) builder.k();
    }
}
