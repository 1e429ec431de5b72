/*
 * Holds, in public final fields, the fifteen collaborators that AppDependenciesProvider gathers
 * and passes in one constructor call. EventStreamMapper hands the whole object to its
 * EligibilityFilter and ResultMapper stages, and ForegroundEventMapper reads impressionStore and
 * messageHandler from it to build its impression check. Nothing can be reassigned after
 * construction, so a different collaborator needs a new instance.
 */
package app.di;

import java.util.concurrent.Executor;

public final class AppDependencies {
   public final Vc.a_2<String> instanceId;
   public final Vc.a_2<String> instanceIdInternal;
   public final AppComponents attributeId;
   public final Gb.a_2 metaData;
   public final EpisodeGuest attributes;
   public final NeutralButtonListener clickListener;
   public final ImpressionPair autoInit;
   public final EntryStore sourceFactory;
   public final ImpressionStore impressionStore;
   public final Hb.n_2 messageHandler;
   public final RequestFactory requestFactory;
   public final Jb.g_2 repository;
   public final AutoInitChecker autoInitChecker;
   public final EventSink eventSink;
   @Na.b_2
   public final Executor executor;

   /**
    * AppDependenciesProvider.get() calls this positionally with arguments in exactly this order,
    * so adding, removing or reordering a parameter must be matched there or values land in the
    * wrong fields.
    */
   public AppDependencies(
      Vc.a_2<String> instanceId,
      Vc.a_2<String> instanceIdInternal,
      AppComponents attributeId,
      Gb.a_2 metaData,
      EpisodeGuest attributes,
      NeutralButtonListener clickListener,
      ImpressionPair autoInit,
      EntryStore sourceFactory,
      ImpressionStore impressionStore,
      Hb.n_2 messageHandler,
      RequestFactory requestFactory,
      Jb.g_2 repository,
      AutoInitChecker autoInitChecker,
      EventSink eventSink,
      @Na.b_2 Executor executor
   ) {
      this.instanceId = instanceId;
      this.instanceIdInternal = instanceIdInternal;
      this.attributeId = attributeId;
      this.metaData = metaData;
      this.attributes = attributes;
      this.clickListener = clickListener;
      this.autoInit = autoInit;
      this.sourceFactory = sourceFactory;
      this.impressionStore = impressionStore;
      this.messageHandler = messageHandler;
      this.requestFactory = requestFactory;
      this.autoInitChecker = autoInitChecker;
      this.repository = repository;
      this.eventSink = eventSink;
      this.executor = executor;
   }
}
