package com.torvera.android.torvera_tv.core.util.log;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ScreenStayTimer_LifecycleAdapter implements GeneratedAdapter {
  public final ScreenStayTimer timer;

  public ScreenStayTimer_LifecycleAdapter(ScreenStayTimer timer) {
    this.timer = timer;
  }

  /**
   * onAny calls do nothing. On ON_START and ON_STOP the timer runs when there is no logger, or when
   * logger.approveCall returns true for "start" or "stop" respectively.
   */
  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger episodeGuest) {
    boolean hasEpisodeGuest = (episodeGuest != null);
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasEpisodeGuest || episodeGuest.approveCall("start", 1)) {
        timer.start();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasEpisodeGuest || episodeGuest.approveCall("stop", 1)) {
        timer.stop();
      }
    }
  }
}
