/*
 * Turns a view tree inflated from one of 21 layouts into its binding object, using the string tag
 * on the root view to confirm which layout it came from. getDataBinder maps the layout id to a
 * local index 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP and switches on that index. Each branch
 * then checks the tag, gathers the tagged child views into an array and builds the binding around
 * them. getLayoutId goes the other way, from tag string to layout id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a numeric variable id into its name through BindingNameLookup. All
 * three tables are static and filled once when their class loads.
 */
package com.torvera.android.torvera_tv.feature.menu;

import text.TagErrorMessages;

import util.MapPairs;

import com.torvera.android.torvera_tv.R;

import app.binding.ButtonAltBinding;
import app.binding.ButtonOnlyBinding;
import app.binding.ComposeToolbarStateBinding;
import app.binding.ComposeViewBinding;
import app.binding.CountBinding;
import app.binding.FiveViewBinding;
import app.binding.ListToolbarBinding;
import app.binding.LoadingListDetailBinding;
import app.binding.LoadingRetryBinding;
import app.binding.MessageFormBindingImpl;
import app.binding.NoticeBindingImpl;
import app.binding.NotificationSettingsBindingImpl;
import app.binding.OneViewBinding;
import app.binding.PagerLayoutBindingImpl;
import app.binding.ProfileBinding;
import app.binding.SwipeListBinding;
import app.binding.ThreeViewAltBinding;
import app.binding.ThreeViewBinding;
import app.binding.TitleBindingImpl;
import app.binding.ToolbarBinding;
import app.binding.WebViewBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts outside the lookup table give null from both getDataBinder overloads and 0 from
 * getLayoutId, so callers can tell an unknown layout apart from a known layout with a bad tag,
 * which throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTABOUTAPP = 1;

  private static final int LAYOUT_FRAGMENTDROPUSERWEBPAGE = 2;

  private static final int LAYOUT_FRAGMENTECPURCHASEHISTORY = 3;

  private static final int LAYOUT_FRAGMENTECPURCHASEHISTORYDETAIL = 4;

  private static final int LAYOUT_FRAGMENTLICENSE = 5;

  private static final int LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORY = 6;

  private static final int LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORYDETAIL = 7;

  private static final int LAYOUT_FRAGMENTNOTICELIST = 8;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 9;

  private static final int LAYOUT_FRAGMENTPOSTOPINION = 10;

  private static final int LAYOUT_FRAGMENTPURCHASEHISTORY = 11;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 12;

  private static final int LAYOUT_ITEMABOUTAPP = 13;

  private static final int LAYOUT_ITEMLICENSE = 14;

  private static final int LAYOUT_ITEMNOTICE = 15;

  private static final int LAYOUT_VIEWMENUACCOUNTINFO = 16;

  private static final int LAYOUT_VIEWMENUGOLD = 17;

  private static final int LAYOUT_VIEWMENULOGIN = 18;

  private static final int LAYOUT_VIEWMENULOGOUT = 19;

  private static final int LAYOUT_VIEWMENUPLATINUMMEMBERSHIPMYPAGE = 20;

  private static final int LAYOUT_VIEWMENUPROFILE = 21;

  /**
   * Initial capacity 21 matches the 21 entries put in the static block below, one per LAYOUT_
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put keys on the layout resource id, which the caller passes as layoutId, and stores the
    // local switch index. Two layouts mapped to the same index would share one switch branch and
    // fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drop_user_web_page, LAYOUT_FRAGMENTDROPUSERWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_purchase_history, LAYOUT_FRAGMENTECPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_purchase_history_detail, LAYOUT_FRAGMENTECPURCHASEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_cafe_purchase_history, LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_cafe_purchase_history_detail, LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_list, LAYOUT_FRAGMENTNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_opinion, LAYOUT_FRAGMENTPOSTOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_history, LAYOUT_FRAGMENTPURCHASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_app, LAYOUT_ITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license, LAYOUT_ITEMLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_account_info, LAYOUT_VIEWMENUACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_gold, LAYOUT_VIEWMENUGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_login, LAYOUT_VIEWMENULOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_logout, LAYOUT_VIEWMENULOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_platinum_membership_mypage, LAYOUT_VIEWMENUPLATINUMMEMBERSHIPMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_profile, LAYOUT_VIEWMENUPROFILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; a new instance of each is created on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example 7 gives "isLoading", while
    // 19 gives null because the table only holds ids 0 to 18.
    return BindingNameLookup.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put, so a foreign layout falls
    // past the whole switch to the null return. For example, the id of view_menu_gold yields 17.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only required once the layout is known to belong here; for any other layout no
    // tag is read and the method returns null.
    if(localizedLayoutId > 0) {
      // A root view with no tag cannot be matched to a layout variant, so this fails loudly
      // instead of building a binding against the wrong views.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout never reaches the final
      // null return.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTABOUTAPP: {
          // The literal is the receiver of equals, so a null-safe comparison also covers a tag
          // that is not a String; any mismatch falls to the IllegalArgumentException below.
          if ("layout/fragment_about_app_0".equals(tag)) {
            // Asks for 3 slots: index 0 is the root, which is cast to ConstraintLayout below, then
            // the toolbar at 1 and the RecyclerView at 2. The constructor takes them in the
            // opposite order, RecyclerView first.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 3, null, ListToolbarBinding.viewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ListToolbarBinding binding = new ListToolbarBinding(bindingComponent, view, recyclerView, toolbar);
            // -1L sets all 64 bits of the flag word, so every bound field starts out marked as
            // needing an update.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root and toolbar tags were only needed to find those views while mapping.
            // Clearing them leaves each view's plain tag free after setup.
            binding.toolbar.setTag(null);
            // Called only after the child tags are cleared and before invalidateAll, the same
            // order every mapped branch keeps.
            MapperBindings.setRootTag(binding, view);
            // Requests a full rebind so the first pass fills every view, not just those changed
            // later.
            binding.invalidateAll();
            return binding;
          }
          // The message is built from the actual tag plus a fixed prefix naming the expected
          // layout, so a layout or variant mismatch shows what was really found.
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_about_app is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTDROPUSERWEBPAGE: {
          if ("layout/fragment_drop_user_web_page_0".equals(tag)) {
            // The binding gets the raw root view and no mapped array; any view lookup for this
            // layout happens inside its constructor, not here.
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_drop_user_web_page is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTECPURCHASEHISTORY: {
          if ("layout/fragment_ec_purchase_history_0".equals(tag)) {
            return new SwipeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_ec_purchase_history is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTECPURCHASEHISTORYDETAIL: {
          if ("layout/fragment_ec_purchase_history_detail_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_ec_purchase_history_detail is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            // Same 3-slot layout as fragment_about_app, but index 0 is a CoordinatorLayout here,
            // and this binding class names its id table sViewsWithIds and its flag field
            // mDirtyFlags.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 3, null, ToolbarBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ToolbarBinding binding = new ToolbarBinding(bindingComponent, view, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.toolbar.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_license is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORY: {
          if ("layout/fragment_live_cafe_purchase_history_0".equals(tag)) {
            // Only 2 slots: the root ConstraintLayout at 0 and the ComposeView at 1. There is no
            // toolbar, so only the root tag is cleared.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 2, null, ComposeViewBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[1];
            ComposeViewBinding binding = new ComposeViewBinding(bindingComponent, view, composeView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_live_cafe_purchase_history is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTLIVECAFEPURCHASEHISTORYDETAIL: {
          if ("layout/fragment_live_cafe_purchase_history_detail_0".equals(tag)) {
            // Root CoordinatorLayout at 0, toolbar at 1 and ComposeView at 2; as in the other
            // toolbar branches the constructor takes the content view before the toolbar.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 3, null, ComposeToolbarStateBinding.sViewsWithIds);
            ComposeView composeView = (ComposeView) bindings[2];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            ComposeToolbarStateBinding binding = new ComposeToolbarStateBinding(bindingComponent, view, composeView, toolbar);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.toolbar.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_live_cafe_purchase_history_detail is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNOTICELIST: {
          if ("layout/fragment_notice_list_0".equals(tag)) {
            return new LoadingListDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_notice_list is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            // NotificationSettingsBindingImpl is built straight from the root, like the other
            // single-line branches, so a tag mismatch is the only check done here.
            return new NotificationSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_notification_settings is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPOSTOPINION: {
          if ("layout/fragment_post_opinion_0".equals(tag)) {
            return new MessageFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_post_opinion is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTPURCHASEHISTORY: {
          if ("layout/fragment_purchase_history_0".equals(tag)) {
            // 5 slots: root CoordinatorLayout at 0, toolbar at 1, two TextViews at 2 and 3, and
            // the ViewPager2 at 4. The constructor takes both texts, then the pager, then the
            // toolbar last.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 5, null, PagerLayoutBindingImpl.VIEW_IDS);
            TextView firstTab = (TextView) bindings[2];
            TextView secondTab = (TextView) bindings[3];
            ViewPager2 pager = (ViewPager2) bindings[4];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            PagerLayoutBindingImpl binding = new PagerLayoutBindingImpl(bindingComponent, view, firstTab, secondTab, pager, toolbar);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.toolbar.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_purchase_history is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            // fragment_update_profile is served by LoadingRetryBinding, built from the root alone
            // with no mapped array.
            return new LoadingRetryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for fragment_update_profile is invalid. Received: "));
        }
        case  LAYOUT_ITEMABOUTAPP: {
          if ("layout/item_about_app_0".equals(tag)) {
            // A null id table means only tagged views are collected: root FrameLayout at 0 and one
            // TextView at 1, which the binding then exposes as countText.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 2, null, null);
            TextView textView = (TextView) bindings[1];
            CountBinding binding = new CountBinding(bindingComponent, view, textView);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.countText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_about_app is invalid. Received: "));
        }
        case  LAYOUT_ITEMLICENSE: {
          if ("layout/item_license_0".equals(tag)) {
            // 3 slots with no id table; the TextView at index 2 goes in as the first constructor
            // argument and the one at index 1 as the second. The next lines clear the tags on
            // titleView and subtitleView.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 3, null, null);
            TextView primaryText = (TextView) bindings[2];
            TextView secondaryText = (TextView) bindings[1];
            TitleBindingImpl binding = new TitleBindingImpl(bindingComponent, view, primaryText, secondaryText);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_license is invalid. Received: "));
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            // Same shape as item_license but the root is a MaterialCardView, and the binding
            // exposes the two texts as dateView and titleView, both cleared below.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 3, null, null);
            TextView primaryText = (TextView) bindings[2];
            TextView secondaryText = (TextView) bindings[1];
            NoticeBindingImpl binding = new NoticeBindingImpl(bindingComponent, view, primaryText, secondaryText);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.dateView.setTag(null);
            binding.titleView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for item_notice is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENUACCOUNTINFO: {
          if ("layout/view_menu_account_info_0".equals(tag)) {
            // 4 slots with an id table: root ConstraintLayout at 0, TextView at 1, ImageView at 2,
            // ProgressBar at 3.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 4, null, ThreeViewBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[3];
            // This binding class takes 0, the root and the component, in a different argument
            // order from the branches above, and no mapped child views are passed to it.
            ThreeViewBinding binding = new ThreeViewBinding(0, view, bindingComponent);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_account_info is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENUGOLD: {
          if ("layout/view_menu_gold_0".equals(tag)) {
            // 2 slots: root ConstraintLayout at 0 and a LinearLayout at 1.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 2, null, OneViewBinding.viewsWithIds);
            LinearLayout layout = (LinearLayout) bindings[1];
            OneViewBinding binding = new OneViewBinding(0, view, bindingComponent);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_gold is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENULOGIN: {
          if ("layout/view_menu_login_0".equals(tag)) {
            // With a count of 1 the array holds only the root, so the root itself is the Button.
            // No separate container cast or root tag clear is needed.
            Button button = (Button) MapperBindings.mapBindings(bindingComponent, view, 1, null, null)[0];
            ButtonOnlyBinding binding = new ButtonOnlyBinding(bindingComponent, view, button);
            binding.dirtyFlags = -1L;
            // Clearing the tag on actionButton clears the root's plain tag, since here the button
            // is the root.
            binding.actionButton.setTag(null);
            // Instead of setRootTag, the binding is stored on the root as a keyed tag under that
            // numeric key, which leaves the plain tag, just cleared, empty.
            view.setTag(2131427620, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_login is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENULOGOUT: {
          if ("layout/view_menu_logout_0".equals(tag)) {
            Button button = (Button) MapperBindings.mapBindings(bindingComponent, view, 1, null, null)[0];
            ButtonAltBinding binding = new ButtonAltBinding(bindingComponent, view, button);
            // Same one-view layout as view_menu_login, built with ButtonAltBinding instead.
            binding.dirtyFlags = -1L;
            binding.actionButton.setTag(null);
            view.setTag(2131427620, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_logout is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENUPLATINUMMEMBERSHIPMYPAGE: {
          if ("layout/view_menu_platinum_membership_mypage_0".equals(tag)) {
            // Same 4-slot arrangement as view_menu_account_info: TextView at 1, ImageView at 2,
            // ProgressBar at 3.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 4, null, ThreeViewAltBinding.viewsWithIds);
            ImageView imageView = (ImageView) bindings[2];
            TextView textView = (TextView) bindings[1];
            ProgressBar progressBar = (ProgressBar) bindings[3];
            ThreeViewAltBinding binding = new ThreeViewAltBinding(0, view, bindingComponent);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_platinum_membership_mypage is invalid. Received: "));
        }
        case  LAYOUT_VIEWMENUPROFILE: {
          if ("layout/view_menu_profile_0".equals(tag)) {
            // 6 slots: root ConstraintLayout at 0, ImageViews at 1 and 2, TextViews at 3 and 5,
            // ImageButton at 4.
            Object[] bindings = MapperBindings.mapBindings(bindingComponent, view, 6, null, FiveViewBinding.viewsWithIds);
            ImageButton imageButton = (ImageButton) bindings[4];
            ImageView secondImage = (ImageView) bindings[2];
            ImageView firstImage = (ImageView) bindings[1];
            TextView secondText = (TextView) bindings[5];
            TextView firstText = (TextView) bindings[3];
            FiveViewBinding binding = new FiveViewBinding(0, view, bindingComponent);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(TagErrorMessages.concat(tag, "The tag for view_menu_profile is invalid. Received: "));
        }
      }
    }
    // Only reached when the local index is 0, that is when layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag string including the "_0" suffix, so
    // "layout/view_menu_profile" without it finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here rather than unboxed; for example
    // "layout/view_menu_profile_0" returns the id stored for view_menu_profile.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same 21 layouts are recognised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining array entries are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with a tag, and for any unknown layout, this overload builds no binding
    // and returns null.
    return null;
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys are tag strings such as "layout/item_notice_0" and values are layout ids, the reverse
     * of the direction getDataBinder is called with; 21 matches the layout count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // MapPairs.putPairs is handed two layout ids and two tag strings per call together with the
      // map, so the entries are added two layouts at a time.
      MapPairs.putPairs(R.layout.fragment_about_app, sKeys, "layout/fragment_about_app_0", R.layout.fragment_drop_user_web_page, "layout/fragment_drop_user_web_page_0");
      MapPairs.putPairs(R.layout.fragment_ec_purchase_history, sKeys, "layout/fragment_ec_purchase_history_0", R.layout.fragment_ec_purchase_history_detail,
          "layout/fragment_ec_purchase_history_detail_0");
      MapPairs.putPairs(R.layout.fragment_license, sKeys, "layout/fragment_license_0", R.layout.fragment_live_cafe_purchase_history,
          "layout/fragment_live_cafe_purchase_history_0");
      MapPairs.putPairs(R.layout.fragment_live_cafe_purchase_history_detail, sKeys, "layout/fragment_live_cafe_purchase_history_detail_0", R.layout.fragment_notice_list,
          "layout/fragment_notice_list_0");
      sKeys.put("layout/fragment_live_cafe_purchase_history_detail_0", R.layout.fragment_live_cafe_purchase_history_detail);
      MapPairs.putPairs(R.layout.fragment_notification_settings, sKeys, "layout/fragment_notification_settings_0", R.layout.fragment_post_opinion,
          "layout/fragment_post_opinion_0");
      MapPairs.putPairs(R.layout.fragment_purchase_history, sKeys, "layout/fragment_purchase_history_0", R.layout.fragment_update_profile, "layout/fragment_update_profile_0");
      MapPairs.putPairs(R.layout.item_about_app, sKeys, "layout/item_about_app_0", R.layout.item_license, "layout/item_license_0");
      MapPairs.putPairs(R.layout.item_notice, sKeys, "layout/item_notice_0", R.layout.view_menu_account_info, "layout/view_menu_account_info_0");
      MapPairs.putPairs(R.layout.view_menu_gold, sKeys, "layout/view_menu_gold_0", R.layout.view_menu_login, "layout/view_menu_login_0");
      MapPairs.putPairs(R.layout.view_menu_logout, sKeys, "layout/view_menu_logout_0", R.layout.view_menu_platinum_membership_mypage,
          "layout/view_menu_platinum_membership_mypage_0");
      // view_menu_profile is the 21st layout and has no partner for a pair call, so it is put on
      // its own in the map's key/value shape, tag to layout id.
      sKeys.put("layout/view_menu_profile_0", R.layout.view_menu_profile);
    }
  }

  public static final class BindingNameLookup {
    /**
     * Capacity 19 matches ids 0 to 18 below, which convertBrIdToString reads directly.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(19);

    static {
      // Id 0 maps to "_all"; the rest are in alphabetical order with ids assigned consecutively,
      // so inserting a name shifts every id after it.
      namesById.put(0, "_all");
      namesById.put(1, "cart");
      namesById.put(2, "clickRetry");
      namesById.put(3, "ecReceipt");
      namesById.put(4, "ecReceiptOrder");
      namesById.put(5, "handler");
      namesById.put(6, "isError");
      namesById.put(7, "isLoading");
      namesById.put(8, "license");
      namesById.put(9, "listener");
      namesById.put(10, "message");
      namesById.put(11, "notice");
      namesById.put(12, "orderStatusColorResId");
      namesById.put(13, "orderStatusResId");
      namesById.put(14, "recipe");
      namesById.put(15, "textResId");
      namesById.put(16, "v3Cart");
      namesById.put(17, "viewModel");
      namesById.put(18, "visible");
    }
  }
}
