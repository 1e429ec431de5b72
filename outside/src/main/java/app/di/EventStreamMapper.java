/*
 * Turns one response into a lazily built stream for a given event name. Its entries feed a source
 * that passes through an EligibilityFilter stage, using the shared dependencies, and a
 * TriggerFilter stage for the event name, then through the three functions given to the
 * constructor in order. The result is collected, ordered with EntryComparator, flattened, narrowed
 * by a cd.g_2 stage and finally handed to ResultMapper with the same dependencies and event name.
 * Nothing runs until the returned object is subscribed.
 */
package app.di;

import util.Extensions;

public final class EventStreamMapper implements Wc.c_2 {
   public final AppDependencies $dependencies;
   public final String $eventName;
   public final Wc.c_2 $parseFrom$inlined;
   public final Wc.c_2 $parseFrom$inlined$1;
   public final Wc.c_2 $parseFrom$inlined$2;

   public EventStreamMapper(AppDependencies $dependencies, String $eventName, PurchaseHistoryHandler $parseFrom$inlined, ForegroundEventMapper $parseFrom$inlined$1, IndexedMapper $parseFrom$inlined$2) {
      this.$dependencies = $dependencies;
      this.$eventName = $eventName;
      this.$parseFrom$inlined = $parseFrom$inlined;
      this.$parseFrom$inlined$1 = $parseFrom$inlined$1;
      this.$parseFrom$inlined$2 = $parseFrom$inlined$2;
   }

   @Override
   public final Object apply(Object p) {
      gc.e_2 response = (gc.e_2) p;
      AppDependencies dependencies = this.$dependencies;
      dependencies.getClass();
      com.google.protobuf.w_2.d_2 entries = response.C();
      int unusedBufferSize = Rc.e_2.a_5;
      // Checked before the first stage is built, so no stages are created for a response that
      // yields no entry list.
      Extensions.requireNonNull(entries, "source is null");
      cd.n_2 source = new cd.n_2<>(entries);
      EligibilityFilter eligibilityFilter = new EligibilityFilter(dependencies);
      cd.i_2 eligible = new cd.i_2<>(source, eligibilityFilter);
      String eventName;
      // eventName is captured once here and reused for ResultMapper, so filtering and the final
      // mapping always see the same name.
      TriggerFilter triggerFilter = new TriggerFilter(eventName = this.$eventName);
      // The three functions run in constructor order: the PurchaseHistoryHandler one, then the
      // ForegroundEventMapper one, then the IndexedMapper one.
      cd.k_2 parsed = new cd.i_2<>(eligible, triggerFilter).f(this.$parseFrom$inlined).f(this.$parseFrom$inlined$1).f(this.$parseFrom$inlined$2);
      EntryComparator comparator = new EntryComparator();
      // Collecting before the comparator stage means EntryComparator orders the complete set of
      // surviving entries, not items one at a time.
      Rc.e_2 collected = new subscribers.F_2<>(parsed).c();
      Yc.a_2.h_2 sorter = new Yc.a_2.h_2<>(comparator);
      cd.r_2 sorted = new cd.r_2<>(collected, sorter);
      Yc.a_2.f_2 identity = Yc.a_2.a;
      int bufferSize = Rc.e_2.a_5;
      // The buffer size is checked before it is passed to the flattening stage.
      Extensions.verifyPositive(bufferSize, "bufferSize");
      cd.l flattened = new cd.l<>(sorted, identity, bufferSize);
      cd.g_2 first = new cd.g_2<>(flattened);
      ResultMapper resultMapper = new ResultMapper(dependencies, eventName);
      return new dd.h_2<>(first, resultMapper);
   }
}
