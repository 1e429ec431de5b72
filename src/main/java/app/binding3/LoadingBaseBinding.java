/*
 * Base binding for a deep-link screen that includes a loading view, exposed as the included
 * layout's own binding.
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

public abstract class LoadingBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * The included layout's binding. Its text and visibility are set by the LoadingBinding subclass.
   */
  @Nullable
  public final TextBinding loadingView;

  public LoadingBaseBinding(Object _bindingComponent, View _root, TextBinding loadingView) {
    // One local field slot is reserved. LoadingBinding's onFieldChange() handles it as local id 0.
    super(_bindingComponent, _root, 1);
    this.loadingView = loadingView;
  }

    /** Inflates fragment_deeplink_campaign (the deep-link landing screen this base stands for). */
    public static LoadingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_deeplink_campaign, root, attachToRoot);
    }
}
