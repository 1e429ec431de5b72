package app.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.dordera.DordeRaMovieViewModel;
import app.dordera.BackwardTransitionConfigurer;
import app.dordera.ForwardTransitionConfigurer;
import app.dordera.TerminateTransitionConfigurer;
import app.analytics2.ClipTrackingEvent;
import app.analytics2.ComposeUtils;
import app.analytics2.ViewEvent;
import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;
import app.compat.ContextUtils;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import app.ui.ViewBindingsKt;
import app.ui.listener.IndexedClickListener;
import writer.ListWriter;
import glide.GlideRequestBuilder;
import glide.GlideRequests;
import playercontrols.CommentAdapter;
import shop.V3ArchiveDetail;

import com.torvera.android.torvera_tv.core.util.log.RecipeLog;
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog;
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog;
import com.torvera.android.torvera_tv.exoplayer.StudioPlayerView;
import com.torvera.android.torvera_tv.ui.archived_episode_movie.DordeRaMovieActivity;
import com.torvera.android.torvera_tv.ui.live.comment.CommentRecyclerView;
import com.torvera.puree.Puree;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for the archived-episode movie screen. It binds view-model LiveData and the activity to
 * the player views, overlays and four included layouts (adapterComment, chatInput,
 * mIncludeLoading, retryView), and routes their clicks through onItemClick.
 */
public final class DordeRaMovieBinding2 extends DordeRaMovieBinding implements IndexedClickListener.OnItemClickCallback {

    public static final S1.g_2.d_2 sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes four layouts stored in slots 14 to 17. Slots, layout ids and
        // layout names are matched by position.
        sIncludes = new S1.g_2.d_2(27);
        sIncludes.a(
            0,
            new int[] {14, 15, 16, 17},
            new int[] {2131624284, 2131624294, 2131624286, 2131624297},
            new String[] {
                "view_exoplayer_controller_custom_archive",
                "view_player_top",
                "view_loading",
                "view_retry"
            });

        // Views that have ids but no binding expressions, mapped to slots 18 to 26. The slot count
        // of 27, here and in the constructor, must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427811, 18);

        sViewsWithIds.put(2131428282, 19);

        sViewsWithIds.put(2131427889, 20);

        sViewsWithIds.put(2131428400, 21);

        sViewsWithIds.put(2131427812, 22);

        sViewsWithIds.put(2131427834, 23);

        sViewsWithIds.put(2131427871, 24);

        sViewsWithIds.put(2131428386, 25);

