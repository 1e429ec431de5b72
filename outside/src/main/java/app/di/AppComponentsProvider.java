/*
 * Factory that builds an AppComponents by pulling the storage, application and dispatcher from
 * three providers on each get() call.
 */
package app.di;

import android.app.Application;

public final class AppComponentsProvider implements ub.b_2 {
   public final rd.a_2<Application> applicationProvider;
   public final rd.a_2<Gb.a_2> dispatcherProvider;
   public final rd.a_2<EventStorage> settingsProvider;

   public AppComponentsProvider(rd.a_2 settingsProvider, rd.a_2 applicationProvider, Fb.I_2 dispatcherProvider) {
      this.settingsProvider = settingsProvider;
      this.applicationProvider = applicationProvider;
      this.dispatcherProvider = dispatcherProvider;
   }

   @Override
   public final Object get() {
      // Providers are read in the constructor's parameter order, and no result is cached here, so
      // every get() call constructs a new AppComponents.
      EventStorage var1 = this.settingsProvider.get();
      Application var2 = this.applicationProvider.get();
      Gb.a_2 var3 = this.dispatcherProvider.get();
      return new AppComponents(var1, var2, var3);
   }
}
