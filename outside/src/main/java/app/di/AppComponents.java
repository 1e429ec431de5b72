/*
 * Bundles the event storage, application and dispatcher given at construction with one mutable
 * pending event.
 */
package app.di;

import android.app.Application;

public final class AppComponents {
   public final Application application;
   public final Gb.a_2 dispatcher;
   /**
    * Set by CacheEventRunnable.run and reset to null by MessagingTokenContinuation.accept when an
    * error arrives.
    */
   public gc.e_2 pendingEvent;
   public final EventStorage settings;

   public AppComponents(EventStorage settings, Application application, Gb.a_2 dispatcher) {
      this.settings = settings;
      this.application = application;
      this.dispatcher = dispatcher;
   }
}