        sViewsWithIds.put(2131428387, 26);
    }

    // Bit set of bound values that have to be re-evaluated on the next K() run.
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mLayoutRoot;

    public final Group mGroupOverlay;

    public RetryClickListener2 mActivityClickListener;

    public final TextBinding mIncludeLoading;

    public final IndexedClickListener mCallback6;

    public final IndexedClickListener mCallback2;

    public final IndexedClickListener mCallback3;

    public final IndexedClickListener mCallback4;

    public final IndexedClickListener mCallback7;

    public final IndexedClickListener mCallback5;

    public final IndexedClickListener mCallback1;

    /**
     * Slot 0 is the root, slots 1 to 13 are views with binding expressions, slots 14 to 17 are the
     * includes and slots 18 to 26 are id-only views.
     */
    public DordeRaMovieBinding2(S1.c_2 _bindingComponent, View _root) {
        final Object[] bindings = S1.g_2.S(_bindingComponent, _root, 27, sIncludes, sViewsWithIds);

        final ImageButton buttonPlayback = (ImageButton) bindings[8];
        final ImageButton buttonRewind = (ImageButton) bindings[6];
        final ImageButton buttonShare = (ImageButton) bindings[12];
        final FrameLayout exoPlayerContainer = (FrameLayout) bindings[4];
        final CommentAdapter adapterComment = (CommentAdapter) bindings[14];
        final StyledPlayerView exoPlayerView = (StyledPlayerView) bindings[1];
        final StudioPlayerView fxPlayerView = (StudioPlayerView) bindings[2];
        final Guideline guideline = (Guideline) bindings[18];
        final Guideline guideline2 = (Guideline) bindings[22];
        final Guideline guideline3 = (Guideline) bindings[23];
        final ImageView infoBackground = (ImageView) bindings[24];
        final ImageView infoHeadline = (ImageView) bindings[20];
        final CommentRecyclerView listComments = (CommentRecyclerView) bindings[5];
        final ImageView ruleThumbnail = (ImageView) bindings[10];
        final TextView ruleTitleL = (TextView) bindings[11];
        final ConstraintLayout rule_controls = (ConstraintLayout) bindings[9];
        final StudioPlayerView studioPlayerPortrait = (StudioPlayerView) bindings[3];
        final LinearLayout infoLayout = (LinearLayout) bindings[19];
        final TextView infoJan = (TextView) bindings[25];
        final TextView infoJanText = (TextView) bindings[26];
        final TextView infoJanTitle = (TextView) bindings[21];
        super(_bindingComponent, _root, buttonPlayback, buttonRewind, buttonShare,
            exoPlayerContainer, adapterComment, exoPlayerView, fxPlayerView, listComments,
            ruleThumbnail, ruleTitleL, rule_controls, studioPlayerPortrait, infoLayout,
            (PlayerControlsBinding) bindings[15], (ButtonTextBinding) bindings[17]);
        // Tags are cleared on every view that has binding expressions.
        this.buttonPlayback.setTag(null);
        this.buttonRewind.setTag(null);
        this.buttonShare.setTag(null);
        this.exoPlayerContainer.setTag(null);
        S1.g_2 controllerBinding = this.adapterComment;
        if (controllerBinding != null) {
            controllerBinding.x = this;
        }
        this.exoPlayerView.setTag(null);
        this.fxPlayerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mIncludeLoading = (TextBinding) bindings[16];
        if (this.mIncludeLoading != null) {
            this.mIncludeLoading.x = this;
        }
        this.mGroupOverlay = (Group) bindings[13];
        this.mGroupOverlay.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) bindings[7];
        this.mLayoutRoot.setTag(null);
        this.listComments.setTag(null);
        this.ruleThumbnail.setTag(null);
        this.ruleTitleL.setTag(null);
        this.rule_controls.setTag(null);
        this.studioPlayerPortrait.setTag(null);
        S1.g_2 playerTopBinding = this.chatInput;
        if (playerTopBinding != null) {
            playerTopBinding.x = this;
        }
        S1.g_2 retryBinding = this.retryView;
        if (retryBinding != null) {
            retryBinding.x = this;
        }
        Z(_root);

        // Each number is the sourceId this listener passes back to onItemClick.
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback1 = new IndexedClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit alone.
        Q();
    }

    /**
     * Applies pending changes to the views. Every LiveData read and view write is gated by a mask
     * over the dirty flags, so only changed values are touched, or all of them after a full rebind
     * or a new view model. Derived visibilities read their inputs lazily: a later input is read
     * only when the earlier ones still allow a true result.
     */
    @Override
    public final void K() {
        // Flag layout. Bit n for n from 0 to 17 is the local field id passed to a0 and handled by
        // T: 0 canDownloadClip, 1 showRetry, 2 hasArchiveComments, 3 isPlaybackPaused, 4
        // showError, 5 adapterComment include, 6 isSubscribed, 7 isShowed, 8 isCompleted, 9
        // isRefreshing, 10 isBroadcastMode, 11 isLoading, 12 chatInput include, 13 isPlayable, 14
        // hasVariants, 15 hasClip, 16 retryView include, 17 canShowArchives. Bit 18 is the
        // activity, bit 19 the view model and bit 20 a full rebind. Bits 21 to 34 are never stored
        // in mDirtyFlags. K sets them only on its local copy, in pairs (false bit, then true bit),
        // to record which branch a derived condition took.
        long dirtyFlags;
        // Take and clear the flags under the lock. A change that arrives while this run is binding
        // sets its bit again and is handled by the next run instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DordeRaMovieActivity activity = this.activity;
        DordeRaMovieViewModel viewModel = this.viewModel;
        RetryClickListener2 activityOnClickRetry;
        // 0x140000 is the activity bit plus the full-rebind bit. The listener object is created
        // once and reused, and only its activity is replaced. With a null activity the listener is
        // null, so on that run the share button and retry view get a null click listener.
        if ((dirtyFlags & 0x140000L) != 0L && activity != null) {
            activityOnClickRetry = mActivityClickListener;
            if (activityOnClickRetry == null) {
                activityOnClickRetry = new RetryClickListener2();
                mActivityClickListener = activityOnClickRetry;
            }
            activityOnClickRetry.activity = activity;
        } else {
            activityOnClickRetry = null;
        }
        boolean showRetry;
        Boolean viewModelHasArchiveCommentsGetValue;
        androidx.lifecycle.D_2<Boolean> viewModelIsSubscribed;
        boolean viewModelIsRefreshingGet;
        Boolean viewModelIsLoadingGetValue;
        boolean viewModelHasVariantsGet;
        boolean viewModelHasVariantsUnboxed;
        Boolean viewModelCanDownloadClipGetValue;
        Boolean viewModelHasVariantsGetValue;
        Boolean viewModelIsSubscribedGetValue;
        androidx.lifecycle.D_2<Boolean> viewModelIsBroadcastMode;
        Boolean showErrorGetValue;
        Boolean viewModelIsBroadcastModeGetValue;
        Boolean viewModelIsPlaybackPausedGetValue;
        Boolean viewModelIsPlayableGetValue;
        Boolean viewModelCanShowArchivesGetValue;
        // 0x1aefdf covers every view-model LiveData bit plus the view-model and full-rebind bits.
        // It leaves out the include bits (5, 12, 16) and the activity bit, so a change to those
        // alone skips every LiveData read.
        if ((0x1aefdfL & dirtyFlags) != 0L) {
            // Each mask below is one LiveData bit or'ed with 0x180000 (view model and full
            // rebind), so a new view model or a full rebind re-reads every value. For example,
            // 0x180001 is canDownloadClip plus those two bits.
            if ((dirtyFlags & 0x180001L) != 0L) {
                androidx.lifecycle.C_2 viewModelCanDownloadClip;
                if (viewModel != null) {
                    viewModelCanDownloadClip = viewModel.viewModelCanDownloadClip;
                } else {
                    viewModelCanDownloadClip = null;
                }
                a0(0, viewModelCanDownloadClip);
                if (viewModelCanDownloadClip != null) {
                    viewModelCanDownloadClipGetValue = (Boolean) viewModelCanDownloadClip.d();
                } else {
                    viewModelCanDownloadClipGetValue = null;
                }
            } else {
                viewModelCanDownloadClipGetValue = null;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelShowRetry;
                if (viewModel != null) {
                    viewModelShowRetry = viewModel.viewModelShowRetry;
                } else {
                    viewModelShowRetry = null;
                }
                a0(1, viewModelShowRetry);
                showRetry = S1.g_2.X(viewModelShowRetry != null ? viewModelShowRetry.d() : null);
            } else {
                showRetry = false;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                androidx.lifecycle.C_2 viewModelHasArchiveComments;
                if (viewModel != null) {
                    viewModelHasArchiveComments = viewModel.viewModelHasArchiveComments;
                } else {
                    viewModelHasArchiveComments = null;
                }
                a0(2, viewModelHasArchiveComments);
                if (viewModelHasArchiveComments != null) {
                    viewModelHasArchiveCommentsGetValue = (Boolean) viewModelHasArchiveComments.d();
                } else {
                    viewModelHasArchiveCommentsGetValue = null;
                }
            } else {
                viewModelHasArchiveCommentsGetValue = null;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelIsPlaybackPaused;
                if (viewModel != null) {
                    viewModelIsPlaybackPaused = viewModel.viewModelIsPlaybackPaused;
                } else {
                    viewModelIsPlaybackPaused = null;
                }
                a0(3, viewModelIsPlaybackPaused);
                if (viewModelIsPlaybackPaused != null) {
                    viewModelIsPlaybackPausedGetValue = viewModelIsPlaybackPaused.d();
                } else {
                    viewModelIsPlaybackPausedGetValue = null;
                }
            } else {
                viewModelIsPlaybackPausedGetValue = null;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                androidx.lifecycle.D_2<Boolean> showError;
                if (viewModel != null) {
                    showError = viewModel.showError;
                } else {
                    showError = null;
                }
                a0(4, showError);
                if (showError != null) {
                    showErrorGetValue = showError.d();
                } else {
                    showErrorGetValue = null;
                }
            } else {
                showErrorGetValue = null;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                if (viewModel != null) {
                    viewModelIsSubscribed = viewModel.viewModelIsSubscribed;
                } else {
                    viewModelIsSubscribed = null;
                }
                a0(6, viewModelIsSubscribed);
                if (viewModelIsSubscribed != null) {
                    viewModelIsSubscribedGetValue = viewModelIsSubscribed.d();
                } else {
                    viewModelIsSubscribedGetValue = null;
                }
            } else {
                viewModelIsSubscribed = null;
                viewModelIsSubscribedGetValue = null;
            }
            // 0x180680 is refreshing, broadcast mode and isShowed plus the two base bits. A change
            // to any of them re-derives the player-view visibility chain below.
            long refreshingFlags = dirtyFlags & 0x180680L;
            if (refreshingFlags != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelIsRefreshing;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.viewModelIsRefreshing;
                } else {
                    viewModelIsRefreshing = null;
                }
                a0(9, viewModelIsRefreshing);
                viewModelIsRefreshingGet = S1.g_2.X(viewModelIsRefreshing != null ? viewModelIsRefreshing.d() : null);
                if (refreshingFlags != 0L) {
                    // Record which branch isRefreshing took. Bit 22 (true) later gates the read of
                    // isBroadcastMode and the notBroadcastMode derivation.
                    if (viewModelIsRefreshingGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // 0x180600 leaves out the isShowed bit. This second pair (bits 23/24) feeds only
                // studioPlayerPortrait, which does not depend on isShowed.
                if ((dirtyFlags & 0x180600L) != 0L) {
                    dirtyFlags |= viewModelIsRefreshingGet ? 16777216L : 8388608L;
                }
            } else {
                viewModelIsRefreshingGet = false;
            }
            if ((dirtyFlags & 0x180400L) != 0L) {
                if (viewModel != null) {
                    viewModelIsBroadcastMode = viewModel.viewModelIsBroadcastMode;
                } else {
                    viewModelIsBroadcastMode = null;
                }
                a0(10, viewModelIsBroadcastMode);
                if (viewModelIsBroadcastMode != null) {
                    viewModelIsBroadcastModeGetValue = viewModelIsBroadcastMode.d();
                } else {
                    viewModelIsBroadcastModeGetValue = null;
                }
            } else {
                viewModelIsBroadcastMode = null;
                viewModelIsBroadcastModeGetValue = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.viewModelIsLoading;
                } else {
                    viewModelIsLoading = null;
                }
                a0(11, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.d();
                } else {
                    viewModelIsLoadingGetValue = null;
                }
            } else {
                viewModelIsLoadingGetValue = null;
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelIsPlayable;
                if (viewModel != null) {
                    viewModelIsPlayable = viewModel.viewModelIsPlayable;
                } else {
                    viewModelIsPlayable = null;
                }
                a0(13, viewModelIsPlayable);
                if (viewModelIsPlayable != null) {
                    viewModelIsPlayableGetValue = viewModelIsPlayable.d();
                } else {
                    viewModelIsPlayableGetValue = null;
                }
            } else {
                viewModelIsPlayableGetValue = null;
            }
            // 0x18c140 is hasVariants, hasClip, isCompleted and isSubscribed plus the base bits,
            // because every derived condition below starts from hasVariants.
            if ((dirtyFlags & 0x18c140L) != 0L) {
                androidx.lifecycle.D_2<Boolean> viewModelHasVariants;
                if (viewModel != null) {
                    viewModelHasVariants = viewModel.viewModelHasVariants;
                } else {
                    viewModelHasVariants = null;
                }
                a0(14, viewModelHasVariants);
                if (viewModelHasVariants != null) {
                    viewModelHasVariantsGetValue = viewModelHasVariants.d();
                } else {
                    viewModelHasVariantsGetValue = null;
                }
                viewModelHasVariantsGet = S1.g_2.X(viewModelHasVariantsGetValue);
                // Bits 29/30 record hasVariants for the clip chain (hasClip, then isCompleted).
                // Bits 31/32 below do the same for the subscription chain.
                if ((dirtyFlags & 0x18c100L) != 0L) {
                    if (viewModelHasVariantsGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x184040L) != 0L) {
                    if (viewModelHasVariantsGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x184000L) != 0L) {
                    viewModelHasVariantsUnboxed = S1.g_2.X(viewModelHasVariantsGetValue);
                } else {
                    viewModelHasVariantsUnboxed = false;
                }
            } else {
                viewModelHasVariantsGetValue = null;
                viewModelHasVariantsGet = false;
                viewModelHasVariantsUnboxed = false;
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                androidx.lifecycle.C_2 viewModelCanShowArchives;
                if (viewModel != null) {
                    viewModelCanShowArchives = viewModel.viewModelCanShowArchives;
                } else {
                    viewModelCanShowArchives = null;
                }
                a0(17, viewModelCanShowArchives);
                if (viewModelCanShowArchives != null) {
                    viewModelCanShowArchivesGetValue = (Boolean) viewModelCanShowArchives.d();
                } else {
                    viewModelCanShowArchivesGetValue = null;
                }
            } else {
                viewModelCanShowArchivesGetValue = null;
            }
        } else {
            viewModelHasVariantsGetValue = null;
            viewModelCanDownloadClipGetValue = null;
            viewModelCanShowArchivesGetValue = null;
            viewModelIsLoadingGetValue = null;
            viewModelIsPlayableGetValue = null;
            viewModelHasVariantsGet = false;
            viewModelIsRefreshingGet = false;
            showRetry = false;
            viewModelHasArchiveCommentsGetValue = null;
            viewModelIsPlaybackPausedGetValue = null;
            showErrorGetValue = null;
            viewModelIsSubscribed = null;
            viewModelIsBroadcastMode = null;
            viewModelIsBroadcastModeGetValue = null;
            viewModelIsSubscribedGetValue = null;
            viewModelHasVariantsUnboxed = false;
        }
        boolean viewModelIsSubscribedGet;
        // isSubscribed is unboxed only when hasVariants was true (bit 32). The LiveData is fetched
        // again because the earlier read ran only when its own mask 0x180040 was hit, which a
        // hasVariants change alone does not do.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsSubscribed = viewModel.viewModelIsSubscribed;
            }
            a0(6, viewModelIsSubscribed);
            if (viewModelIsSubscribed != null) {
                viewModelIsSubscribedGetValue = viewModelIsSubscribed.d();
            }
            viewModelIsSubscribedGet = S1.g_2.X(viewModelIsSubscribedGetValue);
        } else {
            viewModelIsSubscribedGet = false;
        }
        boolean viewModelIsBroadcastModeGet;
        boolean notBroadcastMode;
        // Broadcast mode is read only when isRefreshing was true (bit 22 or 24). notBroadcastMode
        // is derived only under bit 22.
        if ((dirtyFlags & 0x1400000L) != 0L) {
            if (viewModel != null) {
                viewModelIsBroadcastMode = viewModel.viewModelIsBroadcastMode;
            }
            a0(10, viewModelIsBroadcastMode);
            if (viewModelIsBroadcastMode != null) {
                viewModelIsBroadcastModeGetValue = viewModelIsBroadcastMode.d();
            }
            viewModelIsBroadcastModeGet = S1.g_2.X(viewModelIsBroadcastModeGetValue);
            if ((dirtyFlags & 0x400000L) != 0L) {
                notBroadcastMode = !viewModelIsBroadcastModeGet;
            } else {
                notBroadcastMode = false;
            }
        } else {
            notBroadcastMode = false;
            viewModelIsBroadcastModeGet = false;
        }
        boolean viewModelHasClipGet;
        // hasClip is read only when hasVariants was true (bit 30).
        if ((dirtyFlags & 0x40000000L) != 0L) {
            androidx.lifecycle.C_2 viewModelHasClip;
            if (viewModel != null) {
                viewModelHasClip = viewModel.viewModelHasClip;
            } else {
                viewModelHasClip = null;
            }
            a0(15, viewModelHasClip);
            viewModelHasClipGet = S1.g_2.X(viewModelHasClip != null ? (Boolean) viewModelHasClip.d() : null);
        } else {
            viewModelHasClipGet = false;
        }
        // notBroadcastMode becomes "refreshing and not broadcast mode". Bits 25/26 and 33/34
        // record the result, and bit 34 gates the isShowed read.
        long refreshingFlags = dirtyFlags & 0x180680L;
        if (refreshingFlags != 0L) {
            if (!viewModelIsRefreshingGet) {
                notBroadcastMode = false;
            }
            if (refreshingFlags != 0L) {
                if (notBroadcastMode) {
                    dirtyFlags |= 0x404000000L;
                } else {
                    dirtyFlags |= 0x202000000L;
                }
            }
        } else {
            notBroadcastMode = false;
        }
        // studioPlayerPortrait is shown only when refreshing and in broadcast mode. Refreshing
        // true with broadcast true gives true. Refreshing false gives false whatever the mode.
        if ((dirtyFlags & 0x180600L) == 0L || !viewModelIsRefreshingGet) {
            viewModelIsBroadcastModeGet = false;
        }
        // buttonPlayback is shown only when hasVariants and hasClip both hold. Bits 27/28 record
        // the result, and bit 28 gates the isCompleted read.
        long clipFlags = dirtyFlags & 0x18c100L;
        if (clipFlags != 0L) {
            if (!viewModelHasVariantsGet) {
                viewModelHasClipGet = false;
            }
            if (clipFlags != 0L) {
                if (viewModelHasClipGet) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            viewModelHasClipGet = false;
        }
        long subscribedFlags = dirtyFlags & 0x184040L;
        // Parsed as (flags hit && hasVariants) ? isSubscribed : false, so rule_controls needs both
        // hasVariants and isSubscribed.
        boolean hasVariantsAndSubscribed = subscribedFlags != 0L && viewModelHasVariantsGet ? viewModelIsSubscribedGet : false;
        boolean notShowed;
        boolean viewModelIsShowedGet;
        // isShowed is read only when refreshing and not in broadcast mode (bit 26 or 34).
        // notShowed is derived only under bit 34.
        if ((dirtyFlags & 0x404000000L) != 0L) {
            androidx.lifecycle.C_2 viewModelIsShowed;
            if (viewModel != null) {
                viewModelIsShowed = viewModel.viewModelIsShowed;
            } else {
                viewModelIsShowed = null;
            }
            a0(7, viewModelIsShowed);
            viewModelIsShowedGet = S1.g_2.X(viewModelIsShowed != null ? (Boolean) viewModelIsShowed.d() : null);
            if ((dirtyFlags & 0x400000000L) != 0L) {
                notShowed = !viewModelIsShowedGet;
            } else {
                notShowed = false;
            }
        } else {
            viewModelIsShowedGet = false;
            notShowed = false;
        }
        boolean viewModelIsCompletedGet;
        // isCompleted is read only when hasVariants and hasClip were both true.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            androidx.lifecycle.D_2<Boolean> viewModelIsCompleted;
            if (viewModel != null) {
                viewModelIsCompleted = viewModel.viewModelIsCompleted;
            } else {
                viewModelIsCompleted = null;
            }
            a0(8, viewModelIsCompleted);
            viewModelIsCompletedGet = S1.g_2.X(viewModelIsCompleted != null ? viewModelIsCompleted.d() : null);
        } else {
            viewModelIsCompletedGet = false;
        }
        // Final player visibilities. exoPlayerView needs refreshing, not broadcast mode and
        // isShowed. fxPlayerView needs refreshing, not broadcast mode and not isShowed. For
        // example, refreshing true, broadcast false and isShowed true shows exoPlayerView and
        // hides fxPlayerView. Refreshing false hides both.
        long showedFlags = dirtyFlags & 0x180680L;
        if (showedFlags != 0L) {
            if (!notBroadcastMode) {
                viewModelIsShowedGet = false;
            }
            if (!notBroadcastMode) {
                notShowed = false;
            }
        } else {
            notShowed = false;
            viewModelIsShowedGet = false;
        }
        long completedFlags = dirtyFlags & 0x18c100L;
        // mLayoutRoot needs hasVariants, hasClip and isCompleted all true.
        boolean hasClipAndCompleted = completedFlags != 0L && viewModelHasClipGet ? viewModelIsCompletedGet : false;
        // Bit 20 is set only by Q, so this block runs once per full rebind. It sets listeners,
        // texts and flags that no LiveData changes. The callback numbers are the sourceIds that
        // onItemClick switches on.
        if ((dirtyFlags & 0x100000L) != 0L) {
            buttonPlayback.setOnClickListener(mCallback7);
            buttonRewind.setOnClickListener(mCallback6);
            mIncludeLoading.setText(d.getResources().getString(2132017318));
            ImageView view = ruleThumbnail;
            Drawable drawable = ContextUtils.getDrawable(view.getContext(), 2131230809);
            // A null drawable clears the image. Otherwise the drawable is loaded into the view
            // through Glide.
            if (drawable == null) {
                view.setImageDrawable(null);
            } else {
                ((GlideRequestBuilder) ((GlideRequests) com.bumptech.glide.c_2.f(view)).j().N(drawable)).L(view);
            }
            chatInput.setOnClickBack(mCallback1);
            chatInput.setOnClickMainView(mCallback2);
            chatInput.setOnClickRecipe(mCallback3);
            chatInput.setOnClickSubscribe(mCallback4);
            chatInput.setOnClickStudioView(mCallback5);
            PlayerControlsBinding playerTop = chatInput;
            Boolean falseValue = Boolean.FALSE;
            playerTop.setIsLive(falseValue);
            playerTop.setIsOnAir(falseValue);
            ButtonTextBinding retryBinding = retryView;
            ListWriter.write(d, 2132017298, retryBinding);
        }
        // 0x18c000 is hasClip, hasVariants and the base bits. isCompleted does not affect this
        // button.
        if ((dirtyFlags & 0x18c000L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(buttonPlayback, viewModelHasClipGet);
        }
        // The container and comment list take the invisible variant with the primitive value. The
        // rewind button, the adapterComment view and chatInput take the boxed hasVariants value as
        // it is.
        if ((dirtyFlags & 0x184000L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(buttonRewind, viewModelHasVariantsGetValue);
            ViewBindingsKt.setVisibleOrInvisible(exoPlayerContainer, viewModelHasVariantsUnboxed);
            ViewBindingsKt.setVisibleOrGone(adapterComment.d, viewModelHasVariantsGetValue);
            ViewBindingsKt.setVisibleOrInvisible(listComments, viewModelHasVariantsUnboxed);
            chatInput.setHasVariants(viewModelHasVariantsGetValue);
        }
        // Same mask as the listener choice above, so a null listener is applied exactly when it
        // was computed as null for this run.
        if ((dirtyFlags & 0x140000L) != 0L) {
            buttonShare.setOnClickListener(activityOnClickRetry);
            retryView.setOnClickRetry(activityOnClickRetry);
        }
        if (showedFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(exoPlayerView, viewModelIsShowedGet);
            ViewBindingsKt.setVisibleOrGone(fxPlayerView, notShowed);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            mIncludeLoading.setIsLoading(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(mGroupOverlay, showRetry);
        }
        if (completedFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(mLayoutRoot, hasClipAndCompleted);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(ruleTitleL, viewModelIsSubscribedGetValue);
        }
        if (subscribedFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(rule_controls, hasVariantsAndSubscribed);
        }
        if ((dirtyFlags & 0x180600L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(studioPlayerPortrait, viewModelIsBroadcastModeGet);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            chatInput.setCanDownloadClip(viewModelCanDownloadClipGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            chatInput.setHasArchiveComments(viewModelHasArchiveCommentsGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            chatInput.setCanShowArchives(viewModelCanShowArchivesGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0L) {
            chatInput.setIsPlayable(viewModelIsPlayableGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            chatInput.setIsPlaybackPaused(viewModelIsPlaybackPausedGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0L) {
            chatInput.setIsBroadcastMode(viewModelIsBroadcastModeGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            retryView.setShowError(showErrorGetValue);
        }
        // The include bindings run after this binding's own views on every call, whatever the
        // flags.
        adapterComment.L();
        chatInput.L();
        mIncludeLoading.L();
        retryView.L();
    }

    /**
     * Reports pending work here or in any of the four include bindings. Own flags are checked
     * under the lock, the includes after it.
     */
    @Override
    public final boolean O() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (adapterComment.O()) {
            return true;
        }
        if (chatInput.O()) {
            return true;
        }
        if (mIncludeLoading.O()) {
            return true;
        }
        if (retryView.O()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to the full-rebind bit alone. Dropping the other pending bits loses
     * nothing, because every mask in K includes bit 20. The includes are then invalidated before
     * V.
     */
    @Override
    public final void Q() {
        synchronized (this) {
            mDirtyFlags = 1048576L;
        }
        adapterComment.Q();
        chatInput.Q();
        mIncludeLoading.Q();
        retryView.Q();
        V();
    }

    /**
     * localFieldId is the first argument given to a0 in K and equals the index of the bit it sets
     * (id n sets 1 << n). Only fieldId 0 marks anything dirty. Other field ids, and any unknown
     * localFieldId, return false.
     */
    @Override
    public final boolean T(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) object;
                    return onChangeViewModelCanDownloadClip(fieldId);
                }
            case 1:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelShowRetry(fieldId);
                }
            case 2:
                {
                    androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) object;
                    return onChangeViewModelHasArchiveComments(fieldId);
                }
            case 3:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsPlaybackPaused(fieldId);
                }
            case 4:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeShowError(fieldId);
                }
            case 5:
                {
                    CommentAdapter binding = (CommentAdapter) object;
                    return onChangeAdapterComment(fieldId);
                }
            case 6:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsSubscribed(fieldId);
                }
            case 7:
                {
                    androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) object;
                    return onChangeViewModelIsShowed(fieldId);
                }
            case 8:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsCompleted(fieldId);
                }
            case 9:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsRefreshing(fieldId);
                }
            case 10:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsBroadcastMode(fieldId);
                }
            case 11:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsLoading(fieldId);
                }
            case 12:
                {
                    PlayerControlsBinding binding = (PlayerControlsBinding) object;
                    return onChangeChatInput(fieldId);
                }
            case 13:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelIsPlayable(fieldId);
                }
            case 14:
                {
                    androidx.lifecycle.D_2 liveData = (androidx.lifecycle.D_2) object;
                    return onChangeViewModelHasVariants(fieldId);
                }
            case 15:
                {
                    androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) object;
                    return onChangeViewModelHasClip(fieldId);
                }
            case 16:
                {
                    ButtonTextBinding binding = (ButtonTextBinding) object;
                    return onChangeRetryView(fieldId);
                }
            case 17:
                {
                    androidx.lifecycle.B_2 liveData = (androidx.lifecycle.B_2) object;
                    // Same rule as the onChange methods, written inline: bit 17 for
                    // canShowArchives.
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    /**
     * Passes the lifecycle owner on to every include after the base class has taken it.
     */
    @Override
    public final void Y(androidx.lifecycle.x_2 lifecycleOwner) {
        super.Y(lifecycleOwner);
        adapterComment.Y(lifecycleOwner);
        chatInput.Y(lifecycleOwner);
        mIncludeLoading.Y(lifecycleOwner);
        retryView.Y(lifecycleOwner);
    }

    /**
     * sourceId is the index given to IndexedClickListener in the constructor: 1 back, 2 main view,
     * 3 recipes, 4 subscribe and 5 studio view (all from chatInput), 6 buttonRewind, 7
     * buttonPlayback. Every case does nothing when no activity is set.
     */
    @Override
    public final void onItemClick(int sourceId) {
        NoOpNavOptionsBuilder defaultOptions = NoOpNavOptionsBuilder.INSTANCE;
        String studioUrl = null;
        switch (sourceId) {
            case 1:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        // Going back is done through setResult rather than navigate.
                        NavigationParams params = activity.getNavigationParamsFactory().create(NavDestination.Back.INSTANCE, BackwardTransitionConfigurer.INSTANCE);
                        ContextUtils.getNavigator(activity).setResult((NavigationParams.Result) params);
                    }
                    break;
                }
            case 2:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        int episodeId = activity.getArgs().episodeId;
                        ViewEvent.Screen screen = ViewEvent.Screen.ARCHIVE;
                        ViewEvent.Action action = ViewEvent.Action.TAP_MAIN_VIEW;
                        Puree.a(new ViewEvent(screen, action, null));
                        activity.selectStudioView(false);
                    }
                    break;
                }
            case 3:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        V3ArchiveDetail.Episode episode = activity.getViewModel().episode.d();
                        // Navigating to the recipes needs a loaded episode with a recipes list.
                        // Otherwise the tap is ignored.
                        if (episode != null && episode.recipes != null) {
                            int episodeId = activity.getArgs().episodeId;
                            RecipeLog.Referrer referrer = RecipeLog.Referrer.ARCHIVE;
                            NavDestination.EpisodeRecipes destination = new NavDestination.EpisodeRecipes(episodeId, referrer);
                            NavigationParams params = activity.getNavigationParamsFactory().create(destination, ForwardTransitionConfigurer.INSTANCE);
                            ContextUtils.getNavigator(activity).navigate(params);
                        }
                    }
                    break;
                }
            case 4:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE;
                        int episodeId = activity.getArgs().episodeId;
                        NavDestination.RegisterSubscription destination = new NavDestination.RegisterSubscription(referrer, null, 0, episodeId, 6);
                        NavigationParams params = activity.getNavigationParamsFactory().create(destination, defaultOptions);
                        ContextUtils.getNavigator(activity).navigate(params);
                    }
                    break;
                }
            case 5:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        int episodeId = activity.getArgs().episodeId;
                        ViewEvent.Screen screen = ViewEvent.Screen.ARCHIVE;
                        ViewEvent.Action action = ViewEvent.Action.TAP_STUDIO_VIEW;
                        Puree.a(new ViewEvent(screen, action, null));
                        V3ArchiveDetail.Episode episode = activity.getViewModel().episode.d();
                        if (episode != null) {
                            V3ArchiveDetail.Episode.StudioMovie studioMovie = episode.getStudioMovie();
                            if (studioMovie != null) {
                                studioUrl = studioMovie.url;
                            }
                        }
                        // A studio movie URL switches to the studio view and stops here. Every
                        // other case, including no loaded episode, goes on to the subscription
                        // banner.
                        if (studioUrl != null) {
                            activity.selectStudioView(true);
                            break;
                        }
                        // No studio movie available: show the subscription banner instead.
                        SubscriptionBannerLog.View bannerView = SubscriptionBannerLog.View.STUDIO_VIEW_ARCHIVE;
                        int loggedEpisodeId = activity.getArgs().episodeId;
                        Puree.a(new SubscriptionBannerLog(bannerView));
                        int targetEpisodeId = activity.getArgs().episodeId;
                        NavDestination.SubscriptionBanner destination = new NavDestination.SubscriptionBanner("studio_view", targetEpisodeId, bannerView);
                        NavigationParams params = activity.getNavigationParamsFactory().create(destination, defaultOptions);
                        ContextUtils.getNavigator(activity).navigate(params);
                    }
                    break;
                }
            case 6:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        NavDestination.Help destination = new NavDestination.Help("share_quality");
                        NavigationParams params = activity.getNavigationParamsFactory().create(destination, defaultOptions);
                        ContextUtils.getNavigator(activity).navigate(params);
                    }
                    break;
                }
            case 7:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        V3ArchiveDetail.Episode episode = activity.getViewModel().episode.d();
                        NavDestination destination;
                        // A clip can be created only for a loaded episode whose canCreateClip is
                        // set. Otherwise the tap leads to subscription registration.
                        if (episode != null && episode.canCreateClip) {
                            String episodeGlobalId = ComposeUtils.toGlobalId(activity.getArgs().episodeId, "Episode");
                            com.google.android.exoplayer2.k_2 player = activity.getPlayerManager().player;
                            // With no player the window index falls back to 0. startPosition is a
                            // second read of the current position.
                            int windowIndex = player != null ? player.G() : 0;
                            long currentPosition = activity.getPlayerManager().getCurrentPosition();
                            long duration = activity.getPlayerManager().getDuration();
                            Long startPosition = activity.getPlayerManager().getCurrentPosition();
                            destination = new NavDestination.CreateClip(episodeGlobalId, windowIndex, currentPosition, duration, startPosition);
                        } else {
                            RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.SPECIAL_CLIP_ARCHIVE;
                            int episodeId = activity.getArgs().episodeId;
                            destination = new NavDestination.RegisterSubscription(referrer, null, 0, episodeId, 6);
                        }
                        // Both destinations use the terminate transition, and the result is
                        // cleared after navigating. The tracking event is sent for either branch.
                        NavigationParams params = activity.getNavigationParamsFactory().create(destination, TerminateTransitionConfigurer.INSTANCE);
                        ContextUtils.getNavigator(activity).navigate(params);
                        ContextUtils.getNavigator(activity).setResult(null);
                        int episodeId = activity.getArgs().episodeId;
                        activity.getPlayerManager().getCurrentPosition();
                        ClipTrackingEvent.Screen screen = ClipTrackingEvent.Screen.ARCHIVE;
                        ClipTrackingEvent.Action action = ClipTrackingEvent.Action.TAP_EPISODE_CLIP;
                        Puree.a(new ClipTrackingEvent(screen, action));
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Marks bit 18, which is in only one mask, so this re-runs just the retry-listener wiring.
     */
    @Override
    public final void setActivity(DordeRaMovieActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        F(23);
        V();
    }

    /**
     * Marks bit 19, which is in every LiveData mask, so all values are read again on the next run.
     */
    @Override
    public final void setViewModel(DordeRaMovieViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        F(71);
        V();
    }

    /**
     * Each onChange handler sets the bit matching its local field id when fieldId is 0 and reports
     * true. Any other fieldId is ignored.
     */
    public final boolean onChangeAdapterComment(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHasClip(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelCanDownloadClip(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHasArchiveComments(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsShowed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsSubscribed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelShowRetry(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsPlayable(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsCompleted(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHasVariants(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsPlaybackPaused(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsBroadcastMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeChatInput(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRetryView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Set on both buttonShare and retryView. K hands this listener out only after assigning a
     * non-null activity to it.
     */
    public static final class RetryClickListener2 implements View.OnClickListener {
        public DordeRaMovieActivity activity;

        @Override
        public final void onClick(View view) {
            activity.onClickRetry(view);
        }
    }
}
