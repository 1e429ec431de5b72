/*
 * Binds the archived-episode movie screen: view-model LiveData values decide which player views,
 * overlays and buttons are visible and what the included player-controls layout shows, while the
 * activity supplies click handling and navigation. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads and re-registers the LiveData they touch, and pushes the results to views.
 * Several visibilities combine two or three values, and intermediate results are kept as extra
 * bits in a local copy of the flags that gate further reads. The included layouts are contained
 * bindings, so invalidation, lifecycle owner and pending-binding checks are forwarded to each of
 * them.
 */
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
import app.deeplink.DestinationResolver;
import app.ui.ViewBindingsKt;
import androidx.databinding.ViewDataBinding;
import com.torvera.android.torvera_tv.R;
import app.ui.listener.IndexedClickListener;
import app.binding.ListWriter;
import com.bumptech.glide.Glide;
import exoplayerbinding.ExoplayerControllerCustomArchiveBindingImpl;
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
 * the player views, overlays and four included layouts (adapter, chatInput,
 * mIncludeLoading, retryView), and routes their clicks through onItemClick.
 */
public final class DordeRaMovieBinding2 extends DordeRaMovieBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Declares that the root layout (slot 0) includes four layouts, which mapBindings places at
     * binding indices 14 to 17 in the order given; the name, index and layout arrays must stay the
     * same length and in the same order.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each key to a slot in the bindings array, using indices 18 to 26, after the 14 tagged
     * views and the four includes; slot 19 is handed to the superclass as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 27 must match the binding count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(
            0,
            new String[] {
                "view_exoplayer_controller_custom_archive",
                "view_player_top",
                "view_loading",
                "view_retry"
            },
            new int[] {14, 15, 16, 17},
            new int[] {R.layout.view_exoplayer_controller_custom_archive, R.layout.view_player_top, R.layout.view_loading, R.layout.view_retry});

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

    /**
     * Binding slot 7; its visibility follows hasVariants, hasClip and isCompleted together.
     */
    public final ConstraintLayout mLayoutRoot;

    /**
     * Binding slot 13; shown only while showRetry is true.
     */
    public final Group mGroupOverlay;

    /**
     * Created lazily on the first rebind that has a non-null activity and then reused, so
     * forwardButton and retryView keep one listener instance whose activity field is refreshed.
     */
    public RetryClickListener2 mActivityClickListener;

    /**
     * Included view_loading layout from slot 16; gets the fixed loading text on a full rebind and
     * its visibility from isLoading.
     */
    public final TextBinding mIncludeLoading;

    /**
     * Each IndexedClickListener carries the index it was built with and calls onItemClick with it;
     * the fields are final and built once, so they are attached only on a full rebind.
     */
    public final IndexedClickListener mCallback6;

    public final IndexedClickListener mCallback2;

    public final IndexedClickListener mCallback3;

    public final IndexedClickListener mCallback4;

    public final IndexedClickListener mCallback7;

    public final IndexedClickListener mCallback5;

    public final IndexedClickListener mCallback1;

    /**
     * Maps all 27 bindings of the inflated root in one pass, using the include and id tables, and
     * hands the resulting array to the private constructor.
     */
    public DordeRaMovieBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 27, sIncludes, sViewsWithIds));
    }

    // The mapped views have to be handed to the superclass constructor in one call.
    private DordeRaMovieBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots 0 to 13 are tagged views and 14 to 17 the includes; the guide layout is looked up
        // directly by id on the root instead of taken from the array, so it is null if the root
        // has no view with that id.
        super(_bindingComponent, _root, (ImageButton) bindings[8], (ImageButton) bindings[6], (ImageButton) bindings[12],
            (FrameLayout) bindings[4], (ExoplayerControllerCustomArchiveBindingImpl) bindings[14], (StyledPlayerView) bindings[1], (StudioPlayerView) bindings[2], (CommentRecyclerView) bindings[5],
            (ImageView) bindings[10], (TextView) bindings[11], (ConstraintLayout) bindings[9], (StudioPlayerView) bindings[3], (LinearLayout) bindings[19], (LinearLayout) _root.findViewById(R.id.studio_view_guide),
            (PlayerControlsBinding) bindings[15], (ButtonTextBinding) bindings[17]);
        // Clears the tag of each bound view after mapping; every slot from 0 to 13 gets this,
        // including the root layout in slot 0.
        this.playButton.setTag(null);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.playerContainer.setTag(null);
        // Registering an include as a contained binding makes it part of this binding's rebinding;
        // the null check skips registration when the include is null.
        ViewDataBinding controllerBinding = this.adapter;
        if (controllerBinding != null) {
            setContainedBinding(controllerBinding);
        }
        this.exoPlayerView.setTag(null);
        this.studioPlayerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Assigned here rather than in the superclass; it must be set before invalidateAll runs at
        // the end, which calls invalidateAll on it.
        this.mIncludeLoading = (TextBinding) bindings[16];
        if (this.mIncludeLoading != null) {
            setContainedBinding(this.mIncludeLoading);
        }
        this.mGroupOverlay = (Group) bindings[13];
        this.mGroupOverlay.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) bindings[7];
        this.mLayoutRoot.setTag(null);
        this.commentList.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.controls.setTag(null);
        this.studioPlayerView2.setTag(null);
        ViewDataBinding playerTopBinding = this.chatInput;
        if (playerTopBinding != null) {
            setContainedBinding(playerTopBinding);
        }
        ViewDataBinding retryBinding = this.retryView;
        if (retryBinding != null) {
            setContainedBinding(retryBinding);
        }
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(_root);

        // The listeners capture this binding, so each click arrives at onItemClick with the index
        // given here.
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback1 = new IndexedClickListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with just the full-rebind bit 20, invalidates
        // the includes and schedules the first executeBindings; it must come last because it uses
        // mIncludeLoading and the other include fields.
        invalidateAll();
    }

    /**
     * Runs the pending rebind: every view update below is guarded by a mask of the flags it
     * depends on. Each view-model mask contains bits 19 and 20, and the listener mask contains
     * bits 18 and 20, so a new view model, a new activity or a full rebind refreshes what depends
     * on it.
     */
    @Override
    protected final void executeBindings() {
        // Flag layout. Bit n for n from 0 to 17 is the local field id passed to a0 and handled by
        // T: 0 canDownloadClip, 1 showRetry, 2 hasArchiveComments, 3 isPlaybackPaused, 4
        // showError, 5 adapter include, 6 isSubscribed, 7 isShowed, 8 isCompleted, 9
        // isRefreshing, 10 isBroadcastMode, 11 isLoading, 12 chatInput include, 13 isPlayable, 14
        // hasVariants, 15 hasClip, 16 retryView include, 17 canShowArchives. Bit 18 is the
        // activity, bit 19 the view model and bit 20 a full rebind. Bits 21 to 34 are never stored
        // in mDirtyFlags. K sets them only on its local copy, in pairs (false bit, then true bit),
        // to record which branch a derived condition took.
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits and triggers another pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DordeRaMovieActivity activity = this.activity;
        DordeRaMovieViewModel viewModel = this.viewModel;
        RetryClickListener2 activityOnClickRetry;
        // 0x140000 is the activity bit plus the full-rebind bit. When either is dirty but activity
        // is null, the listener stays null and the listener step near the end passes null to
        // forwardButton and retryView.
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
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsSubscribed;
        boolean viewModelIsRefreshingGet;
        Boolean viewModelIsLoadingGetValue;
        boolean viewModelHasVariantsGet;
        boolean viewModelHasVariantsUnboxed;
        Boolean viewModelCanDownloadClipGetValue;
        Boolean viewModelHasVariantsGetValue;
        Boolean viewModelIsSubscribedGetValue;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsBroadcastMode;
        Boolean showErrorGetValue;
        Boolean viewModelIsBroadcastModeGetValue;
        Boolean viewModelIsPlaybackPausedGetValue;
        Boolean viewModelIsPlayableGetValue;
        Boolean viewModelCanShowArchivesGetValue;
        // 0x1aefdf covers every LiveData bit together with the view-model and full-rebind bits;
        // when only an include bit or the activity bit is dirty, all reads are skipped and the
        // values keep their null or false defaults.
        if ((0x1aefdfL & dirtyFlags) != 0L) {
            // Each block follows one pattern: fetch the LiveData from the view model, re-register
            // it under its local field id so a later change calls onFieldChange with that id, then
            // read its current value. A null view model registers null, which drops any observer
            // held for that id, and the value falls back to null.
            if ((dirtyFlags & 0x180001L) != 0L) {
                androidx.lifecycle.LiveData viewModelCanDownloadClip;
                if (viewModel != null) {
                    viewModelCanDownloadClip = viewModel.getCanDownloadClip();
                } else {
                    viewModelCanDownloadClip = null;
                }
                updateLiveDataRegistration(0, viewModelCanDownloadClip);
                if (viewModelCanDownloadClip != null) {
                    viewModelCanDownloadClipGetValue = (Boolean) viewModelCanDownloadClip.getValue();
                } else {
                    viewModelCanDownloadClipGetValue = null;
                }
            } else {
                viewModelCanDownloadClipGetValue = null;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelShowRetry;
                if (viewModel != null) {
                    viewModelShowRetry = viewModel.getShowRetry();
                } else {
                    viewModelShowRetry = null;
                }
                updateLiveDataRegistration(1, viewModelShowRetry);
                // safeUnbox turns a null value into false, so an unset showRetry hides the overlay
                // group.
                showRetry = safeUnbox(viewModelShowRetry != null ? viewModelShowRetry.getValue() : null);
            } else {
                showRetry = false;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                androidx.lifecycle.LiveData viewModelHasArchiveComments;
                if (viewModel != null) {
                    viewModelHasArchiveComments = viewModel.getHasArchiveComments();
                } else {
                    viewModelHasArchiveComments = null;
                }
                updateLiveDataRegistration(2, viewModelHasArchiveComments);
                if (viewModelHasArchiveComments != null) {
                    viewModelHasArchiveCommentsGetValue = (Boolean) viewModelHasArchiveComments.getValue();
                } else {
                    viewModelHasArchiveCommentsGetValue = null;
                }
            } else {
                viewModelHasArchiveCommentsGetValue = null;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsPlaybackPaused;
                if (viewModel != null) {
                    viewModelIsPlaybackPaused = viewModel.isPlaybackPaused();
                } else {
                    viewModelIsPlaybackPaused = null;
                }
                updateLiveDataRegistration(3, viewModelIsPlaybackPaused);
                if (viewModelIsPlaybackPaused != null) {
                    viewModelIsPlaybackPausedGetValue = viewModelIsPlaybackPaused.getValue();
                } else {
                    viewModelIsPlaybackPausedGetValue = null;
                }
            } else {
                viewModelIsPlaybackPausedGetValue = null;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> showError;
                if (viewModel != null) {
                    showError = viewModel.getShowError();
                } else {
                    showError = null;
                }
                updateLiveDataRegistration(4, showError);
                if (showError != null) {
                    showErrorGetValue = showError.getValue();
                } else {
                    showErrorGetValue = null;
                }
            } else {
                showErrorGetValue = null;
            }
            // The isSubscribed LiveData is kept in a variable declared outside this block so the
            // hasVariants-gated step below can reuse it when both masks hit.
            if ((dirtyFlags & 0x180040L) != 0L) {
                if (viewModel != null) {
                    viewModelIsSubscribed = viewModel.isSubscribed();
                } else {
                    viewModelIsSubscribed = null;
                }
                updateLiveDataRegistration(6, viewModelIsSubscribed);
                if (viewModelIsSubscribed != null) {
                    viewModelIsSubscribedGetValue = viewModelIsSubscribed.getValue();
                } else {
                    viewModelIsSubscribedGetValue = null;
                }
            } else {
                viewModelIsSubscribed = null;
                viewModelIsSubscribedGetValue = null;
            }
            // Refreshing decides three visibilities. Bit 22 records refreshing true and bit 21
            // false; only bit 22 later allows isBroadcastMode to be read again for the exo and
            // studio player logic.
            long refreshingFlags = dirtyFlags & 0x180680L;
            if (refreshingFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsRefreshing;
                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing();
                } else {
                    viewModelIsRefreshing = null;
                }
                updateLiveDataRegistration(9, viewModelIsRefreshing);
                viewModelIsRefreshingGet = safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.getValue() : null);
                if (refreshingFlags != 0L) {
                    if (viewModelIsRefreshingGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // 0x180600 leaves out the isShowed bit. This second pair (bits 23/24) feeds only
                // studioPlayerView2, which does not depend on isShowed.
                if ((dirtyFlags & 0x180600L) != 0L) {
                    dirtyFlags |= viewModelIsRefreshingGet ? 16777216L : 8388608L;
                }
            } else {
                viewModelIsRefreshingGet = false;
            }
            // Like isSubscribed, the broadcast LiveData and its value stay in outer variables so
            // the refreshing-gated read below can reuse them.
            if ((dirtyFlags & 0x180400L) != 0L) {
                if (viewModel != null) {
                    viewModelIsBroadcastMode = viewModel.isBroadcastMode();
                } else {
                    viewModelIsBroadcastMode = null;
                }
                updateLiveDataRegistration(10, viewModelIsBroadcastMode);
                if (viewModelIsBroadcastMode != null) {
                    viewModelIsBroadcastModeGetValue = viewModelIsBroadcastMode.getValue();
                } else {
                    viewModelIsBroadcastModeGetValue = null;
                }
            } else {
                viewModelIsBroadcastMode = null;
                viewModelIsBroadcastModeGetValue = null;
            }
            if ((dirtyFlags & 0x180800L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(11, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                } else {
                    viewModelIsLoadingGetValue = null;
                }
            } else {
                viewModelIsLoadingGetValue = null;
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsPlayable;
                if (viewModel != null) {
                    viewModelIsPlayable = viewModel.isPlayable();
                } else {
                    viewModelIsPlayable = null;
                }
                updateLiveDataRegistration(13, viewModelIsPlayable);
                if (viewModelIsPlayable != null) {
                    viewModelIsPlayableGetValue = viewModelIsPlayable.getValue();
                } else {
                    viewModelIsPlayableGetValue = null;
                }
            } else {
                viewModelIsPlayableGetValue = null;
            }
            // 0x18c140 is the union of the two chains that hasVariants gates: the play-button
            // chain (hasClip, isCompleted) and the controls chain (isSubscribed).
            if ((dirtyFlags & 0x18c140L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelHasVariants;
                if (viewModel != null) {
                    viewModelHasVariants = viewModel.getHasVariants();
                } else {
                    viewModelHasVariants = null;
                }
                updateLiveDataRegistration(14, viewModelHasVariants);
                if (viewModelHasVariants != null) {
                    viewModelHasVariantsGetValue = viewModelHasVariants.getValue();
                } else {
                    viewModelHasVariantsGetValue = null;
                }
                viewModelHasVariantsGet = safeUnbox(viewModelHasVariantsGetValue);
                // Bit 30 on hasVariants true allows the hasClip read below; bit 29 on false skips
                // it, leaving hasClip false.
                if ((dirtyFlags & 0x18c100L) != 0L) {
                    if (viewModelHasVariantsGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Bit 32 on hasVariants true allows the isSubscribed read below; bit 31 on false
                // skips it.
                if ((dirtyFlags & 0x184040L) != 0L) {
                    if (viewModelHasVariantsGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // The unboxed copy feeds the two setVisibleOrInvisible calls; its mask 0x184000
                // matches the block that applies them.
                if ((dirtyFlags & 0x184000L) != 0L) {
                    viewModelHasVariantsUnboxed = safeUnbox(viewModelHasVariantsGetValue);
                } else {
                    viewModelHasVariantsUnboxed = false;
                }
            } else {
                viewModelHasVariantsGetValue = null;
                viewModelHasVariantsGet = false;
                viewModelHasVariantsUnboxed = false;
            }
            // canShowArchives is tested only against its own bit plus the view-model and full
            // bits, since it feeds a single chatInput setter.
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                androidx.lifecycle.LiveData viewModelCanShowArchives;
                if (viewModel != null) {
                    viewModelCanShowArchives = viewModel.getCanShowArchives();
                } else {
                    viewModelCanShowArchives = null;
                }
                updateLiveDataRegistration(17, viewModelCanShowArchives);
                if (viewModelCanShowArchives != null) {
                    viewModelCanShowArchivesGetValue = (Boolean) viewModelCanShowArchives.getValue();
                } else {
                    viewModelCanShowArchivesGetValue = null;
                }
            } else {
                viewModelCanShowArchivesGetValue = null;
            }
        } else {
            // No view-model value is dirty: every view-model-driven setter below is skipped
            // because each of its masks lies inside 0x1aefdf, and only the listener step for bit
            // 18 may still run.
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
        // The isSubscribed LiveData may not have been fetched above, for example when only
        // hasVariants changed, so it is fetched and registered again when bit 32 says hasVariants
        // is true.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                viewModelIsSubscribed = viewModel.isSubscribed();
            }
            updateLiveDataRegistration(6, viewModelIsSubscribed);
            if (viewModelIsSubscribed != null) {
                viewModelIsSubscribedGetValue = viewModelIsSubscribed.getValue();
            }
            viewModelIsSubscribedGet = safeUnbox(viewModelIsSubscribedGetValue);
        } else {
            viewModelIsSubscribedGet = false;
        }
        boolean viewModelIsBroadcastModeGet;
        boolean notBroadcastMode;
        // 0x1400000 is bits 22 and 24, set only when refreshing is true; broadcast mode is fetched
        // again because the earlier read runs only when its own mask matched, which is not the
        // case when only isShowed or isRefreshing changed.
        if ((dirtyFlags & 0x1400000L) != 0L) {
            if (viewModel != null) {
                viewModelIsBroadcastMode = viewModel.isBroadcastMode();
            }
            updateLiveDataRegistration(10, viewModelIsBroadcastMode);
            if (viewModelIsBroadcastMode != null) {
                viewModelIsBroadcastModeGetValue = viewModelIsBroadcastMode.getValue();
            }
            viewModelIsBroadcastModeGet = safeUnbox(viewModelIsBroadcastModeGetValue);
            // notBroadcastMode is computed only under bit 22, which the exo and studio player
            // chain uses; bit 24 never appears without bit 22, since its mask is a subset of bit
            // 22's mask.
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
        // Bit 30 means hasVariants is true, so hasClip is read only then; the value comes from the
        // LiveData returned by getClipTitle, cast to Boolean and registered under id 15.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            androidx.lifecycle.LiveData viewModelHasClip;
            if (viewModel != null) {
                viewModelHasClip = viewModel.getClipTitle();
            } else {
                viewModelHasClip = null;
            }
            updateLiveDataRegistration(15, viewModelHasClip);
            viewModelHasClipGet = safeUnbox(viewModelHasClip != null ? (Boolean) viewModelHasClip.getValue() : null);
        } else {
            viewModelHasClipGet = false;
        }
        // notBroadcastMode ends as refreshing and not broadcast. True sets bits 26 and 34, which
        // allow the isShowed read and its negation; false sets bits 25 and 33. Example: refreshing
        // true with broadcast false gives true; refreshing true with broadcast true, or refreshing
        // false, gives false.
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
        // studioPlayerView2 is shown only when refreshing and in broadcast mode. Refreshing
        // true with broadcast true gives true. Refreshing false gives false whatever the mode.
        if ((dirtyFlags & 0x180600L) == 0L || !viewModelIsRefreshingGet) {
            viewModelIsBroadcastModeGet = false;
        }
        // playButton is shown only when hasVariants and hasClip both hold. Bits 27/28 record
        // the result, and bit 28 gates the isCompleted read.
        long clipFlags = dirtyFlags & 0x18c100L;
        if (clipFlags != 0L) {
            // Example: hasVariants true and hasClip true set bit 28, so isCompleted is read next;
            // hasVariants false forces hasClip to false, sets bit 27, and isCompleted stays false.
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
        // Parsed as (flags hit && hasVariants) ? isSubscribed : false, so controls needs both
        // hasVariants and isSubscribed.
        boolean hasVariantsAndSubscribed = subscribedFlags != 0L && viewModelHasVariantsGet ? viewModelIsSubscribedGet : false;
        boolean notShowed;
        boolean viewModelIsShowedGet;
        // isShowed is read only when notBroadcastMode is true; otherwise both player views end
        // hidden, so its value would not change the result.
        if ((dirtyFlags & 0x404000000L) != 0L) {
            androidx.lifecycle.LiveData viewModelIsShowed;
            if (viewModel != null) {
                viewModelIsShowed = viewModel.isShowed();
            } else {
                viewModelIsShowed = null;
            }
            updateLiveDataRegistration(7, viewModelIsShowed);
            viewModelIsShowedGet = safeUnbox(viewModelIsShowed != null ? (Boolean) viewModelIsShowed.getValue() : null);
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
        // isCompleted is read only when hasVariants and hasClip both hold (bit 28); otherwise it
        // stays false and its registration is left as it was in this pass.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> viewModelIsCompleted;
            if (viewModel != null) {
                viewModelIsCompleted = viewModel.isCompleted();
            } else {
                viewModelIsCompleted = null;
            }
            updateLiveDataRegistration(8, viewModelIsCompleted);
            viewModelIsCompletedGet = safeUnbox(viewModelIsCompleted != null ? viewModelIsCompleted.getValue() : null);
        } else {
            viewModelIsCompletedGet = false;
        }
        // Final player visibilities. exoPlayerView needs refreshing, not broadcast mode and
        // isShowed. studioPlayerView needs refreshing, not broadcast mode and not isShowed. For
        // example, refreshing true, broadcast false and isShowed true shows exoPlayerView and
        // hides studioPlayerView. Refreshing false hides both.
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
        // Parsed as (flags hit and hasVariants-and-hasClip) ? isCompleted : false, so mLayoutRoot
        // appears only when all three hold. Example: true, true and false gives false and hides
        // it.
        boolean hasClipAndCompleted = completedFlags != 0L && viewModelHasClipGet ? viewModelIsCompletedGet : false;
        // Bit 20 alone triggers this setup: fixed listeners, loading text, placeholder image,
        // chatInput callbacks and constant flags. None of it is tied to a LiveData, so these
        // values stay until the next full rebind.
        if ((dirtyFlags & 0x100000L) != 0L) {
            playButton.setOnClickListener(mCallback7);
            rewindButton.setOnClickListener(mCallback6);
            // The loading text is resolved from the root view's resources on each full rebind.
            mIncludeLoading.setText(getRoot().getResources().getString(R.string.now_loading));
            ImageView view = thumbnail;
            // A null drawable clears the image; otherwise Glide loads the drawable into the
            // thumbnail.
            Drawable drawable = ContextUtils.getDrawable(view.getContext(), R.drawable.episode_image_placeholder);
            if (drawable == null) {
                view.setImageDrawable(null);
            } else {
                Glide.with(view).asDrawable().load(drawable).into(view);
            }
            // chatInput receives callbacks 1 to 5 only here; since the listener fields are final,
            // one full rebind is enough.
            chatInput.setChapterInfo(mCallback1);
            chatInput.setPlaybackInfo(mCallback2);
            chatInput.setSeekInfo(mCallback3);
            chatInput.setTrackInfo(mCallback4);
            chatInput.setVolumeInfo(mCallback5);
            PlayerControlsBinding playerTop = chatInput;
            // Bookmarked and captions are bound to a constant false here, not to any LiveData.
            Boolean falseValue = Boolean.FALSE;
            playerTop.setBookmarked(falseValue);
            playerTop.setCaptionsOn(falseValue);
            ButtonTextBinding retryBindingInclude = retryView;
            // Stores retryView on the root view under the retry string key, through
            // ListWriter.setTag.
            ListWriter.setTag(getRoot(), R.string.retry, retryBindingInclude);
        }
        // 0x18c000 fires on hasVariants or hasClip; viewModelHasClipGet already holds the AND of
        // both, so playButton needs both true.
        if ((dirtyFlags & 0x18c000L) != 0L) {
            ViewBindingsKt.setVisibleIfTrue(playButton, viewModelHasClipGet);
        }
        // The container and comment list take the invisible variant with the primitive value. The
        // rewind button, the adapter view and chatInput take the boxed hasVariants value as
        // it is.
        if ((dirtyFlags & 0x184000L) != 0L) {
            ViewBindingsKt.setVisibleIfTrue(rewindButton, viewModelHasVariantsGetValue);
            ViewBindingsKt.setVisibleOrInvisible(playerContainer, viewModelHasVariantsUnboxed);
            ViewBindingsKt.setVisibleIfTrue(adapter.getRoot(), viewModelHasVariantsGetValue);
            ViewBindingsKt.setVisibleOrInvisible(commentList, viewModelHasVariantsUnboxed);
            chatInput.setFullscreen(viewModelHasVariantsGetValue);
        }
        // Runs on the activity bit or a full rebind; with no activity the listener passed to both
        // views is null.
        if ((dirtyFlags & 0x140000L) != 0L) {
            forwardButton.setOnClickListener(activityOnClickRetry);
            retryView.setClickListener(activityOnClickRetry);
        }
        // Uses the same 0x180680 mask as the chain above, so exoPlayerView and studioPlayerView
        // are always set together and at most one of them is visible.
        if (showedFlags != 0L) {
            ViewBindingsKt.setVisibleIfTrue(exoPlayerView, viewModelIsShowedGet);
            ViewBindingsKt.setVisibleIfTrue(studioPlayerView, notShowed);
        }
        // The boxed isLoading value is passed unchanged, null included.
        if ((dirtyFlags & 0x180800L) != 0L) {
            mIncludeLoading.setVisible(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            // showRetry was unboxed, so a null value hides the overlay group.
            ViewBindingsKt.setVisibleIfTrue(mGroupOverlay, showRetry);
        }
        if (completedFlags != 0L) {
            ViewBindingsKt.setVisibleIfTrue(mLayoutRoot, hasClipAndCompleted);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            // titleText takes the boxed isSubscribed value directly, without the hasVariants
            // condition that controls uses.
            ViewBindingsKt.setVisibleIfTrue(titleText, viewModelIsSubscribedGetValue);
        }
        if (subscribedFlags != 0L) {
            ViewBindingsKt.setVisibleIfTrue(controls, hasVariantsAndSubscribed);
        }
        if ((dirtyFlags & 0x180600L) != 0L) {
            ViewBindingsKt.setVisibleIfTrue(studioPlayerView2, viewModelIsBroadcastModeGet);
        }
        // The blocks from here to the retry view each forward one boxed LiveData value unchanged
        // to one setter, guarded by that value's bit with bits 19 and 20: canDownloadClip to
        // setPauseVisible, hasArchiveComments to setLiked, canShowArchives to setMuted, isPlayable
        // to setRewindEnabled, isPlaybackPaused to setPlayEnabled, isBroadcastMode to setShared
        // and showError to retryView.setVisible.
        if ((dirtyFlags & 0x180001L) != 0L) {
            chatInput.setPauseVisible(viewModelCanDownloadClipGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            chatInput.setLiked(viewModelHasArchiveCommentsGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            chatInput.setMuted(viewModelCanShowArchivesGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0L) {
            chatInput.setRewindEnabled(viewModelIsPlayableGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            chatInput.setPlayEnabled(viewModelIsPlaybackPausedGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0L) {
            chatInput.setShared(viewModelIsBroadcastModeGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            retryView.setVisible(showErrorGetValue);
        }
        // The includes run their own pending bindings after this pass has pushed values into them,
        // so their views reflect the new values in the same pass.
        executeBindingsOn(adapter);
        executeBindingsOn(chatInput);
        executeBindingsOn(mIncludeLoading);
        executeBindingsOn(retryView);
    }

    /**
     * True when this binding or any of the four includes has work pending; the own flags are read
     * under the same lock that executeBindings uses.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (adapter.hasPendingBindings()) {
            return true;
        }
        if (chatInput.hasPendingBindings()) {
            return true;
        }
        if (mIncludeLoading.hasPendingBindings()) {
            return true;
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 20 is stored; because every view-model and listener mask contains it, this
            // one bit is enough to redo every step.
            mDirtyFlags = 1048576L;
        }
        adapter.invalidateAll();
        chatInput.invalidateAll();
        mIncludeLoading.invalidateAll();
        retryView.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Called with the local field id given to updateLiveDataRegistration when that LiveData
     * changes; a true result means a dirty bit was set and the library then schedules a rebind.
     * Each case marks bit n for id n, only when fieldId is 0.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Used only by case 17, whose bit is set inline instead of through a helper.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelCanDownloadClip(fieldId);
                }
            case 1:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelShowRetry(fieldId);
                }
            case 2:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelHasArchiveComments(fieldId);
                }
            case 3:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsPlaybackPaused(fieldId);
                }
            case 4:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeShowError(fieldId);
                }
            case 5:
                {
                    ExoplayerControllerCustomArchiveBindingImpl binding = (ExoplayerControllerCustomArchiveBindingImpl) object;
                    return onChangeAdapterComment(fieldId);
                }
            case 6:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsSubscribed(fieldId);
                }
            case 7:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsShowed(fieldId);
                }
            case 8:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsCompleted(fieldId);
                }
            case 9:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsRefreshing(fieldId);
                }
            case 10:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsBroadcastMode(fieldId);
                }
            case 11:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsLoading(fieldId);
                }
            case 12:
                {
                    PlayerControlsBinding binding = (PlayerControlsBinding) object;
                    return onChangeChatInput(fieldId);
                }
            case 13:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelIsPlayable(fieldId);
                }
            case 14:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelHasVariants(fieldId);
                }
            case 15:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    return onChangeViewModelHasClip(fieldId);
                }
            case 16:
                {
                    ButtonTextBinding binding = (ButtonTextBinding) object;
                    return onChangeRetryView(fieldId);
                }
            case 17:
                {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20000L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            // An unknown id reports no change, so nothing is rebound.
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to every include, so their LiveData bindings observe under the same
     * lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adapter.setLifecycleOwner(lifecycleOwner);
        chatInput.setLifecycleOwner(lifecycleOwner);
        mIncludeLoading.setLifecycleOwner(lifecycleOwner);
        retryView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * sourceId is the index given to IndexedClickListener in the constructor: 1 back, 2 main view,
     * 3 recipes, 4 subscribe and 5 studio view (all from chatInput), 6 rewindButton, 7
     * playButton. Every case does nothing when no activity is set.
     */
    @Override
    public final void onItemClick(int sourceId) {
        // Passed as the transition options for the subscription, share-quality and studio-view
        // fallback destinations.
        NoOpNavOptionsBuilder defaultOptions = NoOpNavOptionsBuilder.INSTANCE;
        String studioUrl = null;
        switch (sourceId) {
            case 1:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        // Resolves the terminate destination with the backward transition and
                        // passes it, cast to a TerminateDestination, to the navigator's terminate.
                        NavDestination params = activity.getDestinationFactory().resolve(NavigationParams.TerminateParams.INSTANCE, BackwardTransitionConfigurer.INSTANCE);
                        ContextUtils.navigator(activity).terminate((NavDestination.TerminateDestination) params);
                    }
                    break;
                }
            case 2:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        int episodeId = activity.getArgs().getEpisodeId();
                        ViewEvent.ScreenLabel screen = ViewEvent.ScreenLabel.ARCHIVE;
                        ViewEvent.ViewEventLabel action = ViewEvent.ViewEventLabel.TAP_MAIN_VIEW;
                        // Logs a main-view tap on the archive screen before telling the activity
                        // to leave the studio view.
                        Puree.send(new ViewEvent(screen, action, null));
                        activity.selectStudioView(false);
                    }
                    break;
                }
            case 3:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        // Navigation happens only when the episode has loaded and carries recipes;
                        // otherwise the tap does nothing.
                        V3ArchiveDetail.Episode episode = activity.getViewModel().getEpisodeLiveData().getValue();
                        if (episode != null && episode.getRecipes() != null) {
                            int episodeId = activity.getArgs().getEpisodeId();
                            RecipeLog.Referrer referrer = RecipeLog.Referrer.ARCHIVE;
                            NavigationParams.EpisodeRecipesParams destination = new NavigationParams.EpisodeRecipesParams(episodeId, referrer);
                            NavDestination params = activity.getDestinationFactory().resolve(destination, ForwardTransitionConfigurer.INSTANCE);
                            ContextUtils.navigator(activity).navigate(params);
                        }
                    }
                    break;
                }
            case 4:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.REGULAR_ARCHIVED_EPISODE;
                        int episodeId = activity.getArgs().getEpisodeId();
                        // Builds LanvaTiaParams with the REGULAR_ARCHIVED_EPISODE referrer and the
                        // episode id, resolved with the no-op options.
                        NavigationParams.LanvaTiaParams destination = new NavigationParams.LanvaTiaParams(referrer, null, episodeId, null);
                        NavDestination params = activity.getDestinationFactory().resolve(destination, defaultOptions);
                        ContextUtils.navigator(activity).navigate(params);
                    }
                    break;
                }
            case 5:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        int episodeId = activity.getArgs().getEpisodeId();
                        ViewEvent.ScreenLabel screen = ViewEvent.ScreenLabel.ARCHIVE;
                        ViewEvent.ViewEventLabel action = ViewEvent.ViewEventLabel.TAP_STUDIO_VIEW;
                        Puree.send(new ViewEvent(screen, action, null));
                        // A studio URL exists only when the episode has loaded, has a studio
                        // streaming entry and that entry's URL is non-null; any missing step
                        // leaves studioUrl null.
                        V3ArchiveDetail.Episode episode = activity.getViewModel().getEpisodeLiveData().getValue();
                        if (episode != null) {
                            V3ArchiveDetail.Episode.Streaming studioMovie = episode.findStudioView();
                            if (studioMovie != null) {
                                studioUrl = studioMovie.getStreamingUrl();
                            }
                        }
                        if (studioUrl != null) {
                            // Breaking here leaves the switch, so the banner log and navigation
                            // below run only when no studio URL was found.
                            activity.selectStudioView(true);
                            break;
                        }
                        // No studio movie available: show the subscription banner instead.
                        SubscriptionBannerLog.View bannerView = SubscriptionBannerLog.View.STUDIO_VIEW_ARCHIVE;
                        int loggedEpisodeId = activity.getArgs().getEpisodeId();
                        Puree.send(new SubscriptionBannerLog(bannerView));
                        int targetEpisodeId = activity.getArgs().getEpisodeId();
                        // The fallback destination carries no referrer, unlike the subscribe tap,
                        // only the episode id.
                        NavigationParams.LanvaTiaParams destination = new NavigationParams.LanvaTiaParams(null, null, targetEpisodeId, null);
                        NavDestination params = activity.getDestinationFactory().resolve(destination, defaultOptions);
                        ContextUtils.navigator(activity).navigate(params);
                    }
                    break;
                }
            case 6:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        // Builds SelectShareQualityParams with the fixed key share_quality and
                        // navigates with the no-op options.
                        NavigationParams.SelectShareQualityParams destination = new NavigationParams.SelectShareQualityParams("share_quality");
                        NavDestination params = activity.getDestinationFactory().resolve(destination, defaultOptions);
                        ContextUtils.navigator(activity).navigate(params);
                    }
                    break;
                }
            case 7:
                {
                    DordeRaMovieActivity activity = this.activity;
                    if (activity != null) {
                        V3ArchiveDetail.Episode episode = activity.getViewModel().getEpisodeLiveData().getValue();
                        NavigationParams destination;
                        // A loaded episode that allows clipping opens the clip destination at the
                        // current playback point; a null episode or one that cannot clip goes to
                        // LanvaTiaParams with the SPECIAL_CLIP_ARCHIVE referrer instead.
                        if (episode != null && episode.getCanClip()) {
                            String episodeGlobalId = ComposeUtils.buildGlobalId(activity.getArgs().getEpisodeId(), "Episode");
                            com.google.android.exoplayer2.ExoPlayer player = activity.getPlayer();
                            // Without a player the window index falls back to 0.
                            int windowIndex = player != null ? player.getCurrentMediaItemIndex() : 0;
                            long currentPosition = activity.getCurrentPosition();
                            long duration = activity.getDuration();
                            Long startPosition = activity.getCurrentPosition();
                            // The current position is passed both as the position and, boxed, as
                            // the start position.
                            destination = new NavigationParams.ArchiveEpisodeMovieClipParams(episodeGlobalId, windowIndex, currentPosition, duration, startPosition);
                        } else {
                            RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.SPECIAL_CLIP_ARCHIVE;
                            int episodeId = activity.getArgs().getEpisodeId();
                            destination = new NavigationParams.LanvaTiaParams(referrer, null, episodeId, null);
                        }
                        // Both branches resolve with the terminate transition, navigate, then call
                        // terminate(null), so the new destination is opened before this one is
                        // ended; the clip event is sent afterwards in either branch.
                        NavDestination params = activity.getDestinationFactory().resolve(destination, TerminateTransitionConfigurer.INSTANCE);
                        ContextUtils.navigator(activity).navigate(params);
                        ContextUtils.navigator(activity).terminate(null);
                        int episodeId = activity.getArgs().getEpisodeId();
                        activity.getCurrentPosition();
                        ClipTrackingEvent.Screen screen = ClipTrackingEvent.Screen.ARCHIVE;
                        ClipTrackingEvent.Action action = ClipTrackingEvent.Action.TAP_EPISODE_CLIP;
                        Puree.send(new ClipTrackingEvent(screen, action));
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Accepts no variable by id and always returns false; activity and view model are set only
     * through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Sets bit 18, which only the retry-listener step reads, then notifies observers of that
     * property and schedules a rebind.
     */
    @Override
    public final void setActivity(DordeRaMovieActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Bit 19 is in every view-model mask, so the next pass fetches each LiveData from the new view
     * model and re-registers it under its id.
     */
    @Override
    public final void setViewModel(DordeRaMovieViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    /**
     * Each onChange helper below sets the dirty bit equal to its local field id when fieldId is 0
     * and returns true; any other fieldId is ignored and reports no change.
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

    /**
     * hasClip bit 15 reaches the play-button chain, but the value is read only when hasVariants is
     * true, so with hasVariants false a change reruns the chain and playButton stays hidden.
     */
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

    /**
     * isShowed bit 7 is in 0x180680, so a change reruns the refreshing chain and resets the exo
     * and studio player visibilities, but not studioPlayerView2.
     */
    public final boolean onChangeViewModelIsShowed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * isSubscribed bit 6 drives titleText directly through 0x180040 and controls through 0x184040
     * together with hasVariants.
     */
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

    /**
     * isRefreshing bit 9 drives exoPlayerView, studioPlayerView and studioPlayerView2 through the
     * 0x180680 and 0x180600 masks.
     */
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

    /**
     * isCompleted bit 8 reruns the play-button chain under 0x18c100, which updates mLayoutRoot.
     */
    public final boolean onChangeViewModelIsCompleted(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * hasVariants bit 14 appears in the masks for playButton, rewindButton, playerContainer, the
     * adapter view, commentList, chatInput fullscreen, mLayoutRoot and controls.
     */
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

    /**
     * isBroadcastMode bit 10 reaches the player chain, studioPlayerView2 and chatInput.setShared.
     */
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
     * Set on both forwardButton and retryView. K hands this listener out only after assigning a
     * non-null activity to it.
     */
    public static final class RetryClickListener2 implements View.OnClickListener {
        /**
         * Overwritten on each pass that sees bit 18 or 20 with a non-null activity, so the one
         * listener instance follows the latest activity.
         */
        public DordeRaMovieActivity activity;

        @Override
        public final void onClick(View view) {
            // The clicked view is passed through to onClickRetry unchanged.
            activity.onClickRetry(view);
        }
    }
}
