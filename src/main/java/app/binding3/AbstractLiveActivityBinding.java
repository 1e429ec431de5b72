/*
 * Declares the live screen's views and included layouts as public final fields, plus two
 * variables, a LiveViewModel and a LiveActivity, that stay null until something assigns them. The
 * constructor only stores what it is handed and passes the data-binding component, the root and a
 * slot count to ViewDataBinding. It inflates nothing and touches no view. Reacting to the
 * variables is left to a subclass through setViewModel and setActivity.
 */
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
 * Every public final field is fixed once the constructor returns. stampGroupBinding,
 * playerControlsBinding and retryButtonBinding are bindings of included layouts; the rest are
 * views.
 */
public abstract class AbstractLiveActivityBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton popupCloseButton;
    public final HeartButton heartButton;
    public final ImageButton stampButton;
    public final ImageButton shareQualityButton;
    public final ImageButton specialShopButton;
    public final ConstraintLayout goodsControls;
    public final ConstraintLayout spotLightContainer;
    public final ConstraintLayout commentFrame;
    public final FrameLayout studioViewOnly;
    public final ImageButton goodsButton;
    public final CommentEditText commentInput;
    public final StyledPlayerView exoPlayerView;
    public final Group posterGroup;
    public final ImageView spotLightImage;
    public final ImageView stampBadge;
    public final HeartView heartView;
    public final StudioPlayerView studioPlayerView;
    public final CommentRecyclerView commentList;
    public final LinearLayout stampRow;
    public final StudioPlayerView miniPlayer;
    public final LiveEcSpotLightView liveEcSpotLightView;
    public final StampGroupBinding stampGroupBinding;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public LiveViewModel mViewModel;
    public final PlayerControlsBinding playerControlsBinding;
    public final ConstraintLayout popup;
    public final ButtonTextBinding retryButtonBinding;
    /**
     * Like mViewModel, null until assigned.
     */
    public LiveActivity mActivity;
    
    public abstract void setViewModel(final LiveViewModel p0);

    public abstract void setActivity(final LiveActivity p0);
    
    /**
     * The parameter order differs from the field order, and several parameters share a type
     * (ImageButton, ConstraintLayout, StudioPlayerView). Two swapped arguments of one type still
     * compile but store the wrong view in a field.
     */
    public AbstractLiveActivityBinding(final Object o, final View view, final ImageButton popupCloseButton, final ImageButton shareQualityButton, final ImageButton specialShopButton, final HeartButton heartButton, final ImageButton stampButton, final ImageButton goodsButton, final ConstraintLayout goodsControls, final FrameLayout studioViewOnly, final ConstraintLayout commentFrame, final ConstraintLayout spotLightContainer, final CommentEditText commentInput, final StyledPlayerView exoPlayerView, final StudioPlayerView studioPlayerView, final Group posterGroup, final HeartView heartView, final ImageView spotLightImage, final ImageView stampBadge, final CommentRecyclerView commentList, final StudioPlayerView miniPlayer, final LinearLayout stampRow, final LiveEcSpotLightView liveEcSpotLightView, final ConstraintLayout popup, final StampGroupBinding stampGroupBinding, final PlayerControlsBinding playerControlsBinding, final ButtonTextBinding retryButtonBinding) {
        // The third argument is ViewDataBinding's count of observable slots, so a subclass may
        // register observables under local ids 0 through 22.
        super(o, view, 23);
        this.popupCloseButton = popupCloseButton;
        this.shareQualityButton = shareQualityButton;
        this.specialShopButton = specialShopButton;
        this.heartButton = heartButton;
        this.stampButton = stampButton;
        this.goodsButton = goodsButton;
        this.goodsControls = goodsControls;
        this.studioViewOnly = studioViewOnly;
        this.commentFrame = commentFrame;
        this.spotLightContainer = spotLightContainer;
        this.commentInput = commentInput;
        this.exoPlayerView = exoPlayerView;
        this.studioPlayerView = studioPlayerView;
        this.posterGroup = posterGroup;
        this.heartView = heartView;
        this.spotLightImage = spotLightImage;
        this.stampBadge = stampBadge;
        this.commentList = commentList;
        this.miniPlayer = miniPlayer;
        this.stampRow = stampRow;
        this.liveEcSpotLightView = liveEcSpotLightView;
        this.popup = popup;
        this.stampGroupBinding = stampGroupBinding;
        this.playerControlsBinding = playerControlsBinding;
        this.retryButtonBinding = retryButtonBinding;
    }
}
