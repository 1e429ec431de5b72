/*
 * Abstract data-binding base that exposes one Button, actionButton, and inflates the
 * item_archive_panels_more layout into a concrete subclass through inflateInternal with no binding
 * component.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final Button actionButton;

    public ActionButtonBinding(java.lang.Object component, View root, Button actionButton) {
        // Zero local observable fields, so the base never routes field changes to this binding.
        super(component, root, 0);
        this.actionButton = actionButton;
    }

  public static ActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_more, root, attachToRoot, null);
  }
}
