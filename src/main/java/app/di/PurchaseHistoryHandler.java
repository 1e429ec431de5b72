package app.di;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;
import com.torvera.puree.Puree;

import app.analytics2.MenuEvent;
import app.compat.ContextUtils;
import app.menu.listeners.HistoryDestinationConfigKt;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
// import app.menu.listeners.PurchaseHistoryNavConfig;
import kotlin.jvm.internal.Intrinsics;
// import lists.ListFlattener;
// import operators.IndexedCondition;
// import operators.IndexedOperator;
// import util.Extensions;

/**
 * Methods cast $dependencies differently; only the one matching the constructor argument may be
 * called.
 */
public final class PurchaseHistoryHandler implements /* Wc.c_2, */ Preference.OnPreferenceClickListener /*, q9.n_2.b_2 */ {
   public final Object $dependencies;

   public PurchaseHistoryHandler(Object dependencies) {
      this.$dependencies = dependencies;
   }

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public void a(Object p, q9.i_2 callback) {
      com.google.android.exoplayer2.x_2.c_2 listener = (com.google.android.exoplayer2.x_2.c_2) p;
      com.google.android.exoplayer2.k_2 player = (com.google.android.exoplayer2.k_2) this.$dependencies;
      player.getClass();
      com.google.android.exoplayer2.x_2.b_2 componentListener = new com.google.android.exoplayer2.x_2.b_2(callback);
      listener.V(player.f, componentListener);
   }
    */

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public Object apply(Object event) {
      fc.c_2 event2 = (fc.c_2) event;
      AppDependencies var3 = (AppDependencies) this.$dependencies;
      var3.getClass();
      Rc.i_2 result;
      // Events with B() true pass through unchanged, and the store is never read.
      if (event2.B()) {
         result = Rc.i_2.b(event2);
      } else {
         EntryStore store = var3.sourceFactory;
         store.getClass();
         String element;
         // VANILLA_PAYLOAD events are matched by the id from F(); all others by the id from A().
         if (event2.C().equals(fc.c_2.c_3.VANILLA_PAYLOAD)) {
            element = event2.F().z();
         } else {
            element = event2.A().z();
         }
         // The stored entries are flattened, each is mapped to an id, and the result is tested for
         // containing element. A load error is replaced by fallbackSource instead of failing the
         // event.
         dd.q_2 loaded = store.load();
         ListMapper listMapper = new ListMapper(0);
         dd.n_2 mapped = new dd.n_2<>(loaded, listMapper);
         ListFlattener flattener = new ListFlattener(1);
         ed.a_2 flattened = new ed.a_2<>(mapped, flattener);
         IndexedMapper elementMapper = new IndexedMapper(0);
         fd.h_2 elements = new fd.h_2<>(flattened, elementMapper);
         // A null element throws here with "element is null", before the chain is built.
         Extensions.requireNonNull(element, "element is null");
         Yc.a_2.e_2 equalsElement = new Yc.a_2.e_2<>(element);
         fd.b_2 contains = new fd.b_2<>(elements, equalsElement);
         IndexedOperator operator = new IndexedOperator(1);
         gd.a_2 observed = new gd.a_2<>(contains, operator);
         gd.c_2 fallbackSource = new gd.c_2<>();
         Yc.a_2.g_2 fallback = new Yc.a_2.g_2<>(fallbackSource);
         gd.f_2 recovered = new gd.f_2<>(observed, fallback);
         MatchObserver matchObserver = new MatchObserver(event2);
         gd.b_2 checked = new gd.b_2<>(recovered, matchObserver);
         IndexedCondition condition = new IndexedCondition(3);
         dd.f_2 filtered = new dd.f_2<>(checked, condition);
         // The chain ends by mapping back to event2, so the emitted value is the original event,
         // not the lookup result.
         EventReturner returner = new EventReturner(event2);
         result = new dd.n_2<>(filtered, returner);
      }

      return result;
   }
    */

   @Override
   public boolean onPreferenceClick(Preference it) {
      MenuFragment this$0 = (MenuFragment) this.$dependencies;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      // The tap is logged before navigating, so it is recorded even if navigation fails.
      Puree.send(new MenuEvent(MenuEvent.MenuEventLabel.TAP_SPECIAL_SHOP_PURCHASE_HISTORY));
      NavDestination params = this$0.destinationFactory.resolve(NavigationParams.PurchaseHistoryParams.INSTANCE, HistoryDestinationConfigKt.getHistoryDestinationConfig());
      ContextUtils.findNavigator(this$0).navigate(params);
      return true;
   }
}
