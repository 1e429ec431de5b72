/*
 * Maps the favorites module's two layouts, a fragment and a title item, to their binding classes,
 * and answers lookups from tag to layout id and from variable number to name. getDataBinder turns
 * a layout id into local index 1 or 2 through INTERNAL_LAYOUT_ID_LOOKUP, then requires the root
 * view tag to match the expected string before it builds FragmentFavoriteBinding or
 * ItemFavoriteTitleBinding. The lookups by tag and by number read tables held in nested classes
 * that are filled on first use.
 */
package com.torvera.android.torvera_tv.favorite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.favorite.databinding.FragmentFavoriteBinding;
import com.torvera.android.torvera_tv.favorite.databinding.ItemFavoriteTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so that the 0 returned by SparseIntArray.get for an unknown layout id never
   * matches a real case.
   */
  private static final int LAYOUT_FRAGMENTFAVORITE = 1;

  private static final int LAYOUT_ITEMFAVORITETITLE = 2;

  // Maps resource layout ids to this module's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(FavoriteLayoutIds.FRAGMENT_FAVORITE, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(FavoriteLayoutIds.ITEM_FAVORITE_TITLE, LAYOUT_ITEMFAVORITETITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and then the appcore mapper, with new instances created on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appcore.DataBinderMapperImpl());
    return result;
  }
    @Override
    public String convertBrIdToString(int id) {
        // Unknown numbers give null. Here 8 names "titleResId", while the same number names
        // "onEpisodeClicked" in the challenge module, so numbers are only meaningful inside this
        // module's table.
        return BrIdNames.brIdNames.get(id);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A zero result means the id is not one of the two favorite layouts, and the method returns
    // null without looking at the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFAVORITE: {
          // The tag string must match the LayoutIdLookup key exactly. Any other non-null tag, even
          // for the right layout id, raises IllegalArgumentException with the received tag in the
          // message.
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITETITLE: {
          if ("layout/item_favorite_title_0".equals(tag)) {
            return new ItemFavoriteTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for null and for any tag not in the table, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null. For a known layout, the first view must carry a tag, but
    // the method still returns null afterwards.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdLookup {
    /**
     * Holds exactly two entries, each keyed by the same tag string that getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<String, Integer>(2);

        layoutIdsByName.put("layout/fragment_favorite_0", FavoriteLayoutIds.FRAGMENT_FAVORITE);
        layoutIdsByName.put("layout/item_favorite_title_0", FavoriteLayoutIds.ITEM_FAVORITE_TITLE);
    }
  }
    private static class BrIdNames {
        static final SparseArray<String> brIdNames;

        static {
            // Entries 0 to 10 are filled densely in alphabetical order, so the initial capacity of
            // 11 holds them all.
            brIdNames = new SparseArray<String>(11);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickRetry");
            brIdNames.put(2, "episode");
            brIdNames.put(3, "episodeGridCard");
            brIdNames.put(4, "handler");
            brIdNames.put(5, "isError");
            brIdNames.put(6, "isLoading");
            brIdNames.put(7, "message");
            brIdNames.put(8, "titleResId");
            brIdNames.put(9, "viewModel");
            brIdNames.put(10, "visible");
        }
    }
}
