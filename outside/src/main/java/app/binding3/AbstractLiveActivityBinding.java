package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding2.ButtonTextBinding;
import app.live2.LiveViewModel;
import com.torvera.android.torvera_tv.exoplayer.StudioPlayerView;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.android.torvera_tv.ui.live.comment.CommentEditText;
import com.torvera.android.torvera_tv.ui.live.comment.CommentRecyclerView;
import com.torvera.android.torvera_tv.ui.live.ec.LiveEcSpotLightView;
import com.torvera.android.torvera_tv.ui.live.heart.HeartButton;
import com.torvera.android.torvera_tv.ui.live.heart.HeartView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The fields are declared in a different order from the constructor parameters. Callers must
 * follow the constructor order.
 */
public abstract class AbstractLiveActivityBinding extends S1.g_2 {
    public final ImageButton backButton;
    public final HeartButton heartButton;
    public final ImageButton muteButton;
    public final ImageButton shareButton;
    public final ImageButton settingsButton;
    public final ConstraintLayout controlsContainer;
    public final ConstraintLayout ecContainer;
    public final ConstraintLayout commentContainer;
    public final FrameLayout playerContainer;
    public final ImageButton fullscreenButton;
    public final CommentEditText commentInput;
    public final StyledPlayerView player;
    public final Group overlayGroup;
    public final ImageView avatarImage;
    public final ImageView thumbnailImage;
    public final HeartView heartView;
    public final StudioPlayerView studioPlayer;
    public final CommentRecyclerView commentList;
    public final LinearLayout stampRow;
    public final StudioPlayerView miniPlayer;
    public final LiveEcSpotLightView ecSpotLight;
    public final StampGroupBinding stampGroup;
    public LiveViewModel mViewModel;
    public final PlayerControlsBinding playerControls;
    public final ConstraintLayout liveContent;
    public final ButtonTextBinding retryButton;
    public LiveActivity mActivity;
    
    public abstract void setViewModel(final LiveViewModel p0);

    public abstract void setActivity(final LiveActivity p0);
    
    /**
     * Many neighbouring parameters share a type: five ImageButtons, four ConstraintLayouts, two
     * StudioPlayerViews and two ImageViews. A swapped argument still compiles and binds the wrong
     * view. mViewModel and mActivity are not set here and stay null until their setters run.
     */
    public AbstractLiveActivityBinding(final Object o, final View view, final ImageButton backButton, final ImageButton shareButton, final ImageButton settingsButton, final HeartButton heartButton, final ImageButton muteButton, final ImageButton fullscreenButton, final ConstraintLayout controlsContainer, final FrameLayout playerContainer, final ConstraintLayout commentContainer, final ConstraintLayout ecContainer, final CommentEditText commentInput, final StyledPlayerView player, final StudioPlayerView studioPlayer, final Group overlayGroup, final HeartView heartView, final ImageView avatarImage, final ImageView thumbnailImage, final CommentRecyclerView commentList, final StudioPlayerView miniPlayer, final LinearLayout stampRow, final LiveEcSpotLightView ecSpotLight, final ConstraintLayout liveContent, final StampGroupBinding stampGroup, final PlayerControlsBinding playerControls, final ButtonTextBinding retryButton) {
        // The 23 goes to super in the same place where the list binding passes 4 for its four
        // observed ids.
        super(23, view, o);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.settingsButton = settingsButton;
        this.heartButton = heartButton;
        this.muteButton = muteButton;
        this.fullscreenButton = fullscreenButton;
        this.controlsContainer = controlsContainer;
        this.playerContainer = playerContainer;
        this.commentContainer = commentContainer;
        this.ecContainer = ecContainer;
        this.commentInput = commentInput;
        this.player = player;
        this.studioPlayer = studioPlayer;
        this.overlayGroup = overlayGroup;
        this.heartView = heartView;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.commentList = commentList;
        this.miniPlayer = miniPlayer;
        this.stampRow = stampRow;
        this.ecSpotLight = ecSpotLight;
        this.liveContent = liveContent;
        this.stampGroup = stampGroup;
        this.playerControls = playerControls;
        this.retryButton = retryButton;
    }
}
