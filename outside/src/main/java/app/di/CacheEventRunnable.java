/*
 * Deferred action that, when run, stores the given event in the AppComponents pendingEvent slot,
 * replacing any earlier one.
 */
package app.di;

public final class CacheEventRunnable implements Wc.a_2 {
   public final AppComponents cache;
   public final gc.e_2 event;

   public CacheEventRunnable(AppComponents cache, gc.e_2 event) {
      this.cache = cache;
      this.event = event;
   }

   @Override
   public final void run() {
      this.cache.pendingEvent = this.event;
   }
}
