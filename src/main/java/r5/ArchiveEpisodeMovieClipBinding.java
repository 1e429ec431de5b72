/*
 * Abstract data binding for the archive clip screen. It holds the play, retry and player views,
 * the seek bar, text fields, clip list and loading view, plus two included bindings. It also holds
 * the view model and activity variables that the implementation reads when binding.
 */
package r5;

import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvera.android.torvera_tv.feature.episode_detail.clip.ArchiveEpisodeMovieClipActivity;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.episodedetail.ArchiveEpisodeMovieClipViewModel;

public abstract class ArchiveEpisodeMovieClipBinding extends ViewDataBinding {
  public final Button retryButton;

  public final ImageButton playButton;

  public final StyledPlayerView playerView;

  public final SeekBar seekBar;

  public final TextView durationView;

  public final TextView timeView;

  public final TextView titleView;

  public final RecyclerView clipList;

  public final View loadingView;

  public final ConstraintLayout containerLayout;

  /**
   * Binding of the included view_loading layout. Its visibility follows the view model's loading
   * flag.
   */
  public final TextBinding optionsViewModel;

  /**
   * Binding of the included view_retry layout. Its click listener and visibility are set by the
   * implementation.
   */
  public final ButtonTextBinding retryBinding;

  /**
   * Set through setViewModel, and read on each binding pass to reach the uiState live data.
   */
  public ArchiveEpisodeMovieClipViewModel mViewModel;

  /**
   * Set through setActivity, and read only when a click arrives.
   */
  public ArchiveEpisodeMovieClipActivity mActivity;

  public ArchiveEpisodeMovieClipBinding(Object _bindingComponent, View _root,
      ImageButton playButton, Button retryButton, TextView titleView, TextView durationView,
      StyledPlayerView playerView, RecyclerView clipList, ConstraintLayout containerLayout,
      View loadingView, SeekBar seekBar, TextView timeView, TextBinding optionsViewModel,
      ButtonTextBinding retryBinding) {
    // Three observed local fields, matching onFieldChange cases 0 to 2 in the implementation.
    super(_bindingComponent, _root, 3);
    this.playButton = playButton;
    this.retryButton = retryButton;
    this.titleView = titleView;
    this.durationView = durationView;
    this.playerView = playerView;
    this.clipList = clipList;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
    this.seekBar = seekBar;
    this.timeView = timeView;
    this.optionsViewModel = optionsViewModel;
    this.retryBinding = retryBinding;
  }

  public abstract void setViewModel(@Nullable ArchiveEpisodeMovieClipViewModel viewModel);

  public abstract void setActivity(@Nullable ArchiveEpisodeMovieClipActivity activity);
}
