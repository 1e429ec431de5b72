/*
 * Builds data-binding objects for the two login layouts along the same path as the favorite
 * mapper. A global layout id becomes a local constant, the root tag must have the form
 * "layout/<name>_0", and then mapBindings output feeds the binding constructor. Its dependency
 * list adds the exoplayer mapper to the modules the favorite mapper lists. Its tag-to-id and
 * id-to-name tables are its own, so the same binding-field number can name a different field than
 * in other modules.
 */
package com.torvera.android.torvera_tv.feature.login;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import loginbinding.ActivityLoginBinding;
import loginbinding.ActivityTwitterLoginBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because 0 is what SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYTWITTERLOGIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.activity_twitter_login, LAYOUT_ACTIVITYTWITTERLOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers: the base adapters library plus five project mappers, one more than the favorite
    // mapper's list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.exoplayer.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_twitter_login gives 2. Any other id gives 0, and the method
    // returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // A wrong tag on a known layout throws rather than falling through to null.
          if ("layout/activity_login_0".equals(tag)) {
            // Both slots are filled from tags because no id list is passed. Neither is handed to
            // the binding, which is built from 0, the root view and the component.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            ActivityLoginBinding binding = new ActivityLoginBinding(0, view, component);
            // Marks every field dirty so that invalidateAll rebinds everything on the first pass.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTWITTERLOGIN: {
          if ("layout/activity_twitter_login_0".equals(tag)) {
            // Index 0 is the root ConstraintLayout; the toolbar at 1 and the ComposeView at 2 are
            // the views listed in sViewsWithIds.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, ActivityTwitterLoginBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ActivityTwitterLoginBinding binding = new ActivityTwitterLoginBinding(component, view, composeView, toolbar);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Links the root view to the binding so the binding can later be looked up from the
            // view.
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_twitter_login is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids that are not in the table fall through to here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * The capacity of 19 matches entries 0 to 18. isPlaying at 7 and the player click names at 10
     * to 13 appear here but not in the favorite table, so the numbers of shared names shift.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cart");
      sKeys.put(2, "clickRetry");
      sKeys.put(3, "ecReceipt");
      sKeys.put(4, "ecReceiptOrder");
      sKeys.put(5, "isError");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "isPlaying");
      sKeys.put(8, "listener");
      sKeys.put(9, "message");
      sKeys.put(10, "onFfwdClick");
      sKeys.put(11, "onPauseClick");
      sKeys.put(12, "onPlayClick");
      sKeys.put(13, "onRewClick");
      sKeys.put(14, "orderStatusColorResId");
      sKeys.put(15, "orderStatusResId");
      sKeys.put(16, "recipe");
      sKeys.put(17, "v3Cart");
      sKeys.put(18, "visible");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Maps each accepted root tag back to its global layout id. Only the "_0" tags exist, matching
     * the checks in getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_login_0", com.torvera.android.torvera_tv.R.layout.activity_login);
      sKeys.put("layout/activity_twitter_login_0", com.torvera.android.torvera_tv.R.layout.activity_twitter_login);
    }
  }
}
