/*
 * Maps the fifteen menu-module layouts (fragments, list items and menu header views) to their
 * binding classes, and answers the reverse lookups from a root view tag to a layout id and from a
 * binding variable number to its name. getDataBinder converts a layout id into a local index from
 * 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. In each branch the root view tag
 * must equal one exact string before the matching binding is constructed. getLayoutId reads a
 * HashMap keyed by those same tag strings, and convertBrIdToString reads a SparseArray of fourteen
 * names. Each table sits in a nested holder that is filled the first time it is used.
 */
package com.torvera.android.torvera_tv.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvera.android.torvera_tv.menu.databinding.FragmentAboutAppBinding;
import com.torvera.android.torvera_tv.menu.databinding.FragmentEcPurchaseHistoryBinding;
import com.torvera.android.torvera_tv.menu.databinding.FragmentLicenseBinding2;
import com.torvera.android.torvera_tv.menu.databinding.FragmentNoticeListBinding2;
import com.torvera.android.torvera_tv.menu.databinding.FragmentNotificationSettingsBinding;
import com.torvera.android.torvera_tv.menu.databinding.FragmentPostOpinionBinding;
import com.torvera.android.torvera_tv.menu.databinding.FragmentUpdateProfileBinding;
import com.torvera.android.torvera_tv.menu.databinding.ItemAboutAppBinding;
import com.torvera.android.torvera_tv.menu.databinding.ItemEcPurchaseHistoryBinding;
import com.torvera.android.torvera_tv.menu.databinding.ItemLicenseBinding;
import com.torvera.android.torvera_tv.menu.databinding.ItemNoticeBinding;
import com.torvera.android.torvera_tv.menu.databinding.ViewMenuGoldBinding;
import com.torvera.android.torvera_tv.menu.databinding.ViewMenuLoginBinding;
import com.torvera.android.torvera_tv.menu.databinding.ViewMenuLogoutBinding;
import com.torvera.android.torvera_tv.menu.databinding.ViewMenuProfileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 15 in the same order as the switch cases; 0 is left free because
   * SparseIntArray.get returns it for a missing key.
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 1;

  private static final int LAYOUT_FRAGMENTECPURCHASEHISTORY = 2;

  private static final int LAYOUT_FRAGMENTLICENSE = 3;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTPOSTOPINION = 6;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 7;

  private static final int LAYOUT_ITEMABOUTAPP = 8;

  private static final int LAYOUT_ITEMECPURCHASEHISTORY = 9;

  private static final int LAYOUT_ITEMLICENSE = 10;

  private static final int LAYOUT_ITEMNOTICE = 11;

  private static final int LAYOUT_VIEWMENUGOLD = 12;

  private static final int LAYOUT_VIEWMENULOGIN = 13;

  private static final int LAYOUT_VIEWMENULOGOUT = 14;

  private static final int LAYOUT_VIEWMENUPROFILE = 15;

  // Maps resource layout ids to this module's local layout indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout id constant must appear once; put on an existing key overwrites it, so a
    // repeated value would leave only the later index reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_ABOUT_APP, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_EC_PURCHASE_HISTORY, LAYOUT_FRAGMENTECPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_LICENSE, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_NOTICE_LIST, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_NOTIFICATION_SETTINGS, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_POST_OPINION, LAYOUT_FRAGMENTPOSTOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.FRAGMENT_UPDATE_PROFILE, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.ITEM_ABOUT_APP, LAYOUT_ITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.ITEM_EC_PURCHASE_HISTORY, LAYOUT_ITEMECPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.ITEM_LICENSE, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.ITEM_NOTICE, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.VIEW_MENU_GOLD, LAYOUT_VIEWMENUGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.VIEW_MENU_LOGIN, LAYOUT_VIEWMENULOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.VIEW_MENU_LOGOUT, LAYOUT_VIEWMENULOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(MenuLayoutIds.VIEW_MENU_PROFILE, LAYOUT_VIEWMENUPROFILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call: the base adapters mapper first, then the appcore mapper,
    // both freshly constructed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appcore.DataBinderMapperImpl());
    return result;
  }
    @Override
    public String convertBrIdToString(int id) {
        // Valid numbers are 0 to 13; anything else gives null from SparseArray.get. For example,
        // 12 gives "viewModel", which is 9 in the challenge and favorite modules.
        return BrIdNames.brIdNames.get(id);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked case: MenuLayoutIds.VIEW_MENU_LOGIN maps to 13, so the switch requires the tag
    // "layout/view_menu_login_0" and returns a ViewMenuLoginBinding. An id not in the table gives
    // 0 and leads to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a tagless root view fails with RuntimeException
      // whatever the layout; a null view fails earlier, on getTag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own exact tag string. A tag meant for another layout in this
        // module still throws here, because the layout id has already chosen the branch.
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECPURCHASEHISTORY: {
          if ("layout/fragment_ec_purchase_history_0".equals(tag)) {
            return new FragmentEcPurchaseHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            // The tag is fragment_license, but the class built is FragmentLicenseBinding2; the tag
            // string and the class name are matched only through this branch.
            return new FragmentLicenseBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_notice_list_0".equals(tag)) {
            // As with the license layout, the fragment_notice_list tag leads to
            // FragmentNoticeListBinding2, so renaming the class means changing this line only.
            return new FragmentNoticeListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTOPINION: {
          if ("layout/fragment_post_opinion_0".equals(tag)) {
            return new FragmentPostOpinionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new FragmentUpdateProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTAPP: {
          if ("layout/item_about_app_0".equals(tag)) {
            return new ItemAboutAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMECPURCHASEHISTORY: {
          if ("layout/item_ec_purchase_history_0".equals(tag)) {
            return new ItemEcPurchaseHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ec_purchase_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLICENSE: {
          if ("layout/item_license_0".equals(tag)) {
            return new ItemLicenseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        // The four view_menu layouts take indices 12 to 15. Adding a layout means adding a
        // constant, a put in the static block, a case here and a LayoutIdLookup entry, all with
        // the same tag string.
        case  LAYOUT_VIEWMENUGOLD: {
          if ("layout/view_menu_gold_0".equals(tag)) {
            return new ViewMenuGoldBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENULOGIN: {
          if ("layout/view_menu_login_0".equals(tag)) {
            return new ViewMenuLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENULOGOUT: {
          if ("layout/view_menu_logout_0".equals(tag)) {
            return new ViewMenuLogoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMENUPROFILE: {
          if ("layout/view_menu_profile_0".equals(tag)) {
            return new ViewMenuProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_menu_profile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched; an unknown tag also gives 0 because the null
    // lookup result is not unboxed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null. For a known layout, only views[0] must be tagged, and the
    // method then returns null whatever the tag, so no binding comes from this overload.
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
     * Keys must stay identical to the strings tested in getDataBinder. Otherwise getLayoutId
     * returns an id for a tag that getDataBinder then rejects with IllegalArgumentException.
     */
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      // Fifteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, with every value taken
      // from the same MenuLayoutIds constants.
      layoutIdsByName = new HashMap<String, Integer>(15);

        layoutIdsByName.put("layout/fragment_about_app_0", MenuLayoutIds.FRAGMENT_ABOUT_APP);
        layoutIdsByName.put("layout/fragment_ec_purchase_history_0", MenuLayoutIds.FRAGMENT_EC_PURCHASE_HISTORY);
        layoutIdsByName.put("layout/fragment_license_0", MenuLayoutIds.FRAGMENT_LICENSE);
        layoutIdsByName.put("layout/fragment_notice_list_0", MenuLayoutIds.FRAGMENT_NOTICE_LIST);
        layoutIdsByName.put("layout/fragment_notification_settings_0", MenuLayoutIds.FRAGMENT_NOTIFICATION_SETTINGS);
        layoutIdsByName.put("layout/fragment_post_opinion_0", MenuLayoutIds.FRAGMENT_POST_OPINION);
        layoutIdsByName.put("layout/fragment_update_profile_0", MenuLayoutIds.FRAGMENT_UPDATE_PROFILE);
        layoutIdsByName.put("layout/item_about_app_0", MenuLayoutIds.ITEM_ABOUT_APP);
        layoutIdsByName.put("layout/item_ec_purchase_history_0", MenuLayoutIds.ITEM_EC_PURCHASE_HISTORY);
        layoutIdsByName.put("layout/item_license_0", MenuLayoutIds.ITEM_LICENSE);
        layoutIdsByName.put("layout/item_notice_0", MenuLayoutIds.ITEM_NOTICE);
        layoutIdsByName.put("layout/view_menu_gold_0", MenuLayoutIds.VIEW_MENU_GOLD);
        layoutIdsByName.put("layout/view_menu_login_0", MenuLayoutIds.VIEW_MENU_LOGIN);
        layoutIdsByName.put("layout/view_menu_logout_0", MenuLayoutIds.VIEW_MENU_LOGOUT);
        layoutIdsByName.put("layout/view_menu_profile_0", MenuLayoutIds.VIEW_MENU_PROFILE);
    }
  }
    private static class BrIdNames {
        /**
         * Names are ordered alphabetically and numbered densely from "_all" at 0 to "visible" at
         * 13.
         */
        static final SparseArray<String> brIdNames;

        static {
            // The capacity of 14 equals the number of entries, 0 through 13, put below.
            brIdNames = new SparseArray<String>(14);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "clickRetry");
            brIdNames.put(2, "ecReceipt");
            brIdNames.put(3, "episode");
            brIdNames.put(4, "episodeGridCard");
            brIdNames.put(5, "handler");
            brIdNames.put(6, "isError");
            brIdNames.put(7, "isLoading");
            brIdNames.put(8, "license");
            brIdNames.put(9, "message");
            brIdNames.put(10, "notice");
            brIdNames.put(11, "textResId");
            brIdNames.put(12, "viewModel");
            brIdNames.put(13, "visible");
        }
    }
}
