/*
 * Abstract data-binding base for a layout with a TabLayout and a ViewPager, exposing both views
 * and a nullable Boolean selected value that subclasses set; no fields are observed.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }
  // values
  public Boolean selected;
  // views
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  public TabPagerBinding(
        Object _bindingComponent, View root, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setSelected(Boolean Selected);
}
