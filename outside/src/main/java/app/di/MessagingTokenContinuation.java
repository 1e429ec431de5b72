/*
 * Implements four callback interfaces over one untyped target, with each method casting
 * $dependencies to the type it expects. accept clears AppComponents.pendingEvent when an error
 * arrives, d reacts to a result bundle for the movie activity, e delegates a boolean test to an
 * Fd.l function, and then turns a messaging registration Bundle into a token string or an
 * IOException. Only methods matching the object passed to the constructor can run; the others fail
 * with ClassCastException.
 */
package app.di;

import android.os.Bundle;
import android.util.Log;

import com.torvera.android.torvera_tv.core.data.model.VariantStream;
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.analytics2.AppUtils;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import common.MapPairs;
import kotlin.jvm.internal.Intrinsics;
import shop.ArchiveSpecialStreaming;
import shop.V3ArchiveDetail;
import util.Extensions;

import java.io.IOException;
import java.util.List;

public final class MessagingTokenContinuation implements Wc.b_2, Continuation, d2.u_2, Wc.d_2 {
   public final Object $dependencies;

   public MessagingTokenContinuation(Object dependencies) {
      this.$dependencies = dependencies;
   }

   @Override
   public void accept(Object e) {
      Throwable error = (Throwable) e;
      ((AppComponents) this.$dependencies).pendingEvent = null;
   }

   @Override
   public void d(Bundle bundle, String requestKey) {
      DordeRaMovieActivity activity = (DordeRaMovieActivity) this.$dependencies;
      Intrinsics.f(activity, "this$0");
      Intrinsics.f(requestKey, "<anonymous parameter 0>");
      // Result 1 shares the episode text and result 2 opens the quality screen. Any other value,
      // including 0 when the key is absent (Bundle.getInt's default), does nothing.
      int result = bundle.getInt("result");
      if (result != 1) {
         if (result == 2) {
            // Navigation happens only when both the streaming object and its variant list are
            // non-null; otherwise the result is silently ignored.
            ArchiveSpecialStreaming streaming = activity.getViewModel().getStreaming();
            if (streaming != null) {
               List<VariantStream> variants = streaming.variants;
               if (variants != null) {
                  int qualityIndex = activity.getViewModel().getQualityIndex();
                  // The screen receives the view model's current quality index together with the
                  // full variant list.
                  NavDestination.MovieQualityParams params = new NavDestination.MovieQualityParams("movie_quality", qualityIndex, variants);
                  NavigationParams navigationParams = activity.getNavigator().createParams(params, NoOpNavOptionsBuilder.INSTANCE);
                  Extensions.findActivityNavController(activity).navigate(navigationParams);
               }
            }
         }
      } else {
         V3ArchiveDetail.Episode2 episode = activity.getViewModel().episode.d();
         String shareText;
         // A missing episode or share text falls back to an empty string, so the share call still
         // runs.
         if (episode == null || (shareText = episode.shareText) == null) {
            shareText = "";
         }
         AppUtils.shareText(activity, shareText);
      }
   }

   @Override
   public boolean e(Object p0) {
      // The returned Boolean is unboxed, so a null result throws NullPointerException here.
      return (Boolean) MapPairs.invokeChecked((Fd.l) this.$dependencies, "$tmp0", p0, "p0", p0);
   }

   @Override
   public Object then(Task task) throws Exception {
      ((Pb.w_2) this.$dependencies).getClass();
      // getResult rethrows an IOException from a failed task directly; other task failures surface
      // wrapped in a RuntimeExecutionException.
      Bundle bundle = (Bundle) task.getResult(IOException.class);
      if (bundle == null) {
         throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      // Precedence: registration_id, then unregistered, is returned as the token. With neither,
      // error RST becomes INSTANCE_ID_RESET, any other error string becomes the IOException
      // message, and no error at all logs a warning and throws SERVICE_NOT_AVAILABLE.
      String token = bundle.getString("registration_id");
      if (token == null) {
         token = bundle.getString("unregistered");
         if (token == null) {
            String err = bundle.getString("error");
            if ("RST".equals(err)) {
               throw new IOException("INSTANCE_ID_RESET");
            }
            if (err != null) {
               throw new IOException(err);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
         }
      }

      return token;
   }
}
