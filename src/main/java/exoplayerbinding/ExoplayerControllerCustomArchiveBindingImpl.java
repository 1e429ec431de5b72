/*
 * Binds the archive controls' play state and four click listeners to their buttons. Each setter
 * sets its own bit in mDirtyFlags, notifies its BR id and asks for a rebind. executeBindings then
 * takes and clears the flags under the lock and reapplies only the parts whose bit is set, or
 * every part when bit 5 is set. setVariable sends untyped calls to the same setters by BR id.
 */
package exoplayerbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.R;
import com.torvera.android.torvera_tv.exoplayer.PlayerTimeBar;

import app.ui.ViewBindingsKt;

/**
 * The archive player's controls (layout view_exoplayer_controller_custom_archive), included by the
 * archived episode screen: play shows while paused, pause while playing, and each button runs the
 * click listener the screen sets. Position, duration and the time bar are driven by the player
 * view itself (ids exo_position, exo_duration, exo_progress).
 */
public final class ExoplayerControllerCustomArchiveBindingImpl extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Filled once when the class loads, with the ids of the three views the player view drives.
    // This binding sets nothing on them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exo_position, 5);
    sViewsWithIds.put(R.id.exo_progress, 6);
    sViewsWithIds.put(R.id.exo_duration, 7);
  }

  // bit 0: isPlaying, bit 1: onPlayClick, bit 2: onPauseClick, bit 3: onFfwdClick, bit 4: onRewClick, bit 5: rebind everything
  public long mDirtyFlags;
  public final TextView durationText;
  public final ImageButton ffwdButton;
  public final ImageButton pauseButton;
  public final ImageButton playButton;
  public final TextView positionText;
  public final PlayerTimeBar timeBar;
  public final ImageButton rewButton;
  public Boolean isPlaying;
  public View.OnClickListener onPlayClick;
  public View.OnClickListener onPauseClick;
  public View.OnClickListener onFfwdClick;
  public View.OnClickListener onRewClick;

  /**
   * The third super argument of 0 means the binding tracks no observable fields, which matches
   * onFieldChange always returning false.
   */
  public ExoplayerControllerCustomArchiveBindingImpl(Object bindingComponent, View root, TextView durationText, ImageButton ffwdButton, ImageButton pauseButton, ImageButton playButton, TextView positionText, PlayerTimeBar timeBar, ImageButton rewButton) {
    super(bindingComponent, root, 0);
    this.durationText = durationText;
    this.ffwdButton = ffwdButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionText = positionText;
    this.timeBar = timeBar;
    this.rewButton = rewButton;
  }

  /**
   * Bit 0 makes executeBindings show play or pause. A null value counts as not playing.
   */
  public void setIsPlaying(Boolean isPlaying) {
    this.isPlaying = isPlaying;
    changed(0x1L, 32);
  }

  public void setOnPlayClick(View.OnClickListener onPlayClick) {
    this.onPlayClick = onPlayClick;
    changed(0x2L, 48);
  }

  public void setOnPauseClick(View.OnClickListener onPauseClick) {
    this.onPauseClick = onPauseClick;
    changed(0x4L, 47);
  }

  public void setOnFfwdClick(View.OnClickListener onFfwdClick) {
    this.onFfwdClick = onFfwdClick;
    changed(0x8L, 46);
  }

  public void setOnRewClick(View.OnClickListener onRewClick) {
    this.onRewClick = onRewClick;
    changed(0x10L, 49);
  }

  /**
   * The bit is set under the lock before the rebind is requested, so the pass that follows sees
   * it.
   */
  private void changed(long bit, int brId) {
    synchronized(this) {
      mDirtyFlags |= bit;
    }
    notifyPropertyChanged(brId);
    requestRebind();
  }

  // Variables by their BR ids (the app's BR: 32 isPlaying, 46 onFfwdClick, 47 onPauseClick, 48 onPlayClick, 49 onRewClick)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // A value of the wrong type throws ClassCastException in the cast.
      case 32: setIsPlaying((Boolean) variable); return true;
      case 46: setOnFfwdClick((View.OnClickListener) variable); return true;
      case 47: setOnPauseClick((View.OnClickListener) variable); return true;
      case 48: setOnPlayClick((View.OnClickListener) variable); return true;
      case 49: setOnRewClick((View.OnClickListener) variable); return true;
      // Returning false tells data binding that this layout has no variable with that id.
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a setter that runs during binding
    // sets a fresh bit for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each mask is the variable's own bit plus 0x20, so invalidateAll reapplies every part. For
    // example, setOnFfwdClick alone leaves 0x8 set, and only the 0x28 branch runs.
    if ((dirtyFlags & 0x21L) != 0) {
      // If isPlaying is null or false, the play button gets true and the pause button gets false.
      boolean playing = Boolean.TRUE.equals(isPlaying);
      ViewBindingsKt.setVisibleIfTrue(playButton, !playing);
      ViewBindingsKt.setVisibleIfTrue(pauseButton, playing);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      playButton.setOnClickListener(onPlayClick);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      pauseButton.setOnClickListener(onPauseClick);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      ffwdButton.setOnClickListener(onFfwdClick);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      rewButton.setOnClickListener(onRewClick);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending while any bit is still set.
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the rebind-everything bit instead of adding it, which is enough
      // because every mask includes that bit.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
