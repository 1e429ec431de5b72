/*
 * Base binding for the deep-link product screen, which includes a loading view exposed as that
 * layout's own TextBinding.
 */
package app.binding3;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvera.android.torvera_tv.R;

import android.view.View;

import androidx.annotation.Nullable;

import app.binding2.TextBinding;

public abstract class OverlayBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Nullable, so code that reaches the loading view through this field must check it for null.
   */
  @Nullable
  public final TextBinding loadingView;

  public OverlayBaseBinding(Object _bindingComponent, View _root, TextBinding loadingView) {
    // Reserves one local field slot for observing, the same count LoadingBaseBinding uses.
    super(_bindingComponent, _root, 1);
    this.loadingView = loadingView;
  }

    /** Inflates fragment_deeplink_ec_product (the deep-link landing screen this base stands for). */
    public static OverlayBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_deeplink_ec_product, root, attachToRoot);
    }
}
