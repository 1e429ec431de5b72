/*
 * Turns the root view of one of six recipe-feature layouts into its generated binding object, and
 * answers the reverse lookups a DataBinderMapper must provide. getDataBinder first maps the
 * R.layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root
 * view's tag to equal that layout's "layout/<name>_0" string before building the binding. For four
 * of the layouts it fills an array of child views, clears their tags, ties the root view to the
 * binding and invalidates it; the other two are constructed directly. getLayoutId and
 * convertBrIdToString read static tables in the nested classes, which are filled once when each
 * class initializes.
 */
package com.torvera.android.torvera_tv.feature.recipe;

import util.MapPairs;

import text.TagErrorMessages;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import a6.FragmentRecipeBinding;
import a6.FragmentRecipeListBinding;
import a6.ItemRecipeHeaderBinding;
import a6.ItemRecipeIngredientBinding;
import a6.ItemRecipeStepBinding;
import a6.ViewRecipeSubHeaderBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so a 0 in
   * getDataBinder means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FRAGMENTRECIPE = 1;

  private static final int LAYOUT_FRAGMENTRECIPELIST = 2;

  private static final int LAYOUT_ITEMRECIPEHEADER = 3;

  private static final int LAYOUT_ITEMRECIPEINGREDIENT = 4;

  private static final int LAYOUT_ITEMRECIPESTEP = 5;

  private static final int LAYOUT_VIEWRECIPESUBHEADER = 6;

  /**
   * Keyed by R.layout resource id, with a local constant as the value; the capacity of 6 matches
   * the six puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.fragment_recipe, LAYOUT_FRAGMENTRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.fragment_recipe_list, LAYOUT_FRAGMENTRECIPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.item_recipe_header, LAYOUT_ITEMRECIPEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.item_recipe_ingredient, LAYOUT_ITEMRECIPEINGREDIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.item_recipe_step, LAYOUT_ITEMRECIPESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvera.android.torvera_tv.R.layout.view_recipe_sub_header, LAYOUT_VIEWRECIPESUBHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource id reads as 0 here, skips the tag check entirely and ends in the
    // null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root view has no tag fails with RuntimeException before any case
      // compares tag strings.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRECIPE: {
          // Only an exact match of the tag string builds the binding. Any other tag for this
          // layout id falls to the IllegalArgumentException below, whose message is built from the
          // tag and the fixed text.
          if ("layout/fragment_recipe_0".equals(tag)) {
            // Built from component and view alone, with no child-view array, unlike the four cases
            // that call mapBindings.
            return new FragmentRecipeBinding(component, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_recipe is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTRECIPELIST: {
          if ("layout/fragment_recipe_list_0".equals(tag)) {
            // Asks for three slots and passes the binding class's sViewsWithIds. The casts that
            // follow read slot 0 as the root ConstraintLayout, slot 1 as the toolbar and slot 2 as
            // the RecyclerView, so a different view type in any slot throws ClassCastException.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, FragmentRecipeListBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            FragmentRecipeListBinding binding = new FragmentRecipeListBinding(component, view, toolbar);
            // -1L sets all 64 dirty bits before the tags are cleared and invalidateAll runs.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((MaterialToolbar) binding.toolbar).setTag(null);
            // Runs after the tags read during mapping are set to null. Every mapBindings case in
            // this file keeps the same order: set flags, clear tags, set root tag, invalidateAll.
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_recipe_list is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECIPEHEADER: {
          if ("layout/item_recipe_header_0".equals(tag)) {
            // Two slots and no views-with-ids table: slot 0 is the root ConstraintLayout and slot
            // 1 is the header TextView handed to the constructor.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            TextView headerTextView = (TextView) bindings[1];
            ItemRecipeHeaderBinding binding = new ItemRecipeHeaderBinding(component, view, headerTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.headerText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_recipe_header is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECIPEINGREDIENT: {
          if ("layout/item_recipe_ingredient_0".equals(tag)) {
            return new ItemRecipeIngredientBinding(component, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_recipe_ingredient is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECIPESTEP: {
          if ("layout/item_recipe_step_0".equals(tag)) {
            // Three slots with no views-with-ids table; slot 2 is passed to the constructor before
            // slot 1, and view_recipe_sub_header below repeats this exact shape.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, null);
            TextView secondTextView = (TextView) bindings[2];
            TextView firstTextView = (TextView) bindings[1];
            ItemRecipeStepBinding binding = new ItemRecipeStepBinding(component, view, secondTextView, firstTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.primaryText.setTag(null);
            binding.secondaryText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_recipe_step is invalid. Received: "));
        }
        case  LAYOUT_VIEWRECIPESUBHEADER: {
          if ("layout/view_recipe_sub_header_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, null);
            TextView secondTextView = (TextView) bindings[2];
            TextView firstTextView = (TextView) bindings[1];
            ViewRecipeSubHeaderBinding binding = new ViewRecipeSubHeaderBinding(component, view, secondTextView, firstTextView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.primaryText.setTag(null);
            binding.secondaryText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_recipe_sub_header is invalid. Received: "));
        }
      }
    }
    // Reached for any id that INTERNAL_LAYOUT_ID_LOOKUP does not hold.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is only read when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a registered id such as fragment_recipe with a tagged views[0] still
      // returns null; an untagged views[0] throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops a missing key from being unboxed into a NullPointerException; an
    // unknown tag maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get gives null for an id with no entry, so 19 or higher returns null while 6
    // returns "ingredient".
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added, and the order of the adds is the order of
    // the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Ids run densely from 0 to 18 and are local to this module: "recipe" is 13 here, while the
     * program_detail mapper gives it 16.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cart");
      sKeys.put(2, "clickRetry");
      sKeys.put(3, "ecReceipt");
      sKeys.put(4, "ecReceiptOrder");
      sKeys.put(5, "header");
      sKeys.put(6, "ingredient");
      sKeys.put(7, "isError");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "listener");
      sKeys.put(10, "message");
      sKeys.put(11, "orderStatusColorResId");
      sKeys.put(12, "orderStatusResId");
      sKeys.put(13, "recipe");
      sKeys.put(14, "serving");
      sKeys.put(15, "step");
      sKeys.put(16, "subHeader");
      sKeys.put(17, "v3Cart");
      sKeys.put(18, "visible");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * getLayoutId is the only reader in this file; the capacity of 6 matches the six tags
     * registered below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each call registers two tag-to-layout entries.
      MapPairs.putPairs(com.torvera.android.torvera_tv.R.layout.fragment_recipe, sKeys, "layout/fragment_recipe_0", com.torvera.android.torvera_tv.R.layout.fragment_recipe_list, "layout/fragment_recipe_list_0");
      MapPairs.putPairs(com.torvera.android.torvera_tv.R.layout.item_recipe_header, sKeys, "layout/item_recipe_header_0", com.torvera.android.torvera_tv.R.layout.item_recipe_ingredient, "layout/item_recipe_ingredient_0");
      MapPairs.putPairs(com.torvera.android.torvera_tv.R.layout.item_recipe_step, sKeys, "layout/item_recipe_step_0", com.torvera.android.torvera_tv.R.layout.view_recipe_sub_header, "layout/view_recipe_sub_header_0");
    }
  }
}
