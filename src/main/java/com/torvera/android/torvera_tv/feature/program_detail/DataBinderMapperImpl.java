/*
 * Builds the binding for the single fragment_program_detail layout of the program-detail feature
 * and answers the tag and variable-id lookups for this module. getDataBinder maps the R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP and demands the exact "layout/fragment_program_detail_0" tag.
 * It collects the root view and a ComposeView into a slot array, then ties the root view to a new
 * FragmentProgramDetailBinding and invalidates it. The View[] overload, getLayoutId and
 * convertBrIdToString work as in the other feature mappers, but over this module's own tables.
 */
package com.torvera.android.torvera_tv.feature.program_detail;

import text.TagErrorMessages;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import bindings.FragmentProgramDetailBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so it never collides with the 0 that SparseIntArray.get returns for an unknown id.
   */
  private static final int LAYOUT_FRAGMENTPROGRAMDETAIL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.fragment_program_detail, LAYOUT_FRAGMENTPROGRAMDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id other than fragment_program_detail reads as 0 and returns null without reading the
    // view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPROGRAMDETAIL: {
          if ("layout/fragment_program_detail_0".equals(tag)) {
            // Two slots, read by the casts as the root ConstraintLayout at 0 and a ComposeView at
            // 1, with the binding's sViewsWithIds table passed in.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, FragmentProgramDetailBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            FragmentProgramDetailBinding binding = new FragmentProgramDetailBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // Comes after the root's own tag is cleared, and invalidateAll follows only once the
            // root tag is set.
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_program_detail is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Empty switch: for fragment_program_detail with a tagged views[0], this overload returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Unknown ids give null; 7 gives "isPlaying", an id this module has but the recipe mapper does
    // not.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers, one more than the recipe and search mappers: the exoplayer mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.exoplayer.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // One tag for one layout id; getLayoutId returns 0 for any other tag.
      sKeys.put("layout/fragment_program_detail_0", com.torvera.android.torvera_tv.R.layout.fragment_program_detail);
    }
  }
}
