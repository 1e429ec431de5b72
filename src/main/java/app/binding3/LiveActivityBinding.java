/*
 * Binds the live-playback screen's views to a LiveActivity and a LiveViewModel on top of the data
 * binding base class. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then snapshots and clears those flags, reads only the LiveData values
 * whose bits are set, combines them into visibility, focus and listener settings, and pushes them
 * onto the views and the four included layout bindings. Buttons send clicks through
 * IndexedClickListener instances into onItemClick, which logs, navigates or updates view-model
 * state by index. The nested listener classes forward comment sends and retry, stamp and heart
 * taps to the activity.
 */
package app.binding3;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.analytics2.AppUtils;
import app.analytics2.VideoEvent;
import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;
import app.deeplink.NavDestination;
import app.deeplink.NavigationParams;
import app.deeplink.NoOpNavOptionsBuilder;
import app.compat.ContextUtils;
import app.live2.GetEpisodeSurvey;
import app.live2.LiveViewModel;
import app.live2.PostComment;
import app.live2.TerminateEcDestination;
import app.live2.TerminateEcDestinationAlt;
import app.ui.listener.IndexedClickListener;

import com.torvera.android.torvera_tv.core.data.model.LiveEpisode;
import com.torvera.android.torvera_tv.core.data.model.Streaming;
import com.torvera.android.torvera_tv.core.util.log.RecipeLog;
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog;
import com.torvera.android.torvera_tv.core.util.log.SubscriptionBannerLog;
import com.torvera.android.torvera_tv.exoplayer.StudioPlayerView;
import com.torvera.android.torvera_tv.ui.live.LiveActivity;
import com.torvera.android.torvera_tv.ui.live.comment.CommentEditText;
import com.torvera.android.torvera_tv.ui.live.comment.CommentRecyclerView;
import com.torvera.android.torvera_tv.ui.live.ec.LiveEcSpotLightView;
import com.torvera.android.torvera_tv.ui.live.heart.HeartButton;
import com.torvera.android.torvera_tv.ui.live.heart.HeartView;
import com.torvera.puree.Puree;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Implements OnItemClickCallback so that each IndexedClickListener built in the constructor calls
 * onItemClick with its own fixed index.
 */
public final class LiveActivityBinding extends AbstractLiveActivityBinding implements IndexedClickListener.OnItemClickCallback {
  /**
   * Describes the four included layouts; sized 38 to match the slot count given to mapBindings, so
   * array slots 0 to 37 exist.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
  /**
   * Each key maps to a slot index, 26 to 37, in the array that mapBindings fills; the constructor
   * reads its views from that array by index.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * These four listener objects are created lazily in executeBindings and reused on later passes;
   * only their activity field is replaced each time.
   */
  public CommentEditorActionListener commentEditorListener;
  public StampClickListener stampListener;
  public RetryClickListener retryListener;
  public HeartClickListener heartListener;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with the single
   * full-rebind bit 0x2000000. Bits 0x1 to 0x400000 stand for LiveData sources by registration
   * index (bit = 1 << index), 0x800000 for the activity and 0x1000000 for the view model. Higher
   * bits are ORed only into the local copy during executeBindings to record which branch a derived
   * value took.
   */
  public long mDirtyFlags = -1L;
  /**
   * Included binding from slot 24; kept as its own field because the superclass constructor does
   * not receive this slot.
   */
  public final TextBinding chatControl;
  /**
   * Each listener holds the index passed in the constructor, and onItemClick switches on that
   * index; the index, not the field name, decides the action.
   */
  public final IndexedClickListener showEpisodeListener;
  public final IndexedClickListener studioViewListener;
  public final IndexedClickListener specialTimeListener;
  public final IndexedClickListener specialShopListener;
  public final IndexedClickListener recipeListener;
  public final IndexedClickListener shareQualityListener;
  public final IndexedClickListener mainViewListener;
  public final IndexedClickListener finishListener;
  public final IndexedClickListener toggleListener;

  static {
    // Slot 0 is the root layout; the four includes land in slots 22 to 25, which the constructor
    // casts to player-controls, stamp-group, text and button-text bindings in that order.
    String[] layoutNames = {"view_player_top", "view_live_stamp", "view_loading", "view_retry"};
    sIncludes.setIncludes(0, layoutNames, new int[]{22, 23, 24, 25}, new int[]{com.torvera.android.torvera_tv.R.layout.view_player_top, com.torvera.android.torvera_tv.R.layout.view_live_stamp, com.torvera.android.torvera_tv.R.layout.view_loading, com.torvera.android.torvera_tv.R.layout.view_retry});
    // mapBindings looks these keys up while walking the layout and stores each match at the paired
    // slot index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427890, 26);
    sViewsWithIds.put(2131427808, 27);
    sViewsWithIds.put(2131427810, 28);
    sViewsWithIds.put(2131428467, 29);
    sViewsWithIds.put(2131428282, 30);
    sViewsWithIds.put(2131427889, 31);
    sViewsWithIds.put(2131428400, 32);
    sViewsWithIds.put(2131427812, 33);
    sViewsWithIds.put(2131427865, 34);
    sViewsWithIds.put(2131428337, 35);
    sViewsWithIds.put(2131428371, 36);
    sViewsWithIds.put(2131428154, 37);
  }

