/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object for
 * this module. A resource id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The number picks one of two switch methods by blocks of fifty, and
 * the chosen case checks the root's "layout/<name>_0" tag before building the binding. Hand-built
 * cases collect views into a slot array, pass some slots to the binding constructor, clear tags,
 * set the root tag and invalidate. Two nested tables give the reverse lookups: tag to layout id,
 * and variable id to name. collectDependencies names further mappers from other packages and
 * libraries.
 */
package com.torvera.android.torvera_tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvera.android.torvera_tv.core.presentation.util.stamp.StampView;
import com.torvera.android.torvera_tv.feature.shop.shop.SoldOutView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.TextBinding;

import app.binding3.DordeRaMovieBinding2;
import app.binding3.LoadingStateScreenBinding;
import app.binding3.LoadingIncludeScreenBinding;
import app.binding3.PlaceholderBinding;
import app.binding3.LiveActivityBinding;
import app.binding3.MainBinding;
import app.binding3.PhotoViewBindingImpl;
import app.binding3.PlaceholderBinding2;
import app.binding3.LanvaTiaActivityBinding;
import app.binding3.TeacherDetailBinding;
import app.binding3.TermsOfServiceAgreementBindingImpl;
import bindings.WebPageActivityBinding;
import bindings.DialogRecipeCardSampleBinding;
import bindings.EcProductToolbarBinding;
import app.binding3.ScreenListBinding;
import app.binding3.ComposeScreenBinding;
import app.binding3.LoadingBinding;
import app.binding3.LoadingViewBinding;
import app.binding3.LoadingContentBinding;
import bindings.FragmentDeeplinkShopBinding;
import bindings.FragmentEcPaymentBinding;
import app.binding3.RetryWebViewBinding;
import app.binding3.ScrollFormBinding;
import app.binding3.EpisodeListBindingImpl;
import app.binding3.ComposeToolbarBindingImpl;
import app.binding3.LiveListBindingImpl;
// import app.binding3.EpisodeDetailBinding; // (binding not in the build yet)
import app.binding3.ComposeToolbarBinding2;
import app.binding3.RefreshListBinding;
import app.binding3.ShareQualityBinding;
import app.binding3.CartRefreshBinding;
import app.binding3.ProductToolbarRetryBinding;
import app.binding3.ThreeButtonBindingImpl;
import app.binding3.StampListBindingImpl;
import app.binding3.ResultDialogBinding;
import app.binding3.EpisodeSurveyBinding;
import app.binding3.SimpleViewBinding;
import app.binding3.BareViewBinding;
import app.binding3.RefreshableListBindingImpl;
import bindings.FragmentTopTabBinding;
import bindings.FragmentWebPageBinding;
import app.binding3.BannerBinding;
import app.binding3.TabsWithPagerBinding;
import app.binding3.EpisodeThumbnailBinding;
import app.binding3.RecyclerViewBinding;
import app.binding3.ProgramTeacherBinding;
import bindings.ItemArchivePanelsMoreBinding;
import bindings.ItemCartEcOrderBinding;
import app.binding3.CommentDetailBinding;
import app.binding3.CaptionTextBinding;
import app.binding3.CommentAvatarBinding;
import app.binding3.SingleViewBinding;
import app.binding3.ItemEpisodeBindingImpl;
import app.binding3.ItemTimeBindingImpl;
import app.binding3.LoadingIncludeBinding;
import app.binding3.ImageTextDetailBinding;
import app.binding3.PlayerControlsBinding2;
import app.binding3.GroupedDetailBinding;
import app.binding3.TitleBinding;
import app.binding3.SoldOutBinding;
import app.binding3.SingleButtonBindingImpl;
import app.binding3.ImagePairBindingImpl;
import app.binding3.StampSetBinding2;
import app.binding3.TeacherItemBinding;
import app.binding3.TitleTextBindingImpl;
import app.binding3.ImageViewBindingImpl;
import bindings.ItemTopBannerCarouselBinding;
import bindings.ItemTopOnAirEpisodeBinding;
import app.binding3.CardItemBinding;
import app.binding3.SectionBinding;
import app.binding3.TimestampBinding;
import app.binding3.SubscriptionItemBinding;
import app.binding3.StampGridBinding;
import bindings.ViewPlayerTopBinding;

