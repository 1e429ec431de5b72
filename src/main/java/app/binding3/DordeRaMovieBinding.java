/*
 * Abstract binding for the archived movie player screen. It holds the playback buttons, the player
 * views, the comment list, the thumbnail, the title, the controls and the info containers, plus
 * the bindings of two nested layouts. A DordeRaMovieViewModel and the DordeRaMovieActivity are the
 * layout's variables, and they are supplied through abstract setters that a subclass implements.
 * The constructor only stores references; the class defines no binding behaviour of its own.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.exoplayer.StudioPlayerView;
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity;
import com.torvera.android.torvera_tv.ui.live.comment.CommentRecyclerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.dordera.DordeRaMovieViewModel;
import exoplayerbinding.ExoplayerControllerCustomArchiveBindingImpl;
import app.binding2.ButtonTextBinding;

public abstract class DordeRaMovieBinding extends ViewDataBinding {
    public final ImageButton playButton;
    public final ImageButton rewindButton;
    public final ImageButton forwardButton;
    public final FrameLayout playerContainer;
    /**
     * Despite its name, this field holds a binding object of type
     * ExoplayerControllerCustomArchiveBindingImpl, not a RecyclerView adapter.
     */
    public final ExoplayerControllerCustomArchiveBindingImpl adapter;
    public final StyledPlayerView exoPlayerView;
    public final StudioPlayerView studioPlayerView;
    public final CommentRecyclerView commentList;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final ConstraintLayout controls;
    /**
     * A second StudioPlayerView, kept separate from studioPlayerView above.
     */
    public final StudioPlayerView studioPlayerView2;
    public final LinearLayout infoContainer;
    public final LinearLayout studioViewGuide;
    /**
     * These two are bindings rather than views: chatInput is a PlayerControlsBinding and retryView
     * a ButtonTextBinding, so their views are reached through these objects.
     */
    public final PlayerControlsBinding chatInput;
    public final ButtonTextBinding retryView;
    public DordeRaMovieViewModel viewModel;
    public DordeRaMovieActivity activity;

    public DordeRaMovieBinding(Object _bindingComponent, View _root
        , ImageButton playButton
        , ImageButton rewindButton
        , ImageButton forwardButton
        , FrameLayout playerContainer
        , ExoplayerControllerCustomArchiveBindingImpl adapter
        , StyledPlayerView exoPlayerView
        , StudioPlayerView studioPlayerView
        , CommentRecyclerView commentList
        , ImageView thumbnail
        , TextView titleText
        , ConstraintLayout controls
        , StudioPlayerView studioPlayerView2
        , LinearLayout infoContainer
        , LinearLayout studioViewGuide
        , PlayerControlsBinding chatInput
        , ButtonTextBinding retryView
    ) {
        // Reserves 18 local field slots in ViewDataBinding for observables a subclass may
        // register.
        super(_bindingComponent, _root, 18);
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.playerContainer = playerContainer;
        this.adapter = adapter;
        this.exoPlayerView = exoPlayerView;
        this.studioPlayerView = studioPlayerView;
        this.commentList = commentList;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.controls = controls;
        this.studioPlayerView2 = studioPlayerView2;
        this.infoContainer = infoContainer;
        this.studioViewGuide = studioViewGuide;
        this.chatInput = chatInput;
        this.retryView = retryView;
    }
    public abstract void setViewModel(DordeRaMovieViewModel viewModel);

    public abstract void setActivity(DordeRaMovieActivity activity);
}