  /**
   * mapBindings walks the root once and returns a 38-slot array of views and included bindings,
   * which the private constructor then unpacks.
   */
  public LiveActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  // The mapped views have to be handed to the superclass constructor in one call.
  private LiveActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices here must line up with the superclass constructor's parameter order; a wrong
    // index yields a ClassCastException or puts the wrong view behind a field.
    super(bindingComponent, root, (ImageButton) bindings[6], (ImageButton) bindings[14], (ImageButton) bindings[11],
        (HeartButton) bindings[15], (ImageButton) bindings[19], (ImageButton) bindings[12],
        (ConstraintLayout) bindings[5], (FrameLayout) bindings[8], (ConstraintLayout) bindings[17],
        (ConstraintLayout) bindings[4], (CommentEditText) bindings[10], (StyledPlayerView) bindings[1],
        (StudioPlayerView) bindings[2], (Group) bindings[20], (HeartView) bindings[7], (ImageView) bindings[18],
        (ImageView) bindings[13], (CommentRecyclerView) bindings[9], (StudioPlayerView) bindings[3],
        (LinearLayout) bindings[30], (LiveEcSpotLightView) bindings[16], (ConstraintLayout) bindings[21],
        (StampGroupBinding) bindings[23], (PlayerControlsBinding) bindings[22], (ButtonTextBinding) bindings[25]);
    // Clears the tags that inflation left on the mapped views, so they no longer carry the markers
    // mapBindings used to find them.
    popupCloseButton.setTag(null);
    shareQualityButton.setTag(null);
    specialShopButton.setTag(null);
    heartButton.setTag(null);
    retryButtonBinding.button.setTag(null);
    stampButton.setTag(null);
    goodsButton.setTag(null);
    commentFrame.setTag(null);
    spotLightContainer.setTag(null);
    popup.setTag(null);
    commentInput.setTag(null);
    exoPlayerView.setTag(null);
    studioPlayerView.setTag(null);
    posterGroup.setTag(null);
    heartView.setTag(null);
    spotLightImage.setTag(null);
    stampBadge.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 24 can be null, which is why it is checked before it is registered as a contained
    // binding.
    chatControl = (TextBinding) bindings[24];
    if (chatControl != null) {
      setContainedBinding(chatControl);
    }
    commentList.setTag(null);
    studioViewOnly.setTag(null);
    liveEcSpotLightView.setTag(null);
    goodsControls.setTag(null);
    // Each included binding is registered as contained by this one so it is tied to this binding's
    // rebinding.
    androidx.databinding.ViewDataBinding stampBinding = this.stampGroupBinding;
    if (stampBinding != null) {
      setContainedBinding(stampBinding);
    }
    androidx.databinding.ViewDataBinding controlsBinding = this.playerControlsBinding;
    if (controlsBinding != null) {
      setContainedBinding(controlsBinding);
    }
    androidx.databinding.ViewDataBinding retryBinding = this.retryButtonBinding;
    if (retryBinding != null) {
      setContainedBinding(retryBinding);
    }
    // Tags the root with this binding so the binding can be found again from its root view.
    setRootTag(root);
    // Indices 1 to 9 match the cases in onItemClick. The listeners are created before
    // invalidateAll so that the first binding pass can attach them.
    showEpisodeListener = new IndexedClickListener(this, 6);
    studioViewListener = new IndexedClickListener(this, 5);
    specialTimeListener = new IndexedClickListener(this, 4);
    specialShopListener = new IndexedClickListener(this, 8);
    recipeListener = new IndexedClickListener(this, 3);
    shareQualityListener = new IndexedClickListener(this, 9);
    mainViewListener = new IndexedClickListener(this, 2);
    finishListener = new IndexedClickListener(this, 1);
    toggleListener = new IndexedClickListener(this, 7);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  /**
   * Runs one binding pass in stages. Stage one reads each LiveData whose own bit, the activity
   * bit, the view-model bit or the full-rebind bit is set. Each derived boolean then ORs a branch
   * bit into the local dirtyFlags, so later stages fetch only what that branch needs. Last, each
   * result is applied only when its mask matched. Example: onChangeIsPortrait sets 0x80 and
   * portrait is now true, so 0x80000000000000 is added, isLiveStarted is read, and share, heart
   * and stamp-group visibility become its negation.
   */
  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit and causes
    // another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LiveActivity activity = this.mActivity;
    LiveViewModel viewModel = this.mViewModel;
    // Bit 0x8 (isLiveStarted at index 3), activity, view model and full rebind together decide
    // whether the listener objects are refreshed.
    long listenerBits = dirtyFlags & 0x3800008L;
    CommentEditorActionListener editorActionListener;
    RetryClickListener retryClickListener;
    StampClickListener stampClickListener;
    HeartClickListener heartClickListener;
    if (listenerBits != 0L) {
      // The editor and retry listeners depend only on the activity bit or a full rebind, because
      // mask 0x2800000 leaves out the view-model bit. Otherwise they stay null, and they are
      // applied only under that same mask.
      if ((dirtyFlags & 0x2800000L) != 0L && activity != null) {
        editorActionListener = this.commentEditorListener;
        // Reusing the cached instance keeps the same object attached across passes; only its
        // activity reference changes.
        if (editorActionListener == null) {
          editorActionListener = new CommentEditorActionListener();
          this.commentEditorListener = editorActionListener;
        }
        editorActionListener.activity = activity;
        retryClickListener = this.retryListener;
        if (retryClickListener == null) {
          retryClickListener = new RetryClickListener();
          this.retryListener = retryClickListener;
        }
        retryClickListener.activity = activity;
      } else {
        editorActionListener = null;
        retryClickListener = null;
      }
      // With no activity, the stamp and heart listeners stay null, and the later setOnClick calls
      // then clear those buttons' click handlers.
      if (activity != null) {
        stampClickListener = this.stampListener;
        if (stampClickListener == null) {
          stampClickListener = new StampClickListener();
          this.stampListener = stampClickListener;
        }
        stampClickListener.activity = activity;
        heartClickListener = this.heartListener;
        if (heartClickListener == null) {
          heartClickListener = new HeartClickListener();
          this.heartListener = heartClickListener;
        }
        heartClickListener.activity = activity;
      } else {
        heartClickListener = null;
        stampClickListener = null;
      }
    } else {
      heartClickListener = null;
      editorActionListener = null;
      retryClickListener = null;
      stampClickListener = null;
    }
    boolean loading;
    boolean popupVisible;
    boolean retryVisible;
    boolean portrait;
    boolean buttonsFocusable;
    boolean posterVisible;
    boolean onAir;
    boolean portraitForOverlays;
    String title;
    Boolean studioViewEnabled;
    androidx.lifecycle.MutableLiveData<Boolean> studioOnlyData;
    androidx.lifecycle.LiveData<Boolean> portraitData;
    Boolean studioOnly;
    Boolean portraitValue;
    Boolean studioViewButtonVisible;
    Boolean specialTimeButtonVisible;
    Boolean recipeButtonVisible;
    Boolean goodsControlsVisible;
    androidx.lifecycle.MutableLiveData<Boolean> controlsHiddenData;
    Boolean controlsHidden;
    // Stage one runs if any bit other than 0x40, 0x200 and 0x1000 is dirty; when only those three
    // are set, none of these reads happen.
    if ((dirtyFlags & 0x3ffedbfL) != 0L) {
      // 0x3000001 means isLiveStarted changed at index 0, or the view model changed, or a full
      // rebind is pending. The boxed value later goes to setPlayEnabled unchanged, so null stays
      // null.
      if ((dirtyFlags & 0x3000001L) != 0L) {
        if (viewModel != null) {
          controlsHiddenData = viewModel.isLiveStarted();
        } else {
          controlsHiddenData = null;
        }
        // Registering at index 0 routes later changes of this LiveData to onFieldChange case 0;
        // registering null drops any earlier observer at that index.
        updateLiveDataRegistration(0, controlsHiddenData);
        if (controlsHiddenData != null) {
          controlsHidden = controlsHiddenData.getValue();
        } else {
          controlsHidden = null;
        }
      } else {
        controlsHiddenData = null;
        controlsHidden = null;
      }
      // The boxed value is kept as is, so a null reaches setLiked on the player controls as null
      // rather than false.
      if ((dirtyFlags & 0x3000002L) != 0L) {
        androidx.lifecycle.LiveData recipeButtonVisibleData;
        if (viewModel != null) {
          recipeButtonVisibleData = viewModel.getHasRecipeCard();
        } else {
          recipeButtonVisibleData = null;
        }
        updateLiveDataRegistration(1, recipeButtonVisibleData);
        if (recipeButtonVisibleData != null) {
          recipeButtonVisible = (Boolean) recipeButtonVisibleData.getValue();
        } else {
          recipeButtonVisible = null;
        }
      } else {
        recipeButtonVisible = null;
      }
      if ((dirtyFlags & 0x3000004L) != 0L) {
        androidx.lifecycle.MutableLiveData<String> titleData;
        if (viewModel != null) {
          titleData = viewModel.getEpisodeTitle();
        } else {
          titleData = null;
        }
        // The title goes to setLabel only; a missing view model or LiveData yields a null label.
        updateLiveDataRegistration(2, titleData);
        if (titleData != null) {
          title = titleData.getValue();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      // The same isLiveStarted LiveData is also registered at index 3, so its change sets bit 0x8
      // and refreshes focus and listeners apart from the index-0 users.
      if (listenerBits != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> focusHiddenData;
        if (viewModel != null) {
          focusHiddenData = viewModel.isLiveStarted();
        } else {
          focusHiddenData = null;
        }
        updateLiveDataRegistration(3, focusHiddenData);
        // Null or false unboxes to false, so the buttons are focusable and clickable unless
        // isLiveStarted holds true.
        buttonsFocusable = !safeUnbox(focusHiddenData != null ? focusHiddenData.getValue() : null);
      } else {
        buttonsFocusable = false;
      }
      // 0x3000830 covers isOnAir (0x10), isVariantSelectable (0x20) and the index-11 isPortrait
      // (0x800), which are the inputs for the player and studio-only visibility.
      long onAirBits = dirtyFlags & 0x3000830L;
      if (onAirBits != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> onAirData;
        if (viewModel != null) {
          onAirData = viewModel.isOnAir();
        } else {
          onAirData = null;
        }
        updateLiveDataRegistration(4, onAirData);
        onAir = safeUnbox(onAirData != null ? onAirData.getValue() : null);
        if (onAirBits != 0L) {
          // When on air, bit 0x800000000 lets the later isVariantSelectable read decide the main
          // players; off air, 0x400000000 is set instead and they stay hidden.
          if (onAir) {
            dirtyFlags |= 0x800000000L;
          } else {
            dirtyFlags |= 0x400000000L;
          }
        }
        // When isOnAir or isVariantSelectable changed, bit 0x80000000000 lets the studio-only view
        // follow isVariantSelectable while on air.
        if ((dirtyFlags & 0x3000030L) != 0L) {
          if (onAir) {
            dirtyFlags |= 0x80000000000L;
          } else {
            dirtyFlags |= 0x40000000000L;
          }
        }
      } else {
        onAir = false;
      }
      // Read here for setShared. The on-air branch stage fetches it again under the same
      // registration index 5.
      if ((dirtyFlags & 0x3000020L) != 0L) {
        if (viewModel != null) {
          studioOnlyData = viewModel.isVariantSelectable();
        } else {
          studioOnlyData = null;
        }
        updateLiveDataRegistration(5, studioOnlyData);
        if (studioOnlyData != null) {
          studioOnly = studioOnlyData.getValue();
        } else {
          studioOnly = null;
        }
      } else {
        studioOnlyData = null;
        studioOnly = null;
      }
      // 0x3340481 groups every output that depends on isPortrait: its own bit plus
      // getHasRestriction, isLiveStarted at index 0, isMuted, isSponsored and isChatEnabled.
      if ((dirtyFlags & 0x3340481L) != 0L) {
        if (viewModel != null) {
          portraitData = viewModel.isPortrait();
        } else {
          portraitData = null;
        }
        updateLiveDataRegistration(7, portraitData);
        if (portraitData != null) {
          portraitValue = portraitData.getValue();
        } else {
          portraitValue = null;
        }
        if ((dirtyFlags & 0x3300481L) != 0L) {
          // Null unboxes to false, so an unknown orientation hides every portrait-only view.
          portrait = safeUnbox(portraitValue);
          // Portrait branch bits: 0x80000000 enables the getHasRestriction read, 0x2000000000000
          // the isSponsored read and 0x80000000000000 the isLiveStarted read. The matching
          // landscape bits trigger no read and leave those values false.
          if ((dirtyFlags & 0x3000481L) != 0L) {
            if (portrait) {
              dirtyFlags |= 0x80000000L;
            } else {
              dirtyFlags |= 0x40000000L;
            }
          }
          if ((dirtyFlags & 0x3300081L) != 0L) {
            if (portrait) {
              dirtyFlags |= 0x2000000000000L;
            } else {
              dirtyFlags |= 0x1000000000000L;
            }
          }
          if ((dirtyFlags & 0x3000081L) != 0L) {
            if (portrait) {
              dirtyFlags |= 0x80000000000000L;
            } else {
              dirtyFlags |= 0x40000000000000L;
            }
          }
        } else {
          portrait = false;
        }
        // A second copy of the portrait flag gates the overlay chain (getHasRestriction, then
        // isMuted, then isLiveStarted) that ends at the spotlight views; 0x8000000000000 is the
        // bit that starts it.
        long overlayBits = dirtyFlags & 0x3040481L;
        if (overlayBits != 0L) {
          portraitForOverlays = safeUnbox(portraitValue);
          if (overlayBits != 0L) {
            if (portraitForOverlays) {
              dirtyFlags |= 0x8000000000000L;
            } else {
              dirtyFlags |= 0x4000000000000L;
            }
          }
        } else {
          portraitForOverlays = false;
        }
      } else {
        portraitValue = null;
        portraitData = null;
        portrait = false;
        portraitForOverlays = false;
      }
      // Loading drives chatControl visibility; null counts as not loading.
      if ((dirtyFlags & 0x3000100L) != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> loadingData;
        if (viewModel != null) {
          loadingData = viewModel.isLoading();
        } else {
          loadingData = null;
        }
        updateLiveDataRegistration(8, loadingData);
        loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
      } else {
        loading = false;
      }
      // Covers isReviewPending and isPortrait. A true value sets 0x8000000 so that isPortrait is
      // fetched for the popup's second condition.
      long popupBits = dirtyFlags & 0x3002080L;
      if (popupBits != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> popupVisibleData;
        if (viewModel != null) {
          popupVisibleData = viewModel.isReviewPending();
        } else {
          popupVisibleData = null;
        }
        updateLiveDataRegistration(13, popupVisibleData);
        popupVisible = safeUnbox(popupVisibleData != null ? popupVisibleData.getValue() : null);
        if (popupBits != 0L) {
          if (popupVisible) {
            dirtyFlags |= 0x8000000L;
          } else {
            dirtyFlags |= 0x4000000L;
          }
        }
      } else {
        popupVisible = false;
      }
      // Poster group visibility follows isEpisodeSet directly; null counts as hidden.
      if ((dirtyFlags & 0x3004000L) != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> posterVisibleData;
        if (viewModel != null) {
          posterVisibleData = viewModel.isEpisodeSet();
        } else {
          posterVisibleData = null;
        }
        updateLiveDataRegistration(14, posterVisibleData);
        posterVisible = safeUnbox(posterVisibleData != null ? posterVisibleData.getValue() : null);
      } else {
        posterVisible = false;
      }
      // Passed boxed to setMuted on the player controls, so null is not turned into false.
      if ((dirtyFlags & 0x3008000L) != 0L) {
        androidx.lifecycle.LiveData specialTimeButtonVisibleData;
        if (viewModel != null) {
          specialTimeButtonVisibleData = viewModel.isSurveyVisible();
        } else {
          specialTimeButtonVisibleData = null;
        }
        updateLiveDataRegistration(15, specialTimeButtonVisibleData);
        if (specialTimeButtonVisibleData != null) {
          specialTimeButtonVisible = (Boolean) specialTimeButtonVisibleData.getValue();
        } else {
          specialTimeButtonVisible = null;
        }
      } else {
        specialTimeButtonVisible = null;
      }
      if ((dirtyFlags & 0x3010000L) != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> retryVisibleData;
        if (viewModel != null) {
          retryVisibleData = viewModel.isReplayAvailable();
        } else {
          retryVisibleData = null;
        }
        updateLiveDataRegistration(16, retryVisibleData);
        retryVisible = safeUnbox(retryVisibleData != null ? retryVisibleData.getValue() : null);
      } else {
        retryVisible = false;
      }
      // getHasVariants is registered twice, at 17 for setRewindEnabled and at 22 for
      // setPauseVisible, so each output reacts to its own bit.
      if ((dirtyFlags & 0x3020000L) != 0L) {
        androidx.lifecycle.LiveData<Boolean> studioViewEnabledData;
        if (viewModel != null) {
          studioViewEnabledData = viewModel.getHasVariants();
        } else {
          studioViewEnabledData = null;
        }
        updateLiveDataRegistration(17, studioViewEnabledData);
        if (studioViewEnabledData != null) {
          studioViewEnabled = studioViewEnabledData.getValue();
        } else {
          studioViewEnabled = null;
        }
      } else {
        studioViewEnabled = null;
      }
      // isSurveyOpen drives goodsControls; onItemClick case 6 sets it to true.
      if ((dirtyFlags & 0x3080000L) != 0L) {
        androidx.lifecycle.MutableLiveData<Boolean> goodsControlsVisibleData;
        if (viewModel != null) {
          goodsControlsVisibleData = viewModel.isSurveyOpen();
        } else {
          goodsControlsVisibleData = null;
        }
        updateLiveDataRegistration(19, goodsControlsVisibleData);
        if (goodsControlsVisibleData != null) {
          goodsControlsVisible = goodsControlsVisibleData.getValue();
        } else {
          goodsControlsVisible = null;
        }
      } else {
        goodsControlsVisible = null;
      }
      if ((dirtyFlags & 0x3400000L) != 0L) {
        androidx.lifecycle.LiveData studioViewButtonVisibleData;
        if (viewModel != null) {
          studioViewButtonVisibleData = viewModel.getHasVariants();
        } else {
          studioViewButtonVisibleData = null;
        }
        updateLiveDataRegistration(22, studioViewButtonVisibleData);
        if (studioViewButtonVisibleData != null) {
          studioViewButtonVisible = (Boolean) studioViewButtonVisibleData.getValue();
        } else {
          studioViewButtonVisible = null;
        }
      } else {
        studioViewButtonVisible = null;
      }
    } else {
      // Nothing in stage one was dirty: every value defaults to false or null, and the apply stage
      // uses each one only where its own mask matched.
      buttonsFocusable = false;
      goodsControlsVisible = null;
      specialTimeButtonVisible = null;
      studioViewButtonVisible = null;
      studioViewEnabled = null;
      posterVisible = false;
      title = null;
      recipeButtonVisible = null;
      controlsHiddenData = null;
      studioOnly = null;
      portraitData = null;
      portraitValue = null;
      controlsHidden = null;
      portraitForOverlays = false;
      loading = false;
      studioOnlyData = null;
      popupVisible = false;
      onAir = false;
      retryVisible = false;
      portrait = false;
    }
    boolean controlsVisible;
    // Reached only on the portrait branch. Controls count as visible while isLiveStarted is not
    // true.
    if ((dirtyFlags & 0x80000000000000L) != 0L) {
      if (viewModel != null) {
        controlsHiddenData = viewModel.isLiveStarted();
      }
      updateLiveDataRegistration(0, controlsHiddenData);
      if (controlsHiddenData != null) {
        controlsHidden = controlsHiddenData.getValue();
      }
      controlsVisible = !safeUnbox(controlsHidden);
    } else {
      controlsVisible = false;
    }
    boolean showMainPlayers;
    boolean showStudioOnly;
    // Either on-air branch bit triggers one isVariantSelectable read, which serves both the
    // studio-only view and the main-player choice.
    if ((dirtyFlags & 0x80800000000L) != 0L) {
      if (viewModel != null) {
        studioOnlyData = viewModel.isVariantSelectable();
      }
      updateLiveDataRegistration(5, studioOnlyData);
      if (studioOnlyData != null) {
        studioOnly = studioOnlyData.getValue();
      }
      if ((dirtyFlags & 0x80000000000L) != 0L) {
        showStudioOnly = safeUnbox(studioOnly);
      } else {
        showStudioOnly = false;
      }
      if ((dirtyFlags & 0x800000000L) != 0L) {
        showMainPlayers = !safeUnbox(studioOnly);
      } else {
        showMainPlayers = false;
      }
    } else {
      showStudioOnly = false;
      showMainPlayers = false;
    }
    // The popup flag is true, so isPortrait is fetched to limit the popup to portrait. The overlay
    // branch bit is also refreshed from this value.
    if ((dirtyFlags & 0x8000000L) != 0L) {
      if (viewModel != null) {
        portraitData = viewModel.isPortrait();
      }
      updateLiveDataRegistration(7, portraitData);
      if (portraitData != null) {
        portraitValue = portraitData.getValue();
      }
      portraitForOverlays = safeUnbox(portraitValue);
      if ((dirtyFlags & 0x3040481L) != 0L) {
        if (portraitForOverlays) {
          dirtyFlags |= 0x8000000000000L;
        } else {
          dirtyFlags |= 0x4000000000000L;
        }
      }
    }
    Boolean hasSpecialShopValue;
    boolean specialShopShown;
    androidx.lifecycle.LiveData hasSpecialShopData;
    // Portrait branch taken: getHasRestriction decides whether the special-shop button may show.
    if ((dirtyFlags & 0x80000000L) != 0L) {
      if (viewModel != null) {
        hasSpecialShopData = viewModel.getHasRestriction();
      } else {
        hasSpecialShopData = null;
      }
      updateLiveDataRegistration(10, hasSpecialShopData);
      if (hasSpecialShopData != null) {
        hasSpecialShopValue = (Boolean) hasSpecialShopData.getValue();
      } else {
        hasSpecialShopValue = null;
      }
      specialShopShown = safeUnbox(hasSpecialShopValue);
    } else {
      hasSpecialShopData = null;
      hasSpecialShopValue = null;
      specialShopShown = false;
    }
    boolean stampShown;
    // Portrait branch taken: isSponsored decides whether the stamp button and badge may show.
    if ((dirtyFlags & 0x2000000000000L) != 0L) {
      androidx.lifecycle.LiveData hasStampData;
      if (viewModel != null) {
        hasStampData = viewModel.isSponsored();
      } else {
        hasStampData = null;
      }
      updateLiveDataRegistration(20, hasStampData);
      stampShown = safeUnbox(hasStampData != null ? (Boolean) hasStampData.getValue() : null);
    } else {
      stampShown = false;
    }
    // The popup panel shows only when isReviewPending and portrait are both true. Example:
    // isReviewPending true in landscape gives false.
    boolean popupPanelVisible = (dirtyFlags & 0x3002080L) != 0L && popupVisible ? portraitForOverlays : false;
    // Forced off outside portrait; the result then sets 0x200000000 (true) or 0x100000000 (false).
    // The first of these triggers the later controlsVisible recompute.
    long specialShopBits = dirtyFlags & 0x3000481L;
    if (specialShopBits != 0L) {
      if (!portrait) {
        specialShopShown = false;
      }
      if (specialShopBits != 0L) {
        dirtyFlags |= specialShopShown ? 8589934592L : 4294967296L;
      }
    } else {
      specialShopShown = false;
    }
    long playerBits = dirtyFlags & 0x3000830L;
    // Off air, the main players are forced hidden. A true result sets 0x800000000000 and
    // 0x2000000000 so the index-11 isPortrait is read; false sets the 0x400000000000 and
    // 0x1000000000 pair.
    if (playerBits != 0L) {
      if (!onAir) {
        showMainPlayers = false;
      }
      if (playerBits != 0L) {
        if (showMainPlayers) {
          dirtyFlags |= 0x802000000000L;
        } else {
          dirtyFlags |= 0x401000000000L;
        }
      }
    } else {
      showMainPlayers = false;
    }
    // The studio-only view shows only when its inputs were dirty and the episode is on air.
    if ((dirtyFlags & 0x3000030L) == 0L || !onAir) {
      showStudioOnly = false;
    }
    // Forced off outside portrait. True sets 0x8000000000, which recomputes controls for the stamp
    // button, and 0x20000000000, which reads isChatEnabled for the badge.
    if ((dirtyFlags & 0x3300081L) != 0L) {
      if (!portrait) {
        stampShown = false;
      }
      if ((dirtyFlags & 0x3100081L) != 0L) {
        dirtyFlags |= stampShown ? 549755813888L : 274877906944L;
      }
      if ((dirtyFlags & 0x3300081L) != 0L) {
        if (stampShown) {
          dirtyFlags |= 0x20000000000L;
        } else {
          dirtyFlags |= 0x10000000000L;
        }
      }
    } else {
      stampShown = false;
    }
    boolean portraitControlsVisible;
    // Share, heart and stamp-group visibility requires portrait and isLiveStarted not true.
    // Example: portrait true with isLiveStarted false or null gives true.
    if ((dirtyFlags & 0x3000081L) != 0L && portrait) {
      portraitControlsVisible = controlsVisible;
    } else {
      portraitControlsVisible = false;
    }
    // Special-shop or stamp branch true: controlsVisible is recomputed from isLiveStarted, because
    // the portrait-branch read may not have run in this pass.
    if ((dirtyFlags & 0x8200000000L) != 0L) {
      if (viewModel != null) {
        controlsHiddenData = viewModel.isLiveStarted();
      }
      updateLiveDataRegistration(0, controlsHiddenData);
      if (controlsHiddenData != null) {
        controlsHidden = controlsHiddenData.getValue();
      }
      controlsVisible = !safeUnbox(controlsHidden);
    }
    boolean specialShopInPortrait;
    // Overlay chain, step one: getHasRestriction is read again at index 10. If no LiveData is
    // available, the boxed value from the special-shop read is used.
    if ((dirtyFlags & 0x8000000000000L) != 0L) {
      if (viewModel != null) {
        hasSpecialShopData = viewModel.getHasRestriction();
      }
      updateLiveDataRegistration(10, hasSpecialShopData);
      specialShopInPortrait = safeUnbox(hasSpecialShopData != null ? (Boolean) hasSpecialShopData.getValue() : hasSpecialShopValue);
    } else {
      specialShopInPortrait = false;
    }
    boolean showStudioPlayer;
    boolean showMainPlayer;
    // Main players allowed: the isPortrait registered at index 11 shows exoPlayerView when true
    // and studioPlayerView when false.
    if ((dirtyFlags & 0x802000000000L) != 0L) {
      androidx.lifecycle.LiveData mainViewSelectedData;
      if (viewModel != null) {
        mainViewSelectedData = viewModel.isPortrait();
      } else {
        mainViewSelectedData = null;
      }
      updateLiveDataRegistration(11, mainViewSelectedData);
      Boolean mainViewSelected;
      if (mainViewSelectedData != null) {
        mainViewSelected = (Boolean) mainViewSelectedData.getValue();
      } else {
        mainViewSelected = null;
      }
      if ((dirtyFlags & 0x800000000000L) != 0L) {
        showMainPlayer = safeUnbox(mainViewSelected);
      } else {
        showMainPlayer = false;
      }
      if ((dirtyFlags & 0x2000000000L) != 0L) {
        showStudioPlayer = !safeUnbox(mainViewSelected);
      } else {
        showStudioPlayer = false;
      }
    } else {
      showStudioPlayer = false;
      showMainPlayer = false;
    }
    boolean stampBadgeVisible;
    // Stamp branch true: isChatEnabled decides the badge.
    if ((dirtyFlags & 0x20000000000L) != 0L) {
      androidx.lifecycle.MutableLiveData<Boolean> stampBadgeVisibleData;
      if (viewModel != null) {
        stampBadgeVisibleData = viewModel.isChatEnabled();
      } else {
        stampBadgeVisibleData = null;
      }
      updateLiveDataRegistration(21, stampBadgeVisibleData);
      stampBadgeVisible = safeUnbox(stampBadgeVisibleData != null ? stampBadgeVisibleData.getValue() : null);
    } else {
      stampBadgeVisible = false;
    }
    // Special-shop button: portrait, getHasRestriction true and isLiveStarted not true.
    boolean specialShopButtonVisible = (dirtyFlags & 0x3000481L) != 0L && specialShopShown ? controlsVisible : false;
    // Both players stay hidden unless on air and not variant-selectable. Example: on air,
    // isVariantSelectable false and index-11 isPortrait false makes studioPlayerView visible and
    // exoPlayerView hidden.
    if ((dirtyFlags & 0x3000830L) != 0L) {
      if (!showMainPlayers) {
        showStudioPlayer = false;
      }
      if (!showMainPlayers) {
        showMainPlayer = false;
      }
    } else {
      showStudioPlayer = false;
      showMainPlayer = false;
    }
    // Stamp button: portrait, isSponsored true and isLiveStarted not true.
    boolean stampButtonVisible = (dirtyFlags & 0x3100081L) != 0L && stampShown ? controlsVisible : false;
    long stampBadgeBits = dirtyFlags & 0x3300081L;
    // The badge needs the stamp flag. True sets 0x200000000000, which triggers one more
    // isLiveStarted read for the badge.
    if (stampBadgeBits != 0L) {
      if (!stampShown) {
        stampBadgeVisible = false;
      }
      if (stampBadgeBits != 0L) {
        if (stampBadgeVisible) {
          dirtyFlags |= 0x200000000000L;
        } else {
          dirtyFlags |= 0x100000000000L;
        }
      }
    } else {
      stampBadgeVisible = false;
    }
    // Overlay chain, step two: getHasRestriction counts only in portrait. True sets 0x20000000 so
    // that isMuted is read.
    long specialShopPortraitBits = dirtyFlags & 0x3040481L;
    if (specialShopPortraitBits != 0L) {
      if (!portraitForOverlays) {
        specialShopInPortrait = false;
      }
      if (specialShopPortraitBits != 0L) {
        if (specialShopInPortrait) {
          dirtyFlags |= 0x20000000L;
        } else {
          dirtyFlags |= 0x10000000L;
        }
      }
    } else {
      specialShopInPortrait = false;
    }
    // Badge branch true: controlsVisible is recomputed from isLiveStarted for the badge.
    if ((dirtyFlags & 0x200000000000L) != 0L) {
      if (viewModel != null) {
        controlsHiddenData = viewModel.isLiveStarted();
      }
      updateLiveDataRegistration(0, controlsHiddenData);
      if (controlsHiddenData != null) {
        controlsHidden = controlsHiddenData.getValue();
      }
      controlsVisible = !safeUnbox(controlsHidden);
    }
    boolean spotLightVisible;
    // isMuted gates the spotlight. onItemClick case 8 sets it to false, which hides the spotlight
    // views on the next pass.
    if ((dirtyFlags & 0x20000000L) != 0L) {
      androidx.lifecycle.MutableLiveData<Boolean> spotLightVisibleData;
      if (viewModel != null) {
        spotLightVisibleData = viewModel.isMuted();
      } else {
        spotLightVisibleData = null;
      }
      updateLiveDataRegistration(18, spotLightVisibleData);
      spotLightVisible = safeUnbox(spotLightVisibleData != null ? spotLightVisibleData.getValue() : null);
    } else {
      spotLightVisible = false;
    }
    // The spotlight needs the whole chain. True sets 0x20000000000000 for the final isLiveStarted
    // read.
    long spotLightBits = dirtyFlags & 0x3040481L;
    if (spotLightBits != 0L) {
      if (!specialShopInPortrait) {
        spotLightVisible = false;
      }
      if (spotLightBits != 0L) {
        if (spotLightVisible) {
          dirtyFlags |= 0x20000000000000L;
        } else {
          dirtyFlags |= 0x10000000000000L;
        }
      }
    } else {
      spotLightVisible = false;
    }
    long stampBadgeMask = dirtyFlags & 0x3300081L;
    // The mask has its top bit clear, so it is never negative and this yields only 0 or 1.
    int stampBadgeChanged = stampBadgeMask < 0L ? -1 : stampBadgeMask == 0L ? 0 : 1;
    // controlsVisible is reused as the stamp badge's visibility, so this overwrite must stay after
    // the special-shop, stamp-button and portrait-controls values have copied it. Example:
    // portrait, isSponsored and isChatEnabled true with isLiveStarted false keeps it true.
    if (stampBadgeChanged == 0 || !stampBadgeVisible) {
      controlsVisible = false;
    }
    boolean spotLightShown;
    if ((dirtyFlags & 0x20000000000000L) != 0L) {
      if (viewModel != null) {
        controlsHiddenData = viewModel.isLiveStarted();
      }
      updateLiveDataRegistration(0, controlsHiddenData);
      if (controlsHiddenData != null) {
        controlsHidden = controlsHiddenData.getValue();
      }
      // The spotlight is hidden once isLiveStarted holds true.
      spotLightShown = !safeUnbox(controlsHidden);
    } else {
      spotLightShown = false;
    }
    long spotLightMask = dirtyFlags & 0x3040481L;
    // The spotlight views show only when portrait, getHasRestriction and isMuted are all true and
    // isLiveStarted is not.
    if (spotLightMask == 0L || !spotLightVisible) {
      spotLightShown = false;
    }
    // Full-rebind bit only: one-time wiring of listeners and fixed texts, done on the first pass
    // and after each invalidateAll.
    if ((dirtyFlags & 0x2000000L) != 0L) {
      popupCloseButton.setOnClickListener(toggleListener);
      goodsButton.setOnClickListener(showEpisodeListener);
      chatControl.setText(getRoot().getResources().getString(com.torvera.android.torvera_tv.R.string.now_loading));
      // Indices 1 to 5 reach onItemClick through these player-control slots: finish, main view,
      // recipe, special time and studio view.
      playerControlsBinding.setChapterInfo(finishListener);
      playerControlsBinding.setPlaybackInfo(mainViewListener);
      playerControlsBinding.setSeekInfo(recipeListener);
      playerControlsBinding.setTrackInfo(specialTimeListener);
      playerControlsBinding.setVolumeInfo(studioViewListener);
      playerControlsBinding.setBookmarked(Boolean.TRUE);
      playerControlsBinding.setCaptionsOn(Boolean.FALSE);
      ButtonTextBinding retryBinding = this.retryButtonBinding;
      retryBinding.setText(getRoot().getResources().getString(com.torvera.android.torvera_tv.R.string.retry));
    }
    // Focusability and clickability both follow buttonsFocusable. setOnClick also attaches the
    // share-quality and special-shop listeners, for indices 9 and 8.
    if ((0x3000008L & dirtyFlags) != 0L) {
      shareQualityButton.setFocusable(buttonsFocusable);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(shareQualityButton, shareQualityListener, buttonsFocusable);
      specialShopButton.setFocusable(buttonsFocusable);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(specialShopButton, specialShopListener, buttonsFocusable);
      heartButton.setFocusable(buttonsFocusable);
      stampButton.setFocusable(buttonsFocusable);
    }
    // These three views use portrait and not live-started.
    if ((dirtyFlags & 0x3000081L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(shareQualityButton, portraitControlsVisible);
      app.ui.ViewBindingsKt.setVisibleIfTrue(heartButton, portraitControlsVisible);
      app.ui.ViewBindingsKt.setVisibleIfTrue(stampGroupBinding.getRoot(), portraitControlsVisible);
    }
    if ((dirtyFlags & 0x3000481L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(specialShopButton, specialShopButtonVisible);
    }
    // The heart and stamp listeners are reapplied with the same clickable flag when the listeners
    // or index-3 isLiveStarted changed; a null listener clears the handler.
    if ((0x3800008L & dirtyFlags) != 0L) {
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(heartButton, heartClickListener, buttonsFocusable);
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(stampButton, stampClickListener, buttonsFocusable);
    }
    // The retry listener is set directly on the included button and also as that binding's
    // click-listener variable.
    if ((0x2800000L & dirtyFlags) != 0L) {
      retryButtonBinding.button.setOnClickListener(retryClickListener);
      commentInput.setOnEditorActionListener(editorActionListener);
      this.retryButtonBinding.setClickListener(retryClickListener);
    }
    if ((dirtyFlags & 0x3100081L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(stampButton, stampButtonVisible);
    }
    // The comment views follow portrait. setFullscreen receives the boxed value, so a null
    // isPortrait passes through as null.
    if ((0x3000080L & dirtyFlags) != 0L) {
      app.ui.ViewBindingsKt.setVisibleOrInvisible(commentFrame, portrait);
      app.ui.ViewBindingsKt.setVisibleIfTrue(commentInput, portrait);
      app.ui.ViewBindingsKt.setVisibleIfTrue(heartView, portrait);
      app.ui.ViewBindingsKt.setVisibleOrInvisible(commentList, portrait);
      playerControlsBinding.setFullscreen(portraitValue);
    }
    // Uses the spotlight mask kept before the apply stage, so these three views are touched only
    // when the overlay chain was dirty.
    if (spotLightMask != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(spotLightContainer, spotLightShown);
      app.ui.ViewBindingsKt.setVisibleIfTrue(spotLightImage, spotLightShown);
      app.ui.ViewBindingsKt.setVisibleIfTrue(liveEcSpotLightView, spotLightShown);
    }
    if ((dirtyFlags & 0x3002080L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(popup, popupPanelVisible);
    }
    // Players are updated when onAir, isVariantSelectable or the index-11 isPortrait changed, or
    // on a full rebind.
    if ((dirtyFlags & 0x3000830L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(exoPlayerView, showMainPlayer);
      app.ui.ViewBindingsKt.setVisibleIfTrue(studioPlayerView, showStudioPlayer);
    }
    if ((dirtyFlags & 0x3004000L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(posterGroup, posterVisible);
    }
    // Uses the 0-or-1 result computed earlier rather than testing the mask again.
    if (stampBadgeChanged != 0) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(stampBadge, controlsVisible);
    }
    if ((dirtyFlags & 0x3000100L) != 0L) {
      chatControl.setVisible(loading);
    }
    if ((dirtyFlags & 0x3000030L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(studioViewOnly, showStudioOnly);
    }
    if ((dirtyFlags & 0x3080000L) != 0L) {
      app.ui.ViewBindingsKt.setVisibleIfTrue(goodsControls, goodsControlsVisible);
    }
    // These player-control variables receive boxed LiveData values unchanged; a null value passes
    // through instead of becoming false.
    if ((dirtyFlags & 0x3000002L) != 0L) {
      playerControlsBinding.setLiked(recipeButtonVisible);
    }
    if ((dirtyFlags & 0x3008000L) != 0L) {
      playerControlsBinding.setMuted(specialTimeButtonVisible);
    }
    if ((dirtyFlags & 0x3400000L) != 0L) {
      playerControlsBinding.setPauseVisible(studioViewButtonVisible);
    }
    if ((dirtyFlags & 0x3000001L) != 0L) {
      playerControlsBinding.setPlayEnabled(controlsHidden);
    }
    if ((dirtyFlags & 0x3020000L) != 0L) {
      playerControlsBinding.setRewindEnabled(studioViewEnabled);
    }
    if ((dirtyFlags & 0x3000020L) != 0L) {
      playerControlsBinding.setShared(studioOnly);
    }
    if ((dirtyFlags & 0x3000004L) != 0L) {
      playerControlsBinding.setLabel(title);
    }
    if ((dirtyFlags & 0x3010000L) != 0L) {
      this.retryButtonBinding.setVisible(retryVisible);
    }
    // Each included binding is flushed after its variables were set above, so it updates in this
    // same pass.
    executeBindingsOn(playerControlsBinding);
    executeBindingsOn(stampGroupBinding);
    executeBindingsOn(chatControl);
    executeBindingsOn(this.retryButtonBinding);
  }

  /**
   * True if this binding or any of the four includes has work pending. The own flags are read
   * under the same lock the setters and change handlers use.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (playerControlsBinding.hasPendingBindings()) {
      return true;
    }
    if (stampGroupBinding.hasPendingBindings()) {
      return true;
    }
    if (chatControl.hasPendingBindings()) {
      return true;
    }
    if (retryButtonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Resets to the single full-rebind bit 0x2000000, which every stage-one mask includes, so the
   * next pass recomputes everything and repeats the one-time wiring. The includes are invalidated
   * as well.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 33554432L;
    }
    playerControlsBinding.invalidateAll();
    stampGroupBinding.invalidateAll();
    chatControl.invalidateAll();
    retryButtonBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Dispatches a LiveData change by registration index. Each handler sets bit 1 << localFieldId
   * (for example, index 7 sets 0x80 and index 22 sets 0x400000) and returns true only for fieldId
   * 0. Unknown indices return false and mark nothing.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    switch (localFieldId) {
      case 0:
        return onChangeIsControlsHidden(fieldId);
      case 1:
        return onChangeIsRecipeButtonVisible(fieldId);
      case 2:
        return onChangeTitle(fieldId);
      case 3:
        return onChangeButtonsFocusable(fieldId);
      case 4:
        return onChangeIsOnAir(fieldId);
      case 5:
        return onChangeIsStudioOnly(fieldId);
      case 6:
        return onChangePlayerControls(fieldId);
      case 7:
        return onChangeIsPortrait(fieldId);
      case 8:
        return onChangeIsLoading(fieldId);
      case 9:
        return onChangeRetryBinding(fieldId);
      case 10:
        return onChangeHasSpecialShop(fieldId);
      case 11:
        return onChangeIsMainViewSelected(fieldId);
      case 12:
        return onChangeLiveStamp(fieldId);
      case 13:
        return onChangeIsPopupVisible(fieldId);
      case 14:
        return onChangeIsPosterVisible(fieldId);
      case 15:
        return onChangeIsSpecialTimeButtonVisible(fieldId);
      case 16:
        return onChangeIsRetryVisible(fieldId);
      case 17:
        return onChangeIsStudioViewEnabled(fieldId);
      case 18:
        return onChangeIsSpotLightVisible(fieldId);
      case 19:
        return onChangeIsGoodsControlsVisible(fieldId);
      case 20:
        return onChangeHasStamp(fieldId);
      case 21:
        return onChangeIsStampBadgeVisible(fieldId);
      // Index 22, the second getHasVariants registration, is handled inline by the same rule.
      case 22:
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x400000L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  /**
   * The owner is passed to every include so their LiveData observers follow the same lifecycle as
   * this binding.
   */
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    playerControlsBinding.setLifecycleOwner(lifecycleOwner);
    stampGroupBinding.setLifecycleOwner(lifecycleOwner);
    chatControl.setLifecycleOwner(lifecycleOwner);
    retryButtonBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Handles the nine indexed listeners; each case does nothing when no activity is set. Several
   * cases log a VideoEvent through Puree before or after acting.
   */
  @Override
  public final void onItemClick(int sourceId) {
    NoOpNavOptionsBuilder noOpOptions = NoOpNavOptionsBuilder.INSTANCE;
    Streaming streaming = null;
    switch (sourceId) {
      // Index 1 comes from the player controls' chapter slot and closes the screen.
      case 1:
        {
          Activity activity = this.mActivity;
          if (activity != null) {
            activity.finish();
          }
          break;
        }
      // Index 2, from the playback slot, leaves studio mode before logging the tap.
      case 2:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            activity.setStudioMode(false);
            long position = activity.getCurrentTime();
            activity.getEpisodeId();
            VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.TAP_MAIN_VIEW;
            long positionSeconds = position / 1000;
            Puree.send(new VideoEvent(action));
          }
          break;
        }
      // Recipe navigation: the destination is resolved from the episode id with the LIVE referrer,
      // then opened by the activity's navigator.
      case 3:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            long position = activity.getCurrentTime();
            activity.getEpisodeId();
            VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.TAP_RECIPE_BUTTON;
            long positionSeconds = position / 1000;
            Puree.send(new VideoEvent(action));
            int episodeId = activity.getEpisodeId();
            RecipeLog.Referrer referrer = RecipeLog.Referrer.LIVE;
            NavigationParams.EpisodeRecipesParams params = new NavigationParams.EpisodeRecipesParams(episodeId, referrer);
            NavDestination destination = activity.getDestinationFactory().resolve(params, TerminateEcDestinationAlt.INSTANCE);
            ContextUtils.navigator(activity).navigate(destination);
          }
          break;
        }
      // Special-time tap: logged, then navigates with the special-time referrer and the episode
      // id.
      case 4:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            long position = activity.getCurrentTime();
            activity.getEpisodeId();
            VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.TAP_GOLD_MEMBERSHIP_SPECIAL_TIME;
            long positionSeconds = position / 1000;
            Puree.send(new VideoEvent(action));
            RegisterSubscriptionLog.Referrer referrer = RegisterSubscriptionLog.Referrer.LIVE_SPECIAL_TIME_BUTTON;
            int episodeId = activity.getEpisodeId();
            NavigationParams.LanvaTiaParams params = new NavigationParams.LanvaTiaParams(referrer, null, episodeId, null);
            NavDestination destination = activity.getDestinationFactory().resolve(params, noOpOptions);
            ContextUtils.navigator(activity).navigate(destination);
          }
          break;
        }
      // Studio view: enters studio mode only when the current episode has studio-view streaming.
      // Otherwise it logs a subscription-banner view and navigates with the episode id.
      // TAP_STUDIO_VIEW is logged in both paths.
      case 5:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            LiveEpisode.Episode episode = activity.getViewModel().getEpisodeLiveData().getValue();
            // streaming is never assigned, so a missing episode also takes the subscription path.
            if ((episode != null ? episode.getStudioViewStreaming() : streaming) != null) {
              activity.setStudioMode(true);
            } else {
              SubscriptionBannerLog.View view = SubscriptionBannerLog.View.STUDIO_VIEW_LIVE;
              activity.getEpisodeId();
              Puree.send(new SubscriptionBannerLog(view));
              int episodeId = activity.getEpisodeId();
              NavigationParams.LanvaTiaParams params = new NavigationParams.LanvaTiaParams(null, null, episodeId, null);
              NavDestination destination = activity.getDestinationFactory().resolve(params, noOpOptions);
              ContextUtils.navigator(activity).navigate(destination);
            }
            long position = activity.getCurrentTime();
            activity.getEpisodeId();
            VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.TAP_STUDIO_VIEW;
            long positionSeconds = position / 1000;
            Puree.send(new VideoEvent(action));
          }
          break;
        }
      // Opens the survey. Setting isSurveyOpen shows goodsControls on the next pass, and
      // GetEpisodeSurvey runs in the view model's scope, so it ends with the view model. Without a
      // current episode nothing happens.
      case 6:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            LiveViewModel viewModel = activity.getViewModel();
            LiveEpisode.Episode episode = viewModel.getEpisodeLiveData().getValue();
            if (episode != null) {
              viewModel.isSurveyOpen().setValue(Boolean.TRUE);
              kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
              int episodeId = episode.getId();
              kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GetEpisodeSurvey(viewModel, episodeId).invoke(c));
            }
          }
          break;
        }
      // Closes the popup by setting isReviewPending to false, which hides it on the next pass, and
      // tags the popup view with the same Boolean. Throws if the activity's binding field is not
      // yet set.
      case 7:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            androidx.lifecycle.MutableLiveData<Boolean> popupVisibleData = activity.getViewModel().isReviewPending();
            Boolean hidden = Boolean.FALSE;
            popupVisibleData.setValue(hidden);
            AbstractLiveActivityBinding binding = activity.binding;
            if (binding == null) {
              kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            binding.popup.setTag(hidden);
          }
          break;
        }
      // Special shop: logs, sets isMuted to false (which hides the spotlight views), then
      // navigates to the product-rule detail for the episode's global id.
      case 8:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            long position = activity.getCurrentTime();
            activity.getEpisodeId();
            VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.TAP_SPECIAL_SHOP_BUTTON;
            long positionSeconds = position / 1000;
            Puree.send(new VideoEvent(action));
            activity.getViewModel().isMuted().setValue(Boolean.FALSE);
            String episodeGlobalId = app.analytics2.ComposeUtils.buildGlobalId(activity.getEpisodeId(), "Episode");
            NavigationParams.EpisodeEcProductRuleDetailParams params = new NavigationParams.EpisodeEcProductRuleDetailParams(episodeGlobalId);
            NavDestination destination = activity.getDestinationFactory().resolve(params, TerminateEcDestination.INSTANCE);
            ContextUtils.navigator(activity).navigate(destination);
          }
          break;
        }
      // Opens share-quality selection through the activity's destination factory with no extra
      // options.
      case 9:
        {
          LiveActivity activity = this.mActivity;
          if (activity != null) {
            NavigationParams.SelectShareQualityParams params = new NavigationParams.SelectShareQualityParams("share_quality");
            NavDestination destination = activity.getDestinationFactory().resolve(params, noOpOptions);
            ContextUtils.navigator(activity).navigate(destination);
          }
          break;
        }
      default:
        break;
    }
  }

  /**
   * Generic variable setter: ids 23 and 71 select the activity and view model. Any other id
   * returns false to signal that it was not handled.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 23) {
      setActivity((LiveActivity) variable);
      return true;
    }
    if (variableId == 71) {
      setViewModel((LiveViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Bit 0x800000 is part of the listener masks 0x3800008 and 0x2800000. The method then notifies
   * observers of property 23 and schedules a rebind.
   */
  @Override
  public final void setActivity(LiveActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x800000L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  /**
   * Bit 0x1000000 is in every stage-one LiveData mask, so a new view model re-reads and
   * re-registers all sources; null unregisters them.
   */
  @Override
  public final void setViewModel(LiveViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1000000L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }

  /**
   * Each handler below sets the bit for its registration index when fieldId is 0 and reports
   * whether it did. The flag is set under the lock executeBindings uses to read and clear.
   */
  public final boolean onChangeLiveStamp(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 10: getHasRestriction, read in both the special-shop and spotlight chains.
   */
  public final boolean onChangeHasSpecialShop(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 20: isSponsored, which gates the stamp button and badge.
   */
  public final boolean onChangeHasStamp(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsRecipeButtonVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsSpecialTimeButtonVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 11: the isPortrait registration used only to choose between the two players.
   */
  public final boolean onChangeIsMainViewSelected(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 0: isLiveStarted for setPlayEnabled and every controlsVisible recompute.
   */
  public final boolean onChangeIsControlsHidden(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 3: the second isLiveStarted registration, driving focusability and the heart and stamp
   * listeners.
   */
  public final boolean onChangeButtonsFocusable(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 18: isMuted, the third step of the spotlight chain.
   */
  public final boolean onChangeIsSpotLightVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsRetryVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsPosterVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsGoodsControlsVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 21: isChatEnabled, which gates the stamp badge.
   */
  public final boolean onChangeIsStampBadgeVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 7: isPortrait for the comment views, the portrait controls and the overlay chain.
   */
  public final boolean onChangeIsPortrait(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 4: isOnAir, which gates both players and the studio-only view.
   */
  public final boolean onChangeIsOnAir(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeIsStudioViewEnabled(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 13: isReviewPending, which drives the popup panel.
   */
  public final boolean onChangeIsPopupVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Index 5: isVariantSelectable for setShared, the studio-only view and the main-player choice.
   */
  public final boolean onChangeIsStudioOnly(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangePlayerControls(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeRetryBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles the editor action on commentInput; executeBindings sets its activity field before
   * attaching it.
   */
  public static final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public LiveActivity activity;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      LiveActivity liveActivity = activity;
      boolean handled = false;
      // 4 is the IME "send" action
      if (actionId == 4) {
        timber.log.Timber.d("onEditorAction: " + String.valueOf(view != null ? view.getText() : null));
        // Every send action is reported as handled, including an empty one, so the default IME
        // handling does not run.
        handled = true;
        if (view != null) {
          CharSequence text = view.getText();
          if (text != null) {
            String comment = text.toString();
            if (comment != null) {
              // Empty text shows a toast and leaves the field as it is.
              if (comment.length() == 0) {
                ContextUtils.showToast(liveActivity, com.torvera.android.torvera_tv.R.string.comment_empty);
              } else {
                // The playback position is taken before posting, so the comment carries the time
                // at which it was sent.
                long position = liveActivity.getCurrentTime();
                LiveViewModel viewModel = liveActivity.getViewModel();
                LiveEpisode.Episode episode = viewModel.getEpisodeLiveData().getValue();
                // Without a current episode the comment is not posted, but the field is still
                // cleared, the keyboard hidden and the event logged.
                if (episode != null) {
                  kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                  int episodeId = episode.getId();
                  // Posting runs in the view model's scope, off this callback.
                  kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PostComment(viewModel, episodeId, comment, position).invoke(c));
                }
                view.setText("");
                liveActivity.hideKeyboard();
                liveActivity.getEpisodeId();
                VideoEvent.VideoEventLabel action = VideoEvent.VideoEventLabel.POST_COMMENT;
                long positionSeconds = position / 1000;
                Puree.send(new VideoEvent(action));
              }
            }
          }
        }
      }
      return handled;
    }
  }

  /**
   * Forwards retry clicks to the activity; executeBindings sets activity before attaching this
   * listener.
   */
  public static final class RetryClickListener implements View.OnClickListener {
    public LiveActivity activity;

    @Override
    public final void onClick(View view) {
      activity.clickRetry(view);
    }
  }

  /**
   * Forwards stamp clicks to the activity; executeBindings sets activity before attaching this
   * listener.
   */
  public static final class StampClickListener implements View.OnClickListener {
    public LiveActivity activity;

    @Override
    public final void onClick(View view) {
      activity.clickStamp(view);
    }
  }

  /**
   * Forwards heart clicks to the activity; executeBindings sets activity before attaching this
   * listener.
   */
  public static final class HeartClickListener implements View.OnClickListener {
    public LiveActivity activity;

    @Override
    public final void onClick(View view) {
      activity.clickHeart(view);
    }
  }
}