/**
 * All lookup state is static and filled once by static initializers, and the class declares no
 * instance fields, so every instance behaves the same; the overridden methods only read the tables
 * and build bindings from the views passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats 0 as a layout this mapper does not handle; these numbers
   * are also the case labels of the two switch methods.
   */
  private static final int LAYOUT_ACTIVITYARCHIVEDEPISODEMOVIE = 1;

  private static final int LAYOUT_ACTIVITYCAMPAIGN = 2;

  private static final int LAYOUT_ACTIVITYDYNAMICLINKSRESOLVER = 3;

  private static final int LAYOUT_ACTIVITYECWEBPAGE = 4;

  private static final int LAYOUT_ACTIVITYLIVE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPHOTO = 7;

  private static final int LAYOUT_ACTIVITYPROGRAMEPISODES = 8;

  private static final int LAYOUT_ACTIVITYREGISTERGOLD = 9;

  private static final int LAYOUT_ACTIVITYTEACHERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYTERMSOFSERVICEAGREEMENT = 11;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 12;

  /**
   * Numbers follow the sorted order of the layout file names: the activity layouts take 1 to 12,
   * and the dialog and toolbar layouts take 13 and 14 just before the fragment layouts.
   */
  private static final int LAYOUT_DIALOGRECIPECARDSAMPLE = 13;

  private static final int LAYOUT_ECPRODUCTTOOLBAR = 14;

  /**
   * The fragment layouts begin here at 15 and run in name order up to 41.
   */
  private static final int LAYOUT_FRAGMENTARCHIVEPANELS = 15;

  private static final int LAYOUT_FRAGMENTCATEGORYTAB = 16;

  private static final int LAYOUT_FRAGMENTDEEPLINKCAMPAIGN = 17;

  private static final int LAYOUT_FRAGMENTDEEPLINKECPRODUCT = 18;

  private static final int LAYOUT_FRAGMENTDEEPLINKRESOLVER = 19;

  private static final int LAYOUT_FRAGMENTDEEPLINKSHOP = 20;

  private static final int LAYOUT_FRAGMENTECPAYMENT = 21;

  private static final int LAYOUT_FRAGMENTECWEBPAGE = 22;

  private static final int LAYOUT_FRAGMENTEPISODERECIPE = 23;

  private static final int LAYOUT_FRAGMENTFREEARCHIVEDEPISODES = 24;

  private static final int LAYOUT_FRAGMENTGOLDARCHIVES = 25;

  private static final int LAYOUT_FRAGMENTGOLDPROGRAMS = 26;

  private static final int LAYOUT_FRAGMENTLIVEFINISH = 27;

  private static final int LAYOUT_FRAGMENTLIVESCHEDULES = 28;

  private static final int LAYOUT_FRAGMENTPROGRAMEPISODES = 29;

  private static final int LAYOUT_FRAGMENTSELECTSHAREQUALITY = 30;

  private static final int LAYOUT_FRAGMENTSHOP = 31;

  private static final int LAYOUT_FRAGMENTSINGLEWEBPAGE = 32;

  private static final int LAYOUT_FRAGMENTSPECIALTIMEFINISH = 33;

  private static final int LAYOUT_FRAGMENTSTAMP = 34;

  private static final int LAYOUT_FRAGMENTSTUDIOVIEWDESCRIPTION = 35;

  private static final int LAYOUT_FRAGMENTSURVEY = 36;

  private static final int LAYOUT_FRAGMENTTABSETTING = 37;

  private static final int LAYOUT_FRAGMENTTERMINATEECNAVGRAPH = 38;

  private static final int LAYOUT_FRAGMENTTOPPANELS = 39;

  private static final int LAYOUT_FRAGMENTTOPTAB = 40;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 41;

  /**
   * The item layouts begin at 42 and run to 72; the two view layouts take 73 and 74.
   */
  private static final int LAYOUT_ITEMARCHIVEPANELSBANNER = 42;

  private static final int LAYOUT_ITEMARCHIVEPANELSBANNERCAROUSEL = 43;

  /**
   * In sorted layout names, item_archive_panels_episode_digest_teacher comes before
   * item_archive_panels_episode_digests because the underscore sorts before the letter s, so the
   * teacher layout gets 44 and this one 45. Only the value matters to the lookup and the switch,
   * so declaring 45 ahead of 44 changes nothing.
   */
  private static final int LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTS = 45;

  /**
   * Value 44 is registered and handled just before 45, both in the static block below and in the
   * first switch method.
   */
  private static final int LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTTEACHER = 44;

  private static final int LAYOUT_ITEMARCHIVEPANELSGOLDARCHIVEDPROGRAMS = 46;

  private static final int LAYOUT_ITEMARCHIVEPANELSMORE = 47;

  private static final int LAYOUT_ITEMCARTECORDER = 48;

  private static final int LAYOUT_ITEMCARTPURCHASE = 49;

  /**
   * 50 is the last number the first switch method handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMCOMMENTSTAMP = 50;

  /**
   * 51 is the first number sent to the second switch method, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMCOMMENTUSER = 51;

  private static final int LAYOUT_ITEMECPRODUCTIMAGE = 52;

  private static final int LAYOUT_ITEMECPRODUCTRULEDETAILEXPANDLIST = 53;

  private static final int LAYOUT_ITEMECPRODUCTRULEDETAILLINKLIST = 54;

  private static final int LAYOUT_ITEMEPISODEDIGEST = 55;

  private static final int LAYOUT_ITEMEPISODEDIGESTTEACHERTAB = 56;

  private static final int LAYOUT_ITEMEPISODERECIPECARD = 57;

  private static final int LAYOUT_ITEMEPISODERECIPECARTBUTTON = 58;

  private static final int LAYOUT_ITEMSHOPHEADER = 59;

  private static final int LAYOUT_ITEMSHOPPRODUCT = 60;

  private static final int LAYOUT_ITEMSHOPREADMORE = 61;

  private static final int LAYOUT_ITEMSTAMP = 62;

  private static final int LAYOUT_ITEMSTAMPSET = 63;

  private static final int LAYOUT_ITEMTEACHERDETAIL = 64;

  private static final int LAYOUT_ITEMTEACHEREPISODETITLE = 65;

  private static final int LAYOUT_ITEMTOPBANNER = 66;

  private static final int LAYOUT_ITEMTOPBANNERCAROUSEL = 67;

  private static final int LAYOUT_ITEMTOPONAIREPISODE = 68;

  private static final int LAYOUT_ITEMTOPPLANNINGEPISODE = 69;

  private static final int LAYOUT_ITEMTOPPLANNINGTITLE = 70;

  private static final int LAYOUT_ITEMTOPUPCOMINGDATE = 71;

  private static final int LAYOUT_ITEMTOPUPCOMINGEPISODE = 72;

  private static final int LAYOUT_VIEWLIVESTAMP = 73;

  /**
   * 74 is the highest local number, and (74 - 1) / 50 = 1, so two switch methods cover every
   * number declared here. A number above 100 would give a block index of 2, which getDataBinder
   * has no branch for, so it would end in getDataBinder's null return.
   */
  private static final int LAYOUT_VIEWPLAYERTOP = 74;

  /**
   * Keys are R.layout resource ids. Their values come from the resource build and are neither
   * small nor consecutive, so a sparse array maps them to the dense local numbers above. An id
   * that was never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Each put pairs a resource id with the local number whose case expects that layout's tag. If
    // a layout were paired with the wrong number, it would reach another case, whose tag
    // comparison would fail with IllegalArgumentException rather than bind the wrong class. A
    // second put for the same resource id would replace the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archived_episode_movie, LAYOUT_ACTIVITYARCHIVEDEPISODEMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campaign, LAYOUT_ACTIVITYCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_links_resolver, LAYOUT_ACTIVITYDYNAMICLINKSRESOLVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ec_web_page, LAYOUT_ACTIVITYECWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_episodes, LAYOUT_ACTIVITYPROGRAMEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_gold, LAYOUT_ACTIVITYREGISTERGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_detail, LAYOUT_ACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_service_agreement, LAYOUT_ACTIVITYTERMSOFSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recipe_card_sample, LAYOUT_DIALOGRECIPECARDSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ec_product_toolbar, LAYOUT_ECPRODUCTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_panels, LAYOUT_FRAGMENTARCHIVEPANELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_tab, LAYOUT_FRAGMENTCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deeplink_campaign, LAYOUT_FRAGMENTDEEPLINKCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deeplink_ec_product, LAYOUT_FRAGMENTDEEPLINKECPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deeplink_resolver, LAYOUT_FRAGMENTDEEPLINKRESOLVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deeplink_shop, LAYOUT_FRAGMENTDEEPLINKSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_payment, LAYOUT_FRAGMENTECPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_web_page, LAYOUT_FRAGMENTECWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_episode_recipe, LAYOUT_FRAGMENTEPISODERECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_archived_episodes, LAYOUT_FRAGMENTFREEARCHIVEDEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_archives, LAYOUT_FRAGMENTGOLDARCHIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_programs, LAYOUT_FRAGMENTGOLDPROGRAMS);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_finish, LAYOUT_FRAGMENTLIVEFINISH); // (binding not in the build yet)
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_schedules, LAYOUT_FRAGMENTLIVESCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_episodes, LAYOUT_FRAGMENTPROGRAMEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_share_quality, LAYOUT_FRAGMENTSELECTSHAREQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_web_page, LAYOUT_FRAGMENTSINGLEWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special_time_finish, LAYOUT_FRAGMENTSPECIALTIMEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp, LAYOUT_FRAGMENTSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_view_description, LAYOUT_FRAGMENTSTUDIOVIEWDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_survey, LAYOUT_FRAGMENTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_setting, LAYOUT_FRAGMENTTABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminate_ec_nav_graph, LAYOUT_FRAGMENTTERMINATEECNAVGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_panels, LAYOUT_FRAGMENTTOPPANELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_tab, LAYOUT_FRAGMENTTOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_banner, LAYOUT_ITEMARCHIVEPANELSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_banner_carousel, LAYOUT_ITEMARCHIVEPANELSBANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_episode_digest_teacher, LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_episode_digests, LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_gold_archived_programs, LAYOUT_ITEMARCHIVEPANELSGOLDARCHIVEDPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_panels_more, LAYOUT_ITEMARCHIVEPANELSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_ec_order, LAYOUT_ITEMCARTECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_purchase, LAYOUT_ITEMCARTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_stamp, LAYOUT_ITEMCOMMENTSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_user, LAYOUT_ITEMCOMMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_product_image, LAYOUT_ITEMECPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_product_rule_detail_expand_list, LAYOUT_ITEMECPRODUCTRULEDETAILEXPANDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_product_rule_detail_link_list, LAYOUT_ITEMECPRODUCTRULEDETAILLINKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_digest, LAYOUT_ITEMEPISODEDIGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_digest_teacher_tab, LAYOUT_ITEMEPISODEDIGESTTEACHERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_recipe_card, LAYOUT_ITEMEPISODERECIPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episode_recipe_cart_button, LAYOUT_ITEMEPISODERECIPECARTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_header, LAYOUT_ITEMSHOPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_product, LAYOUT_ITEMSHOPPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_read_more, LAYOUT_ITEMSHOPREADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stamp, LAYOUT_ITEMSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stamp_set, LAYOUT_ITEMSTAMPSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_detail, LAYOUT_ITEMTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_episode_title, LAYOUT_ITEMTEACHEREPISODETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_banner, LAYOUT_ITEMTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_banner_carousel, LAYOUT_ITEMTOPBANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_on_air_episode, LAYOUT_ITEMTOPONAIREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_planning_episode, LAYOUT_ITEMTOPPLANNINGEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_planning_title, LAYOUT_ITEMTOPPLANNINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_upcoming_date, LAYOUT_ITEMTOPUPCOMINGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_upcoming_episode, LAYOUT_ITEMTOPUPCOMINGEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_stamp, LAYOUT_VIEWLIVESTAMP);
    // This is the last registration; the array is private and only this static block writes to it,
    // so after class initialization the methods below only read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_player_top, LAYOUT_VIEWPLAYERTOP);
  }

  /**
   * Lists the mappers of other packages and libraries so the data binding framework can consult
   * them for layouts and variable ids this class does not map. Each call builds a fresh list of
   * fresh mapper instances, and nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 16 is only the list's initial capacity; ArrayList grows on its own as the adds below run, so
    // adding or removing entries needs no change here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // This is the one entry from the androidx data binding library itself; every other entry is a
    // class outside androidx.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.appsync.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.ui.live.special_talk.DataBinderMapperImpl());
    // This entry is a DataBinderMapper subclass with a different class name from the
    // DataBinderMapperImpl entries around it; the list accepts any such subclass.
    result.add(new com.torvera.android.torvera_tv.databinding.OlderScreensDataBinderMapper());
    result.add(new com.torvera.android.torvera_tv.billing.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.core.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.exoplayer.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.episode_detail.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.favorite.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.login.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.menu.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.program_detail.DataBinderMapperImpl());
    // result.add(new com.torvera.android.torvera_tv.feature.recipe.DataBinderMapperImpl()); // (mapper not in the build yet)
    // The recipe screen's sub headers (layout sub_header), whose binding binds its own views.
    result.add(new app.recipe.ui.databinding.SubHeaderBinderMapper());
    result.add(new com.torvera.android.torvera_tv.feature.search_programs.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.feature.shop.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.fortune_cookie_reservation.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.graphql.DataBinderMapperImpl());
    result.add(new com.torvera.android.torvera_tv.navigation.DataBinderMapperImpl());
    // The caller gets a new ArrayList on each call, so changing the returned list does not affect
    // later calls.
    return result;
  }

  /**
   * Looks up the resource id and, for layouts this class handles, requires a tag and hands the
   * local number to one of two switch methods chosen by its block of fifty. For a layout this
   * class does not register, it returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is 0 for any id not registered in the static block, including ids of layouts that other
    // mappers handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go further; the 0 from a missed lookup fails this test and falls
    // through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as a parameter; the switch methods compare against
      // this copy and later clear the view's own tag.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error, not a miss: it throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: local number 1 gives (1 - 1) / 50 = 0 and number 50 gives 49 / 50 = 0, so
      // both go to the first method; 51 gives 50 / 50 = 1 and 74 gives 73 / 50 = 1, so both go to
      // the second.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // This is the last branch; a block index of 2 or more matches neither test and reaches the
      // null return below.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Null means this mapper built no binding, either because the layout is not registered here or
    // because no branch took its block index.
    return null;
  }

  /**
   * Builds the binding for local numbers 1 through 50. Every case first compares the tag with that
   * layout's "layout/<name>_0" string; a match returns a new binding, and any other tag throws
   * IllegalArgumentException naming the layout and quoting the tag it got. No case falls through
   * to the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      // Only numbers with block index 0 reach this switch, so a case for 51 or above placed here
      // would never run.
      switch(localizedLayoutId) {
        // Local number 1. The binding class takes only the component and root view and does its
        // own setup; this case does no slot mapping, tag clearing or invalidation.
        case  LAYOUT_ACTIVITYARCHIVEDEPISODEMOVIE: {
          // The string literal is the receiver of equals, so a tag that is not a String, or is a
          // different string, just fails the test and reaches the throw below instead of causing
          // ClassCastException.
          if ("layout/activity_archived_episode_movie_0".equals(tag)) {
            return new DordeRaMovieBinding2(component, view);
          }
          // A mismatch means the root view came from another layout, or from a form of this one
          // with another tag suffix; only the _0 tag is accepted.
          throw new IllegalArgumentException("The tag for activity_archived_episode_movie is invalid. Received: " + tag);
        }
        // Local number 2, the first case built by hand. Its layout includes another layout, so the
        // include table is passed to mapBindings and the included layout's binding comes back in a
        // slot.
        case  LAYOUT_ACTIVITYCAMPAIGN: {
          if ("layout/activity_campaign_0".equals(tag)) {
            Object includes = LoadingStateScreenBinding.sIncludes;
            // Count 2 gives slots 0 and 1, the root and the include; the views-with-ids argument
            // is null, so no table of views by id is passed.
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, LoadingStateScreenBinding.sIncludes, null);
            // The cast fixes the include's type: if the included layout ever produced another
            // binding class, this line would throw ClassCastException before any binding exists.
            TextBinding included1 = (TextBinding) bindings[1];
            // The constructor receives the include binding already built, which is why mapBindings
            // has to run first.
            LoadingStateScreenBinding binding = new LoadingStateScreenBinding(component, view, included1);
            // -1L sets all 64 bits of the flag word, marking every binding expression dirty so
            // none is skipped on the first evaluation.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The include is read back from the binding's field rather than taken from included1,
            // so the value linked below is whatever the constructor stored there.
            ViewDataBinding includedBinding = binding.loadingInclude;
            // When the field is null the link is skipped, so setContainedBinding is never given a
            // null child.
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            // This runs after slot 0's tag has been cleared; the original tag is still held in the
            // tag parameter, so clearing the view's tag does not disturb the comparison already
            // made.
            MapperBindings.setRootTag(binding, view);
            // invalidateAll runs last, after the flags, tags, include link and root tag are all
            // set, so whatever it schedules works on a fully assembled binding.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_campaign is invalid. Received: " + tag);
        }
        // Local number 3. It follows the same include pattern as number 2 but with three slots: 0
        // for the FrameLayout root, 1 for a ConstraintLayout inside it and 2 for the included
        // layout's binding.
        case  LAYOUT_ACTIVITYDYNAMICLINKSRESOLVER: {
          if ("layout/activity_dynamic_links_resolver_0".equals(tag)) {
            Object includes = LoadingIncludeScreenBinding.sIncludes;
            // The count is one more than the highest slot read below; this case reads slots 0 to
            // 2.
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, LoadingIncludeScreenBinding.sIncludes, null);
            TextBinding included2 = (TextBinding) bindings[2];
            LoadingIncludeScreenBinding binding = new LoadingIncludeScreenBinding(component, view, included2);
            // Besides setting the flags, this case clears the tags of two mapped containers, the
            // root in slot 0 and the ConstraintLayout in slot 1, before it links the include.
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            ViewDataBinding includedBinding = binding.loadingInclude;
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_links_resolver is invalid. Received: " + tag);
        }
        // Local number 4. Only the root is mapped: count 1 yields slot 0 alone, so no child views
        // reach the binding.
        case  LAYOUT_ACTIVITYECWEBPAGE: {
          if ("layout/activity_ec_web_page_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 1, null, null);
            // This binding class takes an int first and the component last, a different
            // constructor shape from the view-taking constructors used elsewhere; 0 is passed as
            // the int.
            PlaceholderBinding binding = new PlaceholderBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_ec_web_page is invalid. Received: " + tag);
        }
        // Local numbers 5 and 6 use the same direct pattern as number 1: the binding class does
        // its own setup from the component and root view.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new LiveActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local number 7. Slot 1 holds a PhotoView from the photo-view library. The binding's
        // sViewsWithIds table is passed as the last argument, and the include argument is null.
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            Object viewsWithIds = PhotoViewBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, PhotoViewBindingImpl.sViewsWithIds);
            PhotoView photo1 = (PhotoView) bindings[1];
            PhotoViewBindingImpl binding = new PhotoViewBindingImpl(component, view, photo1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        // Local number 8. Its root is a FrameLayout and, as in number 4, only slot 0 is mapped.
        case  LAYOUT_ACTIVITYPROGRAMEPISODES: {
          if ("layout/activity_program_episodes_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 1, null, null);
            PlaceholderBinding2 binding = new PlaceholderBinding2(0, view, component);
            // This binding class names its flag field dirtyFlags, while others use mDirtyFlags.
            // The name belongs to each binding class, so a case copied for another layout must use
            // the field that class declares.
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_program_episodes is invalid. Received: " + tag);
        }
        // Local numbers 9 and 10 are direct cases; the binding classes do their own setup.
        case  LAYOUT_ACTIVITYREGISTERGOLD: {
          if ("layout/activity_register_gold_0".equals(tag)) {
            return new LanvaTiaActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERDETAIL: {
          if ("layout/activity_teacher_detail_0".equals(tag)) {
            return new TeacherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
        }
        // Local number 11. There are four slots: the ConstraintLayout root in 0, then a TextView,
        // a TextView and a Button in slots 1 to 3.
        case  LAYOUT_ACTIVITYTERMSOFSERVICEAGREEMENT: {
          if ("layout/activity_terms_of_service_agreement_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, null);
            // The slots are read and passed in descending order, 3, 2 and 1, to match the
            // constructor's parameter order, not the order of the views in the layout.
            Button button3 = (Button) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            TermsOfServiceAgreementBindingImpl binding = new TermsOfServiceAgreementBindingImpl(component, view, button3, text2, text1);
            binding.mDirtyFlags = -1L;
            // Child views are read back from the binding's fields to clear their tags; if the
            // constructor left any of those fields null, the matching line would throw
            // NullPointerException. The root has no field, so it is cleared through slot 0.
            binding.agreeButton.setTag(null);
            binding.bodyView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.footerView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_terms_of_service_agreement is invalid. Received: " + tag);
        }
        // Local number 12, a direct case.
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_web_page_0".equals(tag)) {
            return new WebPageActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
        }
        // Local number 13. The casts on slots 1 to 3 check for two TextViews and an ImageView. A
        // layout edit that changes those types makes this case throw ClassCastException, even
        // though the constructor below takes none of them.
        case  LAYOUT_DIALOGRECIPECARDSAMPLE: {
          if ("layout/dialog_recipe_card_sample_0".equals(tag)) {
            Object viewsWithIds = DialogRecipeCardSampleBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, DialogRecipeCardSampleBinding.sViewsWithIds);
            TextView text3 = (TextView) bindings[3];
            ImageView image2 = (ImageView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            // The constructor gets only the root view and component, in the int-first shape with
            // 0, so the three child views collected above are not handed to the binding.
            DialogRecipeCardSampleBinding binding = new DialogRecipeCardSampleBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_recipe_card_sample is invalid. Received: " + tag);
        }
        // Local numbers 14 and 15 are direct cases whose binding classes do their own setup.
        case  LAYOUT_ECPRODUCTTOOLBAR: {
          if ("layout/ec_product_toolbar_0".equals(tag)) {
            return new EcProductToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ec_product_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVEPANELS: {
          if ("layout/fragment_archive_panels_0".equals(tag)) {
            return new ScreenListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archive_panels is invalid. Received: " + tag);
        }
        // Local number 16. Its single child is a ComposeView in slot 1, and the binding's viewIds
        // table is passed to mapBindings. Each binding class exposes this table under its own
        // field name, such as sViewsWithIds, viewIds, viewIndices or VIEW_IDS.
        case  LAYOUT_FRAGMENTCATEGORYTAB: {
          if ("layout/fragment_category_tab_0".equals(tag)) {
            Object viewsWithIds = ComposeScreenBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, ComposeScreenBinding.viewIds);
            ComposeView compose1 = (ComposeView) bindings[1];
            ComposeScreenBinding binding = new ComposeScreenBinding(component, view, compose1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_category_tab is invalid. Received: " + tag);
        }
        // Local numbers 17 to 20 repeat the include pattern of number 3: a FrameLayout root in
        // slot 0, a ConstraintLayout in slot 1 and the included TextBinding in slot 2. They differ
        // only in the binding class, the name of its include table and the field the include is
        // read back from.
        case  LAYOUT_FRAGMENTDEEPLINKCAMPAIGN: {
          if ("layout/fragment_deeplink_campaign_0".equals(tag)) {
            Object includes = LoadingBinding.sIncludes;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, LoadingBinding.sIncludes, null);
            TextBinding included2 = (TextBinding) bindings[2];
            LoadingBinding binding = new LoadingBinding(component, view, included2);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // Here the include is read back from a field named loadingView.
            ViewDataBinding includedBinding = binding.loadingView;
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_deeplink_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEEPLINKECPRODUCT: {
          if ("layout/fragment_deeplink_ec_product_0".equals(tag)) {
            // This binding class names its include table includedLayouts rather than sIncludes;
            // the table must come from the class being built.
            Object includes = LoadingViewBinding.includedLayouts;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, LoadingViewBinding.includedLayouts, null);
            TextBinding included2 = (TextBinding) bindings[2];
            LoadingViewBinding binding = new LoadingViewBinding(component, view, included2);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            ViewDataBinding includedBinding = binding.loadingView;
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_deeplink_ec_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEEPLINKRESOLVER: {
          if ("layout/fragment_deeplink_resolver_0".equals(tag)) {
            Object includes = LoadingContentBinding.includedLayouts;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, LoadingContentBinding.includedLayouts, null);
            TextBinding included2 = (TextBinding) bindings[2];
            LoadingContentBinding binding = new LoadingContentBinding(component, view, included2);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // In this class the included binding is read back from the field named viewModel, and
            // whatever that field holds is linked when it is not null.
            ViewDataBinding includedBinding = binding.viewModel;
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_deeplink_resolver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEEPLINKSHOP: {
          if ("layout/fragment_deeplink_shop_0".equals(tag)) {
            Object includes = FragmentDeeplinkShopBinding.sIncludes;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, FragmentDeeplinkShopBinding.sIncludes, null);
            TextBinding included2 = (TextBinding) bindings[2];
            FragmentDeeplinkShopBinding binding = new FragmentDeeplinkShopBinding(component, view, included2);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ((ConstraintLayout) bindings[1]).setTag(null);
            // A null loadingView skips the link, and the binding is still returned; it just has no
            // linked include.
            ViewDataBinding includedBinding = binding.loadingView;
            if (includedBinding != null) {
              MapperBindings.setContainedBinding(binding, includedBinding);
            }
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_deeplink_shop is invalid. Received: " + tag);
        }
        // Local numbers 21 to 24 are direct cases.
        case  LAYOUT_FRAGMENTECPAYMENT: {
          if ("layout/fragment_ec_payment_0".equals(tag)) {
            return new FragmentEcPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECWEBPAGE: {
          if ("layout/fragment_ec_web_page_0".equals(tag)) {
            return new RetryWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEPISODERECIPE: {
          if ("layout/fragment_episode_recipe_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEARCHIVEDEPISODES: {
          if ("layout/fragment_free_archived_episodes_0".equals(tag)) {
            return new EpisodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_archived_episodes is invalid. Received: " + tag);
        }
        // Local number 25. A CoordinatorLayout root holds a MaterialToolbar in slot 1 and a
        // ComposeView in slot 2; the constructor takes them in the order compose first, then
        // toolbar.
        case  LAYOUT_FRAGMENTGOLDARCHIVES: {
          if ("layout/fragment_gold_archives_0".equals(tag)) {
            Object viewsWithIds = ComposeToolbarBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, ComposeToolbarBindingImpl.sViewsWithIds);
            ComposeView compose2 = (ComposeView) bindings[2];
            MaterialToolbar toolbar1 = (MaterialToolbar) bindings[1];
            ComposeToolbarBindingImpl binding = new ComposeToolbarBindingImpl(component, view, compose2, toolbar1);
            binding.dirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            // Of the two children, only the toolbar's tag is cleared; the ComposeView's tag is
            // left as it was.
            binding.toolbar.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_gold_archives is invalid. Received: " + tag);
        }
        // Local number 26, a direct case.
        case  LAYOUT_FRAGMENTGOLDPROGRAMS: {
          if ("layout/fragment_gold_programs_0".equals(tag)) {
            return new LiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_programs is invalid. Received: " + tag);
        }
        // case  LAYOUT_FRAGMENTLIVEFINISH: { // (binding not in the build yet)
          // if ("layout/fragment_live_finish_0".equals(tag)) { // (binding not in the build yet)
            // Object viewsWithIds = EpisodeDetailBinding.sViewsWithIds; // (binding not in the build yet)
            // // Count 14 sizes the array to slots 0..13. Slot numbers come from the views' tags and // (binding not in the build yet)
            // // ids, so the digits in the local names are slot positions, not on-screen order. // (binding not in the build yet)
            // Object[] bindings = MapperBindings.mapBindings(component, view, 14, null, EpisodeDetailBinding.sViewsWithIds); // (binding not in the build yet)
            // Button button5 = (Button) bindings[5]; // (binding not in the build yet)
            // Button button6 = (Button) bindings[6]; // (binding not in the build yet)
            // ConstraintLayout layout9 = (ConstraintLayout) bindings[9]; // (binding not in the build yet)
            // View view10 = (View) bindings[10]; // (binding not in the build yet)
            // View view11 = (View) bindings[11]; // (binding not in the build yet)
            // ImageView image13 = (ImageView) bindings[13]; // (binding not in the build yet)
            // ImageView image1 = (ImageView) bindings[1]; // (binding not in the build yet)
            // Space space12 = (Space) bindings[12]; // (binding not in the build yet)
            // TextView text4 = (TextView) bindings[4]; // (binding not in the build yet)
            // TextView text3 = (TextView) bindings[3]; // (binding not in the build yet)
            // TextView text2 = (TextView) bindings[2]; // (binding not in the build yet)
            // TextView text8 = (TextView) bindings[8]; // (binding not in the build yet)
            // ConstraintLayout layout7 = (ConstraintLayout) bindings[7]; // (binding not in the build yet)
            // // Only six of the thirteen child slots reach the constructor, so only those six are // (binding not in the build yet)
            // // reachable through the returned binding. // (binding not in the build yet)
            // EpisodeDetailBinding binding = new EpisodeDetailBinding(component, view, button5, button6, image1, text4, text3, text2); // (binding not in the build yet)
            // binding.mDirtyFlags = -1L; // (binding not in the build yet)
            // binding.firstButton.setTag(null); // (binding not in the build yet)
            // binding.secondButton.setTag(null); // (binding not in the build yet)
            // binding.image.setTag(null); // (binding not in the build yet)
            // ((ConstraintLayout) bindings[0]).setTag(null); // (binding not in the build yet)
            // binding.firstText.setTag(null); // (binding not in the build yet)
            // binding.secondText.setTag(null); // (binding not in the build yet)
            // binding.thirdText.setTag(null); // (binding not in the build yet)
            // MapperBindings.setRootTag(binding, view); // (binding not in the build yet)
            // binding.invalidateAll(); // (binding not in the build yet)
            // return binding; // (binding not in the build yet)
          // } // (binding not in the build yet)
          // throw new IllegalArgumentException("The tag for fragment_live_finish is invalid. Received: " + tag); // (binding not in the build yet)
        // } // (binding not in the build yet)
        case  LAYOUT_FRAGMENTLIVESCHEDULES: {
          // Local number 28. It is built the same way as number 25 but with another binding class,
          // which names its flag field mDirtyFlags.
          if ("layout/fragment_live_schedules_0".equals(tag)) {
            Object viewsWithIds = ComposeToolbarBinding2.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, ComposeToolbarBinding2.sViewsWithIds);
            ComposeView compose2 = (ComposeView) bindings[2];
            MaterialToolbar toolbar1 = (MaterialToolbar) bindings[1];
            ComposeToolbarBinding2 binding = new ComposeToolbarBinding2(component, view, compose2, toolbar1);
            binding.mDirtyFlags = -1L;
            ((CoordinatorLayout) bindings[0]).setTag(null);
            binding.toolbar.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_live_schedules is invalid. Received: " + tag);
        }
        // Local numbers 29 to 33 are direct cases.
        case  LAYOUT_FRAGMENTPROGRAMEPISODES: {
          if ("layout/fragment_program_episodes_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSHAREQUALITY: {
          if ("layout/fragment_select_share_quality_0".equals(tag)) {
            return new ShareQualityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_share_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new CartRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEWEBPAGE: {
          if ("layout/fragment_single_web_page_0".equals(tag)) {
            return new ProductToolbarRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALTIMEFINISH: {
          if ("layout/fragment_special_time_finish_0".equals(tag)) {
            return new ThreeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_time_finish is invalid. Received: " + tag);
        }
        // Local number 34, the largest hand-built case in this method. Count 12 gives slots 0 to
        // 11; eleven child slots are cast, and seven of them reach the constructor.
        case  LAYOUT_FRAGMENTSTAMP: {
          if ("layout/fragment_stamp_0".equals(tag)) {
            Object viewsWithIds = StampListBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 12, null, StampListBindingImpl.sViewsWithIds);
            ImageButton imageButton4 = (ImageButton) bindings[4];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            ImageView image10 = (ImageView) bindings[10];
            ProgressBar progress6 = (ProgressBar) bindings[6];
            ProgressBar progress3 = (ProgressBar) bindings[3];
            RecyclerView list1 = (RecyclerView) bindings[1];
            RecyclerView list7 = (RecyclerView) bindings[7];
            TextView text2 = (TextView) bindings[2];
            TextView text11 = (TextView) bindings[11];
            View view8 = (View) bindings[8];
            View view5 = (View) bindings[5];
            // The constructor takes an ImageButton, two ProgressBars, two RecyclerViews, a
            // TextView and a View, from slots 4, 6, 3, 1, 7, 2 and 5. That order follows the
            // constructor's parameters, not the slot numbers.
            StampListBindingImpl binding = new StampListBindingImpl(component, view, imageButton4, progress6, progress3, list1, list7, text2, view5);
            binding.mDirtyFlags = -1L;
            binding.mButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.mProgressLoading.setTag(null);
            binding.mProgressMore.setTag(null);
            binding.mRecyclerView.setTag(null);
            binding.mMessageText.setTag(null);
            binding.mFooterView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_stamp is invalid. Received: " + tag);
        }
        // Local numbers 35 and 36 are direct cases.
        case  LAYOUT_FRAGMENTSTUDIOVIEWDESCRIPTION: {
          if ("layout/fragment_studio_view_description_0".equals(tag)) {
            return new ResultDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_view_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEY: {
          if ("layout/fragment_survey_0".equals(tag)) {
            return new EpisodeSurveyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
        }
        // Local number 37. A ComposeView sits in slot 1 but, as in number 13, the int-first
        // constructor receives only the root view and component.
        case  LAYOUT_FRAGMENTTABSETTING: {
          if ("layout/fragment_tab_setting_0".equals(tag)) {
            Object viewsWithIds = SimpleViewBinding.VIEW_IDS;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, SimpleViewBinding.VIEW_IDS);
            ComposeView compose1 = (ComposeView) bindings[1];
            SimpleViewBinding binding = new SimpleViewBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_setting is invalid. Received: " + tag);
        }
        // Local number 38. Count 1 and null for both tables mean only the root is mapped, and the
        // int-first constructor gets the root alone.
        case  LAYOUT_FRAGMENTTERMINATEECNAVGRAPH: {
          if ("layout/fragment_terminate_ec_nav_graph_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 1, null, null);
            BareViewBinding binding = new BareViewBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_terminate_ec_nav_graph is invalid. Received: " + tag);
        }
        // Local number 39, a direct case.
        case  LAYOUT_FRAGMENTTOPPANELS: {
          if ("layout/fragment_top_panels_0".equals(tag)) {
            return new RefreshableListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_panels is invalid. Received: " + tag);
        }
        // Local number 40. It has the same shape as number 16: a ComposeView in slot 1 passed to a
        // view-taking constructor, with only the root's tag cleared.
        case  LAYOUT_FRAGMENTTOPTAB: {
          if ("layout/fragment_top_tab_0".equals(tag)) {
            Object viewsWithIds = FragmentTopTabBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, FragmentTopTabBinding.sViewsWithIds);
            ComposeView compose1 = (ComposeView) bindings[1];
            FragmentTopTabBinding binding = new FragmentTopTabBinding(component, view, compose1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_top_tab is invalid. Received: " + tag);
        }
        // Local number 41, a direct case.
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        // Local number 42. Both table arguments are null, and the ImageView in slot 1 goes to the
        // constructor. Its tag is cleared before the FrameLayout root's; each call touches a
        // different view, so the order of these clears does not change the result.
        case  LAYOUT_ITEMARCHIVEPANELSBANNER: {
          if ("layout/item_archive_panels_banner_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            ImageView image1 = (ImageView) bindings[1];
            BannerBinding binding = new BannerBinding(component, view, image1);
            binding.dirtyFlags = -1L;
            binding.imageView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_banner is invalid. Received: " + tag);
        }
        // Local number 43. A TabLayout in slot 1 and a ViewPager in slot 2 go to the constructor
        // in slot order; of the two, only the TabLayout's tag is cleared.
        case  LAYOUT_ITEMARCHIVEPANELSBANNERCAROUSEL: {
          if ("layout/item_archive_panels_banner_carousel_0".equals(tag)) {
            Object viewsWithIds = TabsWithPagerBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, TabsWithPagerBinding.viewIds);
            TabLayout tabs1 = (TabLayout) bindings[1];
            ViewPager pager2 = (ViewPager) bindings[2];
            TabsWithPagerBinding binding = new TabsWithPagerBinding(component, view, tabs1, pager2);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.tabLayout.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_banner_carousel is invalid. Received: " + tag);
        }
        // Local number 44. The cases here follow the numbers, 44 before 45, even though the
        // constants are declared the other way round.
        case  LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTTEACHER: {
          if ("layout/item_archive_panels_episode_digest_teacher_0".equals(tag)) {
            Object viewsWithIds = EpisodeThumbnailBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, EpisodeThumbnailBinding.viewIds);
            FrameLayout frame2 = (FrameLayout) bindings[2];
            ImageView image1 = (ImageView) bindings[1];
            // The constructor order is the FrameLayout from slot 2, then the ImageView from slot
            // 1.
            EpisodeThumbnailBinding binding = new EpisodeThumbnailBinding(component, view, frame2, image1);
            binding.dirtyFlags = -1L;
            binding.thumbnail.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_episode_digest_teacher is invalid. Received: " + tag);
        }
        // Local number 45. There are four slots: two TextViews in 1 and 2 and a RecyclerView in 3.
        // Only the RecyclerView is passed to the constructor, and only the root's tag is cleared.
        case  LAYOUT_ITEMARCHIVEPANELSEPISODEDIGESTS: {
          if ("layout/item_archive_panels_episode_digests_0".equals(tag)) {
            Object viewsWithIds = RecyclerViewBinding.viewIndices;
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, RecyclerViewBinding.viewIndices);
            RecyclerView list3 = (RecyclerView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            RecyclerViewBinding binding = new RecyclerViewBinding(component, view, list3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_episode_digests is invalid. Received: " + tag);
        }
        // Local number 46. The root here is a CardView, so slot 0 is cast to CardView, and a
        // layout whose root changed type would throw ClassCastException at that cast. The
        // Guidelines in slots 4 and 5 are cast but not passed on.
        case  LAYOUT_ITEMARCHIVEPANELSGOLDARCHIVEDPROGRAMS: {
          if ("layout/item_archive_panels_gold_archived_programs_0".equals(tag)) {
            Object viewsWithIds = ProgramTeacherBinding.viewIndices;
            Object[] bindings = MapperBindings.mapBindings(component, view, 6, null, ProgramTeacherBinding.viewIndices);
            Guideline guideline4 = (Guideline) bindings[4];
            Guideline guideline5 = (Guideline) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // The constructor gets the ImageView from slot 1, then the TextViews from slots 3 and
            // 2, in that order.
            ProgramTeacherBinding binding = new ProgramTeacherBinding(component, view, image1, text3, text2);
            binding.dirtyFlags = -1L;
            binding.thumbnail.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.title.setTag(null);
            binding.subtitle.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_gold_archived_programs is invalid. Received: " + tag);
        }
        // Local number 47. Its one Button in slot 1 goes to the constructor, and only the
        // ConstraintLayout root has its tag cleared.
        case  LAYOUT_ITEMARCHIVEPANELSMORE: {
          if ("layout/item_archive_panels_more_0".equals(tag)) {
            Object viewsWithIds = ItemArchivePanelsMoreBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, ItemArchivePanelsMoreBinding.sViewsWithIds);
            Button button1 = (Button) bindings[1];
            ItemArchivePanelsMoreBinding binding = new ItemArchivePanelsMoreBinding(component, view, button1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_archive_panels_more is invalid. Received: " + tag);
        }
        // Local number 48. Count 8 gives slots 0 to 7. Five of the seven child views reach the
        // constructor, from slots 5, 1, 3, 4 and 2; slots 6 and 7, a TextView and a second
        // ImageButton, are cast only.
        case  LAYOUT_ITEMCARTECORDER: {
          if ("layout/item_cart_ec_order_0".equals(tag)) {
            Object viewsWithIds = ItemCartEcOrderBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 8, null, ItemCartEcOrderBinding.sViewsWithIds);
            ImageButton imageButton5 = (ImageButton) bindings[5];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text6 = (TextView) bindings[6];
            TextView text4 = (TextView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            ImageButton imageButton7 = (ImageButton) bindings[7];
            ItemCartEcOrderBinding binding = new ItemCartEcOrderBinding(component, view, imageButton5, image1, text3, text4, text2);
            binding.mDirtyFlags = -1L;
            // Here the five field clears come before the root's, the reverse of most cases; each
            // call touches a different view, so the order is free.
            binding.imageButton.setTag(null);
            binding.image.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_cart_ec_order is invalid. Received: " + tag);
        }
        // Local number 49, a direct case.
        case  LAYOUT_ITEMCARTPURCHASE: {
          if ("layout/item_cart_purchase_0".equals(tag)) {
            return new CommentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cart_purchase is invalid. Received: " + tag);
        }
        // Local number 50, the last case of this method. Slot 1 holds a TextView and slot 2 an
        // ImageView; only the TextView reaches the constructor.
        case  LAYOUT_ITEMCOMMENTSTAMP: {
          if ("layout/item_comment_stamp_0".equals(tag)) {
            Object viewsWithIds = CaptionTextBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, CaptionTextBinding.viewIds);
            ImageView image2 = (ImageView) bindings[2];
            TextView text1 = (TextView) bindings[1];
            CaptionTextBinding binding = new CaptionTextBinding(component, view, text1);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.captionView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_comment_stamp is invalid. Received: " + tag);
        }
      }
    // This return is reached only for a number from 1 to 50 with no case above; a number that has
    // a case always returns or throws inside it.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 through 74, with the same rule per case as the first
   * method: the tag must equal "layout/<name>_0", or IllegalArgumentException is thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // Local number 51, the first case sent here because (51 - 1) / 50 = 1. It is a direct
        // case.
        case  LAYOUT_ITEMCOMMENTUSER: {
          if ("layout/item_comment_user_0".equals(tag)) {
            return new CommentAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_user is invalid. Received: " + tag);
        }
        // Local number 52. An ImageView is collected in slot 1, but the int-first constructor
        // receives only the root and component.
        case  LAYOUT_ITEMECPRODUCTIMAGE: {
          if ("layout/item_ec_product_image_0".equals(tag)) {
            Object viewsWithIds = SingleViewBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, SingleViewBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            SingleViewBinding binding = new SingleViewBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ec_product_image is invalid. Received: " + tag);
        }
        // Local number 53. Count 9 gives slots 0 to 8. Seven child views go to the constructor,
        // from slots 6, 4, 5, 7, 3, 2 and 1; the View in slot 8 is cast only.
        case  LAYOUT_ITEMECPRODUCTRULEDETAILEXPANDLIST: {
          if ("layout/item_ec_product_rule_detail_expand_list_0".equals(tag)) {
            Object viewsWithIds = ItemEpisodeBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 9, null, ItemEpisodeBindingImpl.sViewsWithIds);
            View view6 = (View) bindings[6];
            ImageView image4 = (ImageView) bindings[4];
            ImageView image5 = (ImageView) bindings[5];
            TextView text7 = (TextView) bindings[7];
            TextView text3 = (TextView) bindings[3];
            ImageView image2 = (ImageView) bindings[2];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            View view8 = (View) bindings[8];
            ItemEpisodeBindingImpl binding = new ItemEpisodeBindingImpl(component, view, view6, image4, image5, text7, text3, image2, layout1);
            binding.dirtyFlags = -1L;
            // Seven child tags are cleared through the binding's fields before the root's is
            // cleared through slot 0; as elsewhere, a null field would throw NullPointerException
            // here.
            binding.container.setTag(null);
            binding.thumbnail.setTag(null);
            binding.playIcon.setTag(null);
            binding.title.setTag(null);
            binding.subtitle.setTag(null);
            binding.badge.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.rootLayout.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ec_product_rule_detail_expand_list is invalid. Received: " + tag);
        }
        // Local number 54. Count 5 gives slots 0 to 4. The TextView in slot 2 and the
        // ConstraintLayout in slot 1 reach the constructor, while the ImageView in slot 4 and the
        // View in slot 3 are cast only.
        case  LAYOUT_ITEMECPRODUCTRULEDETAILLINKLIST: {
          if ("layout/item_ec_product_rule_detail_link_list_0".equals(tag)) {
            Object viewsWithIds = ItemTimeBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 5, null, ItemTimeBindingImpl.sViewsWithIds);
            ImageView image4 = (ImageView) bindings[4];
            TextView text2 = (TextView) bindings[2];
            ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
            View view3 = (View) bindings[3];
            ItemTimeBindingImpl binding = new ItemTimeBindingImpl(component, view, text2, layout1);
            binding.dirtyFlags = -1L;
            binding.title.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.layout.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_ec_product_rule_detail_link_list is invalid. Received: " + tag);
        }
        // Local number 55. Slot 1 holds an ExoPlayer PlayerView, so this case depends on the
        // ExoPlayer UI classes; the int-first constructor takes only the root and component.
        case  LAYOUT_ITEMEPISODEDIGEST: {
          if ("layout/item_episode_digest_0".equals(tag)) {
            Object viewsWithIds = LoadingIncludeBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, LoadingIncludeBinding.sViewsWithIds);
            PlayerView player1 = (PlayerView) bindings[1];
            LoadingIncludeBinding binding = new LoadingIncludeBinding(0, view, component);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_episode_digest is invalid. Received: " + tag);
        }
        // Local number 56. No table is given. The ImageView in slot 1 and the TextView in slot 2
        // are passed in slot order, and both tags are cleared after the root's.
        case  LAYOUT_ITEMEPISODEDIGESTTEACHERTAB: {
          if ("layout/item_episode_digest_teacher_tab_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, null);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ImageTextDetailBinding binding = new ImageTextDetailBinding(component, view, image1, text2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.imageView.setTag(null);
            binding.textView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_episode_digest_teacher_tab is invalid. Received: " + tag);
        }
        // Local number 57. Count 10 gives slots 0 to 9. Six views reach the constructor, from
        // slots 6, 4, 1, 3, 2 and 5; the ImageView in 7, the ConstraintLayout in 8 and the View in
        // 9 are cast only.
        case  LAYOUT_ITEMEPISODERECIPECARD: {
          if ("layout/item_episode_recipe_card_0".equals(tag)) {
            Object viewsWithIds = PlayerControlsBinding2.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 10, null, PlayerControlsBinding2.sViewsWithIds);
            View view9 = (View) bindings[9];
            TextView text6 = (TextView) bindings[6];
            ImageButton imageButton4 = (ImageButton) bindings[4];
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            ImageButton imageButton2 = (ImageButton) bindings[2];
            TextView text5 = (TextView) bindings[5];
            ImageView image7 = (ImageView) bindings[7];
            // The constructor's order mixes types: TextView, ImageButton, ImageView, TextView,
            // ImageButton, TextView. Swapping two slots of the same type would still compile but
            // bind the wrong views, so any change must follow the constructor's parameters.
            PlayerControlsBinding2 binding = new PlayerControlsBinding2(component, view, text6, imageButton4, image1, text3, imageButton2, text5);
            binding.mDirtyFlags = -1L;
            binding.titleText.setTag(null);
            ((ImageButton) binding.rewindButton).setTag(null);
            ((ImageView) binding.thumbnail).setTag(null);
            binding.currentTimeText.setTag(null);
            ((ImageButton) binding.forwardButton).setTag(null);
            binding.totalTimeText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_episode_recipe_card is invalid. Received: " + tag);
        }
        // Local number 58. Count 14 gives slots 0 to 13, and every child slot is cast. The Groups
        // in slots 5 and 1, the View in 2 and the TextViews in 4 and 3 go to the constructor. The
        // other TextViews, the ImageView, the View in slot 6 and both Spaces are cast only.
        case  LAYOUT_ITEMEPISODERECIPECARTBUTTON: {
          if ("layout/item_episode_recipe_cart_button_0".equals(tag)) {
            Object viewsWithIds = GroupedDetailBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 14, null, GroupedDetailBinding.sViewsWithIds);
            Group group5 = (Group) bindings[5];
            View view2 = (View) bindings[2];
            TextView text11 = (TextView) bindings[11];
            ImageView image12 = (ImageView) bindings[12];
            Space space13 = (Space) bindings[13];
            Space space8 = (Space) bindings[8];
            View view6 = (View) bindings[6];
            Group group1 = (Group) bindings[1];
            TextView text7 = (TextView) bindings[7];
            TextView text4 = (TextView) bindings[4];
            TextView text9 = (TextView) bindings[9];
            TextView text3 = (TextView) bindings[3];
            TextView text10 = (TextView) bindings[10];
            GroupedDetailBinding binding = new GroupedDetailBinding(component, view, group5, view2, group1, text4, text3);
            binding.mDirtyFlags = -1L;
            binding.groupLoading.setTag(null);
            binding.divider.setTag(null);
            binding.groupContent.setTag(null);
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_episode_recipe_cart_button is invalid. Received: " + tag);
        }
        // Local number 59. A TextView in slot 1 reaches the constructor; the two Views in slots 2
        // and 3 are cast only.
        case  LAYOUT_ITEMSHOPHEADER: {
          if ("layout/item_shop_header_0".equals(tag)) {
            Object viewsWithIds = TitleBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, TitleBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            View view2 = (View) bindings[2];
            View view3 = (View) bindings[3];
            TitleBinding binding = new TitleBinding(component, view, text1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.mTitleView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_shop_header is invalid. Received: " + tag);
        }
        // Local number 60. The root is a Material card, so slot 0 is cast to MaterialCardView. Six
        // views reach the constructor: ImageViews from slots 3, 1 and 2, the SoldOutView from 4
        // and TextViews from 6 and 5. The Guideline in 7 and the ConstraintLayout in 8 are cast
        // only.
        case  LAYOUT_ITEMSHOPPRODUCT: {
          if ("layout/item_shop_product_0".equals(tag)) {
            Object viewsWithIds = SoldOutBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 9, null, SoldOutBinding.sViewsWithIds);
            ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
            Guideline guideline7 = (Guideline) bindings[7];
            ImageView image3 = (ImageView) bindings[3];
            ImageView image1 = (ImageView) bindings[1];
            ImageView image2 = (ImageView) bindings[2];
            // SoldOutView is a view class of this app's shop feature; this cast fails if the
            // layout ever puts another view class at slot 4.
            SoldOutView soldOut4 = (SoldOutView) bindings[4];
            TextView text6 = (TextView) bindings[6];
            TextView text5 = (TextView) bindings[5];
            SoldOutBinding binding = new SoldOutBinding(component, view, image3, image1, image2, soldOut4, text6, text5);
            binding.mDirtyFlags = -1L;
            binding.mImageOne.setTag(null);
            binding.mImageTwo.setTag(null);
            binding.mImageThree.setTag(null);
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.mSoldOut.setTag(null);
            binding.mTitle.setTag(null);
            binding.mPrice.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_shop_product is invalid. Received: " + tag);
        }
        // Local number 61. Its one Button in slot 1 is passed to the constructor, and only the
        // root's tag is cleared.
        case  LAYOUT_ITEMSHOPREADMORE: {
          if ("layout/item_shop_read_more_0".equals(tag)) {
            Object viewsWithIds = SingleButtonBindingImpl.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, SingleButtonBindingImpl.sViewsWithIds);
            Button button1 = (Button) bindings[1];
            SingleButtonBindingImpl binding = new SingleButtonBindingImpl(component, view, button1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_shop_read_more is invalid. Received: " + tag);
        }
        // Local numbers 62 and 63 are direct cases.
        case  LAYOUT_ITEMSTAMP: {
          if ("layout/item_stamp_0".equals(tag)) {
            return new ImagePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAMPSET: {
          if ("layout/item_stamp_set_0".equals(tag)) {
            return new StampSetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stamp_set is invalid. Received: " + tag);
        }
        // Local number 64. Count 8 gives slots 0 to 7. The ImageView in 1 and the TextViews in 3
        // and 2 go to the constructor; the four Guidelines in slots 4 to 7 are cast only.
        case  LAYOUT_ITEMTEACHERDETAIL: {
          if ("layout/item_teacher_detail_0".equals(tag)) {
            Object viewsWithIds = TeacherItemBinding.VIEW_IDS;
            Object[] bindings = MapperBindings.mapBindings(component, view, 8, null, TeacherItemBinding.VIEW_IDS);
            Guideline guideline7 = (Guideline) bindings[7];
            Guideline guideline4 = (Guideline) bindings[4];
            Guideline guideline5 = (Guideline) bindings[5];
            Guideline guideline6 = (Guideline) bindings[6];
            ImageView image1 = (ImageView) bindings[1];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            // This class uses dirtyFlags and exposes its id table as VIEW_IDS; both names come
            // from the binding class, not from this mapper.
            TeacherItemBinding binding = new TeacherItemBinding(component, view, image1, text3, text2);
            binding.dirtyFlags = -1L;
            binding.avatarImage.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.nameText.setTag(null);
            binding.bioText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_teacher_detail is invalid. Received: " + tag);
        }
        // Local number 65. No tables are passed. A single TextView in slot 1 goes to the
        // constructor and has its tag cleared after the root's.
        case  LAYOUT_ITEMTEACHEREPISODETITLE: {
          if ("layout/item_teacher_episode_title_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            TextView text1 = (TextView) bindings[1];
            TitleTextBindingImpl binding = new TitleTextBindingImpl(component, view, text1);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.countText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_teacher_episode_title is invalid. Received: " + tag);
        }
        // Local number 66. It has the same shape as number 42 with another binding class: a
        // FrameLayout root and one ImageView in slot 1.
        case  LAYOUT_ITEMTOPBANNER: {
          if ("layout/item_top_banner_0".equals(tag)) {
            Object[] bindings = MapperBindings.mapBindings(component, view, 2, null, null);
            ImageView image1 = (ImageView) bindings[1];
            ImageViewBindingImpl binding = new ImageViewBindingImpl(component, view, image1);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_top_banner is invalid. Received: " + tag);
        }
        // Local number 67. It has the same shape as number 43: a TabLayout in slot 1 and a
        // ViewPager in slot 2, with only the TabLayout's tag cleared among the children.
        case  LAYOUT_ITEMTOPBANNERCAROUSEL: {
          if ("layout/item_top_banner_carousel_0".equals(tag)) {
            Object viewsWithIds = ItemTopBannerCarouselBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 3, null, ItemTopBannerCarouselBinding.sViewsWithIds);
            TabLayout tabs1 = (TabLayout) bindings[1];
            ViewPager pager2 = (ViewPager) bindings[2];
            ItemTopBannerCarouselBinding binding = new ItemTopBannerCarouselBinding(component, view, tabs1, pager2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.tabLayout.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_top_banner_carousel is invalid. Received: " + tag);
        }
        // Local numbers 68 and 69 are direct cases.
        case  LAYOUT_ITEMTOPONAIREPISODE: {
          if ("layout/item_top_on_air_episode_0".equals(tag)) {
            return new ItemTopOnAirEpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_on_air_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPPLANNINGEPISODE: {
          if ("layout/item_top_planning_episode_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_planning_episode is invalid. Received: " + tag);
        }
        // Local number 70. The Views in slots 1 and 2 and the TextView in slot 3 are cast, while
        // the int-first constructor gets only the root and component.
        case  LAYOUT_ITEMTOPPLANNINGTITLE: {
          if ("layout/item_top_planning_title_0".equals(tag)) {
            Object viewsWithIds = SectionBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 4, null, SectionBinding.viewIds);
            TextView text3 = (TextView) bindings[3];
            View view1 = (View) bindings[1];
            View view2 = (View) bindings[2];
            SectionBinding binding = new SectionBinding(0, view, component);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_top_planning_title is invalid. Received: " + tag);
        }
        // Local number 71. Count 5 gives slots 0 to 4. The TextViews from slots 2 and 1 go to the
        // constructor in that order; the View in 3 and the TextView in 4 are cast only.
        case  LAYOUT_ITEMTOPUPCOMINGDATE: {
          if ("layout/item_top_upcoming_date_0".equals(tag)) {
            Object viewsWithIds = TimestampBinding.viewIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 5, null, TimestampBinding.viewIds);
            TextView text2 = (TextView) bindings[2];
            TextView text4 = (TextView) bindings[4];
            TextView text1 = (TextView) bindings[1];
            View view3 = (View) bindings[3];
            TimestampBinding binding = new TimestampBinding(component, view, text2, text1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.dateView.setTag(null);
            binding.weekdayView.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_top_upcoming_date is invalid. Received: " + tag);
        }
        // Local number 72, a direct case.
        case  LAYOUT_ITEMTOPUPCOMINGEPISODE: {
          if ("layout/item_top_upcoming_episode_0".equals(tag)) {
            return new SubscriptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_upcoming_episode is invalid. Received: " + tag);
        }
        // Local number 73. Count 10 covers the root and nine StampViews in slots 1 to 9, which are
        // passed to the constructor in ascending slot order. Of these ten views, only the root's
        // tag is cleared here.
        case  LAYOUT_VIEWLIVESTAMP: {
          if ("layout/view_live_stamp_0".equals(tag)) {
            Object viewsWithIds = StampGridBinding.viewIndices;
            Object[] bindings = MapperBindings.mapBindings(component, view, 10, null, StampGridBinding.viewIndices);
            StampView stamp1 = (StampView) bindings[1];
            StampView stamp2 = (StampView) bindings[2];
            StampView stamp3 = (StampView) bindings[3];
            StampView stamp4 = (StampView) bindings[4];
            StampView stamp5 = (StampView) bindings[5];
            StampView stamp6 = (StampView) bindings[6];
            StampView stamp7 = (StampView) bindings[7];
            StampView stamp8 = (StampView) bindings[8];
            StampView stamp9 = (StampView) bindings[9];
            // StampView is this app's own view class; each of the nine casts above fails with
            // ClassCastException if its slot holds anything else.
            StampGridBinding binding = new StampGridBinding(component, view, stamp1, stamp2, stamp3, stamp4, stamp5, stamp6, stamp7, stamp8, stamp9);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_live_stamp is invalid. Received: " + tag);
        }
        // Local number 74, the highest number and the largest case. Count 25 gives slots 0 to 24;
        // all twenty-four child slots are cast, and thirteen views go to the constructor.
        case  LAYOUT_VIEWPLAYERTOP: {
          if ("layout/view_player_top_0".equals(tag)) {
            Object viewsWithIds = ViewPlayerTopBinding.sViewsWithIds;
            Object[] bindings = MapperBindings.mapBindings(component, view, 25, null, ViewPlayerTopBinding.sViewsWithIds);
            ImageButton imageButton1 = (ImageButton) bindings[1];
            ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
            ConstraintLayout layout11 = (ConstraintLayout) bindings[11];
            ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
            ConstraintLayout layout12 = (ConstraintLayout) bindings[12];
            ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
            ImageView image17 = (ImageView) bindings[17];
            ImageView image23 = (ImageView) bindings[23];
            ImageView image19 = (ImageView) bindings[19];
            ImageView image21 = (ImageView) bindings[21];
            ImageView image15 = (ImageView) bindings[15];
            ImageView image4 = (ImageView) bindings[4];
            Barrier barrier14 = (Barrier) bindings[14];
            View view6 = (View) bindings[6];
            TextView text3 = (TextView) bindings[3];
            TextView text2 = (TextView) bindings[2];
            TextView text24 = (TextView) bindings[24];
            TextView text20 = (TextView) bindings[20];
            TextView text18 = (TextView) bindings[18];
            TextView text7 = (TextView) bindings[7];
            TextView text8 = (TextView) bindings[8];
            TextView text22 = (TextView) bindings[22];
            TextView text16 = (TextView) bindings[16];
            TextView text5 = (TextView) bindings[5];
            // The argument order is the ImageButton, then ConstraintLayouts from slots 13, 11, 10,
            // 12 and 9, then the ImageView from 4 and the View from 6, then TextViews from 3, 2,
            // 7, 8 and 5. The five layouts and the five texts each form a run of one type, so
            // reordering slots within a run would compile and swap views without any error.
            ViewPlayerTopBinding binding = new ViewPlayerTopBinding(component, view, imageButton1, layout13, layout11, layout10, layout12, layout9, image4, view6,
                text3, text2, text7, text8, text5);
            binding.mDirtyFlags = -1L;
            binding.imageButton.setTag(null);
            binding.firstLayout.setTag(null);
            binding.secondLayout.setTag(null);
            binding.thirdLayout.setTag(null);
            binding.fourthLayout.setTag(null);
            binding.fifthLayout.setTag(null);
            binding.image.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.plainView.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            binding.fourthText.setTag(null);
            binding.fifthText.setTag(null);
            MapperBindings.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_player_top is invalid. Received: " + tag);
        }
      }
    // This return is reached for a number in this method's block, 51 to 100, that matches no case.
    return null;
  }

  /**
   * Runs the reverse of the inflation path: maps a root tag string such as "layout/item_stamp_0"
   * to its R.layout id through InnerLayoutIdLookup, and returns 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so the null test must come before unboxing; returning tmpVal
    // directly for an unknown tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids run from 0 to 72, and any
   * other id gets null from SparseArray.get rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a layout given as an array of views. Every path returns null. When the layout is
   * registered, it first requires a tag on views[0] and throws RuntimeException if that tag is
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table from binding-variable ids to their names, read by convertBrIdToString. Id 0 is "_all",
   * and names follow at 1 through 72, one per id with no gaps.
   */
  public static final class InnerBrLookup {
    /**
     * The initial capacity of 73 matches the ids 0 through 72 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // In data binding, "_all" is the id that refers to all properties at once rather than one
      // named variable, which is why it sits apart at 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "banner");
      sKeys.put(2, "bodyText");
      sKeys.put(3, "cart");
      sKeys.put(4, "cartDetail");
      sKeys.put(5, "clickBack");
      sKeys.put(6, "clickMainView");
      sKeys.put(7, "clickRecipe");
      sKeys.put(8, "clickLanvaTia");
      sKeys.put(9, "clickRetry");
      sKeys.put(10, "clickStudioView");
      sKeys.put(11, "comment");
      sKeys.put(12, "date");
      sKeys.put(13, "description");
      sKeys.put(14, "ecOrderEntity");
      sKeys.put(15, "ecReceipt");
      sKeys.put(16, "ecReceiptOrder");
      sKeys.put(17, "enableGmIcon");
      sKeys.put(18, "enableStudioView");
      sKeys.put(19, "episode");
      sKeys.put(20, "episodeDigest");
      sKeys.put(21, "episodeSurvey");
      sKeys.put(22, "expand");
      sKeys.put(23, "handler");
      sKeys.put(24, "hasRecipe");
      sKeys.put(25, "hasSpecialTime");
      sKeys.put(26, "header");
      sKeys.put(27, "imageURL");
      sKeys.put(28, "ingredient");
      sKeys.put(29, "isError");
      sKeys.put(30, "isLive");
      sKeys.put(31, "isLoading");
      sKeys.put(32, "isPlaying");
      sKeys.put(33, "isShowComment");
      sKeys.put(34, "isShowLanvaTia");
      sKeys.put(35, "isShowUI");
      sKeys.put(36, "isSpecialVideo");
      sKeys.put(37, "isStudioMode");
      sKeys.put(38, "license");
      sKeys.put(39, "listener");
      sKeys.put(40, "liveStamp");
      sKeys.put(41, "message");
      sKeys.put(42, "notice");
      sKeys.put(43, "onAirEpisode");
      sKeys.put(44, "onClickBackButtonListener");
      sKeys.put(45, "onClickCloseButtonListener");
      sKeys.put(46, "onFfwdClick");
      sKeys.put(47, "onPauseClick");
      sKeys.put(48, "onPlayClick");
      sKeys.put(49, "onRewClick");
      sKeys.put(50, "order");
      sKeys.put(51, "orderStatusColorResId");
      sKeys.put(52, "orderStatusResId");
      sKeys.put(53, "product");
      sKeys.put(54, "program");
      sKeys.put(55, "recipe");
      sKeys.put(56, "serving");
      sKeys.put(57, "shareViewModel");
      sKeys.put(58, "showIndicators");
      sKeys.put(59, "stamp");
      sKeys.put(60, "stampSet");
      sKeys.put(61, "step");
      sKeys.put(62, "subHeader");
      sKeys.put(63, "teacher");
      sKeys.put(64, "textResId");
      sKeys.put(65, "title");
      sKeys.put(66, "titleResId");
      sKeys.put(67, "titleText");
      sKeys.put(68, "upcomingEpisode");
      sKeys.put(69, "userCount");
      sKeys.put(70, "v3Cart");
      sKeys.put(71, "viewModel");
      sKeys.put(72, "visible");
    }
  }

  /**
   * Table from root tag strings to R.layout ids, read by getLayoutId. Its keys use the same
   * "layout/<name>_0" form that the switch cases compare against, so a tag a case accepts can be
   * turned back into its layout id here.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 74 is only the initial capacity; HashMap resizes itself as entries are added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Values are this module's fully qualified R.layout ids, the same ids used as keys in
      // INTERNAL_LAYOUT_ID_LOOKUP, so the two tables describe the same set of layouts from
      // opposite directions.
      sKeys.put("layout/activity_archived_episode_movie_0", com.torvera.android.torvera_tv.R.layout.activity_archived_episode_movie);
      sKeys.put("layout/activity_campaign_0", com.torvera.android.torvera_tv.R.layout.activity_campaign);
      sKeys.put("layout/activity_dynamic_links_resolver_0", com.torvera.android.torvera_tv.R.layout.activity_dynamic_links_resolver);
      sKeys.put("layout/activity_ec_web_page_0", com.torvera.android.torvera_tv.R.layout.activity_ec_web_page);
      sKeys.put("layout/activity_live_0", com.torvera.android.torvera_tv.R.layout.activity_live);
      sKeys.put("layout/activity_main_0", com.torvera.android.torvera_tv.R.layout.activity_main);
      sKeys.put("layout/activity_photo_0", com.torvera.android.torvera_tv.R.layout.activity_photo);
      sKeys.put("layout/activity_program_episodes_0", com.torvera.android.torvera_tv.R.layout.activity_program_episodes);
      sKeys.put("layout/activity_register_gold_0", com.torvera.android.torvera_tv.R.layout.activity_register_gold);
      sKeys.put("layout/activity_teacher_detail_0", com.torvera.android.torvera_tv.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_terms_of_service_agreement_0", com.torvera.android.torvera_tv.R.layout.activity_terms_of_service_agreement);
      sKeys.put("layout/activity_web_page_0", com.torvera.android.torvera_tv.R.layout.activity_web_page);
      sKeys.put("layout/dialog_recipe_card_sample_0", com.torvera.android.torvera_tv.R.layout.dialog_recipe_card_sample);
      sKeys.put("layout/ec_product_toolbar_0", com.torvera.android.torvera_tv.R.layout.ec_product_toolbar);
      sKeys.put("layout/fragment_archive_panels_0", com.torvera.android.torvera_tv.R.layout.fragment_archive_panels);
      sKeys.put("layout/fragment_category_tab_0", com.torvera.android.torvera_tv.R.layout.fragment_category_tab);
      sKeys.put("layout/fragment_deeplink_campaign_0", com.torvera.android.torvera_tv.R.layout.fragment_deeplink_campaign);
      sKeys.put("layout/fragment_deeplink_ec_product_0", com.torvera.android.torvera_tv.R.layout.fragment_deeplink_ec_product);
      sKeys.put("layout/fragment_deeplink_resolver_0", com.torvera.android.torvera_tv.R.layout.fragment_deeplink_resolver);
      sKeys.put("layout/fragment_deeplink_shop_0", com.torvera.android.torvera_tv.R.layout.fragment_deeplink_shop);
      sKeys.put("layout/fragment_ec_payment_0", com.torvera.android.torvera_tv.R.layout.fragment_ec_payment);
      sKeys.put("layout/fragment_ec_web_page_0", com.torvera.android.torvera_tv.R.layout.fragment_ec_web_page);
      sKeys.put("layout/fragment_episode_recipe_0", com.torvera.android.torvera_tv.R.layout.fragment_episode_recipe);
      sKeys.put("layout/fragment_free_archived_episodes_0", com.torvera.android.torvera_tv.R.layout.fragment_free_archived_episodes);
      sKeys.put("layout/fragment_gold_archives_0", com.torvera.android.torvera_tv.R.layout.fragment_gold_archives);
      sKeys.put("layout/fragment_gold_programs_0", com.torvera.android.torvera_tv.R.layout.fragment_gold_programs);
      // sKeys.put("layout/fragment_live_finish_0", com.torvera.android.torvera_tv.R.layout.fragment_live_finish); // (binding not in the build yet)
      sKeys.put("layout/fragment_live_schedules_0", com.torvera.android.torvera_tv.R.layout.fragment_live_schedules);
      sKeys.put("layout/fragment_program_episodes_0", com.torvera.android.torvera_tv.R.layout.fragment_program_episodes);
      sKeys.put("layout/fragment_select_share_quality_0", com.torvera.android.torvera_tv.R.layout.fragment_select_share_quality);
      sKeys.put("layout/fragment_shop_0", com.torvera.android.torvera_tv.R.layout.fragment_shop);
      sKeys.put("layout/fragment_single_web_page_0", com.torvera.android.torvera_tv.R.layout.fragment_single_web_page);
      sKeys.put("layout/fragment_special_time_finish_0", com.torvera.android.torvera_tv.R.layout.fragment_special_time_finish);
      sKeys.put("layout/fragment_stamp_0", com.torvera.android.torvera_tv.R.layout.fragment_stamp);
      sKeys.put("layout/fragment_studio_view_description_0", com.torvera.android.torvera_tv.R.layout.fragment_studio_view_description);
      sKeys.put("layout/fragment_survey_0", com.torvera.android.torvera_tv.R.layout.fragment_survey);
      sKeys.put("layout/fragment_tab_setting_0", com.torvera.android.torvera_tv.R.layout.fragment_tab_setting);
      sKeys.put("layout/fragment_terminate_ec_nav_graph_0", com.torvera.android.torvera_tv.R.layout.fragment_terminate_ec_nav_graph);
      sKeys.put("layout/fragment_top_panels_0", com.torvera.android.torvera_tv.R.layout.fragment_top_panels);
      sKeys.put("layout/fragment_top_tab_0", com.torvera.android.torvera_tv.R.layout.fragment_top_tab);
      sKeys.put("layout/fragment_web_page_0", com.torvera.android.torvera_tv.R.layout.fragment_web_page);
      sKeys.put("layout/item_archive_panels_banner_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_banner);
      sKeys.put("layout/item_archive_panels_banner_carousel_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_banner_carousel);
      sKeys.put("layout/item_archive_panels_episode_digest_teacher_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_episode_digest_teacher);
      sKeys.put("layout/item_archive_panels_episode_digests_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_episode_digests);
      sKeys.put("layout/item_archive_panels_gold_archived_programs_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_gold_archived_programs);
      sKeys.put("layout/item_archive_panels_more_0", com.torvera.android.torvera_tv.R.layout.item_archive_panels_more);
      sKeys.put("layout/item_cart_ec_order_0", com.torvera.android.torvera_tv.R.layout.item_cart_ec_order);
      sKeys.put("layout/item_cart_purchase_0", com.torvera.android.torvera_tv.R.layout.item_cart_purchase);
      sKeys.put("layout/item_comment_stamp_0", com.torvera.android.torvera_tv.R.layout.item_comment_stamp);
      sKeys.put("layout/item_comment_user_0", com.torvera.android.torvera_tv.R.layout.item_comment_user);
      sKeys.put("layout/item_ec_product_image_0", com.torvera.android.torvera_tv.R.layout.item_ec_product_image);
      sKeys.put("layout/item_ec_product_rule_detail_expand_list_0", com.torvera.android.torvera_tv.R.layout.item_ec_product_rule_detail_expand_list);
      sKeys.put("layout/item_ec_product_rule_detail_link_list_0", com.torvera.android.torvera_tv.R.layout.item_ec_product_rule_detail_link_list);
      sKeys.put("layout/item_episode_digest_0", com.torvera.android.torvera_tv.R.layout.item_episode_digest);
      sKeys.put("layout/item_episode_digest_teacher_tab_0", com.torvera.android.torvera_tv.R.layout.item_episode_digest_teacher_tab);
      sKeys.put("layout/item_episode_recipe_card_0", com.torvera.android.torvera_tv.R.layout.item_episode_recipe_card);
      sKeys.put("layout/item_episode_recipe_cart_button_0", com.torvera.android.torvera_tv.R.layout.item_episode_recipe_cart_button);
      sKeys.put("layout/item_shop_header_0", com.torvera.android.torvera_tv.R.layout.item_shop_header);
      sKeys.put("layout/item_shop_product_0", com.torvera.android.torvera_tv.R.layout.item_shop_product);
      sKeys.put("layout/item_shop_read_more_0", com.torvera.android.torvera_tv.R.layout.item_shop_read_more);
      sKeys.put("layout/item_stamp_0", com.torvera.android.torvera_tv.R.layout.item_stamp);
      sKeys.put("layout/item_stamp_set_0", com.torvera.android.torvera_tv.R.layout.item_stamp_set);
      sKeys.put("layout/item_teacher_detail_0", com.torvera.android.torvera_tv.R.layout.item_teacher_detail);
      sKeys.put("layout/item_teacher_episode_title_0", com.torvera.android.torvera_tv.R.layout.item_teacher_episode_title);
      sKeys.put("layout/item_top_banner_0", com.torvera.android.torvera_tv.R.layout.item_top_banner);
      sKeys.put("layout/item_top_banner_carousel_0", com.torvera.android.torvera_tv.R.layout.item_top_banner_carousel);
      sKeys.put("layout/item_top_on_air_episode_0", com.torvera.android.torvera_tv.R.layout.item_top_on_air_episode);
      sKeys.put("layout/item_top_planning_episode_0", com.torvera.android.torvera_tv.R.layout.item_top_planning_episode);
      sKeys.put("layout/item_top_planning_title_0", com.torvera.android.torvera_tv.R.layout.item_top_planning_title);
      sKeys.put("layout/item_top_upcoming_date_0", com.torvera.android.torvera_tv.R.layout.item_top_upcoming_date);
      sKeys.put("layout/item_top_upcoming_episode_0", com.torvera.android.torvera_tv.R.layout.item_top_upcoming_episode);
      sKeys.put("layout/view_live_stamp_0", com.torvera.android.torvera_tv.R.layout.view_live_stamp);
      sKeys.put("layout/view_player_top_0", com.torvera.android.torvera_tv.R.layout.view_player_top);
    }
  }
}
