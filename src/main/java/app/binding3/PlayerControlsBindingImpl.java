/*
 * Concrete binding of the player's top bar. The constructor takes its views out of the bindings
 * array by index and passes them to the PlayerControlsBinding base, then tags the root and
 * schedules the first bind. Each typed setter stores its value and calls changed, which sets one
 * shared dirty flag and requests a rebind. executeBindings then writes the label, the five click
 * listeners and four visibilities in one pass. Every read and write of the flag happens while
 * holding this object's lock.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;

/**
 * The player's top bar (layout view_player_top, views binding_1..binding_13): the label is the
 * title, the five click setters go to the back button and the four control panels, and the panels
 * show or hide with their flags. The whole bar hides when playEnabled (controls hidden) is true.
 */
public class PlayerControlsBindingImpl extends PlayerControlsBinding {
    /**
     * -1 makes the binding dirty from construction. Any non-zero value means work is pending, and
     * each bind pass resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private IndexedClickListener chapterInfo, playbackInfo, seekInfo, trackInfo, volumeInfo;

    public PlayerControlsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The array indices pick the views: 1 is the ImageButton, 9 to 13 are the five
        // ConstraintLayouts, 4 is the ImageView, 6 is a plain View, and 2, 3, 5, 7 and 8 are the
        // TextViews. This order must match the base constructor's parameters.
        super(component, root, (ImageButton) bindings[1], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10],
            (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13],
            (ImageView) bindings[4], (View) bindings[6], (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8]);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Ensures the views get bound on the next rebind even if no setter is ever called.
        invalidateAll();
    }

    @Override public void setBookmarked(Boolean v) { bookmarked = v; changed(); }
    @Override public void setCaptionsOn(Boolean v) { captionsOn = v; changed(); }
    @Override public void setFullscreen(Boolean v) { fullscreen = v; changed(); }
    @Override public void setLabel(String v) { label = v; changed(); }
    @Override public void setLiked(Boolean v) { liked = v; changed(); }
    @Override public void setMuted(Boolean v) { muted = v; changed(); }
    @Override public void setPauseVisible(Boolean v) { pauseVisible = v; changed(); }
    @Override public void setPlayEnabled(Boolean v) { playEnabled = v; changed(); }
    @Override public void setRewindEnabled(Boolean v) { rewindEnabled = v; changed(); }
    @Override public void setShared(Boolean v) { shared = v; changed(); }
    @Override public void setChapterInfo(IndexedClickListener l) { chapterInfo = l; changed(); }
    @Override public void setPlaybackInfo(IndexedClickListener l) { playbackInfo = l; changed(); }
    @Override public void setSeekInfo(IndexedClickListener l) { seekInfo = l; changed(); }
    @Override public void setTrackInfo(IndexedClickListener l) { trackInfo = l; changed(); }
    @Override public void setVolumeInfo(IndexedClickListener l) { volumeInfo = l; changed(); }

    /**
     * All setters share this single flag, so any one change rebinds every view, not just the one
     * whose value changed.
     */
    private void changed() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so values reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before any view is written, so a setter called during the pass sets
        // it again and requests another rebind.
        synchronized (this) { mDirtyFlags = 0L; }
        titleText.setText(label);
        // A null listener is passed through as is, which removes the view's earlier click
        // listener.
        button.setOnClickListener(chapterInfo);
        firstLayout.setOnClickListener(playbackInfo);
        secondLayout.setOnClickListener(seekInfo);
        thirdLayout.setOnClickListener(trackInfo);
        fourthLayout.setOnClickListener(volumeInfo);
        // The bar shows unless playEnabled is exactly TRUE. For example, playEnabled = null or
        // false both give visible = true.
        ViewBindingsKt.setVisibleIfTrue(getRoot(), !Boolean.TRUE.equals(playEnabled));
        // liked, muted and pauseVisible go in as nullable Booleans, without the null-safe equals
        // check used for the root. firstLayout gets no visibility change here.
        ViewBindingsKt.setVisibleIfTrue(secondLayout, liked);
        ViewBindingsKt.setVisibleIfTrue(thirdLayout, muted);
        ViewBindingsKt.setVisibleIfTrue(fourthLayout, pauseVisible);
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever a setter or invalidateAll has run since the last bind pass.
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
