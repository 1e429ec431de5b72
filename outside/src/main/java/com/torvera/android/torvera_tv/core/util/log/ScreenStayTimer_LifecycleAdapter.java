package com.torvera.android.torvera_tv.core.util.log;

import guest.EpisodeGuest;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import app.analytics2.ScreenStayTimer;

public class ScreenStayTimer_LifecycleAdapter implements GeneratedAdapter {
  public final ScreenStayTimer timer;

  public ScreenStayTimer_LifecycleAdapter(ScreenStayTimer timer) {
    this.timer = timer;
  }

  /**
   * onAny calls do nothing. On ON_START and ON_STOP the timer runs when there is no guest, or when
   * episodeGuest.has returns true for "start" or "stop" respectively.
   */
  @Override
  public void a(Lifecycle.Event event, boolean onAny, EpisodeGuest episodeGuest) {
    boolean hasEpisodeGuest = (episodeGuest != null);
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasEpisodeGuest || episodeGuest.has("start")) {
        timer.start();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasEpisodeGuest || episodeGuest.has("stop")) {
        timer.stop();
      }
    }
  }
}
