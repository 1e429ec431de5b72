/*
 * Maps a layout resource id and its root tag to a data-binding object for this module's one
 * player-controller layout. collectDependencies returns the mappers of other modules and the base
 * adapters. getDataBinder looks the id up in INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's
 * tag against the expected string. It then builds a binding with every dirty flag set, and
 * invalidateAll schedules the first bind. getLayoutId goes the other way, from tag to id, and
 * convertBrIdToString turns a local binding-variable id into its name.
 */
package com.torvera.android.torvera_tv.exoplayer;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import exoplayerbinding.ExoplayerControllerCustomArchiveBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case number for the switch; it must be positive because getDataBinder treats 0 as no
   * match.
   */
  private static final int LAYOUT_VIEWEXOPLAYERCONTROLLERCUSTOMARCHIVE = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why local case numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131624284, LAYOUT_VIEWEXOPLAYERCONTROLLERCUSTOMARCHIVE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that belongs to another module maps to 0 here, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module must keep its tag on the root view; without the tag the layout
        // cannot be checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWEXOPLAYERCONTROLLERCUSTOMARCHIVE: {
          // The tag must match exactly; any other tag for this id raises IllegalArgumentException
          // naming the tag received.
          if ("layout/view_exoplayer_controller_custom_archive_0".equals(tag)) {
            // Walks the view tree and fills an 11-slot array: slot 0 is the root ConstraintLayout,
            // and the other slots hold the views in the positions the casts below expect.
            Object[] bindings = MapperBindings.mapBindings(component, view, 11, null, ExoplayerControllerCustomArchiveBindingImpl.sViewsWithIds);
            // Casts check the types of views that the binding does not keep
            Barrier barrier = (Barrier) bindings[9];
            Barrier otherBarrier = (Barrier) bindings[10];
            TextView durationText = (TextView) bindings[7];
            ImageButton ffwdButton = (ImageButton) bindings[4];
            ImageButton pauseButton = (ImageButton) bindings[2];
            ImageButton playButton = (ImageButton) bindings[1];
            TextView positionText = (TextView) bindings[5];
            PlayerTimeBar timeBar = (PlayerTimeBar) bindings[6];
            ImageButton rewButton = (ImageButton) bindings[3];
            Guideline guideline = (Guideline) bindings[8];
            // The barriers and the guideline are not passed in; only the text, button and time-bar
            // views become binding fields.
            ExoplayerControllerCustomArchiveBindingImpl binding = new ExoplayerControllerCustomArchiveBindingImpl(component, view, durationText, ffwdButton, pauseButton, playButton, positionText, timeBar, rewButton);
            // -1L sets every dirty bit, so the first rebind evaluates all expressions.
            binding.mDirtyFlags = -1L;
            // Clears the layout tags on bound views and on the root once they are mapped;
            // setRootTag then puts the binding on the root so it can be found from the view.
            binding.ffwdButton.setTag(null);
            binding.pauseButton.setTag(null);
            binding.playButton.setTag(null);
            binding.rewButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_exoplayer_controller_custom_archive is invalid. Received: " + tag);
        }
      }
    }
    // null means the id is not one of this module's layouts.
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
    // Multi-root variant: after the tag check every path returns null, because no layout here is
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
    // Returns null for an id outside 0 to 18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static final class InnerBrLookup {
    /**
     * Names are in alphabetical order with "_all" at 0, so ids are local to this table; the
     * episode-detail mapper gives isError 7 where this one gives 5.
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

  public static final class LayoutIds {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP; the id stored here must equal the key registered
     * there, or getLayoutId and getDataBinder disagree.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put("layout/view_exoplayer_controller_custom_archive_0", 2131624284);
    }
  }
}
