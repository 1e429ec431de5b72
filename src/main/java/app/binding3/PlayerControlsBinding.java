/*
 * Abstract binding base for a player control panel that holds thirteen views handed in by a
 * concrete binding, plus Boolean, String and click-listener fields and abstract setters for the
 * variables. The base has no binding logic of its own. Its fields only hold state for a subclass
 * to bind from, and the constructor wires the views by position.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.IndexedClickListener;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    public final ImageButton button;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final ConstraintLayout fourthLayout;

    public final ConstraintLayout fifthLayout;

    public final ImageView imageView;

    public final View dividerView;

    public final TextView positionText;

    public final TextView remainingText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    /**
     * Boolean wrappers, not primitives, so each flag can also be null.
     */
    public Boolean playEnabled;

    public Boolean pauseVisible;

    public Boolean rewindEnabled;

    public Boolean bookmarked;

    public Boolean liked;

    public Boolean shared;

    public Boolean muted;

    public Boolean fullscreen;

    public Boolean captionsOn;

    public String label;

    public View.OnClickListener onPlayClick;

    public View.OnClickListener onPauseClick;

    public View.OnClickListener onRewindClick;

    public View.OnClickListener onShareClick;

    public View.OnClickListener onLikeClick;

    public PlayerControlsBinding(java.lang.Object component, View root, ImageButton button, ConstraintLayout playControls, ConstraintLayout liveControls, ConstraintLayout supplementaryControls, ConstraintLayout audioControls, ConstraintLayout screenControls, ImageView miniPlayerThumbnail, View bottomPadding, TextView positionDisplay, TextView remainingDisplay, TextView primaryDisplay, TextView secondaryDisplay, TextView statusDisplay) {
        // Zero local observable fields are registered with the base.
        super(component, root, 0);
        this.button = button;
        // Parameters are stored by position under neutral names: playControls goes to firstLayout,
        // liveControls to secondLayout, supplementaryControls to thirdLayout, audioControls to
        // fourthLayout and screenControls to fifthLayout.
        this.firstLayout = playControls;
        this.secondLayout = liveControls;
        this.thirdLayout = supplementaryControls;
        this.fourthLayout = audioControls;
        this.fifthLayout = screenControls;
        // Likewise miniPlayerThumbnail becomes imageView and bottomPadding becomes dividerView,
        // while primaryDisplay and secondaryDisplay become titleText and subtitleText.
        this.imageView = miniPlayerThumbnail;
        this.dividerView = bottomPadding;
        this.positionText = positionDisplay;
        this.remainingText = remainingDisplay;
        this.titleText = primaryDisplay;
        this.subtitleText = secondaryDisplay;
        this.statusText = statusDisplay;
    }

    public abstract void setBookmarked(Boolean bookmarked);

    public abstract void setCaptionsOn(Boolean captionsOn);

    /**
     * Five setters take an IndexedClickListener, while the nine Boolean setters and setLabel take
     * plain values.
     */
    public abstract void setChapterInfo(IndexedClickListener listener);

    public abstract void setFullscreen(Boolean fullscreen);

    public abstract void setLabel(String label);

    public abstract void setLiked(Boolean liked);

    public abstract void setMuted(Boolean muted);

    public abstract void setPauseVisible(Boolean pauseVisible);

    public abstract void setPlayEnabled(Boolean playEnabled);

    public abstract void setPlaybackInfo(IndexedClickListener listener);

    public abstract void setRewindEnabled(Boolean rewindEnabled);

    public abstract void setSeekInfo(IndexedClickListener listener);

    public abstract void setShared(Boolean shared);

    public abstract void setTrackInfo(IndexedClickListener listener);

    public abstract void setVolumeInfo(IndexedClickListener listener);
}
