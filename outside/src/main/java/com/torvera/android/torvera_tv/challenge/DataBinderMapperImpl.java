/*
 * Turns inflated views of four challenge-screen layouts into their typed binding objects, and
 * answers two reverse lookups: from a root view tag string to a layout id, and from a binding
 * variable number to its name. A caller can get a layout id from getLayoutId with the root tag and
 * pass it to getDataBinder. getDataBinder maps that id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local index from 1 to 4, then checks the view tag against the expected string before building
 * the binding. Both string tables sit in nested holder classes whose static initializers fill them
 * the first time each holder is touched.
 */
package com.torvera.android.torvera_tv.challenge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.challenge.databinding.FragmentChallengeBinding;
import com.torvera.android.torvera_tv.challenge.databinding.ItemCertifiedEpisodeBinding;
import com.torvera.android.torvera_tv.challenge.databinding.ItemChallengeTopicEpisodesBinding;
import com.torvera.android.torvera_tv.challenge.databinding.ItemChallengeTopicTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 is kept
   * to mean that the layout id does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTCHALLENGE = 1;

  private static final int LAYOUT_ITEMCERTIFIEDEPISODE = 2;

  private static final int LAYOUT_ITEMCHALLENGETOPICEPISODES = 3;

  private static final int LAYOUT_ITEMCHALLENGETOPICTITLE = 4;

  // Maps resource layout ids to this module's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChallengeLayoutIds.FRAGMENT_CHALLENGE, LAYOUT_FRAGMENTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChallengeLayoutIds.ITEM_CERTIFIED_EPISODE, LAYOUT_ITEMCERTIFIEDEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChallengeLayoutIds.ITEM_CHALLENGE_TOPIC_EPISODES, LAYOUT_ITEMCHALLENGETOPICEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ChallengeLayoutIds.ITEM_CHALLENGE_TOPIC_TITLE, LAYOUT_ITEMCHALLENGETOPICTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances, with the base adapters mapper
    // placed before the appcore one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appcore.DataBinderMapperImpl());
    return result;
  }
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get gives null for any number outside 0 to 10; for example, 9 gives
        // "viewModel" and 11 gives null.
        return BrIdNames.brIdNames.get(id);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId that belongs to another module misses the table and yields 0, so the call skips
    // the block and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected before the switch; a null view would
      // instead fail on the getTag call.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHALLENGE: {
          // The tag must equal this exact string, which is also the key in LayoutIdLookup. If one
          // is renamed without the other, getLayoutId still returns an id while this branch
          // throws.
          if ("layout/fragment_challenge_0".equals(tag)) {
            return new FragmentChallengeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERTIFIEDEPISODE: {
          if ("layout/item_certified_episode_0".equals(tag)) {
            return new ItemCertifiedEpisodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_certified_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGETOPICEPISODES: {
          if ("layout/item_challenge_topic_episodes_0".equals(tag)) {
            return new ItemChallengeTopicEpisodesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_topic_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHALLENGETOPICTITLE: {
          if ("layout/item_challenge_topic_title_0".equals(tag)) {
            return new ItemChallengeTopicTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge_topic_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, the same value the SparseIntArray
    // lookup uses for a miss.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // For an array of views, only the first view's tag is checked, and only for a known layout.
    // Every path that does not throw returns null, so no binding is ever built from an array here.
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
     * Keys are root view tags ending in _0. Values are the same constants used as keys of
     * INTERNAL_LAYOUT_ID_LOOKUP, so a result from getLayoutId can be passed straight to
     * getDataBinder.
     */
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      layoutIdsByName = new HashMap<String, Integer>(4);

        layoutIdsByName.put("layout/fragment_challenge_0", ChallengeLayoutIds.FRAGMENT_CHALLENGE);
        layoutIdsByName.put("layout/item_certified_episode_0", ChallengeLayoutIds.ITEM_CERTIFIED_EPISODE);
        layoutIdsByName.put("layout/item_challenge_topic_episodes_0", ChallengeLayoutIds.ITEM_CHALLENGE_TOPIC_EPISODES);
        layoutIdsByName.put("layout/item_challenge_topic_title_0", ChallengeLayoutIds.ITEM_CHALLENGE_TOPIC_TITLE);
    }
  }
    private static class BrIdNames {
        /**
         * Indexed by binding variable number, with the names in alphabetical order from "_all" at
         * 0 to "visible" at 10.
         */
        static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<String>(11);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickRetry");
            brIdNames.put(2, "episode");
            brIdNames.put(3, "episodeGridCard");
            brIdNames.put(4, "handler");
            brIdNames.put(5, "isError");
            brIdNames.put(6, "isLoading");
            brIdNames.put(7, "message");
            brIdNames.put(8, "onEpisodeClicked");
            brIdNames.put(9, "viewModel");
            brIdNames.put(10, "visible");
        }
    }
}
