/*
 * Resolves the data-binding class for this module's single layout, and maps tags and binding
 * variable ids the same way the appcore mapper does. collectDependencies lists both the base
 * adapters mapper and the appcore mapper, so appcore's layouts are reached through this mapper's
 * dependencies. getDataBinder narrows a resource id to local id 1, requires the root view's tag to
 * equal "layout/fragment_free_archived_episodes_0", and then builds
 * FragmentFreeArchivedEpisodesBinding. Any other layout id yields null.
 */
package com.torvera.android.torvera_tv.archive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.archive.databinding.FragmentFreeArchivedEpisodesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 so that the 0 SparseIntArray.get returns for an unknown key stays distinct from
   * this layout.
   */
  private static final int LAYOUT_FRAGMENTFREEARCHIVEDEPISODES = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_free_archived_episodes, LAYOUT_FRAGMENTFREEARCHIVEDEPISODES);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appcore.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layout other than fragment_free_archived_episodes, appcore's included, maps to 0 here
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFREEARCHIVEDEPISODES: {
          // A tag on the right layout but with any other text, such as
          // "layout/fragment_free_archived_episodes_1", falls through to the
          // IllegalArgumentException.
          if("layout/fragment_free_archived_episodes_0".equals(tag)) {
            return new FragmentFreeArchivedEpisodesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_archived_episodes is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // With no multi-view binding defined, this returns null whenever the tag check does not throw.
    return null;
  }

  // Maps a layout tag to its layout resource id.
  private static class LayoutIdLookup {

    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      layoutIdsByTag = new HashMap<String, Integer>(1);
      layoutIdsByTag.put("layout/fragment_free_archived_episodes_0", LayoutIds.fragment_free_archived_episodes);
    }
  }

  // Maps binding resource ids to their variable names.
  private static class BrIdLookup {

    /**
     * The table is identical to appcore's, so ids 0 to 9 give the same names in both mappers.
     */
    static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<String>(10);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "clickRetry");
      brIdNames.put(2, "episode");
      brIdNames.put(3, "episodeGridCard");
      brIdNames.put(4, "handler");
      brIdNames.put(5, "isError");
      brIdNames.put(6, "isLoading");
      brIdNames.put(7, "message");
      brIdNames.put(8, "viewModel");
      brIdNames.put(9, "visible");
    }
  }
}
