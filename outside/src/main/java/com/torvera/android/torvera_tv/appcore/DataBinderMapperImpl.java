/*
 * Resolves the data-binding class for each of this module's sixteen layouts, and converts between
 * layout tags, layout resource ids and binding variable names. A layout resource id is first
 * narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 16. That number picks the
 * switch branch that checks the root view's tag and constructs the matching binding. getLayoutId
 * works the other way, from a tag string to a resource id, through LayoutIdLookup, and
 * convertBrIdToString reads BrIdLookup. Both tables sit in nested classes whose static fields are
 * filled the first time they are touched, so neither is built until its method runs.
 */
package com.torvera.android.torvera_tv.appcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.appcore.databinding.ActivityTorveraPasswordLoginBinding2;
import com.torvera.android.torvera_tv.appcore.databinding.ActivityEcWebPageBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ActivityPhotoBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ActivityWebPageBinding;
import com.torvera.android.torvera_tv.appcore.databinding.FragmentEcWebPageBinding;
import com.torvera.android.torvera_tv.appcore.databinding.FragmentSelectShareQualityBinding;
import com.torvera.android.torvera_tv.appcore.databinding.FragmentWebPageBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ItemEpisodeCardCommonBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ItemEpisodeGridCardBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ItemPagingErrorBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ItemPagingLoadingBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ItemPagingStateBinding;
import com.torvera.android.torvera_tv.appcore.databinding.ForgetEmailPasswordGuideBinding2;
import com.torvera.android.torvera_tv.appcore.databinding.PasswordFormBinding2;
import com.torvera.android.torvera_tv.appcore.databinding.LoadingBinding;
import com.torvera.android.torvera_tv.appcore.databinding.RetryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout needs four matching edits: a local id constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a switch case in getDataBinder, and a tag entry in LayoutIdLookup. If one is left out,
 * that layout either resolves to null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left free
   * to mean "not a layout of this mapper". The getDataBinder methods test for this with "> 0".
   */
  private static final int LAYOUT_ACTIVITYCOOKPADPASSWORDLOGIN = 1;

  private static final int LAYOUT_ACTIVITYECWEBPAGE = 2;

  private static final int LAYOUT_ACTIVITYPHOTO = 3;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 4;

  private static final int LAYOUT_FRAGMENTECWEBPAGE = 5;

  private static final int LAYOUT_FRAGMENTSELECTSHAREQUALITY = 6;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 7;

  private static final int LAYOUT_ITEMEPISODECARDCOMMON = 8;

  private static final int LAYOUT_ITEMEPISODEGRIDCARD = 9;

  private static final int LAYOUT_ITEMPAGINGERROR = 10;

  private static final int LAYOUT_ITEMPAGINGLOADING = 11;

  private static final int LAYOUT_ITEMPAGINGSTATE = 12;

  private static final int LAYOUT_VIEWCOOKPADPASSWORDLOGINFORGETEMAILPASSWORDGUIDE = 13;

  private static final int LAYOUT_VIEWCOOKPADPASSWORDLOGINPASSWORDFORM = 14;

  private static final int LAYOUT_VIEWLOADING = 15;

  private static final int LAYOUT_VIEWRETRY = 16;

  /**
   * The initial capacity of 16 equals the number of entries put in the static block below, which
   * runs when the class loads and so before any method can read the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are resource ids from LayoutIds and values are the local ids above. Putting the same
    // key twice would silently replace the earlier local id, so each layout must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_torvera_password_login, LAYOUT_ACTIVITYCOOKPADPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_ec_web_page, LAYOUT_ACTIVITYECWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_ec_web_page, LAYOUT_FRAGMENTECWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_select_share_quality, LAYOUT_FRAGMENTSELECTSHAREQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_episode_card_common, LAYOUT_ITEMEPISODECARDCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_episode_grid_card, LAYOUT_ITEMEPISODEGRIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_paging_error, LAYOUT_ITEMPAGINGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_paging_loading, LAYOUT_ITEMPAGINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_paging_state, LAYOUT_ITEMPAGINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_torvera_password_login_forget_email_password_guide, LAYOUT_VIEWCOOKPADPASSWORDLOGINFORGETEMAILPASSWORDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_torvera_password_login_password_form, LAYOUT_VIEWCOOKPADPASSWORDLOGINPASSWORDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_loading, LAYOUT_VIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_retry, LAYOUT_VIEWRETRY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency. Listing the base adapters mapper from the
    // androidx library makes its bindings available alongside this module's own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry. For example, 4 gives "handler",
    // while 10 or -1 gives null.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id not registered above yields 0 from the lookup. That skips the whole block and
    // ends in the null at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so for any layout this mapper owns, a root view
      // without a tag throws a RuntimeException whichever branch would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here. A value put in the
      // lookup without a matching case would fall out of the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOOKPADPASSWORDLOGIN: {
          // Putting the string literal on the left of equals compares a tag of any type without a
          // cast. A non-String or mismatched tag just fails the test and reaches the
          // IllegalArgumentException.
          if("layout/activity_torvera_password_login_0".equals(tag)) {
            return new ActivityTorveraPasswordLoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_torvera_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECWEBPAGE: {
          if("layout/activity_ec_web_page_0".equals(tag)) {
            return new ActivityEcWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ec_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if("layout/activity_web_page_0".equals(tag)) {
            return new ActivityWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECWEBPAGE: {
          if("layout/fragment_ec_web_page_0".equals(tag)) {
            return new FragmentEcWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSHAREQUALITY: {
          if("layout/fragment_select_share_quality_0".equals(tag)) {
            return new FragmentSelectShareQualityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_share_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODECARDCOMMON: {
          // Each branch accepts exactly one tag, the layout name with "layout/" before it and "_0"
          // after it. For example, a view tagged "layout/item_episode_card_common_1" is rejected
          // even though the layout id matched.
          if("layout/item_episode_card_common_0".equals(tag)) {
            return new ItemEpisodeCardCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_card_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODEGRIDCARD: {
          if("layout/item_episode_grid_card_0".equals(tag)) {
            return new ItemEpisodeGridCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_grid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINGERROR: {
          if("layout/item_paging_error_0".equals(tag)) {
            return new ItemPagingErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINGLOADING: {
          if("layout/item_paging_loading_0".equals(tag)) {
            return new ItemPagingLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGINGSTATE: {
          if("layout/item_paging_state_0".equals(tag)) {
            return new ItemPagingStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paging_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOOKPADPASSWORDLOGINFORGETEMAILPASSWORDGUIDE: {
          if("layout/view_torvera_password_login_forget_email_password_guide_0".equals(tag)) {
            return new ForgetEmailPasswordGuideBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_torvera_password_login_forget_email_password_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOOKPADPASSWORDLOGINPASSWORDFORM: {
          if("layout/view_torvera_password_login_password_form_0".equals(tag)) {
            return new PasswordFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_torvera_password_login_password_form is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADING: {
          if("layout/view_loading_0".equals(tag)) {
            return new LoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRETRY: {
          // Traced example: layoutId LayoutIds.view_retry maps to local id 16, and a root tag of
          // "layout/view_retry_0" builds a RetryBinding, while any other tag throws.
          if("layout/view_retry_0".equals(tag)) {
            return new RetryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_retry is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched
    // branch either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The null check keeps a missing key from being auto-unboxed into a NullPointerException. For
    // example, "layout/view_loading_0" gives LayoutIds.view_loading, while "layout/view_loading_1"
    // gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case that builds a binding from several root views, so every path
    // through this method that does not throw returns null.
    return null;
  }

  // Maps a layout tag to its layout resource id.
  private static class LayoutIdLookup {

    /**
     * These tag strings must stay identical to the literals compared in getDataBinder. If one side
     * changes alone, getLayoutId and getDataBinder would disagree about the same view.
     */
    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // The capacity of 16 matches the sixteen tags put below, one for each layout in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag = new HashMap<String, Integer>(16);
      layoutIdsByTag.put("layout/activity_torvera_password_login_0", LayoutIds.activity_torvera_password_login);
      layoutIdsByTag.put("layout/activity_ec_web_page_0", LayoutIds.activity_ec_web_page);
      layoutIdsByTag.put("layout/activity_photo_0", LayoutIds.activity_photo);
      layoutIdsByTag.put("layout/activity_web_page_0", LayoutIds.activity_web_page);
      layoutIdsByTag.put("layout/fragment_ec_web_page_0", LayoutIds.fragment_ec_web_page);
      layoutIdsByTag.put("layout/fragment_select_share_quality_0", LayoutIds.fragment_select_share_quality);
      layoutIdsByTag.put("layout/fragment_web_page_0", LayoutIds.fragment_web_page);
      layoutIdsByTag.put("layout/item_episode_card_common_0", LayoutIds.item_episode_card_common);
      layoutIdsByTag.put("layout/item_episode_grid_card_0", LayoutIds.item_episode_grid_card);
      layoutIdsByTag.put("layout/item_paging_error_0", LayoutIds.item_paging_error);
      layoutIdsByTag.put("layout/item_paging_loading_0", LayoutIds.item_paging_loading);
      layoutIdsByTag.put("layout/item_paging_state_0", LayoutIds.item_paging_state);
      layoutIdsByTag.put("layout/view_torvera_password_login_forget_email_password_guide_0", LayoutIds.view_torvera_password_login_forget_email_password_guide);
      layoutIdsByTag.put("layout/view_torvera_password_login_password_form_0", LayoutIds.view_torvera_password_login_password_form);
      layoutIdsByTag.put("layout/view_loading_0", LayoutIds.view_loading);
      layoutIdsByTag.put("layout/view_retry_0", LayoutIds.view_retry);
    }
  }

  // Maps binding resource ids to their variable names.
  private static class BrIdLookup {

    /**
     * Ids 0 to 9 are dense and start with "_all" at 0, and convertBrIdToString returns names
     * straight from this table.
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
