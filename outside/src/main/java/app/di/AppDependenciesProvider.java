/*
 * Factory for AppDependencies: the constructor stores fifteen providers, and each get() asks every
 * one of them for a value and passes the results in one positional constructor call. The provider
 * fields mirror the AppDependencies fields one to one and in the same order, which is what keeps
 * the positional call correct. Nothing is cached here, so each get() builds a new AppDependencies
 * from whatever the providers return at that moment.
 */
package app.di;

import java.util.concurrent.Executor;

public final class AppDependenciesProvider implements ub.b_2 {
   public final rd.a_2<Vc.a_2<String>> instanceIdProvider;
   public final rd.a_2<Vc.a_2<String>> instanceIdInternalProvider;
   public final rd.a_2<AppComponents> attributeIdProvider;
   public final rd.a_2<Gb.a_2> metaDataProvider;
   public final rd.a_2<EpisodeGuest> attributesProvider;
   public final rd.a_2<NeutralButtonListener> clickListenerProvider;
   public final rd.a_2<ImpressionPair> autoInitProvider;
   public final rd.a_2<EntryStore> sourceFactoryProvider;
   public final rd.a_2<ImpressionStore> impressionStoreProvider;
   public final rd.a_2<Hb.n_2> messageHandlerProvider;
   public final rd.a_2<RequestFactory> requestFactoryProvider;
   public final rd.a_2<Jb.g_2> repositoryProvider;
   public final rd.a_2<AutoInitChecker> autoInitCheckerProvider;
   public final rd.a_2<EventSink> eventSinkProvider;
   public final rd.a_2<Executor> executorProvider;

   /**
    * Parameters are raw or more specific provider types, and each is stored into the matching
    * generic field; eventSinkProvider and executorProvider arrive under other declared types but
    * must still be usable as rd.a_2, since get() calls get() on them through those fields.
    */
   public AppDependenciesProvider(
      rd.a_2 instanceIdProvider,
      rd.a_2 instanceIdInternalProvider,
      rd.a_2 attributeIdProvider,
      rd.a_2 metaDataProvider,
      rd.a_2 attributesProvider,
      rd.a_2 clickListenerProvider,
      rd.a_2 autoInitProvider,
      rd.a_2 sourceFactoryProvider,
      rd.a_2 impressionStoreProvider,
      rd.a_2 messageHandlerProvider,
      rd.a_2 requestFactoryProvider,
      rd.a_2 repositoryProvider,
      rd.a_2 autoInitCheckerProvider,
      ub.c_2 eventSinkProvider,
      Eb.e_2 executorProvider
   ) {
      this.instanceIdProvider = instanceIdProvider;
      this.instanceIdInternalProvider = instanceIdInternalProvider;
      this.attributeIdProvider = attributeIdProvider;
      this.metaDataProvider = metaDataProvider;
      this.attributesProvider = attributesProvider;
      this.clickListenerProvider = clickListenerProvider;
      this.autoInitProvider = autoInitProvider;
      this.sourceFactoryProvider = sourceFactoryProvider;
      this.impressionStoreProvider = impressionStoreProvider;
      this.messageHandlerProvider = messageHandlerProvider;
      this.requestFactoryProvider = requestFactoryProvider;
      this.repositoryProvider = repositoryProvider;
      this.autoInitCheckerProvider = autoInitCheckerProvider;
      this.eventSinkProvider = eventSinkProvider;
      this.executorProvider = executorProvider;
   }

   /**
    * Pulls all fifteen values first and only then constructs the object, so a provider that throws
    * stops the call before any AppDependencies exists.
    */
   @Override
   public final Object get() {
      // The read order follows the field declarations, which also matches the AppDependencies
      // constructor's parameter order.
      Vc.a_2<String> var1 = this.instanceIdProvider.get();
      Vc.a_2<String> var2 = this.instanceIdInternalProvider.get();
      AppComponents var3 = this.attributeIdProvider.get();
      Gb.a_2 var4 = this.metaDataProvider.get();
      EpisodeGuest var5 = this.attributesProvider.get();
      NeutralButtonListener var6 = this.clickListenerProvider.get();
      ImpressionPair var7 = this.autoInitProvider.get();
      EntryStore var8 = this.sourceFactoryProvider.get();
      ImpressionStore var9 = this.impressionStoreProvider.get();
      Hb.n_2 var10 = this.messageHandlerProvider.get();
      RequestFactory var11 = this.requestFactoryProvider.get();
      Jb.g_2 var12 = this.repositoryProvider.get();
      AutoInitChecker var13 = this.autoInitCheckerProvider.get();
      EventSink var14 = this.eventSinkProvider.get();
      Executor var15 = this.executorProvider.get();
      // Arguments are positional: var1 goes to instanceId, var12 to repository and var13 to
      // autoInitChecker, so the var numbering must stay aligned with the constructor's parameter
      // list.
      return new AppDependencies(
         var1, var2, var3, var4, var5, var6, var7, var8, var9, var10, var11, var12, var13, var14, var15
      );
   }
}
