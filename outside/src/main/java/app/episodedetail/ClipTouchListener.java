/*
 * Touch handler for the clip activity's drag handle, keeping its state on the activity and its
 * view model. A press marks dragging and resets dragOffset. A move shifts the handle by the change
 * in raw X while it stays inside the drag area. A release turns the accumulated offset into
 * seconds and, if a drag was active, launches an UpdateScrollPositionTask. lastRawX is stored
 * after every event, so each move is measured from the previous one.
 */
package app.episodedetail;

import C0.G_2;

import android.view.MotionEvent;
import android.view.View;

import r5.ArchiveEpisodeMovieClipBinding;

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity;

public final class ClipTouchListener
  implements View.OnTouchListener
{
  public final ArchiveEpisodeMovieClipActivity activity;
  
  public ClipTouchListener(ArchiveEpisodeMovieClipActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    ArchiveEpisodeMovieClipActivity clipActivity = activity;
    int rawX = (int)event.getRawX();
    int action = event.getAction();
    if (action != MotionEvent.ACTION_DOWN)
    {
      if (action != MotionEvent.ACTION_UP)
      {
        if (action == MotionEvent.ACTION_MOVE)
        {
          view.performClick();
          int deltaX = rawX - clipActivity.lastRawX;
          ArchiveEpisodeMovieClipBinding binding = clipActivity.binding;
          float handleLeft = binding.dragHandle.getLeft();
          binding = clipActivity.binding;
          // The handle's on-screen left edge is its layout left plus its current translation; the
          // right edge below is computed the same way, with the move added.
          handleLeft = binding.dragHandle.getTranslationX() + handleLeft;
          float delta = deltaX;
          handleLeft = handleLeft + delta;
          binding = clipActivity.binding;
          float handleRight = binding.dragHandle.getRight();
          binding = clipActivity.binding;
          handleRight = binding.dragHandle.getTranslationX() + handleRight + delta;
          // Move the handle only while it stays inside the drag area
          if (handleLeft >= 0.0F)
          {
            binding = clipActivity.binding;
            if (handleRight <= binding.dragArea.getRight())
            {
              // dragOffset counts only moves that were applied, so a move blocked at the edge adds
              // nothing to the later seek.
              clipActivity.dragOffset += deltaX;
              binding = clipActivity.binding;
              View handle = binding.dragHandle;
              handle.setTranslationX(handle.getTranslationX() + delta);
            }
          }
        }
      }
      else
      {
        com.google.android.exoplayer2.k_2 player = clipActivity.player;
        // Player position in whole seconds, or 0 when there is no player.
        long playerSeconds = (player != null ? player.X() : 0L) / 1000L;
        ArchiveEpisodeMovieClipViewModel viewModel = clipActivity.getViewModel();
        int dragOffset = clipActivity.dragOffset;
        // Adds this drag to dragDistance, which keeps growing across drags, then converts it: each
        // (int)(100*scale) pixels equal 30 seconds. With scale 1.25 the divisor is 125, so a total
        // of 250 px gives 250/125*30 = 60 seconds.
        float offsetSeconds = (float)(viewModel.dragDistance += dragOffset) / (int)(100 * viewModel.scale) * 30.0F;
        // A release with no earlier press leaves isDragging false, so no seek is started.
        if (viewModel.isDragging) {
          G_2.j(G_2.h(viewModel), null, null, new UpdateScrollPositionTask(viewModel, playerSeconds, offsetSeconds, null), 3);
        }
        clipActivity.getViewModel().isDragging = false;
      }
    }
    else
    {
      clipActivity.getViewModel().isDragging = true;
      clipActivity.dragOffset = 0;
    }
    clipActivity.lastRawX = rawX;
    // Every event is consumed.
    return true;
  }
}
