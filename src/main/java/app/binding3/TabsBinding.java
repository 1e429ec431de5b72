/*
 * Base binding for the banner carousel: a tab layout paired with a view pager, and a nullable
 * Boolean that the subclass uses to show or hide the tabs.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  public Boolean visible;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;

  public TabsBinding(Object _bindingComponent, View _root, TabLayout TabLayout,
      ViewPager ViewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = TabLayout;
    this.viewPager = ViewPager;
  }

  public abstract void setVisible(@Nullable Boolean Visible);

  public static TabsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through ViewDataBinding with no binding component.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvera.android.torvera_tv.R.layout.item_archive_panels_banner_carousel, root, attachToRoot, null);
  }
}
