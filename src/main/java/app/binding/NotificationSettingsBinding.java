/*
 * Abstract binding for the notification settings layout. It exposes a button, a container view, an
 * icon, two NotificationSwitch controls and a toolbar as final fields, and holds two variables
 * whose abstract setters the concrete subclass implements. Instances are created through the
 * static inflate, which lets DataBindingUtil build the concrete class registered for the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torvera.android.torvera_tv.feature.menu.notification.NotificationSwitch;
import com.google.android.material.appbar.MaterialToolbar;

import app.notification.settings.NotificationSettingsFragment;
import app.notification.settings.NotificationSettingsViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torvera.android.torvera_tv.R;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  public static final int UNUSED_ID = 0;
  
  public final Button button;
  
  public final View container;
  
  public final ImageView icon;
  
  public final NotificationSwitch pushSwitch;
  
  public final NotificationSwitch emailSwitch;
  
  public final MaterialToolbar toolbar;
  
  /**
   * Typed as the settings view model; the concrete binding reads this to drive the views, as its
   * setter is abstract here.
   */
  public NotificationSettingsViewModel uiState;
  
  /**
   * Typed as the settings fragment; it is kept alongside uiState for the concrete binding to use.
   */
  public NotificationSettingsFragment viewModel;
  
  public NotificationSettingsBinding(Object paramObject, View paramView, Button paramButton, View paramView1, ImageView paramImageView, NotificationSwitch paramNotificationSwitch1, NotificationSwitch paramNotificationSwitch2, MaterialToolbar paramMaterialToolbar) {
    // Five local field slots are reserved for the observable values the concrete binding
    // registers.
    super(paramObject, paramView, 5);
    this.button = paramButton;
    this.container = paramView1;
    this.icon = paramImageView;
    this.pushSwitch = paramNotificationSwitch1;
    this.emailSwitch = paramNotificationSwitch2;
    this.toolbar = paramMaterialToolbar;
  }
  
  public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Returns whichever concrete subclass DataBindingUtil has registered for this layout; callers
    // see only the abstract type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_settings, root, attachToRoot);
  }

  /**
   * Both setters are abstract, so how setting a variable marks views dirty and requests a rebind
   * is decided by the concrete binding.
   */
  public abstract void setUiState(NotificationSettingsViewModel paramNotificationSettingsViewModel);
  
  public abstract void setViewModel(NotificationSettingsFragment paramNotificationSettingsFragment);
}
