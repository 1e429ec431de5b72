/*
 * Plays two roles, chosen by constructor. Built with AppDependencies and a trigger, apply() either
 * wraps the event directly through Rc.i_2.b or, for the ON_FOREGROUND trigger on events whose B()
 * is false, builds a chain over the stored impressions that ends with an EventReturner for that
 * event. Built with a trigger and an Sb.e_2.a_2, a() gets a Context from the container and returns
 * an Sb.a_2 pairing the trigger with b(context)'s string.
 */
package app.di;

import android.content.Context;

import common.IndexedFunction;

public final class ForegroundEventMapper implements Wc.c_2, Ta.d_2 {
   /**
    * Holds either AppDependencies or Sb.e_2.a_2; calling the method meant for the other form fails
    * with ClassCastException.
    */
   public final Object $dependencies;
   public final String trigger;

   public ForegroundEventMapper(AppDependencies dependencies, String trigger) {
      this.$dependencies = dependencies;
      this.trigger = trigger;
   }

   @Override
   public Object a(Ta.u_2 container) {
      Context context = (Context) container.a(Context.class);
      String str = ((Sb.e_2.a_2) this.$dependencies).b(context);
      return new Sb.a_2(this.trigger, str);
   }

   @Override
   public Object apply(Object event) {
      fc.c_2 event2 = (fc.c_2) event;
      AppDependencies var2 = (AppDependencies) this.$dependencies;
      var2.getClass();
      Rc.i_2 result;
      // Both conditions are needed: trigger ON_FOREGROUND with B() false builds the chain, while
      // any other trigger or B() true takes the direct branch.
      if (!event2.B() && this.trigger.equals("ON_FOREGROUND")) {
         ImpressionStore impressionStore = var2.impressionStore;
         dd.q_2 loaded = impressionStore.load();
         // The load result is paired with an empty StoredImpressions default instance before the
         // lookup stage is applied.
         dd.m_2 emptyImpressions = Rc.i_2.b(StoredImpressions.getDefaultInstance());
         dd.s_2 withDefault = new dd.s_2<>(loaded, emptyImpressions);
         Hb.n_2 messageHandler;
         // The same store and message handler feed both ImpressionLookup and ImpressionFilter, so
         // both stages see one source.
         ImpressionLookup lookup = new ImpressionLookup(impressionStore, messageHandler = var2.messageHandler);
         dd.n_2 mapped = new dd.n_2<>(withDefault, lookup);
         ImpressionFilter filter = new ImpressionFilter(impressionStore, messageHandler);
         dd.e_2 filtered = new dd.e_2<>(mapped, filter);
         dd.l wrapped = new dd.l<>(filtered);
         IndexedFunction function = new IndexedFunction(1);
         gd.b_2 observed = new gd.b_2<>(wrapped, function);
         gd.c_2 fallbackSource = new gd.c_2<>();
         Yc.a_2.g_2 fallback = new Yc.a_2.g_2<>(fallbackSource);
         gd.f_2 recovered = new gd.f_2<>(observed, fallback);
         IndexedPredicate predicate = new IndexedPredicate(0);
         dd.f_2 accepted = new dd.f_2<>(recovered, predicate);
         // The chain ends with an EventReturner built from the incoming event.
         EventReturner returner = new EventReturner(event2);
         result = new dd.n_2<>(accepted, returner);
      } else {
         result = Rc.i_2.b(event2);
      }

      return result;
   }

   public ForegroundEventMapper(String trigger, Sb.e_2.a_2 dependencies) {
      this.trigger = trigger;
      this.$dependencies = dependencies;
   }
}
