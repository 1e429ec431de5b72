/*
 * Abstract binding for a two-tab pager screen. It keeps final references to the left and right tab
 * labels, a ViewPager2 and a toolbar, and inflate builds it from the fragment_purchase_history
 * layout through DataBindingUtil.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torvera.android.torvera_tv.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView leftTab;

  public final TextView rightTab;

  public final ViewPager2 pager;

  public final MaterialToolbar toolbar;

  public PagerLayoutBinding(Object _bindingComponent, View _root,
      TextView leftTab, TextView rightTab, ViewPager2 pager, MaterialToolbar toolbar) {
    // Zero observable fields: no LiveData drives any view in this binding.
    super(_bindingComponent, _root, 0);
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  public static PagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_history, parent, attachToParent);
  }
}
