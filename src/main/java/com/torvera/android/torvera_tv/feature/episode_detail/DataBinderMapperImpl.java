/*
 * Maps layout resource ids and root tags to data-binding objects for five episode-detail layouts,
 * using the same scheme as the player-controller mapper. collectDependencies returns six other
 * mappers, including the player-controller one, and the base adapters. getDataBinder turns the id
 * into a local case number and rejects a missing or mismatched root tag. It then either calls a
 * binding constructor that takes just the component and view, or maps the view tree itself before
 * building the binding. It marks the new binding all-dirty and invalidates it. getLayoutId and
 * convertBrIdToString serve the reverse lookups from the two nested tables.
 */
package com.torvera.android.torvera_tv.feature.episode_detail;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.R;

import r5.ArchiveEpisodeMovieClipBindingImpl;
import r5.ComposeBindingImpl;
import r5.DividerBindingImpl;
import r5.PlaceholderBindingImpl;
import r5.TitleImageBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers 1 to 5 follow the order of the layout names; 0 is reserved for no match.
   */
  private static final int LAYOUT_ACTIVITYARCHIVEEPISODEMOVIECLIP = 1;

  private static final int LAYOUT_ACTIVITYEPISODEDETAIL = 2;

  private static final int LAYOUT_FRAGMENTCOMPOSEEPISODEDETAIL = 3;

  private static final int LAYOUT_ITEMTHUMBNAILLIST = 4;

  private static final int LAYOUT_ITEMTHUMBNAILLISTMARGIN = 5;

  /**
   * Holds five entries; a missing key reads back as 0, which getDataBinder treats as not this
   * module's layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive_episode_movie_clip, LAYOUT_ACTIVITYARCHIVEEPISODEMOVIECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_episode_detail, LAYOUT_ACTIVITYEPISODEDETAIL);
    // This entry uses a literal resource id; it must stay equal to the id stored for the same
    // layout in LayoutIds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131624030, LAYOUT_FRAGMENTCOMPOSEEPISODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail_list, LAYOUT_ITEMTHUMBNAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail_list_margin, LAYOUT_ITEMTHUMBNAILLISTMARGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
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
    // For example, an id from the player-controller module gives 0 here, so this method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // This layout and item_thumbnail_list are built by constructors that take only the
        // component and root view, with no mapBindings step here.
        case  LAYOUT_ACTIVITYARCHIVEEPISODEMOVIECLIP: {
          if ("layout/activity_archive_episode_movie_clip_0".equals(tag)) {
            return new ArchiveEpisodeMovieClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_archive_episode_movie_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODEDETAIL: {
          if ("layout/activity_episode_detail_0".equals(tag)) {
            // Only one slot, the root, so no array of views with ids is passed.
            Object[] bindings = MapperBindings.mapBindings(component, view, 1, null, null);
            // This constructor takes its arguments in a different order from the others: 0, then
            // the view, then the component.
            PlaceholderBindingImpl binding = new PlaceholderBindingImpl(0, view, component);
            // -1L marks every expression dirty so the first rebind sets everything.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEEPISODEDETAIL: {
          if ("layout/fragment_compose_episode_detail_0".equals(tag)) {
            // Two slots: the root ConstraintLayout at 0 and the ComposeView at 1, which is passed
            // to the binding.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, ComposeBindingImpl.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            ComposeBindingImpl binding = new ComposeBindingImpl(component, view, composeView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_compose_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHUMBNAILLIST: {
          if ("layout/item_thumbnail_list_0".equals(tag)) {
            return new TitleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thumbnail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHUMBNAILLISTMARGIN: {
          if ("layout/item_thumbnail_list_margin_0".equals(tag)) {
            // Two slots: the FrameLayout root at 0 and the divider view at 1.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, DividerBindingImpl.sViewsWithIds);
            View dividerView = (View) bindings[1];
            DividerBindingImpl binding = new DividerBindingImpl(component, view, dividerView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_thumbnail_list_margin is invalid. Received: " + tag);
        }
      }
    }
    // Also reached when the switch has no case for a positive number, though every entry in the
    // lookup has one.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: every path returns null after the tag check, because no layout here is
    // bound from several roots.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 21.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * 22 names in alphabetical order; handler, imageURL and viewModel shift the later ids, so
     * isError is 7 here but 5 in the player-controller table.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cart");
      sKeys.put(2, "clickRetry");
      sKeys.put(3, "ecReceipt");
      sKeys.put(4, "ecReceiptOrder");
      sKeys.put(5, "handler");
      sKeys.put(6, "imageURL");
      sKeys.put(7, "isError");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isPlaying");
      sKeys.put(10, "listener");
      sKeys.put(11, "message");
      sKeys.put(12, "onFfwdClick");
      sKeys.put(13, "onPauseClick");
      sKeys.put(14, "onPlayClick");
      sKeys.put(15, "onRewClick");
      sKeys.put(16, "orderStatusColorResId");
      sKeys.put(17, "orderStatusResId");
      sKeys.put(18, "recipe");
      sKeys.put(19, "v3Cart");
      sKeys.put(20, "viewModel");
      sKeys.put(21, "visible");
    }
  }

  public static final class LayoutIds {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys; each tag must map to the same id registered
     * there.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);

    static {
      layoutIds.put("layout/activity_archive_episode_movie_clip_0", R.layout.activity_archive_episode_movie_clip);
      layoutIds.put("layout/activity_episode_detail_0", R.layout.activity_episode_detail);
      layoutIds.put("layout/fragment_compose_episode_detail_0", 2131624030);
      layoutIds.put("layout/item_thumbnail_list_0", R.layout.item_thumbnail_list);
      layoutIds.put("layout/item_thumbnail_list_margin_0", R.layout.item_thumbnail_list_margin);
    }
  }
}
