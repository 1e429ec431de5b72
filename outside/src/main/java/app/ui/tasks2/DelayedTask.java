/*
 * Runnable holding one target and a kind from which run picks among seven actions, casting the
 * target inside each case. Kind 0 refreshes a RefreshTask, 1 swaps a StampView's bitmap into its
 * Lottie drawable and starts playback, and 2 asks a progressive media period's callback to keep
 * loading. Kind 3 marks a sample stream wrapper's queues as built, 4 applies a controls layout
 * manager's minimal mode to its views, and 5 releases an analytics collector's listeners. Any
 * other kind writes a profile for a Context. A target of the wrong type fails only when run.
 */
package app.ui.tasks2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstaller;

import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import animation.LottieDrawable;
import animation.LottieImageAsset;
import callbacks.PlayerReleasedEvent;
import executors.DirectExecutor;
import hls.SampleStreamWrapper;
import listeners.FlagSet;
import listeners.ListenerSet;
import lottie.ImageAssetManager;
import player.ControlsLayoutManager;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                RefreshTask.refresh((RefreshTask) target);
                return;
            case 1: {
                StampView view = (StampView) target;
                // A stopped stamp view does nothing, so a task posted before the stop won't
                // restart the animation.
                if (!view.stopped) {
                    Bitmap bitmap = view.stampBitmap;
                    LottieDrawable drawable = view.lottieDrawable;
                    ImageAssetManager assetManager = drawable.getImageAssetManager();
                    // Without an asset manager the bitmap swap is skipped, but the animation below
                    // still plays.
                    if (assetManager == null) {
                        Log.w("LOTTIE",
                                "Cannot update bitmap. Most likely the drawable is not added to a View which prevents Lottie from getting a Context.");
                    } else {
                        // A null bitmap clears the image_0 asset's bitmap, and a non-null one is
                        // put in its place. Either way the drawable is invalidated so it redraws.
                        if (bitmap == null) {
                            LottieImageAsset asset = assetManager.imageAssets.get("image_0");
                            Bitmap previousBitmap = asset.bitmap;
                            asset.bitmap = null;
                        } else {
                            assetManager.putBitmap("image_0", bitmap);
                        }
                        drawable.invalidateSelf();
                    }
                    // Runs whenever the view isn't stopped, even when the bitmap update was
                    // skipped.
                    drawable.playAnimation();
                    view.onPlayStarted();
                }
                return;
            }
            case 2: {
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) target;
                // A released period skips the callback, so no loading is requested after release.
                if (!period.released) {
                    MediaPeriod.Callback callback = period.callback;
                    callback.onContinueLoadingRequested(period);
                }
                return;
            }
            case 3: {
                SampleStreamWrapper wrapper = (SampleStreamWrapper) target;
                // Set first, so maybeFinishPrepare runs with the queues already marked as built.
                wrapper.sampleQueuesBuilt = true;
                wrapper.maybeFinishPrepare();
                return;
            }
            case 4: {
                ControlsLayoutManager manager = (ControlsLayoutManager) target;
                View minimalControls = manager.minimalControls;
                if (minimalControls != null) {
                    // Minimal controls are visible (0) in minimal mode and invisible (4)
                    // otherwise, so they keep their layout space.
                    minimalControls.setVisibility(manager.isMinimalMode ? 0 : 4);
                }
                View timeBar = manager.timeBar;
                if (timeBar != null) {
                    // The bottom margin is a pixel size from a dimension resource. Minimal mode
                    // drops it to 0.
                    int marginBottom = manager.controlView.getResources().getDimensionPixelSize(2131165393);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.bottomMargin = manager.isMinimalMode ? 0 : marginBottom;
                        // The params are set back on the view so the changed margin takes effect
                        // in a new layout.
                        timeBar.setLayoutParams(layoutParams);
                    }
                    if (timeBar instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) timeBar;
                        boolean minimalMode = manager.isMinimalMode;
                        Rect seekBounds = defaultTimeBar.seekBounds;
                        // Minimal mode hides the scrubber at scale 0 with padding disabled.
                        // Otherwise, uxState 1 hides it with padding enabled, uxState 3 leaves the
                        // bar untouched, and any other state shows it at scale 1. Each change
                        // first cancels a running scale animation so it can't overwrite the value,
                        // then redraws only the seek bounds.
                        if (minimalMode) {
                            ValueAnimator animator = defaultTimeBar.scrubberScalingAnimator;
                            if (animator.isStarted()) {
                                animator.cancel();
                            }
                            defaultTimeBar.scrubberPaddingDisabled = true;
                            defaultTimeBar.scrubberScale = 0.0F;
                            defaultTimeBar.invalidate(seekBounds);
                        } else {
                            int uxState = manager.uxState;
                            if (uxState == 1) {
                                ValueAnimator animator = defaultTimeBar.scrubberScalingAnimator;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                defaultTimeBar.scrubberPaddingDisabled = false;
                                defaultTimeBar.scrubberScale = 0.0F;
                                defaultTimeBar.invalidate(seekBounds);
                            } else if (uxState != 3) {
                                ValueAnimator animator = defaultTimeBar.scrubberScalingAnimator;
                                if (animator.isStarted()) {
                                    animator.cancel();
                                }
                                defaultTimeBar.scrubberPaddingDisabled = false;
                                defaultTimeBar.scrubberScale = 1.0F;
                                defaultTimeBar.invalidate(seekBounds);
                            }
                        }
                    }
                }
                // Each shown button is visible (0), unless minimal mode is on and
                // shouldHideInMinimalMode returns true for it, which makes it invisible (4).
                for (View button : (ArrayList<View>) manager.shownButtons) {
                    button.setVisibility(manager.isMinimalMode && ControlsLayoutManager.shouldHideInMinimalMode(button) ? 4 : 0);
                }
                return;
            }
            case 5: {
                AnalyticsCollector collector = (AnalyticsCollector) target;
                // The release event is sent first, while the listener set is not yet marked
                // released.
                AnalyticsListener.EventTime eventTime = collector.generateCurrentPlayerMediaPeriodEventTime();
                collector.sendEvent(eventTime, 1028, new PlayerReleasedEvent(eventTime));
                ListenerSet listeners = collector.listeners;
                CopyOnWriteArraySet holders = listeners.holders;
                // Each holder is flagged released. A holder that still needs an iteration-finished
                // event gets one with the flags built so far. Then the set is emptied and marked
                // released.
                for (ListenerSet.ListenerHolder holder : (CopyOnWriteArraySet<ListenerSet.ListenerHolder>) holders) {
                    holder.released = true;
                    if (holder.needsIterationFinishedEvent) {
                        FlagSet flags = holder.flagsBuilder.build();
                        Object listener = holder.listener;
                        listeners.iterationFinishedEvent.invoke(listener, flags);
                    }
                }
                holders.clear();
                listeners.released = true;
                return;
            }
            default: {
                // Treats the target as a Context and passes it to ProfileInstaller.writeProfile
                // with a new executor and the empty diagnostics callback.
                DirectExecutor executor = new DirectExecutor();
                ProfileInstaller.DiagnosticsCallback diagnostics = ProfileInstaller.EMPTY_DIAGNOSTICS;
                ProfileInstaller.writeProfile((Context) target, executor, diagnostics, false);
                return;
            }
        }
    }
}
