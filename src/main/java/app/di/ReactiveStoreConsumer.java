package app.di;

import androidx.preference.Preference;

import com.torvera.android.torvera_tv.feature.menu.menu.MenuFragment;

import app.compat.ContextUtils;
import app.deeplink.NavDestination;
import app.menu.listeners.FavoritesDestinationConfigKt;
import app.deeplink.NavigationParams;
// import app.menu.listeners.FavoritesRankingNavConfig;
// import app.firebase.support.CacheSupport;
// import common.MapPairs;
import kotlin.jvm.internal.Intrinsics;
// import util.Extensions;

// import java.util.List;

/**
 * One instance serves several single-method interfaces. Each method casts $dependencies to its own
 * type, so only the method matching the object given to the constructor may be called; any other
 * throws ClassCastException.
 */
public final class ReactiveStoreConsumer implements /* Wc.b_2, */ Preference.OnPreferenceClickListener /*, q0.h_2, q9.n_2.a_2, Wc.c_2 */ {
   public final Object $dependencies;

   public ReactiveStoreConsumer(Object dependencies) {
      this.$dependencies = dependencies;
   }

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public void accept(Object content) {
      gc.e_2 event = (gc.e_2) content;
      AppComponents components = ((AppDependencies) this.$dependencies).attributeId;
      EventStorage storage = components.settings;
      // Fails with NullPointerException here if settings is null, before any storage action is
      // built.
      storage.getClass();
      StorageAction storageAction = new StorageAction(0, storage, event);
      // Persist the event, then keep it in memory.
      bd.g_2 writeAndCache = new bd.d_2(storageAction).b(new CacheEventRunnable(components, event)).b(new MapPairs(1));
      CacheSupport cacheSupport = new CacheSupport();
      Yc.a_2.b_2 emptyAction = Yc.a_2.c;
      bd.g_2 withHandlers = new bd.g_2(writeAndCache, cacheSupport, emptyAction);
      ErrorHandler errorHandler = new ErrorHandler(0);
      // Failures in the write-and-cache chain go to ErrorHandler.
      new bd.h_2(withHandlers, errorHandler).c();
   }
    */

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public Object apply(Object p0) {
      return (List) MapPairs.invokeChecked((Fd.l) this.$dependencies, "$tmp0", p0, "p0", p0);
   }
    */

   @Override
   public boolean onPreferenceClick(Preference it) {
      MenuFragment this$0 = (MenuFragment) this.$dependencies;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      NavDestination params = this$0.destinationFactory.resolve(NavigationParams.FavoriteParams.INSTANCE, FavoritesDestinationConfigKt.getFavoritesDestinationConfig());
      ContextUtils.findNavigator(this$0).navigate(params);
      return true;
   }

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public double g(double seed) {
      q0.n_2 this$0 = (q0.n_2) this.$dependencies;
      return this$0.n.g(Md.m_2.q(seed, this$0.e, this$0.f));
   }
    */

    /* library-internal callback, kept as a comment (its types are not served):
   @Override
   public void invoke(Object p) {
      ((com.google.android.exoplayer2.x_2.c_2) p).M(((v8.E_2) this.$dependencies).e);
   }
    */
}
