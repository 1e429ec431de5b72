/*
 * Callback that injects the activity it was built with, at most once, choosing the branch by kind.
 * Kind 0 handles the clip activity and any other value the login activity. Each branch checks and
 * sets the injected flag before calling inject on the object from d(), so a repeated callback does
 * nothing.
 */
package app.episodedetail;

import android.content.Context;

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity;
import com.torvera.android.torvera_tv.feature.login.LoginActivity;

import navigation.InjectableLoginActivity;
import navigation.LoginActivityInjector;

public final class InjectionListener
  implements g.b_2
{
  public final int kind;
  public final k.c_2 activity;
  
  public InjectionListener(k.c_2 activity, int kind)
  {
    this.kind = kind;
    this.activity = activity;
  }
  
  @Override
  public final void a(Context context)
  {
    switch (kind)
    {
    case 0: 
      {
        // The cast throws ClassCastException if kind 0 is paired with an activity that is not an
        // InjectableActivity.
        InjectableActivity clipActivity = (InjectableActivity)activity;
        if (!clipActivity.injected)
        {
          clipActivity.injected = true;
          ((ArchiveClipInjector)clipActivity.d()).inject((ArchiveEpisodeMovieClipActivity)clipActivity);
        }
        return;
      }
    default: 
      {
        InjectableLoginActivity loginActivity = (InjectableLoginActivity)activity;
        if (!loginActivity.injected)
        {
          loginActivity.injected = true;
          ((LoginActivityInjector)loginActivity.d()).inject((LoginActivity)loginActivity);
        }
        return;
      }
    }
  }
}
