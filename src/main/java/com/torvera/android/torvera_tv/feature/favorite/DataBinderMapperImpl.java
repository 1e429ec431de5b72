/*
 * Builds data-binding objects for three layouts. A global layout resource id becomes a small local
 * constant, the root view's tag is checked against the expected "layout/<name>_0" string, and the
 * matching binding class is built from the views that MapperBindings.mapBindings collects. Unknown
 * layout ids yield null, and collectDependencies names the mappers of the other modules whose
 * layouts those mappers resolve. getLayoutId and InnerLayoutIdLookup cover the tag-to-id
 * direction, and convertBrIdToString turns a binding-field id into its name through InnerBrLookup.
 * Every lookup table is static and filled once when the class loads.
 */
package com.torvera.android.torvera_tv.feature.favorite;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import favoritebinding.FragmentFavoriteBinding;
import favoritebinding.ItemEpisodeCardCommonBinding;
import favoritebinding.ItemFavoriteTitleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTFAVORITE = 1;

  private static final int LAYOUT_ITEMEPISODECARDCOMMON = 2;

  private static final int LAYOUT_ITEMFAVORITETITLE = 3;

  /**
   * Maps each global R.layout id to one of the local constants above; the capacity of 3 matches
   * the three entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.item_episode_card_common, LAYOUT_ITEMEPISODECARDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.item_favorite_title, LAYOUT_ITEMFAVORITETITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below: the base adapters library plus four
    // project mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_favorite_title maps to 3. A layout id from another module is
    // absent, so get returns 0, the if is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its tag; a null tag throws before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFAVORITE: {
          // Only the "_0" tag is accepted, and any other tag for this layout throws
          // IllegalArgumentException below instead of returning null.
          if ("layout/fragment_favorite_0".equals(tag)) {
            // The array has 3 slots: the root CoordinatorLayout at index 0, then the views listed
            // in sViewsWithIds, with the toolbar at 1 and the ComposeView at 2.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, FragmentFavoriteBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            FragmentFavoriteBinding binding = new FragmentFavoriteBinding(component, view, composeView, toolbar);
            // -1L sets every dirty bit, so the first rebind treats all bound values as changed.
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            // As with the root above, the toolbar's tag is cleared once the views have been
            // mapped.
            binding.toolbar.setTag(null);
            // Stores the binding on the root view so it can be found from that view later.
            MapperBindings.setRootTag(binding, view);
            // Schedules the first evaluation of all binding expressions now that the fields are
            // set.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECARDCOMMON: {
          if ("layout/item_episode_card_common_0".equals(tag)) {
            // The array holds 21 views with the root at index 0. Each cast below reads a fixed
            // index, so a layout change that reorders views changes which view lands in each
            // field.
            Object[] bindings = MapperBindings.mapBindings(component, view, 21, null, ItemEpisodeCardCommonBinding.sViewsWithIds);
            // views not kept by the binding are still cast to check their types
            Barrier barrier20 = (Barrier) bindings[20];
            Barrier barrier19 = (Barrier) bindings[19];
            CardView cardView16 = (CardView) bindings[16];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView14 = (ImageView) bindings[14];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView2 = (TextView) bindings[2];
            TextView textView17 = (TextView) bindings[17];
            TextView textView5 = (TextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            TextView textView18 = (TextView) bindings[18];
            TextView textView6 = (TextView) bindings[6];
            TextView textView11 = (TextView) bindings[11];
            TextView textView13 = (TextView) bindings[13];
            TextView textView15 = (TextView) bindings[15];
            TextView textView9 = (TextView) bindings[9];
            TextView textView12 = (TextView) bindings[12];
            TextView textView10 = (TextView) bindings[10];
            // The constructor takes 16 views; the two barriers, textView17 and textView18 are not
            // passed in.
            ItemEpisodeCardCommonBinding binding = new ItemEpisodeCardCommonBinding(component, view, cardView16,
                constraintLayout1, constraintLayout3, imageView8, imageView14, imageView7, textView2, textView5,
                textView4, textView6, textView11, textView13, textView15, textView9, textView12, textView10);
            binding.mDirtyFlags = -1L;
            binding.constraintLayout1.setTag(null);
            binding.constraintLayout3.setTag(null);
            binding.imageView8.setTag(null);
            binding.imageView14.setTag(null);
            binding.imageView7.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView2.setTag(null);
            binding.textView5.setTag(null);
            binding.textView4.setTag(null);
            binding.textView6.setTag(null);
            binding.textView11.setTag(null);
            binding.textView13.setTag(null);
            binding.textView15.setTag(null);
            binding.textView9.setTag(null);
            binding.textView12.setTag(null);
            binding.textView10.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_episode_card_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVORITETITLE: {
          if ("layout/item_favorite_title_0".equals(tag)) {
            // No sViewsWithIds array is passed, so both slots come from the layout's tags: the
            // root ConstraintLayout at 0 and the title TextView at 1.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            TextView titleView = (TextView) bindings[1];
            ItemFavoriteTitleBinding binding = new ItemFavoriteTitleBinding(component, view, titleView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((TextView) binding.titleView).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_favorite_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id this module does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. No binding is built here, so the
    // method returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value used for "not found". For example,
    // "layout/fragment_favorite_0" gives R.layout.fragment_favorite.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 16 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of the binding-field ids known to this module, keyed by numeric id. The numbering is
   * local: id 5 is "episode" here but "isError" in the login module's table.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cart");
      sKeys.put(2, "clickRetry");
      sKeys.put(3, "ecReceipt");
      sKeys.put(4, "ecReceiptOrder");
      sKeys.put(5, "episode");
      sKeys.put(6, "isError");
      sKeys.put(7, "isLoading");
      sKeys.put(8, "listener");
      sKeys.put(9, "message");
      sKeys.put(10, "orderStatusColorResId");
      sKeys.put(11, "orderStatusResId");
      sKeys.put(12, "recipe");
      sKeys.put(13, "titleResId");
      sKeys.put(14, "v3Cart");
      sKeys.put(15, "visible");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each accepted root tag maps to its global
   * layout id.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_favorite_0", com.torvera.android.torvera_tv.R.layout.fragment_favorite);
      sKeys.put("layout/item_episode_card_common_0", com.torvera.android.torvera_tv.R.layout.item_episode_card_common);
      sKeys.put("layout/item_favorite_title_0", com.torvera.android.torvera_tv.R.layout.item_favorite_title);
    }
  }
}
