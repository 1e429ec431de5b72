/*
 * Removes the impressions whose ids are in idsToClear, then writes the shortened list through the
 * owner's DataStore. The returned value chains ClearResultMapper, given the same new list, after
 * the completable that runs StoreWriteTask.
 */
package app.di;

import Ad.PreferenceHolder;
import bd.Completable;
import gc.Impression;
import gc.Impressions;
import Wc.Mapper;

import java.util.HashSet;

public final class ImpressionFilter implements Mapper {
    public final ImpressionCache owner;
    public final HashSet idsToClear;

    public ImpressionFilter(ImpressionCache impressionCache, HashSet hashSet) {
        this.owner = impressionCache;
        this.idsToClear = hashSet;
    }

    @Override
    public final Object apply(Object dataResponse) {
        Impressions impressions = (Impressions) dataResponse;
        ImpressionCache impressionCache = this.owner;
        impressionCache.getClass();

        String impressionsString = impressions.toString();
        PreferenceHolder.log("Existing impressions: " + impressionsString);

        com.google.protobuf.u_2.a_2 builder = Impressions.newBuilder();
        // Order is kept and matching is by exact id. Ids a, b and c with {b} to clear leave a and
        // c, and an empty set keeps them all.
        for (Impression impression : impressions.getImpressions()) {
            String impressionId = impression.getId();
            if (!idsToClear.contains(impressionId)) {
                builder.m();
                Impressions.addImpression((Impressions) builder.b, impression);
            }
        }

        Impressions impressions2 = (Impressions) builder.k();
        PreferenceHolder.log("New cleared impression list: " + impressions2.toString());

        // The getClass calls here and on the cache above throw NullPointerException early if
        // either object is null.
        DataStore dataStore = impressionCache.store;
        dataStore.getClass();
        StoreWriteTask storeWriteTask = new StoreWriteTask(0, dataStore, impressions2);
        Completable completable = new Completable(storeWriteTask);
        ClearResultMapper clearResultMapper = new ClearResultMapper(0, impressionCache, impressions2);
        return completable.andThen(clearResultMapper);
    }
}
