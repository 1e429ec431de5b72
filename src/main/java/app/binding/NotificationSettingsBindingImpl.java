/*
 * Binds the notification settings screen. LiveData on the settings view model drive a loading
 * view, a retry view, a scroll view and two NotificationSwitch controls, while four listener stubs
 * send clicks and switch changes back to the fragment. The field named viewModel holds the
 * NotificationSettingsFragment, and uiState holds the NotificationSettingsViewModel. Setters and
 * LiveData callbacks set dirtyFlags bits, and executeBindings snapshots them, reads only the
 * LiveData whose bits are set and updates the matching views. The two included layouts are child
 * bindings: invalidation, pending checks, lifecycle owner and execution are all forwarded to them.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.analytics2.MainTrackingEvent;
import app.binding2.ButtonTextBinding;
import app.binding2.TextBinding;
import app.notification.settings.NotificationSettingsFragment;
import app.notification.settings.NotificationSettingsViewModel;
import app.notification.settings.NotificationStatusUpdate;
import app.notification.settings.RecommendStatusUpdate;
import app.notification.settings.RecommendToggle;
import app.notification.settings.StatusToggle;
import app.ui.ViewBindingsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.torvera.android.torvera_tv.feature.menu.notification.NotificationSwitch;
import com.torvera.puree.Puree;
import com.google.android.material.appbar.MaterialToolbar;

@SuppressWarnings("unchecked")
public final class NotificationSettingsBindingImpl extends NotificationSettingsBinding  {
  
  public long dirtyFlags = -1L;
  
  /**
   * Maps view ids to binding slots 10 to 16, so mapBindings can place views it finds by id.
   */
  public static final SparseIntArray VIEW_IDS;
  
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(17);

  static {
    String[] includedLayoutNames = {"view_loading", "view_retry"};
    // The root in slot 0 includes view_loading and view_retry, and their bindings fill slots 8 and
    // 9 out of 17 slots in all.
    INCLUDED_LAYOUTS.setIncludes(0, includedLayoutNames, new int[]{8, 9}, new int[]{2131624286, 2131624297});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131427585, 10);
    VIEW_IDS.put(2131428334, 11);
    VIEW_IDS.put(2131428333, 12);
    VIEW_IDS.put(2131427660, 13);
    VIEW_IDS.put(2131427594, 14);
    VIEW_IDS.put(2131428385, 15);
    VIEW_IDS.put(2131427661, 16);
  }
  
  public final ScrollView scrollView;

  public final TextBinding loadingView;

  public final ButtonTextBinding retryView;
  
  /**
   * The four stubs are created once in executeBindings and then reused; only their value field is
   * replaced when the fragment changes.
   */
  public SettingsClickListener settingsClickListener;
  
  public RetryClickListener retryClickListener;
  
  public DeliveryCheckListener deliveryCheckListener;
  
  public RecommendCheckListener recommendCheckListener;
  
  public NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot layout: 1 toolbar, 2 scrollView, 3 icon, 4 button, 5 container, 6 pushSwitch, 7
    // emailSwitch, 8 and 9 the included bindings.
    super(bindingComponent, root, bindings[4] != null ? ((Button) bindings[4]) : null
      , bindings[5] != null ? ((View) bindings[5]) : null
      , bindings[3] != null ? ((ImageView) bindings[3]) : null
      , bindings[6] != null ? ((NotificationSwitch) bindings[6]) : null
      , bindings[7] != null ? ((NotificationSwitch) bindings[7]) : null
      , bindings[1] != null ? ((MaterialToolbar) bindings[1]) : null
      );
    this.button.setTag(null);
    this.container.setTag(null);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.loadingView = (TextBinding) bindings[8];
    if (this.loadingView != null) {
      // Registers the included binding as a child of this one.
      setContainedBinding(this.loadingView);
    }
    this.retryView = (ButtonTextBinding) bindings[9];
    if (this.retryView != null) {
      setContainedBinding(this.retryView);
    }
    this.scrollView = (ScrollView) bindings[2];
    this.scrollView.setTag(null);
    this.pushSwitch.setTag(null);
    this.emailSwitch.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A full refresh also invalidates both included bindings, so their views are redrawn in
        // the same pass.
        dirtyFlags = 0x80L;
    }
    loadingView.invalidateAll();
    retryView.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The screen still has pending work if either included binding does, even when its own flags
    // are clear.
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    if (retryView.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public final void setViewModel(NotificationSettingsFragment ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  @Override
  public final void setUiState(NotificationSettingsViewModel UiState) {
    this.uiState = UiState;
    synchronized(this) {
        dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner down lets the included bindings observe their own LiveData under the same
    // lifecycle.
    loadingView.setLifecycleOwner(lifecycleOwner);
    retryView.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 isLoading,
    // 1 pushEnabled, 2 recommendEnabled, 3 notificationEnabled, 4 hasError. Each case sets its own
    // bit only when fieldId is 0.
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged(fieldId);
      case 1 :
        return onEnabledChanged(fieldId);
      case 2 :
        return onDeliveryChanged(fieldId);
      case 3 :
        return onRecommendChanged(fieldId);
      case 4 :
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
    }
    return false;
  }
  public final boolean onLoadingChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEnabledChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onDeliveryChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onRecommendChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the flags under the lock; bits set during the update wait for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    NotificationSettingsFragment viewModel = this.viewModel;
    NotificationSettingsViewModel uiState = this.uiState;
    RetryClickListener retryListener;
    RecommendCheckListener recommendListener;
    DeliveryCheckListener deliveryListener;
    SettingsClickListener settingsListener;
    // 0xa0 is the fragment bit plus the full-refresh bit. With a fragment present, each stub is
    // reused or created and pointed at it. Without one, all four become null and are passed as
    // null to the listener setters below.
    if ((dirtyFlags & 0xa0L) != 0L && viewModel != null) {
        retryListener = this.retryClickListener;
        if (retryListener == null) {
            retryListener = new RetryClickListener();
            this.retryClickListener = retryListener;
        }
        retryListener.value = viewModel;
        recommendListener = this.recommendCheckListener;
        if (recommendListener == null) {
            recommendListener = new RecommendCheckListener();
            this.recommendCheckListener = recommendListener;
        }
        recommendListener.value = viewModel;
        deliveryListener = this.deliveryCheckListener;
        if (deliveryListener == null) {
            deliveryListener = new DeliveryCheckListener();
            this.deliveryCheckListener = deliveryListener;
        }
        deliveryListener.value = viewModel;
        settingsListener = this.settingsClickListener;
        if (settingsListener == null) {
            settingsListener = new SettingsClickListener();
            this.settingsClickListener = settingsListener;
        }
        settingsListener.value = viewModel;
    } else {
        retryListener = null;
        recommendListener = null;
        deliveryListener = null;
        settingsListener = null;
    }
    boolean loading;
    boolean notLoading;
    boolean pushEnabled;
    boolean recommendEnabledValue;
    boolean notificationEnabledValue;
    boolean hasError;
    Boolean hasErrorValue;
    MutableLiveData<Boolean> hasErrorMessage;
    boolean pushDisabled;
    // 0xdf covers every bit up to 0x80 except the fragment bit 0x20, so a fragment change alone
    // reads no LiveData.
    if ((dirtyFlags & 0xdfL) != 0L) {
        // 0xd1 includes the hasError bit 0x10 because the scroll view's visibility, refreshed
        // under this same mask, also depends on hasError.
        if ((dirtyFlags & 0xd1L) != 0L) {
            MutableLiveData<Boolean> isLoading = uiState != null ? uiState.isLoading() : null;
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a null LiveData or null value into false, so a missing loading flag
            // counts as not loading.
            loading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
            notLoading = !loading;
            // while not loading, the scroll view also depends on hasErrorMessage
            if (notLoading) {
                dirtyFlags |= 0x200L;
            }
            else {
                // These bits go into the local snapshot only and record which branch the loading
                // value took; only 0x200 is tested later.
                dirtyFlags |= 0x100L;
            }
        } else {
            loading = false;
            notLoading = false;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // pushEnabled drives both the settings prompt's visibility and the enabled state of
            // the two switches.
            MutableLiveData<Boolean> pushEnabledData = uiState != null ? uiState.getPushEnabled() : null;
            updateLiveDataRegistration(1, pushEnabledData);
            pushEnabled = safeUnbox(pushEnabledData != null ? pushEnabledData.getValue() : null);
            pushDisabled = !pushEnabled;
        } else {
            pushEnabled = false;
            pushDisabled = false;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            MutableLiveData<Boolean> recommendEnabled = uiState != null ? uiState.getRecommendEnabled() : null;
            updateLiveDataRegistration(2, recommendEnabled);
            recommendEnabledValue = safeUnbox(recommendEnabled != null ? recommendEnabled.getValue() : null);
        } else {
            recommendEnabledValue = false;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            MutableLiveData<Boolean> notificationEnabled = uiState != null ? uiState.getNotificationEnabled() : null;
            updateLiveDataRegistration(3, notificationEnabled);
            notificationEnabledValue = safeUnbox(notificationEnabled != null ? notificationEnabled.getValue() : null);
        } else {
            notificationEnabledValue = false;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            hasErrorMessage = uiState != null ? uiState.getHasError() : null;
            updateLiveDataRegistration(4, hasErrorMessage);
            hasErrorValue = hasErrorMessage != null ? hasErrorMessage.getValue() : null;
            hasError = safeUnbox(hasErrorValue);
        } else {
            hasErrorMessage = null;
            hasError = false;
            hasErrorValue = null;
        }
    } else {
        pushEnabled = false;
        notificationEnabledValue = false;
        pushDisabled = false;
        loading = false;
        notLoading = false;
        hasErrorMessage = null;
        recommendEnabledValue = false;
        hasError = false;
        hasErrorValue = null;
    }
    boolean showContent;
    // When not loading, hasError is fetched and registered again at slot 4. Without a LiveData it
    // falls back to the value read above, and null becomes false.
    if ((dirtyFlags & 0x200L) != 0L) {
        if (uiState != null) {
            hasErrorMessage = uiState.getHasError();
        }
        updateLiveDataRegistration(4, hasErrorMessage);
        hasError = safeUnbox(hasErrorMessage != null ? hasErrorMessage.getValue() : hasErrorValue);
        showContent = !hasError;
    } else {
        showContent = false;
    }
    long loadingDirty = dirtyFlags & 0xd1L;
    // The scroll view shows only when this pass read the loading value, loading is false and
    // hasError is false. Example: isLoading false and hasError false give showContent true;
    // isLoading true gives false, and the loading view shows instead.
    if (loadingDirty == 0L || !notLoading) {
        showContent = false;
    }
    if ((dirtyFlags & 0xa0L) != 0L) {
        // Runs on a fragment change or a full refresh, so the stubs follow the current fragment.
        ViewBindingsKt.setClickListener(this.button, settingsListener);
        this.retryView.setClickListener(retryListener);
        this.pushSwitch.setOnCheckedChangeListener(deliveryListener);
        this.emailSwitch.setOnCheckedChangeListener(recommendListener);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        // The settings button and the notice show while the OS blocks notifications.
        ViewBindingsKt.setVisibleIfTrue(this.button, pushDisabled);
        ViewBindingsKt.setVisibleIfTrue(this.container, pushDisabled);
        ViewBindingsKt.setVisibleIfTrue(this.icon, pushDisabled);
        // Both switches take pushEnabled as their enabled state, so they cannot be toggled while
        // push is off.
        this.pushSwitch.setEnabled(pushEnabled);
        this.emailSwitch.setEnabled(pushEnabled);
    }
    if ((dirtyFlags & 0x80L) != 0L) {
        // One-time setup on a full refresh: the loading text from a string resource, the retry
        // binding passed with the root to ListWriter.setTag, and layout animation on the toolbar.
        this.loadingView.setText(getRoot().getResources().getString(2132017289));
        ButtonTextBinding retryView = this.retryView;
        ListWriter.setTag(getRoot(), 2132017298, retryView);
        ViewBindingsKt.animateLayoutChanges(this.toolbar);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
        // The loading and retry views follow loading and hasError independently, so both can be
        // visible at once.
        this.loadingView.setVisible(loading);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
        this.retryView.setVisible(hasError);
    }
    if (loadingDirty != 0L) {
        // Uses the same 0xd1 mask as the loading read above, which is the only case in which
        // showContent can be true.
        ViewBindingsKt.setVisibleIfTrue(this.scrollView, showContent);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
        // pushSwitch's checked state follows recommendEnabled and emailSwitch's follows
        // notificationEnabled. The listeners below pass values to updateNotificationSettings in
        // that same order.
        this.pushSwitch.setCheckedWithoutListener(recommendEnabledValue);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
        this.emailSwitch.setCheckedWithoutListener(notificationEnabledValue);
    }
    // Runs the included bindings' pending work after this binding's own updates.
    executeBindingsOn(this.loadingView);
    executeBindingsOn(this.retryView);
  }
  // Variables by their BR ids (the ids the setters notify)
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 sets the fragment and 71 the settings view model; any other id returns false.
    if (variableId == 23) {
      setViewModel((NotificationSettingsFragment) variable);
      return true;
    }
    if (variableId == 71) {
      setUiState((NotificationSettingsViewModel) variable);
      return true;
    }
    return false;
  }

  // Listener Stub Implementations
  public static final class RetryClickListener implements View.OnClickListener {
    /**
     * Set in executeBindings before the stub is attached; a click calls the fragment's retry.
     */
    public NotificationSettingsFragment value;
    @Override
    public final void onClick(View view) {
      NotificationSettingsFragment fragment = this.value;
      fragment.retry();
    }
  }
  public static final class SettingsClickListener implements View.OnClickListener {
    /**
     * A click opens system settings for this app. From API 26 it opens the app notification
     * settings screen, with the package name as an extra. Below 26 it opens the app details
     * screen, addressed by a package: URI.
     */
    public NotificationSettingsFragment value;
    @Override
    public final void onClick(View view) {
      Fragment fragment = this.value;
      Intent intent = new Intent();
      if (Build.VERSION.SDK_INT >= 26) {
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.requireContext().getPackageName());
      } else {
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
      }
      fragment.startActivity(intent);
    }
  }
  public static final class DeliveryCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Attached to pushSwitch, and the logged "before" value is recommendEnabled. Turning the
     * switch off asks for confirmation, with a NotificationStatusUpdate and a StatusToggle
     * carrying the new state. Turning it on sends a tracking event and updates settings at once,
     * pairing the new value with notificationEnabled, or false when that is null.
     */
    public NotificationSettingsFragment value;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      NotificationSettingsFragment fragment = this.value;
      timber.log.Timber.d("onCheckedChangedDelivery: before: " + String.valueOf(fragment.getViewModel().getRecommendEnabled().getValue()) + ", after: " + isChecked);
      if (!isChecked) {
        String title = fragment.getString(2132017859);
        String message = fragment.getString(2132017858);
        fragment.showConfirmDialog(title, message, new NotificationStatusUpdate(fragment, isChecked), new StatusToggle(fragment, isChecked));
      } else {
        Puree.send(new MainTrackingEvent(MainTrackingEvent.MainEventScreen.NOTIFICATION_SETTING, MainTrackingEvent.MainEventAction.CHANGE_NOTIFICATION_STATUS));
        NotificationSettingsViewModel settingsViewModel = fragment.getViewModel();
        Boolean recommend = fragment.getViewModel().getNotificationEnabled().getValue();
        settingsViewModel.updateNotificationSettings(isChecked, recommend == null ? Boolean.FALSE : recommend);
      }
    }
  }
  public static final class RecommendCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Attached to emailSwitch, mirroring the listener above. Turning it off goes through a
     * confirmation dialog with RecommendStatusUpdate and RecommendToggle. Turning it on sends the
     * recommend tracking event and updates settings with recommendEnabled (false if null) first
     * and the new value second.
     */
    public NotificationSettingsFragment value;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      NotificationSettingsFragment fragment = this.value;
      timber.log.Timber.d("onCheckedChangedRecommendation: before: " + String.valueOf(fragment.getViewModel().getNotificationEnabled().getValue()) + ", after: " + isChecked);
      if (!isChecked) {
        String title = fragment.getString(2132017862);
        String message = fragment.getString(2132017861);
        fragment.showConfirmDialog(title, message, new RecommendStatusUpdate(fragment, isChecked), new RecommendToggle(fragment, isChecked));
      } else {
        Puree.send(new MainTrackingEvent(MainTrackingEvent.MainEventScreen.NOTIFICATION_SETTING, MainTrackingEvent.MainEventAction.CHANGE_NOTIFICATION_STATUS_RECOMMEND));
        NotificationSettingsViewModel settingsViewModel = fragment.getViewModel();
        Boolean delivery = fragment.getViewModel().getRecommendEnabled().getValue();
        settingsViewModel.updateNotificationSettings(delivery == null ? Boolean.FALSE : delivery, isChecked);
      }
    }
  }
  	/* flag mapping
        flag 0 (0x1L): uiState.isLoading
        flag 1 (0x2L): uiState.pushEnabled
        flag 2 (0x4L): uiState.recommendEnabled
        flag 3 (0x8L): uiState.notificationEnabled
        flag 4 (0x10L): uiState.getHasError()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): uiState
        flag 7 (0x80L): all
        flag 8 (0x100L): uiState.isLoading is true
        flag 9 (0x200L): uiState.isLoading is false
    flag mapping end*/
}
