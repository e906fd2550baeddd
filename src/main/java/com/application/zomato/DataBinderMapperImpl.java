/*
 * Maps layout resources to the binding classes that the androidx data binding runtime asks for
 * when it inflates or binds a layout. The static table layoutIds turns each layout's R value into
 * a dense index from 1 to 176. getDataBinder uses that index to pick a switch case, checks the
 * root view's tag against the expected "layout/<name>_0" string, and constructs the binding over
 * that view. The cases are spread across four groups of 50, so no single method holds them all.
 * getLayoutId goes the other way, from a tag string to an R value, through
 * InnerLayoutIdLookup.sKeys, so the two tables have to agree on every layout. For a layout it does
 * not own, each lookup returns null or 0; collectDependencies lists the other modules' mappers,
 * which answer for their own layouts.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.AboutUsBindingImpl;
import app.ui.binding3.ActionButtonBindingImpl;
import app.ui.binding3.ActionCardBinding;
import app.ui.binding3.NoContentProgressBindingImpl;
import app.ui.binding3.ActivityGoldUnlockBindingImpl;
import app.ui.binding3.ActivityHomeBindingImpl;
import app.ui.binding3.ShimmerContentBinding;
import app.ui.binding3.ActivityResMenuCartBindingImpl;
import app.ui.binding3.FrameBinding;
import app.ui.binding3.ActivityTabbedRestaurantBindingImpl;
import app.ui.binding3.ApplyInputBinding;
import app.ui.binding3.BeenHereBinding;
import app.ui.binding3.ButtonCardBinding;
import app.ui.binding3.ButtonOverlayBinding;
import app.ui.binding3.BuffetDetailsLayoutBindingImpl;
import app.ui.binding3.CardItemBinding;
import app.ui.binding3.CheckoutFormBinding;
import app.ui.binding3.ChefInfoBinding;
import app.ui.binding3.ContainerBinding;
import app.ui.binding3.CostDataBinding2;
import app.ui.binding3.CoverPhotosBinding2;
import app.ui.binding3.DrawerLayoutBinding;
import app.ui.binding3.EditorialButtonBindingImpl;
import app.ui.binding3.EditorialPhotosViewPagerBindingImpl;
import app.ui.binding3.EvdaVanBinding2;
import app.ui.binding3.EvdaVanHeaderBinding;
import app.ui.binding3.EvdaVanItemBinding;
import app.ui.binding3.EventDetailBinding;
import app.ui.binding3.FaqSectionItemBinding;
import app.ui.binding3.FooterItemBinding;
import app.ui.binding3.RecyclerNoContentBinding;
import app.ui.binding3.NitroOverlayBinding2;
import app.ui.binding3.RefreshListBinding;
import app.ui.binding3.FragmentPrivoLiaContentBindingImpl;
import app.ui.binding3.FragmentRestaurantKnowMoreBindingImpl;
import app.ui.binding3.GoldCardBinding;
import app.ui.binding3.CircularImageBinding;
import app.ui.binding3.GoldPromoBinding;
import app.ui.binding3.HomeUserFragmentBindingImpl;
import app.ui.binding3.HorizontalDeeplinkButtonLayoutBindingImpl;
import app.ui.binding3.DeepLinkListBinding2;
import app.ui.binding3.IconTextBinding;
import app.ui.binding3.IconTextBinding4;
import app.ui.binding3.IconTitleBinding;
import app.ui.binding3.ImageBinding;
import app.ui.binding3.ImageCardBinding;
import app.ui.binding3.ImageTextSnippetBinding;
import app.ui.binding3.ItemBulletTvBindingImpl;
import app.ui.binding3.SnippetBinding3;
import app.ui.binding3.ItemGoldImageBindingImpl;
import app.ui.binding3.CollectionsSnippetBindingImpl;
import app.ui.binding3.IconLabelPairBinding;
import app.ui.binding3.ItemIconLabelChildLayoutBindingImpl;
import app.ui.binding3.ItemPlanHeaderBindingImpl;
import app.ui.binding3.ItemPlanSearchBindingImpl;
import app.ui.binding3.ItemPlanTutorialBindingImpl;
import app.ui.binding3.ItemPredictedLocationBindingImpl;
import app.ui.binding3.RatingHistogramBinding;
import app.ui.binding3.ResInfoBarBinding;
import app.ui.binding3.InterstitialRatingBinding;
import app.ui.binding3.RestaurantRatingBinding;
import app.ui.binding3.RatingStreakBinding;
import app.ui.binding3.RecommendedItemBinding;
import app.ui.binding3.RatingBinding2;
import app.ui.binding3.ItemResSimilarRestaurantsBindingImpl;
import app.ui.binding3.ItemResUpcomingBookingBindingImpl;
import app.ui.binding3.ResBannerUpdateBinding;
import app.ui.binding3.VideoReviewBinding;
import app.ui.binding3.ItemSearchLabelBindingImpl;
import app.ui.binding3.ItemSelectionBindingImpl;
import app.ui.binding3.SeparatorBinding2;
import app.ui.binding3.StatusCardBinding;
import app.ui.binding3.ItemUpcomingTableBookingBindingImpl;
import app.ui.binding3.PlanListBinding;
import app.ui.binding3.ItemVerticalPlanSearchBindingImpl;
import app.ui.binding3.CtlItemBinding;
import app.ui.binding3.DateRangeBinding;
import app.ui.binding3.LayoutDrawerFooterBindingImpl;
import app.ui.binding3.LayoutDrawerHeaderBindingImpl;
import app.ui.binding3.LayoutDummyBindingImpl;
import app.ui.binding3.DualButtonBinding2;
import app.ui.binding3.FeedReviewBinding;
import app.ui.binding3.FeedPhotoBinding;
import app.ui.binding3.FeedRatingBinding;
import app.ui.binding3.LayoutFeedReviewBindingImpl;
import app.ui.binding3.SocialActionSnippetBinding;
import app.ui.binding3.FlexboxListBinding;
import app.ui.binding3.LayoutGenericEventBindingImpl;
import app.ui.binding3.LayoutGoldActivatedBindingImpl;
import app.ui.binding3.LayoutGoldPlanResBindingImpl;
import app.ui.binding3.TextLinkBinding;
import app.ui.binding3.FeedTextBinding;
import app.ui.binding3.LayoutGoldUserProfileBindingImpl;
import app.ui.binding3.LayoutIconButtonBindingImpl;
import app.ui.binding3.CoverImageBinding;
import app.ui.binding3.BookmarkButtonBinding;
import app.ui.binding3.LayoutRatingSnippetItemBindingImpl;
import app.ui.binding3.RestaurantRatingSnippetBinding;
import app.ui.binding3.LayoutRoundedImageBindingImpl;
import app.ui.binding3.LayoutSectionHeaderCentreAlignedBindingImpl;
import app.ui.binding3.LayoutSectionHeaderWithImageBindingImpl;
import app.ui.binding3.LayoutSmallRestaurantSnippetBindingImpl;
import app.ui.binding3.LayoutTagBindingImpl;
import app.ui.binding3.LayoutTagEventListingBindingImpl;
import app.ui.binding3.LocationVideoSnippetBinding2;
import app.ui.binding3.KeyValueBinding;
import app.ui.binding3.GoldVatNumberBinding2;
import app.ui.binding3.SpaceBinding2;
import app.ui.binding3.MagicCellBindingImpl;
import app.ui.binding3.MenuCartBindingImpl;
import app.ui.binding3.NitroOverlayBinding;
import app.ui.binding3.NitroSelectCityMsgItemBindingImpl;
import app.ui.binding3.NitroTextBinding2;
import app.ui.binding3.RetryButtonBinding;
import app.ui.binding3.OtpVerificationBinding2;
import app.ui.binding3.OverlayBinding;
import app.ui.binding3.ParagraphItemLayoutBindingImpl;
import app.ui.binding3.PaymentPromoBinding;
import app.ui.binding3.PhotoRowBinding;
import app.ui.binding3.PlanSectionBinding;
import app.ui.binding3.ProfileBinding;
import app.ui.binding3.PurchaseItemBinding;
import app.ui.binding3.RatingBarBinding;
import app.ui.binding3.TitleBinding;
import app.ui.binding3.RatingShimmerBinding;
import app.ui.binding3.RecommendationBinding;
import app.ui.binding3.CollapsingSheetBindingImpl;
import app.ui.binding3.RestaurantHeaderBinding;
import app.ui.binding3.CartRestaurantBinding;
import app.ui.binding3.GoldElementRunnable;
import app.ui.binding3.RestaurantSectionTagBinding;
import app.ui.binding3.ResObpBaseFragmentBindingImpl;
import app.ui.binding3.ReviewDisplayBinding;
import app.ui.binding3.SearchTagsBinding;
import app.ui.binding3.ReviewSnippetBindingImpl;
import app.ui.binding3.SocialActionBinding2;
import app.ui.binding3.ReviewTagSearchLayoutBindingImpl;
import app.ui.binding3.ReviewTagsBinding;
import app.ui.binding3.ReviewTextSnippetLayoutBindingImpl;
import app.ui.binding3.RoundedImageBindingImpl;
import app.ui.binding3.SearchListBinding;
import app.ui.binding3.SearchPageLayoutBindingImpl;
import app.ui.binding3.CytaniaHeaderBindingImpl;
import app.ui.binding3.ShimmerBinding2;
import app.ui.binding3.ShimmerLayoutBindingImpl;
import app.ui.binding3.ShimmerOrpBindingImpl;
import app.ui.binding3.ShimmerRestaurantFooterBindingImpl;
import app.ui.binding3.ShimmerRestaurantHeaderBindingImpl;
import app.ui.binding3.ShimmerRestaurantPhotosTabBindingImpl;
import app.ui.binding3.TabbedPageBindingImpl;
import app.ui.binding3.TextProgressBinding;
import app.ui.binding3.TileProfileHeaderBusinessactionBindingImpl;
import app.ui.binding3.TileProfileHeaderExpertisePillBindingImpl;
import app.ui.binding3.TrustworthyBinding;
import app.ui.binding3.UserActionButtonBindingImpl;
import app.ui.binding3.UserBeenHereItemBindingImpl;
import app.ui.binding3.UserCollectionDetailBinding;
import app.ui.binding3.UserCollectionDetailEmptyLayoutBindingImpl;
import app.ui.binding3.UserReviewSnippetBindingImpl;
import app.ui.binding3.RatingStreakImageItemBinding;
import app.ui.binding3.VideoContainerBindingImpl;
import app.ui.binding3.ProgressPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A subclass of DataBinderMapper that keeps no per-instance state. All it reads is the two static
 * tables, which are filled once in static initializers; no shown code writes to them afterwards.
 * Any number of instances therefore give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout value to the index the switches use. Index 0 is never stored, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not a layout of
   * this mapper". The 161 passed in is only the starting capacity; the array grows to hold all 177
   * puts, which are 176 indices plus the second key that shares 131.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(161);

  static {
    // Keys are the layouts' R values and indices run without gaps. Each key must equal the value that
    // InnerLayoutIdLookup.sKeys stores for the same layout tag, or getLayoutId and getDataBinder
    // will disagree. A new layout needs an entry here, one in sKeys, and a case in the matching
    // group.
    layoutIds.put(R.layout.activity_about_us, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. Only the value stored under each key matters, and that value
    // must match the case number in the switch that builds the layout.
    layoutIds.put(R.layout.activity_choose_restaurant, 2);
    layoutIds.put(R.layout.activity_daily_n_text_menu, 3);
    layoutIds.put(R.layout.activity_edit_profile, 4);
    layoutIds.put(R.layout.activity_editorial_review, 5);
    layoutIds.put(R.layout.activity_gold_rating, 6);
    layoutIds.put(R.layout.activity_gold_unlock, 7);
    layoutIds.put(R.layout.activity_home, 8);
    layoutIds.put(R.layout.activity_nitro_bookmarks, 9);
    layoutIds.put(R.layout.activity_nps_review, 10);
    layoutIds.put(R.layout.activity_res_menu_cart, 11);
    layoutIds.put(R.layout.activity_review_display, 12);
    // The key here is res_tabbed_activity_layout, but case 13 checks for the tag
    // activity_tabbed_restaurant_0. sKeys maps that same tag back to
    // R.layout.res_tabbed_activity_layout, so tag → getLayoutId → layoutIds returns to index 13.
    // Renaming either side without the other would break that trip.
    layoutIds.put(R.layout.res_tabbed_activity_layout, 13);
    layoutIds.put(R.layout.activity_user_follow, 14);
    layoutIds.put(R.layout.activity_user_profile, 15);
    layoutIds.put(R.layout.buffet_details_layout, 16);
    layoutIds.put(R.layout.chef_detail_item, 17);
    layoutIds.put(R.layout.collection_header_title_subtitle, 18);
    layoutIds.put(R.layout.editorial_button, 19);
    layoutIds.put(R.layout.editorial_photos_view_pager, 20);
    layoutIds.put(R.layout.faq_section_item, 21);
    layoutIds.put(R.layout.fragment_cover_photo, 22);
    layoutIds.put(R.layout.fragment_daily_n_text_menu, 23);
    layoutIds.put(R.layout.fragment_event_list, 24);
    layoutIds.put(R.layout.fragment_feed_list, 25);
    layoutIds.put(R.layout.fragment_food_at_work_content, 26);
    layoutIds.put(R.layout.fragment_gold_cart, 27);
    layoutIds.put(R.layout.fragment_restaurant, 28);
    layoutIds.put(R.layout.fragment_restaurant_know_more, 29);
    layoutIds.put(R.layout.fragment_video_recycler_view, 30);
    layoutIds.put(R.layout.gold_plan_fragment, 31);
    layoutIds.put(R.layout.gold_profile_header, 32);
    // The key is fragment_home_user while case 33 expects the tag home_user_fragment_0. sKeys maps
    // that tag to R.layout.fragment_home_user, which this entry turns back into 33. The switch
    // goes by tag text, not by the resource's file name.
    layoutIds.put(R.layout.fragment_home_user, 33);
    layoutIds.put(R.layout.horizontal_deeplink_button_layout, 34);
    layoutIds.put(R.layout.horizontal_deeplink_button_list_layout, 35);
    layoutIds.put(R.layout.item_accordion_type_2, 36);
    layoutIds.put(R.layout.item_bullet_tv, 37);
    layoutIds.put(R.layout.item_choose_restaurant, 38);
    layoutIds.put(R.layout.item_enter_code_snippet, 39);
    layoutIds.put(R.layout.item_footer_type_1, 40);
    layoutIds.put(R.layout.item_gold_image, 41);
    layoutIds.put(R.layout.item_home_small_card, 42);
    layoutIds.put(R.layout.item_home_small_card_bottom_title, 43);
    layoutIds.put(R.layout.item_horizontal_plan, 44);
    layoutIds.put(R.layout.item_icon_label, 45);
    layoutIds.put(R.layout.item_icon_label_child_layout, 46);
    layoutIds.put(R.layout.item_plan_header, 47);
    layoutIds.put(R.layout.item_plan_search, 48);
    layoutIds.put(R.layout.item_plan_story, 49);
    layoutIds.put(R.layout.item_plan_tutorial, 50);
    // Index 51 opens the second group: (51 - 1) / 50 = 1. This entry and the next 49 are therefore
    // built by the methodIndex == 1 switch inside getDataBinder, not by the first switch.
    layoutIds.put(R.layout.item_predicted_location, 51);
    layoutIds.put(R.layout.item_res_detail_cost, 52);
    layoutIds.put(R.layout.item_res_histogram_bar, 53);
    layoutIds.put(R.layout.item_res_info_bar, 54);
    layoutIds.put(R.layout.item_res_interstial_rating_block, 55);
    layoutIds.put(R.layout.item_res_rating, 56);
    layoutIds.put(R.layout.item_res_rating_histogram, 57);
    layoutIds.put(R.layout.item_res_rating_streak, 58);
    layoutIds.put(R.layout.item_res_recommended_by_card, 59);
    layoutIds.put(R.layout.item_res_review_highlight_item, 60);
    layoutIds.put(R.layout.item_res_review_highlights, 61);
    layoutIds.put(R.layout.item_res_section_footer, 62);
    layoutIds.put(R.layout.item_res_section_header, 63);
    layoutIds.put(R.layout.item_res_similar_restaurants, 64);
    layoutIds.put(R.layout.item_res_trustworthy_layout, 65);
    layoutIds.put(R.layout.item_res_upcoming_booking, 66);
    layoutIds.put(R.layout.item_res_update_banner, 67);
    layoutIds.put(R.layout.item_res_video, 68);
    layoutIds.put(R.layout.item_restaurant_review_tags_pills, 69);
    layoutIds.put(R.layout.item_search_label, 70);
    layoutIds.put(R.layout.item_seperator, 71);
    layoutIds.put(R.layout.item_status_card_res_suggestion, 72);
    layoutIds.put(R.layout.item_suspended_plan_section, 73);
    layoutIds.put(R.layout.item_upcoming_table_booking, 74);
    layoutIds.put(R.layout.item_user_recommendation, 75);
    layoutIds.put(R.layout.item_v2_image_text_snippet_type_26, 76);
    layoutIds.put(R.layout.item_vertical_plan, 77);
    layoutIds.put(R.layout.item_vertical_plan_element, 78);
    layoutIds.put(R.layout.item_vertical_plan_search, 79);
    layoutIds.put(R.layout.layout_ctl, 80);
    layoutIds.put(R.layout.layout_date_picker_item, 81);
    layoutIds.put(R.layout.layout_drawer, 82);
    layoutIds.put(R.layout.layout_drawer_footer, 83);
    layoutIds.put(R.layout.layout_drawer_header, 84);
    layoutIds.put(R.layout.layout_dummy, 85);
    layoutIds.put(R.layout.layout_editorial_review_header, 86);
    layoutIds.put(R.layout.layout_event_snippet, 87);
    layoutIds.put(R.layout.layout_event_timing, 88);
    layoutIds.put(R.layout.layout_faw_home_button_snippet, 89);
    layoutIds.put(R.layout.layout_feed_blog, 90);
    layoutIds.put(R.layout.layout_feed_photo, 91);
    layoutIds.put(R.layout.layout_feed_rating, 92);
    layoutIds.put(R.layout.layout_feed_review, 93);
    layoutIds.put(R.layout.layout_feed_social_snippet, 94);
    layoutIds.put(R.layout.layout_feed_subzone_expert, 95);
    layoutIds.put(R.layout.layout_flexbox_tags, 96);
    layoutIds.put(R.layout.layout_generic_event, 97);
    layoutIds.put(R.layout.layout_gold_activated, 98);
    layoutIds.put(R.layout.layout_gold_card, 99);
    layoutIds.put(R.layout.layout_gold_disclaimer, 100);
    // Index 101 opens the third group: (101 - 1) / 50 = 2. From here to index 150, getDataBinder
    // hands the work to createBindingGroupTwo.
    layoutIds.put(R.layout.layout_gold_image, 101);
    layoutIds.put(R.layout.layout_gold_plan_res, 102);
    layoutIds.put(R.layout.layout_gold_renewal, 103);
    layoutIds.put(R.layout.layout_gold_text_view, 104);
    layoutIds.put(R.layout.layout_gold_user_profile, 105);
    layoutIds.put(R.layout.layout_icon_button, 106);
    layoutIds.put(R.layout.layout_image_selection, 107);
    layoutIds.put(R.layout.layout_magic_cell, 108);
    layoutIds.put(R.layout.layout_merchant_post_bookmark, 109);
    layoutIds.put(R.layout.layout_phone_verification, 110);
    layoutIds.put(R.layout.layout_photo_row, 111);
    layoutIds.put(R.layout.layout_rating_snippet_item, 112);
    layoutIds.put(R.layout.layout_res_been_here, 113);
    layoutIds.put(R.layout.layout_review_draft_item, 114);
    layoutIds.put(R.layout.layout_rounded_image, 115);
    layoutIds.put(R.layout.layout_section_header_centre_aligned, 116);
    layoutIds.put(R.layout.layout_section_header_with_image, 117);
    layoutIds.put(R.layout.layout_small_restaurant_snippet, 118);
    layoutIds.put(R.layout.layout_tag, 119);
    layoutIds.put(R.layout.layout_tag_event_listing, 120);
    layoutIds.put(R.layout.layout_video_recycler_view, 121);
    layoutIds.put(R.layout.layout_video_snippet, 122);
    layoutIds.put(R.layout.list_item_gold_promo_section, 123);
    layoutIds.put(R.layout.list_item_gold_vat_number, 124);
    layoutIds.put(R.layout.list_item_infinity_gold_banner, 125);
    layoutIds.put(R.layout.list_item_key_value, 126);
    layoutIds.put(R.layout.list_item_space, 127);
    layoutIds.put(R.layout.membership_header, 128);
    layoutIds.put(R.layout.nitro_select_city_msg_item, 129);
    layoutIds.put(R.layout.nps_review_page_items_fragment, 130);
    // Two keys share index 131: this one and otp_verification just below. Both R values land in
    // the same case, which builds one binding class for either layout. That case still insists on
    // the tag otp_verification_fragment_0, so the second layout's root must carry that tag, not
    // one of its own.
    layoutIds.put(R.layout.otp_verification_fragment, 131);
    // OTPVerificationFragment inflates otp_verification, whose root carries the same tag.
    layoutIds.put(R.layout.otp_verification, 131);
    // Stored under text_snippet, but case 132 checks for the tag paragraph_item_layout_0, and
    // sKeys maps that tag back to R.layout.text_snippet. Both tables must keep the same pairing,
    // or a tag lookup and an R lookup would give different indices.
    layoutIds.put(R.layout.text_snippet, 132);
    layoutIds.put(R.layout.profile_fragment, 133);
    layoutIds.put(R.layout.rating_button_item, 134);
    // Index 135 is the only one the View[] overload of getDataBinder also builds, for when the
    // layout comes back as more than one root view. The single-view path reaches the same
    // constructor by wrapping its view in a one-element array.
    layoutIds.put(R.layout.rating_scale_item_view, 135);
    layoutIds.put(R.layout.recyclerview_overlay_container, 136);
    layoutIds.put(R.layout.red_unlock_bottom_sheet, 137);
    layoutIds.put(R.layout.res_info_bar_button_layout, 138);
    // Stored under collapsing_toolbar_layout_res_obp while case 139 expects the tag
    // res_obp_base_fragment_0. sKeys maps that tag to this R value, closing the loop to 139.
    layoutIds.put(R.layout.collapsing_toolbar_layout_res_obp, 139);
    layoutIds.put(R.layout.restaurant_item, 140);
    // Stored under fragment_review_display while case 141 expects the tag
    // review_display_fragment_0. sKeys maps that tag back to R.layout.fragment_review_display, so
    // both directions give 141.
    layoutIds.put(R.layout.fragment_review_display, 141);
    layoutIds.put(R.layout.review_search_fragment, 142);
    layoutIds.put(R.layout.review_social_action_snippet, 143);
    layoutIds.put(R.layout.review_tag_search_layout, 144);
    layoutIds.put(R.layout.review_text_snippet_layout, 145);
    layoutIds.put(R.layout.search_page_layout, 146);
    layoutIds.put(R.layout.search_page_review_tag, 147);
    layoutIds.put(R.layout.shimmer_orp, 148);
    layoutIds.put(R.layout.shimmer_orp_grocery, 149);
    layoutIds.put(R.layout.shimmer_restaurant_footer, 150);
    // Index 151 opens the fourth group: (151 - 1) / 50 = 3. From here on, bindings are built in
    // createBindingGroupThree.
    layoutIds.put(R.layout.shimmer_restaurant_footer_new, 151);
    layoutIds.put(R.layout.shimmer_restaurant_header, 152);
    layoutIds.put(R.layout.shimmer_restaurant_photos_tab, 153);
    layoutIds.put(R.layout.shimmer_restaurant_reviews_tab, 154);
    layoutIds.put(R.layout.cytania_header, 155);
    layoutIds.put(R.layout.tile_profile_header_businessaction, 156);
    layoutIds.put(R.layout.tile_profile_header_expertise_pill, 157);
    layoutIds.put(R.layout.user_been_here_item, 158);
    layoutIds.put(R.layout.user_collection_detail_empty_layout, 159);
    layoutIds.put(R.layout.user_profile_header, 160);
    layoutIds.put(R.layout.user_review_snippet, 161);
    layoutIds.put(R.layout.item_rating_streak_rating_image_item, 162);
    // Indices 163 to 166 are built from classes in a package other than the imported one. Their
    // cases in createBindingGroupThree name them in full, so adding entries like these needs no
    // new import.
    layoutIds.put(R.layout.activity_buffet_page, 163);
    layoutIds.put(R.layout.activity_custom_locatiion, 164);
    layoutIds.put(R.layout.activity_daily_menu, 165);
    layoutIds.put(R.layout.layout_daily_menu_sections_fragment, 166);
    // Index 167 is keyed by item_rating_input, but its case compares the view's tag with
    // "layout/item_rating_0", not a tag ending in item_rating_input. The entry and the case have
    // to be changed together.
    layoutIds.put(R.layout.item_rating_input, 167);
    layoutIds.put(R.layout.layout_image_text_item, 168);
    layoutIds.put(R.layout.nitro_text_cta, 169);
    layoutIds.put(R.layout.fragment_faw_root, 170);
    layoutIds.put(R.layout.locations_videos_layout, 171);
    layoutIds.put(R.layout.adapter_colections_snippet, 172);
    layoutIds.put(R.layout.item_text_layout, 173);
    layoutIds.put(R.layout.editorial_title, 174);
    layoutIds.put(R.layout.text_item, 175);
    // 176 is the highest index: (176 - 1) / 50 = 3 keeps it in createBindingGroupThree, which has
    // room up to 200. An index of 201 or more would give methodIndex 4, which no branch in
    // getDataBinder tests, so the call would return null without reaching any switch.
    layoutIds.put(R.layout.ssi_cover_photo_preview, 176);
  }

  /**
   * Builds a new list on each call, so the caller can keep or change it without affecting later
   * calls. Each element is the mapper of another module and answers for that module's layouts;
   * this mapper answers only for the R values in layoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen add calls below, so the list never has to grow. A
    // new dependency means adding a line here, and the capacity can be raised to match.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.application.zomato.galvotro.DataBinderMapperImpl());
    result.add(new com.library.tonguestun.faworderingsdk.DataBinderMapperImpl());
    result.add(new com.library.zomato.ordering.DataBinderMapperImpl());
    result.add(new com.zomato.android.book.DataBinderMapperImpl());
    result.add(new com.zomato.library.garsario.DataBinderMapperImpl());
    result.add(new com.zomato.library.payments.DataBinderMapperImpl());
    result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
    result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An R value this mapper does not own gives 0 from SparseIntArray.get. The whole body is then
    // skipped and null returned, which leaves the layout to another mapper. Example:
    // R.layout.activity_home gives 8, which passes the test and reaches the first switch.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view really came from the layout that layoutId names.
      // If it is missing there is nothing to compare, so this throws instead of returning null and
      // letting another mapper guess.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50, one group per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Groups 0 and 1 are written as switches inside this method, while groups 2 and 3 go to the
      // two helper methods. Either way, each case compares the tag and then either builds the
      // binding or throws.
      if(methodIndex == 0) {
        switch(localizedLayoutId) {
          // Each case follows the same rule. The tag must equal that index's string exactly, and
          // String.equals is false for any tag that is not a String. The binding is then built
          // over the given view. Any other tag throws IllegalArgumentException naming the expected
          // layout and the tag received, rather than falling through to null and letting another
          // mapper try.
          case 1: {
            if("layout/activity_about_us_0".equals(tag)) {
              return new AboutUsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
          }
          case 2: {
            if("layout/activity_choose_restaurant_0".equals(tag)) {
              return new SearchListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_choose_restaurant is invalid. Received: " + tag);
          }
          case 3: {
            if("layout/activity_daily_n_text_menu_0".equals(tag)) {
              return new ProgressPageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_daily_n_text_menu is invalid. Received: " + tag);
          }
          case 4: {
            if("layout/activity_edit_profile_0".equals(tag)) {
              return new CheckoutFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case 5: {
            if("layout/activity_editorial_review_0".equals(tag)) {
              return new EvdaVanBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_editorial_review is invalid. Received: " + tag);
          }
          case 6: {
            if("layout/activity_gold_rating_0".equals(tag)) {
              return new NoContentProgressBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_gold_rating is invalid. Received: " + tag);
          }
          case 7: {
            if("layout/activity_gold_unlock_0".equals(tag)) {
              return new ActivityGoldUnlockBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_gold_unlock is invalid. Received: " + tag);
          }
          case 8: {
            if("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          case 9: {
            if("layout/activity_nitro_bookmarks_0".equals(tag)) {
              return new UserCollectionDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_nitro_bookmarks is invalid. Received: " + tag);
          }
          case 10: {
            if("layout/activity_nps_review_0".equals(tag)) {
              return new ShimmerContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_nps_review is invalid. Received: " + tag);
          }
          case 11: {
            if("layout/activity_res_menu_cart_0".equals(tag)) {
              return new ActivityResMenuCartBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_res_menu_cart is invalid. Received: " + tag);
          }
          case 12: {
            if("layout/activity_review_display_0".equals(tag)) {
              return new FrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_review_display is invalid. Received: " + tag);
          }
          // The tag text here differs from the R name that layoutIds stores for index 13. This
          // check follows the tag, and sKeys maps that tag to res_tabbed_activity_layout.
          case 13: {
            if("layout/activity_tabbed_restaurant_0".equals(tag)) {
              return new ActivityTabbedRestaurantBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_tabbed_restaurant is invalid. Received: " + tag);
          }
          case 14: {
            if("layout/activity_user_follow_0".equals(tag)) {
              return new TabbedPageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_follow is invalid. Received: " + tag);
          }
          case 15: {
            if("layout/activity_user_profile_0".equals(tag)) {
              return new ContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
          }
          case 16: {
            if("layout/buffet_details_layout_0".equals(tag)) {
              return new BuffetDetailsLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for buffet_details_layout is invalid. Received: " + tag);
          }
          case 17: {
            if("layout/chef_detail_item_0".equals(tag)) {
              return new ChefInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chef_detail_item is invalid. Received: " + tag);
          }
          case 18: {
            if("layout/collection_header_title_subtitle_0".equals(tag)) {
              return new ImageCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for collection_header_title_subtitle is invalid. Received: " + tag);
          }
          case 19: {
            if("layout/editorial_button_0".equals(tag)) {
              return new EditorialButtonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for editorial_button is invalid. Received: " + tag);
          }
          case 20: {
            if("layout/editorial_photos_view_pager_0".equals(tag)) {
              return new EditorialPhotosViewPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for editorial_photos_view_pager is invalid. Received: " + tag);
          }
          case 21: {
            if("layout/faq_section_item_0".equals(tag)) {
              return new FaqSectionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for faq_section_item is invalid. Received: " + tag);
          }
          case 22: {
            if("layout/fragment_cover_photo_0".equals(tag)) {
              return new CoverPhotosBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cover_photo is invalid. Received: " + tag);
          }
          case 23: {
            if("layout/fragment_daily_n_text_menu_0".equals(tag)) {
              return new RecyclerNoContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_daily_n_text_menu is invalid. Received: " + tag);
          }
          case 24: {
            if("layout/fragment_event_list_0".equals(tag)) {
              return new NitroOverlayBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
          }
          case 25: {
            if("layout/fragment_feed_list_0".equals(tag)) {
              return new RefreshListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feed_list is invalid. Received: " + tag);
          }
          case 26: {
            if("layout/fragment_food_at_work_content_0".equals(tag)) {
              return new FragmentPrivoLiaContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_food_at_work_content is invalid. Received: " + tag);
          }
          case 27: {
            if("layout/fragment_gold_cart_0".equals(tag)) {
              return new MenuCartBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gold_cart is invalid. Received: " + tag);
          }
          case 28: {
            if("layout/fragment_restaurant_0".equals(tag)) {
              return new RestaurantHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_restaurant is invalid. Received: " + tag);
          }
          case 29: {
            if("layout/fragment_restaurant_know_more_0".equals(tag)) {
              return new FragmentRestaurantKnowMoreBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_restaurant_know_more is invalid. Received: " + tag);
          }
          case 30: {
            if("layout/fragment_video_recycler_view_0".equals(tag)) {
              return new OverlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_video_recycler_view is invalid. Received: " + tag);
          }
          case 31: {
            if("layout/gold_plan_fragment_0".equals(tag)) {
              return new ButtonOverlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gold_plan_fragment is invalid. Received: " + tag);
          }
          case 32: {
            if("layout/gold_profile_header_0".equals(tag)) {
              return new CircularImageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gold_profile_header is invalid. Received: " + tag);
          }
          // The expected tag is home_user_fragment_0, while layoutIds keys index 33 by
          // R.layout.fragment_home_user. sKeys links the two names.
          case 33: {
            if("layout/home_user_fragment_0".equals(tag)) {
              return new HomeUserFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_user_fragment is invalid. Received: " + tag);
          }
          case 34: {
            if("layout/horizontal_deeplink_button_layout_0".equals(tag)) {
              return new HorizontalDeeplinkButtonLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for horizontal_deeplink_button_layout is invalid. Received: " + tag);
          }
          case 35: {
            if("layout/horizontal_deeplink_button_list_layout_0".equals(tag)) {
              return new DeepLinkListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for horizontal_deeplink_button_list_layout is invalid. Received: " + tag);
          }
          case 36: {
            if("layout/item_accordion_type_2_0".equals(tag)) {
              return new ButtonCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_accordion_type_2 is invalid. Received: " + tag);
          }
          case 37: {
            if("layout/item_bullet_tv_0".equals(tag)) {
              return new ItemBulletTvBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bullet_tv is invalid. Received: " + tag);
          }
          case 38: {
            if("layout/item_choose_restaurant_0".equals(tag)) {
              return new SnippetBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_restaurant is invalid. Received: " + tag);
          }
          case 39: {
            if("layout/item_enter_code_snippet_0".equals(tag)) {
              return new ApplyInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_enter_code_snippet is invalid. Received: " + tag);
          }
          case 40: {
            if("layout/item_footer_type_1_0".equals(tag)) {
              return new RoundedImageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_footer_type_1 is invalid. Received: " + tag);
          }
          case 41: {
            if("layout/item_gold_image_0".equals(tag)) {
              return new ItemGoldImageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_gold_image is invalid. Received: " + tag);
          }
          // The same binding class is built again for index 172 (adapter_colections_snippet) in
          // createBindingGroupThree. Any change to how that class reads its views affects both
          // layouts.
          case 42: {
            if("layout/item_home_small_card_0".equals(tag)) {
              return new CollectionsSnippetBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_home_small_card is invalid. Received: " + tag);
          }
          case 43: {
            if("layout/item_home_small_card_bottom_title_0".equals(tag)) {
              return new CardItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_home_small_card_bottom_title is invalid. Received: " + tag);
          }
          case 44: {
            if("layout/item_horizontal_plan_0".equals(tag)) {
              return new PurchaseItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_horizontal_plan is invalid. Received: " + tag);
          }
          case 45: {
            if("layout/item_icon_label_0".equals(tag)) {
              return new IconLabelPairBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_icon_label is invalid. Received: " + tag);
          }
          case 46: {
            if("layout/item_icon_label_child_layout_0".equals(tag)) {
              return new ItemIconLabelChildLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_icon_label_child_layout is invalid. Received: " + tag);
          }
          case 47: {
            if("layout/item_plan_header_0".equals(tag)) {
              return new ItemPlanHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_header is invalid. Received: " + tag);
          }
          case 48: {
            if("layout/item_plan_search_0".equals(tag)) {
              return new ItemPlanSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_search is invalid. Received: " + tag);
          }
          case 49: {
            if("layout/item_plan_story_0".equals(tag)) {
              return new NitroTextBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_story is invalid. Received: " + tag);
          }
          case 50: {
            if("layout/item_plan_tutorial_0".equals(tag)) {
              return new ItemPlanTutorialBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_plan_tutorial is invalid. Received: " + tag);
          }
        }
        // Cases 1 to 50 are all present, so an index in this group always returns or throws above.
        // This line is reached only if a case is removed from the switch without its layoutIds
        // entry.
        return null;
      }
      // Cases 51 to 100 live in this second inline switch. Like the first, it either returns a
      // binding or throws for a wrong tag.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          case 51: {
            if("layout/item_predicted_location_0".equals(tag)) {
              return new ItemPredictedLocationBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_predicted_location is invalid. Received: " + tag);
          }
          case 52: {
            if("layout/item_res_detail_cost_0".equals(tag)) {
              return new CostDataBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_detail_cost is invalid. Received: " + tag);
          }
          case 53: {
            if("layout/item_res_histogram_bar_0".equals(tag)) {
              return new RatingHistogramBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_histogram_bar is invalid. Received: " + tag);
          }
          case 54: {
            if("layout/item_res_info_bar_0".equals(tag)) {
              return new ResInfoBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_info_bar is invalid. Received: " + tag);
          }
          case 55: {
            if("layout/item_res_interstial_rating_block_0".equals(tag)) {
              return new InterstitialRatingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_interstial_rating_block is invalid. Received: " + tag);
          }
          case 56: {
            if("layout/item_res_rating_0".equals(tag)) {
              return new RatingBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_rating is invalid. Received: " + tag);
          }
          case 57: {
            if("layout/item_res_rating_histogram_0".equals(tag)) {
              return new RestaurantRatingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_rating_histogram is invalid. Received: " + tag);
          }
          case 58: {
            if("layout/item_res_rating_streak_0".equals(tag)) {
              return new RatingStreakBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_rating_streak is invalid. Received: " + tag);
          }
          case 59: {
            if("layout/item_res_recommended_by_card_0".equals(tag)) {
              return new RecommendedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_recommended_by_card is invalid. Received: " + tag);
          }
          case 60: {
            if("layout/item_res_review_highlight_item_0".equals(tag)) {
              return new TextProgressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_review_highlight_item is invalid. Received: " + tag);
          }
          case 61: {
            if("layout/item_res_review_highlights_0".equals(tag)) {
              return new RatingBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_review_highlights is invalid. Received: " + tag);
          }
          case 62: {
            if("layout/item_res_section_footer_0".equals(tag)) {
              return new FooterItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_section_footer is invalid. Received: " + tag);
          }
          case 63: {
            if("layout/item_res_section_header_0".equals(tag)) {
              return new GoldElementRunnable(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_section_header is invalid. Received: " + tag);
          }
          case 64: {
            if("layout/item_res_similar_restaurants_0".equals(tag)) {
              return new ItemResSimilarRestaurantsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_similar_restaurants is invalid. Received: " + tag);
          }
          case 65: {
            if("layout/item_res_trustworthy_layout_0".equals(tag)) {
              return new TrustworthyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_trustworthy_layout is invalid. Received: " + tag);
          }
          case 66: {
            if("layout/item_res_upcoming_booking_0".equals(tag)) {
              return new ItemResUpcomingBookingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_upcoming_booking is invalid. Received: " + tag);
          }
          case 67: {
            if("layout/item_res_update_banner_0".equals(tag)) {
              return new ResBannerUpdateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_update_banner is invalid. Received: " + tag);
          }
          case 68: {
            if("layout/item_res_video_0".equals(tag)) {
              return new VideoReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_res_video is invalid. Received: " + tag);
          }
          case 69: {
            if("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
              return new ReviewTagsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_restaurant_review_tags_pills is invalid. Received: " + tag);
          }
          case 70: {
            if("layout/item_search_label_0".equals(tag)) {
              return new ItemSearchLabelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_search_label is invalid. Received: " + tag);
          }
          case 71: {
            if("layout/item_seperator_0".equals(tag)) {
              return new SeparatorBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_seperator is invalid. Received: " + tag);
          }
          case 72: {
            if("layout/item_status_card_res_suggestion_0".equals(tag)) {
              return new StatusCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_status_card_res_suggestion is invalid. Received: " + tag);
          }
          case 73: {
            if("layout/item_suspended_plan_section_0".equals(tag)) {
              return new ActionCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_suspended_plan_section is invalid. Received: " + tag);
          }
          case 74: {
            if("layout/item_upcoming_table_booking_0".equals(tag)) {
              return new ItemUpcomingTableBookingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_upcoming_table_booking is invalid. Received: " + tag);
          }
          case 75: {
            if("layout/item_user_recommendation_0".equals(tag)) {
              return new RecommendationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_user_recommendation is invalid. Received: " + tag);
          }
          case 76: {
            if("layout/item_v2_image_text_snippet_type_26_0".equals(tag)) {
              return new RestaurantSectionTagBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_v2_image_text_snippet_type_26 is invalid. Received: " + tag);
          }
          case 77: {
            if("layout/item_vertical_plan_0".equals(tag)) {
              return new PlanListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_vertical_plan is invalid. Received: " + tag);
          }
          case 78: {
            if("layout/item_vertical_plan_element_0".equals(tag)) {
              return new PlanSectionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_vertical_plan_element is invalid. Received: " + tag);
          }
          case 79: {
            if("layout/item_vertical_plan_search_0".equals(tag)) {
              return new ItemVerticalPlanSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_vertical_plan_search is invalid. Received: " + tag);
          }
          case 80: {
            if("layout/layout_ctl_0".equals(tag)) {
              return new CtlItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_ctl is invalid. Received: " + tag);
          }
          case 81: {
            if("layout/layout_date_picker_item_0".equals(tag)) {
              return new DateRangeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_date_picker_item is invalid. Received: " + tag);
          }
          case 82: {
            if("layout/layout_drawer_0".equals(tag)) {
              return new DrawerLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
          }
          case 83: {
            if("layout/layout_drawer_footer_0".equals(tag)) {
              return new LayoutDrawerFooterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_drawer_footer is invalid. Received: " + tag);
          }
          case 84: {
            if("layout/layout_drawer_header_0".equals(tag)) {
              return new LayoutDrawerHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_drawer_header is invalid. Received: " + tag);
          }
          case 85: {
            if("layout/layout_dummy_0".equals(tag)) {
              return new LayoutDummyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_dummy is invalid. Received: " + tag);
          }
          case 86: {
            if("layout/layout_editorial_review_header_0".equals(tag)) {
              return new EvdaVanHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_editorial_review_header is invalid. Received: " + tag);
          }
          case 87: {
            if("layout/layout_event_snippet_0".equals(tag)) {
              return new EventDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_event_snippet is invalid. Received: " + tag);
          }
          case 88: {
            if("layout/layout_event_timing_0".equals(tag)) {
              return new IconTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_event_timing is invalid. Received: " + tag);
          }
          case 89: {
            if("layout/layout_faw_home_button_snippet_0".equals(tag)) {
              return new DualButtonBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_faw_home_button_snippet is invalid. Received: " + tag);
          }
          case 90: {
            if("layout/layout_feed_blog_0".equals(tag)) {
              return new FeedReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_blog is invalid. Received: " + tag);
          }
          case 91: {
            if("layout/layout_feed_photo_0".equals(tag)) {
              return new FeedPhotoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_photo is invalid. Received: " + tag);
          }
          case 92: {
            if("layout/layout_feed_rating_0".equals(tag)) {
              return new FeedRatingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_rating is invalid. Received: " + tag);
          }
          case 93: {
            if("layout/layout_feed_review_0".equals(tag)) {
              return new LayoutFeedReviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_review is invalid. Received: " + tag);
          }
          case 94: {
            if("layout/layout_feed_social_snippet_0".equals(tag)) {
              return new SocialActionSnippetBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_social_snippet is invalid. Received: " + tag);
          }
          case 95: {
            if("layout/layout_feed_subzone_expert_0".equals(tag)) {
              return new ReviewSnippetBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_feed_subzone_expert is invalid. Received: " + tag);
          }
          case 96: {
            if("layout/layout_flexbox_tags_0".equals(tag)) {
              return new FlexboxListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_flexbox_tags is invalid. Received: " + tag);
          }
          case 97: {
            if("layout/layout_generic_event_0".equals(tag)) {
              return new LayoutGenericEventBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_generic_event is invalid. Received: " + tag);
          }
          case 98: {
            if("layout/layout_gold_activated_0".equals(tag)) {
              return new LayoutGoldActivatedBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_gold_activated is invalid. Received: " + tag);
          }
          case 99: {
            if("layout/layout_gold_card_0".equals(tag)) {
              return new GoldCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_gold_card is invalid. Received: " + tag);
          }
          case 100: {
            if("layout/layout_gold_disclaimer_0".equals(tag)) {
              return new IconTextBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_gold_disclaimer is invalid. Received: " + tag);
          }
        }
        // Every index from 51 to 100 has a case, so this null is reached only if layoutIds and
        // this switch drift apart.
        return null;
      }
      // Indices 101 to 150 go to createBindingGroupTwo. The tag already read and null-checked is
      // passed along, so the helper never reads it again or sees null.
      if(methodIndex == 2) {
        return createBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
      }
      // Indices 151 to 200 go to createBindingGroupTwo's partner, createBindingGroupThree, with
      // the same tag.
      if(methodIndex == 3) {
        return createBindingGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for R values this mapper does not own, and for any index above 200, whose
    // methodIndex matches none of the four branches.
    return null;
  }

  /**
   * Used when a layout comes back as more than one root view and the binding must be built over
   * all of them. A null or empty array returns null at once, since there is no first view to read
   * a tag from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout belongs to some other mapper,
    // and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining roots go to the binding as they are. A
      // null tag on the first root throws, as in the single-view path.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 135 is handled here. Any other layout this mapper owns returns null from this
      // overload, even though the single-view overload would build it.
      switch(localizedLayoutId) {
        case 135: {
          if("layout/rating_scale_item_view_0".equals(tag)) {
            return new TitleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Null here covers both layouts owned by other mappers and this mapper's single-root layouts
    // asked for through the array form.
    return null;
  }

  /**
   * Reverse lookup, from the tag string on a view's root to the R value of its layout. That R
   * value can then go through layoutIds and getDataBinder. Example:
   * "layout/activity_tabbed_restaurant_0" gives R.layout.res_tabbed_activity_layout, which
   * layoutIds turns into 13.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value that means "not found", so the caller gets no exception
    // from this method for a view without a tag.
    if (tag == null) {
      return 0;
    }
    // The class InnerLayoutIdLookup is loaded and its table filled the first time this line runs,
    // not when DataBinderMapperImpl itself is first used.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The null check must come before unboxing, or a
    // missing key would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for indices 101 to 150, the third group of 50. It is written on the
   * assumption that getDataBinder has already checked the tag is not null. An index outside this
   * range matches no case and gets null.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // As in the inline groups, each case throws IllegalArgumentException when the tag disagrees.
    // So a layout found in layoutIds but carrying a wrong tag fails loudly, never silently.
    switch(localizedLayoutId) {
      case 101: {
        if("layout/layout_gold_image_0".equals(tag)) {
          return new ImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_image is invalid. Received: " + tag);
      }
      case 102: {
        if("layout/layout_gold_plan_res_0".equals(tag)) {
          return new LayoutGoldPlanResBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_plan_res is invalid. Received: " + tag);
      }
      case 103: {
        if("layout/layout_gold_renewal_0".equals(tag)) {
          return new TextLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_renewal is invalid. Received: " + tag);
      }
      case 104: {
        if("layout/layout_gold_text_view_0".equals(tag)) {
          return new FeedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_text_view is invalid. Received: " + tag);
      }
      case 105: {
        if("layout/layout_gold_user_profile_0".equals(tag)) {
          return new LayoutGoldUserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_gold_user_profile is invalid. Received: " + tag);
      }
      case 106: {
        if("layout/layout_icon_button_0".equals(tag)) {
          return new LayoutIconButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_button is invalid. Received: " + tag);
      }
      // The same binding class is built for index 176 (ssi_cover_photo_preview) in
      // createBindingGroupThree, so both layouts feed one constructor.
      case 107: {
        if("layout/layout_image_selection_0".equals(tag)) {
          return new CoverImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_selection is invalid. Received: " + tag);
      }
      case 108: {
        if("layout/layout_magic_cell_0".equals(tag)) {
          return new MagicCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_magic_cell is invalid. Received: " + tag);
      }
      case 109: {
        if("layout/layout_merchant_post_bookmark_0".equals(tag)) {
          return new BookmarkButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_merchant_post_bookmark is invalid. Received: " + tag);
      }
      case 110: {
        if("layout/layout_phone_verification_0".equals(tag)) {
          return new PaymentPromoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_verification is invalid. Received: " + tag);
      }
      case 111: {
        if("layout/layout_photo_row_0".equals(tag)) {
          return new PhotoRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_row is invalid. Received: " + tag);
      }
      case 112: {
        if("layout/layout_rating_snippet_item_0".equals(tag)) {
          return new LayoutRatingSnippetItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rating_snippet_item is invalid. Received: " + tag);
      }
      case 113: {
        if("layout/layout_res_been_here_0".equals(tag)) {
          return new BeenHereBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_res_been_here is invalid. Received: " + tag);
      }
      case 114: {
        if("layout/layout_review_draft_item_0".equals(tag)) {
          return new RestaurantRatingSnippetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_review_draft_item is invalid. Received: " + tag);
      }
      case 115: {
        if("layout/layout_rounded_image_0".equals(tag)) {
          return new LayoutRoundedImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rounded_image is invalid. Received: " + tag);
      }
      case 116: {
        if("layout/layout_section_header_centre_aligned_0".equals(tag)) {
          return new LayoutSectionHeaderCentreAlignedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_header_centre_aligned is invalid. Received: " + tag);
      }
      case 117: {
        if("layout/layout_section_header_with_image_0".equals(tag)) {
          return new LayoutSectionHeaderWithImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_header_with_image is invalid. Received: " + tag);
      }
      case 118: {
        if("layout/layout_small_restaurant_snippet_0".equals(tag)) {
          return new LayoutSmallRestaurantSnippetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_restaurant_snippet is invalid. Received: " + tag);
      }
      case 119: {
        if("layout/layout_tag_0".equals(tag)) {
          return new LayoutTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag is invalid. Received: " + tag);
      }
      case 120: {
        if("layout/layout_tag_event_listing_0".equals(tag)) {
          return new LayoutTagEventListingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_event_listing is invalid. Received: " + tag);
      }
      case 121: {
        if("layout/layout_video_recycler_view_0".equals(tag)) {
          return new VideoContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_recycler_view is invalid. Received: " + tag);
      }
      case 122: {
        if("layout/layout_video_snippet_0".equals(tag)) {
          return new LocationVideoSnippetBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_snippet is invalid. Received: " + tag);
      }
      case 123: {
        if("layout/list_item_gold_promo_section_0".equals(tag)) {
          return new GoldPromoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gold_promo_section is invalid. Received: " + tag);
      }
      case 124: {
        if("layout/list_item_gold_vat_number_0".equals(tag)) {
          return new GoldVatNumberBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gold_vat_number is invalid. Received: " + tag);
      }
      case 125: {
        if("layout/list_item_infinity_gold_banner_0".equals(tag)) {
          return new ActionButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_infinity_gold_banner is invalid. Received: " + tag);
      }
      case 126: {
        if("layout/list_item_key_value_0".equals(tag)) {
          return new KeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_value is invalid. Received: " + tag);
      }
      case 127: {
        if("layout/list_item_space_0".equals(tag)) {
          return new SpaceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space is invalid. Received: " + tag);
      }
      case 128: {
        if("layout/membership_header_0".equals(tag)) {
          return new ImageTextSnippetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for membership_header is invalid. Received: " + tag);
      }
      case 129: {
        if("layout/nitro_select_city_msg_item_0".equals(tag)) {
          return new NitroSelectCityMsgItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nitro_select_city_msg_item is invalid. Received: " + tag);
      }
      case 130: {
        if("layout/nps_review_page_items_fragment_0".equals(tag)) {
          return new RetryButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nps_review_page_items_fragment is invalid. Received: " + tag);
      }
      // Both otp layouts reach this case, because layoutIds maps both R values to 131. Either one
      // must carry the tag otp_verification_fragment_0 to pass.
      case 131: {
        if("layout/otp_verification_fragment_0".equals(tag)) {
          return new OtpVerificationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for otp_verification_fragment is invalid. Received: " + tag);
      }
      // The tag text paragraph_item_layout differs from text_snippet, the R name stored under 132.
      // sKeys ties the two together.
      case 132: {
        if("layout/paragraph_item_layout_0".equals(tag)) {
          return new ParagraphItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for paragraph_item_layout is invalid. Received: " + tag);
      }
      case 133: {
        if("layout/profile_fragment_0".equals(tag)) {
          return new ProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case 134: {
        if("layout/rating_button_item_0".equals(tag)) {
          return new ItemSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rating_button_item is invalid. Received: " + tag);
      }
      // This constructor takes an array of root views. Here the single view is wrapped in a new
      // one-element array, so the result matches what the View[] overload builds when it is given
      // just this view.
      case 135: {
        if("layout/rating_scale_item_view_0".equals(tag)) {
          return new TitleBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for rating_scale_item_view is invalid. Received: " + tag);
      }
      case 136: {
        if("layout/recyclerview_overlay_container_0".equals(tag)) {
          return new NitroOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_overlay_container is invalid. Received: " + tag);
      }
      case 137: {
        if("layout/red_unlock_bottom_sheet_0".equals(tag)) {
          return new CollapsingSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for red_unlock_bottom_sheet is invalid. Received: " + tag);
      }
      case 138: {
        if("layout/res_info_bar_button_layout_0".equals(tag)) {
          return new UserActionButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for res_info_bar_button_layout is invalid. Received: " + tag);
      }
      // The expected tag is res_obp_base_fragment_0, while index 139 is stored under
      // collapsing_toolbar_layout_res_obp. sKeys pairs the two.
      case 139: {
        if("layout/res_obp_base_fragment_0".equals(tag)) {
          return new ResObpBaseFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for res_obp_base_fragment is invalid. Received: " + tag);
      }
      case 140: {
        if("layout/restaurant_item_0".equals(tag)) {
          return new CartRestaurantBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for restaurant_item is invalid. Received: " + tag);
      }
      // The expected tag is review_display_fragment_0, while index 141 is stored under
      // fragment_review_display.
      case 141: {
        if("layout/review_display_fragment_0".equals(tag)) {
          return new ReviewDisplayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_display_fragment is invalid. Received: " + tag);
      }
      case 142: {
        if("layout/review_search_fragment_0".equals(tag)) {
          return new SearchTagsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_search_fragment is invalid. Received: " + tag);
      }
      case 143: {
        if("layout/review_social_action_snippet_0".equals(tag)) {
          return new SocialActionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_social_action_snippet is invalid. Received: " + tag);
      }
      case 144: {
        if("layout/review_tag_search_layout_0".equals(tag)) {
          return new ReviewTagSearchLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_tag_search_layout is invalid. Received: " + tag);
      }
      case 145: {
        if("layout/review_text_snippet_layout_0".equals(tag)) {
          return new ReviewTextSnippetLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_text_snippet_layout is invalid. Received: " + tag);
      }
      case 146: {
        if("layout/search_page_layout_0".equals(tag)) {
          return new SearchPageLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_page_layout is invalid. Received: " + tag);
      }
      case 147: {
        if("layout/search_page_review_tag_0".equals(tag)) {
          return new IconTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_page_review_tag is invalid. Received: " + tag);
      }
      case 148: {
        if("layout/shimmer_orp_0".equals(tag)) {
          return new ShimmerOrpBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_orp is invalid. Received: " + tag);
      }
      case 149: {
        if("layout/shimmer_orp_grocery_0".equals(tag)) {
          return new ShimmerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_orp_grocery is invalid. Received: " + tag);
      }
      case 150: {
        if("layout/shimmer_restaurant_footer_0".equals(tag)) {
          return new ShimmerRestaurantFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_footer is invalid. Received: " + tag);
      }
    }
    // Every index from 101 to 150 has a case, so this is reached only if a caller passes an index
    // outside that range.
    return null;
  }

  /**
   * Builds the binding for indices 151 upward, the fourth group. Cases 151 to 176 exist; 177 to
   * 200 would reach this method through getDataBinder and get null. The tag passed in is assumed
   * to be non-null.
   */
  public final ViewDataBinding createBindingGroupThree(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Several cases in this group name their classes in full. They come from packages other than
    // the single imported one, and some repeat classes already used in earlier groups.
    switch(localizedLayoutId) {
      case 151: {
        if("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
          return new ShimmerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_footer_new is invalid. Received: " + tag);
      }
      case 152: {
        if("layout/shimmer_restaurant_header_0".equals(tag)) {
          return new ShimmerRestaurantHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_header is invalid. Received: " + tag);
      }
      case 153: {
        if("layout/shimmer_restaurant_photos_tab_0".equals(tag)) {
          return new ShimmerRestaurantPhotosTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_photos_tab is invalid. Received: " + tag);
      }
      case 154: {
        if("layout/shimmer_restaurant_reviews_tab_0".equals(tag)) {
          return new RatingShimmerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_restaurant_reviews_tab is invalid. Received: " + tag);
      }
      case 155: {
        if("layout/cytania_header_0".equals(tag)) {
          return new CytaniaHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cytania_header is invalid. Received: " + tag);
      }
      case 156: {
        if("layout/tile_profile_header_businessaction_0".equals(tag)) {
          return new TileProfileHeaderBusinessactionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_profile_header_businessaction is invalid. Received: " + tag);
      }
      // The class is named in full here although its package is imported; the effect is the same.
      case 157: {
        if("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
          return new app.ui.binding3.SubzoneTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tile_profile_header_expertise_pill is invalid. Received: " + tag);
      }
      case 158: {
        if("layout/user_been_here_item_0".equals(tag)) {
          return new UserBeenHereItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_been_here_item is invalid. Received: " + tag);
      }
      case 159: {
        if("layout/user_collection_detail_empty_layout_0".equals(tag)) {
          return new UserCollectionDetailEmptyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_collection_detail_empty_layout is invalid. Received: " + tag);
      }
      case 160: {
        if("layout/user_profile_header_0".equals(tag)) {
          return new EvdaVanItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header is invalid. Received: " + tag);
      }
      case 161: {
        if("layout/user_review_snippet_0".equals(tag)) {
          return new UserReviewSnippetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_review_snippet is invalid. Received: " + tag);
      }
      case 162: {
        if("layout/item_rating_streak_rating_image_item_0".equals(tag)) {
          return new RatingStreakImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_streak_rating_image_item is invalid. Received: " + tag);
      }
      // From 163 to 166 the bindings come from another package. Their tag strings still follow the
      // same "layout/<name>_0" form and are listed in sKeys.
      case 163: {
        if("layout/activity_buffet_page_0".equals(tag)) {
          return new app.main.features.databinding.ActivityBuffetPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buffet_page is invalid. Received: " + tag);
      }
      case 164: {
        if("layout/activity_custom_locatiion_0".equals(tag)) {
          return new app.main.features.databinding.ActivityCustomLocatiionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_locatiion is invalid. Received: " + tag);
      }
      case 165: {
        if("layout/activity_daily_menu_0".equals(tag)) {
          return new app.main.features.databinding.ActivityDailyMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_menu is invalid. Received: " + tag);
      }
      case 166: {
        if("layout/layout_daily_menu_sections_fragment_0".equals(tag)) {
          return new app.main.features.databinding.LayoutDailyMenuSectionsFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_menu_sections_fragment is invalid. Received: " + tag);
      }
      case 167: {
        // the gold rating's input, which activity_gold_rating includes as item_rating
        if("layout/item_rating_0".equals(tag)) {
          return new app.ui.binding2.ResponseButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_input is invalid. Received: " + tag);
      }
      case 168: {
        // the image-text row (ImageTextBinding) that the brand page, the tabbed home's no-result row and the
        // merchant posts' text row inflate
        if("layout/layout_image_text_item_0".equals(tag)) {
          return new app.ui.binding2.TextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_text_item is invalid. Received: " + tag);
      }
      case 169: {
        // the been-there list's call to action (WishlistRecyclerAdapter)
        if("layout/nitro_text_cta_0".equals(tag)) {
          return new app.ui.binding3.TextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nitro_text_cta is invalid. Received: " + tag);
      }
      case 170: {
        // the food-at-work content page's frame and overlay (FawContentFragment)
        if("layout/fragment_faw_root_0".equals(tag)) {
          return new app.ui.binding3.NitroOverlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faw_root is invalid. Received: " + tag);
      }
      case 171: {
        // the location videos list and its overlay (LocationVideosFragment)
        if("layout/locations_videos_layout_0".equals(tag)) {
          return new common.app.main.databinding.LocationVideosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for locations_videos_layout is invalid. Received: " + tag);
      }
      // This class is also built for index 42 (item_home_small_card); here it is named in full
      // although it is imported.
      case 172: {
        // a collection card (CollectionsAdapter)
        if("layout/adapter_colections_snippet_0".equals(tag)) {
          return new app.ui.binding3.CollectionsSnippetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_colections_snippet is invalid. Received: " + tag);
      }
      // Index 175 builds the same class for text_item, so one binding serves two layouts whose
      // tags differ.
      case 173: {
        // the collections list's end row (CollectionsAdapter)
        if("layout/item_text_layout_0".equals(tag)) {
          return new app.ui.binding2.ItemTextLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_layout is invalid. Received: " + tag);
      }
      case 174: {
        // an editorial section's title (EditorialTitleHolder)
        if("layout/editorial_title_0".equals(tag)) {
          return new app.ui.binding3.TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for editorial_title is invalid. Received: " + tag);
      }
      // The same binding class as index 173; only the tag string tells the two layouts apart.
      case 175: {
        // the events list's end row (EventsAdapter)
        if("layout/text_item_0".equals(tag)) {
          return new app.ui.binding2.ItemTextLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_item is invalid. Received: " + tag);
      }
      // The same class as index 107 (layout_image_selection), so edits to that class's view
      // handling reach both layouts.
      case 176: {
        // a cover photo choice (ImageSelectionAdapterDelegate, through CoverImageBindingBase.bind)
        if("layout/ssi_cover_photo_preview_0".equals(tag)) {
          return new CoverImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ssi_cover_photo_preview is invalid. Received: " + tag);
      }
    }
    // Reached only for an index between 151 and 200 that has no case. Indices 177 to 200 currently
    // land here.
    return null;
  }

  /**
   * Holds the tag-to-R table in a nested class. The JVM builds it only when getLayoutId first
   * touches sKeys, so using getDataBinder alone never fills it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The table ends up with 175 entries. The 161 is only a starting capacity, and HashMap resizes
     * once the entries pass its load factor. Each key must be the exact tag string that the
     * matching case in the switches compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_choose_restaurant_0", R.layout.activity_choose_restaurant);
      sKeys.put("layout/activity_daily_n_text_menu_0", R.layout.activity_daily_n_text_menu);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_editorial_review_0", R.layout.activity_editorial_review);
      sKeys.put("layout/activity_gold_rating_0", R.layout.activity_gold_rating);
      sKeys.put("layout/activity_gold_unlock_0", R.layout.activity_gold_unlock);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_nitro_bookmarks_0", R.layout.activity_nitro_bookmarks);
      sKeys.put("layout/activity_nps_review_0", R.layout.activity_nps_review);
      sKeys.put("layout/activity_res_menu_cart_0", R.layout.activity_res_menu_cart);
      sKeys.put("layout/activity_review_display_0", R.layout.activity_review_display);
      // A tag whose text differs from its R name: this maps activity_tabbed_restaurant_0 to
      // res_tabbed_activity_layout, the key layoutIds stores under 13.
      sKeys.put("layout/activity_tabbed_restaurant_0", R.layout.res_tabbed_activity_layout);
      sKeys.put("layout/activity_user_follow_0", R.layout.activity_user_follow);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/buffet_details_layout_0", R.layout.buffet_details_layout);
      sKeys.put("layout/chef_detail_item_0", R.layout.chef_detail_item);
      sKeys.put("layout/collection_header_title_subtitle_0", R.layout.collection_header_title_subtitle);
      sKeys.put("layout/editorial_button_0", R.layout.editorial_button);
      sKeys.put("layout/editorial_photos_view_pager_0", R.layout.editorial_photos_view_pager);
      sKeys.put("layout/faq_section_item_0", R.layout.faq_section_item);
      sKeys.put("layout/fragment_cover_photo_0", R.layout.fragment_cover_photo);
      sKeys.put("layout/fragment_daily_n_text_menu_0", R.layout.fragment_daily_n_text_menu);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_feed_list_0", R.layout.fragment_feed_list);
      sKeys.put("layout/fragment_food_at_work_content_0", R.layout.fragment_food_at_work_content);
      sKeys.put("layout/fragment_gold_cart_0", R.layout.fragment_gold_cart);
      sKeys.put("layout/fragment_restaurant_0", R.layout.fragment_restaurant);
      sKeys.put("layout/fragment_restaurant_know_more_0", R.layout.fragment_restaurant_know_more);
      sKeys.put("layout/fragment_video_recycler_view_0", R.layout.fragment_video_recycler_view);
      sKeys.put("layout/gold_plan_fragment_0", R.layout.gold_plan_fragment);
      sKeys.put("layout/gold_profile_header_0", R.layout.gold_profile_header);
      // Maps home_user_fragment_0 to R.layout.fragment_home_user, which layoutIds turns into 33.
      sKeys.put("layout/home_user_fragment_0", R.layout.fragment_home_user);
      sKeys.put("layout/horizontal_deeplink_button_layout_0", R.layout.horizontal_deeplink_button_layout);
      sKeys.put("layout/horizontal_deeplink_button_list_layout_0", R.layout.horizontal_deeplink_button_list_layout);
      sKeys.put("layout/item_accordion_type_2_0", R.layout.item_accordion_type_2);
      sKeys.put("layout/item_bullet_tv_0", R.layout.item_bullet_tv);
      sKeys.put("layout/item_choose_restaurant_0", R.layout.item_choose_restaurant);
      sKeys.put("layout/item_enter_code_snippet_0", R.layout.item_enter_code_snippet);
      sKeys.put("layout/item_footer_type_1_0", R.layout.item_footer_type_1);
      sKeys.put("layout/item_gold_image_0", R.layout.item_gold_image);
      sKeys.put("layout/item_home_small_card_0", R.layout.item_home_small_card);
      sKeys.put("layout/item_home_small_card_bottom_title_0", R.layout.item_home_small_card_bottom_title);
      sKeys.put("layout/item_horizontal_plan_0", R.layout.item_horizontal_plan);
      sKeys.put("layout/item_icon_label_0", R.layout.item_icon_label);
      sKeys.put("layout/item_icon_label_child_layout_0", R.layout.item_icon_label_child_layout);
      sKeys.put("layout/item_plan_header_0", R.layout.item_plan_header);
      sKeys.put("layout/item_plan_search_0", R.layout.item_plan_search);
      sKeys.put("layout/item_plan_story_0", R.layout.item_plan_story);
      sKeys.put("layout/item_plan_tutorial_0", R.layout.item_plan_tutorial);
      sKeys.put("layout/item_predicted_location_0", R.layout.item_predicted_location);
      sKeys.put("layout/item_res_detail_cost_0", R.layout.item_res_detail_cost);
      sKeys.put("layout/item_res_histogram_bar_0", R.layout.item_res_histogram_bar);
      sKeys.put("layout/item_res_info_bar_0", R.layout.item_res_info_bar);
      sKeys.put("layout/item_res_interstial_rating_block_0", R.layout.item_res_interstial_rating_block);
      sKeys.put("layout/item_res_rating_0", R.layout.item_res_rating);
      sKeys.put("layout/item_res_rating_histogram_0", R.layout.item_res_rating_histogram);
      sKeys.put("layout/item_res_rating_streak_0", R.layout.item_res_rating_streak);
      sKeys.put("layout/item_res_recommended_by_card_0", R.layout.item_res_recommended_by_card);
      sKeys.put("layout/item_res_review_highlight_item_0", R.layout.item_res_review_highlight_item);
      sKeys.put("layout/item_res_review_highlights_0", R.layout.item_res_review_highlights);
      sKeys.put("layout/item_res_section_footer_0", R.layout.item_res_section_footer);
      sKeys.put("layout/item_res_section_header_0", R.layout.item_res_section_header);
      sKeys.put("layout/item_res_similar_restaurants_0", R.layout.item_res_similar_restaurants);
      sKeys.put("layout/item_res_trustworthy_layout_0", R.layout.item_res_trustworthy_layout);
      sKeys.put("layout/item_res_upcoming_booking_0", R.layout.item_res_upcoming_booking);
      sKeys.put("layout/item_res_update_banner_0", R.layout.item_res_update_banner);
      sKeys.put("layout/item_res_video_0", R.layout.item_res_video);
      sKeys.put("layout/item_restaurant_review_tags_pills_0", R.layout.item_restaurant_review_tags_pills);
      sKeys.put("layout/item_search_label_0", R.layout.item_search_label);
      sKeys.put("layout/item_seperator_0", R.layout.item_seperator);
      sKeys.put("layout/item_status_card_res_suggestion_0", R.layout.item_status_card_res_suggestion);
      sKeys.put("layout/item_suspended_plan_section_0", R.layout.item_suspended_plan_section);
      sKeys.put("layout/item_upcoming_table_booking_0", R.layout.item_upcoming_table_booking);
      sKeys.put("layout/item_user_recommendation_0", R.layout.item_user_recommendation);
      sKeys.put("layout/item_v2_image_text_snippet_type_26_0", R.layout.item_v2_image_text_snippet_type_26);
      sKeys.put("layout/item_vertical_plan_0", R.layout.item_vertical_plan);
      sKeys.put("layout/item_vertical_plan_element_0", R.layout.item_vertical_plan_element);
      sKeys.put("layout/item_vertical_plan_search_0", R.layout.item_vertical_plan_search);
      sKeys.put("layout/layout_ctl_0", R.layout.layout_ctl);
      sKeys.put("layout/layout_date_picker_item_0", R.layout.layout_date_picker_item);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_drawer_footer_0", R.layout.layout_drawer_footer);
      sKeys.put("layout/layout_drawer_header_0", R.layout.layout_drawer_header);
      sKeys.put("layout/layout_dummy_0", R.layout.layout_dummy);
      sKeys.put("layout/layout_editorial_review_header_0", R.layout.layout_editorial_review_header);
      sKeys.put("layout/layout_event_snippet_0", R.layout.layout_event_snippet);
      sKeys.put("layout/layout_event_timing_0", R.layout.layout_event_timing);
      sKeys.put("layout/layout_faw_home_button_snippet_0", R.layout.layout_faw_home_button_snippet);
      sKeys.put("layout/layout_feed_blog_0", R.layout.layout_feed_blog);
      sKeys.put("layout/layout_feed_photo_0", R.layout.layout_feed_photo);
      sKeys.put("layout/layout_feed_rating_0", R.layout.layout_feed_rating);
      sKeys.put("layout/layout_feed_review_0", R.layout.layout_feed_review);
      sKeys.put("layout/layout_feed_social_snippet_0", R.layout.layout_feed_social_snippet);
      sKeys.put("layout/layout_feed_subzone_expert_0", R.layout.layout_feed_subzone_expert);
      sKeys.put("layout/layout_flexbox_tags_0", R.layout.layout_flexbox_tags);
      sKeys.put("layout/layout_generic_event_0", R.layout.layout_generic_event);
      sKeys.put("layout/layout_gold_activated_0", R.layout.layout_gold_activated);
      sKeys.put("layout/layout_gold_card_0", R.layout.layout_gold_card);
      sKeys.put("layout/layout_gold_disclaimer_0", R.layout.layout_gold_disclaimer);
      sKeys.put("layout/layout_gold_image_0", R.layout.layout_gold_image);
      sKeys.put("layout/layout_gold_plan_res_0", R.layout.layout_gold_plan_res);
      sKeys.put("layout/layout_gold_renewal_0", R.layout.layout_gold_renewal);
      sKeys.put("layout/layout_gold_text_view_0", R.layout.layout_gold_text_view);
      sKeys.put("layout/layout_gold_user_profile_0", R.layout.layout_gold_user_profile);
      sKeys.put("layout/layout_icon_button_0", R.layout.layout_icon_button);
      sKeys.put("layout/layout_image_selection_0", R.layout.layout_image_selection);
      sKeys.put("layout/layout_magic_cell_0", R.layout.layout_magic_cell);
      sKeys.put("layout/layout_merchant_post_bookmark_0", R.layout.layout_merchant_post_bookmark);
      sKeys.put("layout/layout_phone_verification_0", R.layout.layout_phone_verification);
      sKeys.put("layout/layout_photo_row_0", R.layout.layout_photo_row);
      sKeys.put("layout/layout_rating_snippet_item_0", R.layout.layout_rating_snippet_item);
      sKeys.put("layout/layout_res_been_here_0", R.layout.layout_res_been_here);
      sKeys.put("layout/layout_review_draft_item_0", R.layout.layout_review_draft_item);
      sKeys.put("layout/layout_rounded_image_0", R.layout.layout_rounded_image);
      sKeys.put("layout/layout_section_header_centre_aligned_0", R.layout.layout_section_header_centre_aligned);
      sKeys.put("layout/layout_section_header_with_image_0", R.layout.layout_section_header_with_image);
      sKeys.put("layout/layout_small_restaurant_snippet_0", R.layout.layout_small_restaurant_snippet);
      sKeys.put("layout/layout_tag_0", R.layout.layout_tag);
      sKeys.put("layout/layout_tag_event_listing_0", R.layout.layout_tag_event_listing);
      sKeys.put("layout/layout_video_recycler_view_0", R.layout.layout_video_recycler_view);
      sKeys.put("layout/layout_video_snippet_0", R.layout.layout_video_snippet);
      sKeys.put("layout/list_item_gold_promo_section_0", R.layout.list_item_gold_promo_section);
      sKeys.put("layout/list_item_gold_vat_number_0", R.layout.list_item_gold_vat_number);
      sKeys.put("layout/list_item_infinity_gold_banner_0", R.layout.list_item_infinity_gold_banner);
      sKeys.put("layout/list_item_key_value_0", R.layout.list_item_key_value);
      sKeys.put("layout/list_item_space_0", R.layout.list_item_space);
      sKeys.put("layout/membership_header_0", R.layout.membership_header);
      sKeys.put("layout/nitro_select_city_msg_item_0", R.layout.nitro_select_city_msg_item);
      sKeys.put("layout/nps_review_page_items_fragment_0", R.layout.nps_review_page_items_fragment);
      // This R value and R.layout.otp_verification both map to 131 in layoutIds. Returning either
      // one for this tag would therefore lead to the same case.
      sKeys.put("layout/otp_verification_fragment_0", R.layout.otp_verification_fragment);
      // Maps paragraph_item_layout_0 to R.layout.text_snippet, which layoutIds turns into 132.
      sKeys.put("layout/paragraph_item_layout_0", R.layout.text_snippet);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/rating_button_item_0", R.layout.rating_button_item);
      sKeys.put("layout/rating_scale_item_view_0", R.layout.rating_scale_item_view);
      sKeys.put("layout/recyclerview_overlay_container_0", R.layout.recyclerview_overlay_container);
      sKeys.put("layout/red_unlock_bottom_sheet_0", R.layout.red_unlock_bottom_sheet);
      sKeys.put("layout/res_info_bar_button_layout_0", R.layout.res_info_bar_button_layout);
      // Maps res_obp_base_fragment_0 to R.layout.collapsing_toolbar_layout_res_obp, which
      // layoutIds turns into 139.
      sKeys.put("layout/res_obp_base_fragment_0", R.layout.collapsing_toolbar_layout_res_obp);
      sKeys.put("layout/restaurant_item_0", R.layout.restaurant_item);
      // Maps review_display_fragment_0 to R.layout.fragment_review_display, which layoutIds turns
      // into 141.
      sKeys.put("layout/review_display_fragment_0", R.layout.fragment_review_display);
      sKeys.put("layout/review_search_fragment_0", R.layout.review_search_fragment);
      sKeys.put("layout/review_social_action_snippet_0", R.layout.review_social_action_snippet);
      sKeys.put("layout/review_tag_search_layout_0", R.layout.review_tag_search_layout);
      sKeys.put("layout/review_text_snippet_layout_0", R.layout.review_text_snippet_layout);
      sKeys.put("layout/search_page_layout_0", R.layout.search_page_layout);
      sKeys.put("layout/search_page_review_tag_0", R.layout.search_page_review_tag);
      sKeys.put("layout/shimmer_orp_0", R.layout.shimmer_orp);
      sKeys.put("layout/shimmer_orp_grocery_0", R.layout.shimmer_orp_grocery);
      sKeys.put("layout/shimmer_restaurant_footer_0", R.layout.shimmer_restaurant_footer);
      sKeys.put("layout/shimmer_restaurant_footer_new_0", R.layout.shimmer_restaurant_footer_new);
      sKeys.put("layout/shimmer_restaurant_header_0", R.layout.shimmer_restaurant_header);
      sKeys.put("layout/shimmer_restaurant_photos_tab_0", R.layout.shimmer_restaurant_photos_tab);
      sKeys.put("layout/shimmer_restaurant_reviews_tab_0", R.layout.shimmer_restaurant_reviews_tab);
      sKeys.put("layout/cytania_header_0", R.layout.cytania_header);
      sKeys.put("layout/tile_profile_header_businessaction_0", R.layout.tile_profile_header_businessaction);
      sKeys.put("layout/tile_profile_header_expertise_pill_0", R.layout.tile_profile_header_expertise_pill);
      sKeys.put("layout/user_been_here_item_0", R.layout.user_been_here_item);
      sKeys.put("layout/user_collection_detail_empty_layout_0", R.layout.user_collection_detail_empty_layout);
      sKeys.put("layout/user_profile_header_0", R.layout.user_profile_header);
      sKeys.put("layout/user_review_snippet_0", R.layout.user_review_snippet);
      sKeys.put("layout/item_rating_streak_rating_image_item_0", R.layout.item_rating_streak_rating_image_item);
      sKeys.put("layout/activity_buffet_page_0", R.layout.activity_buffet_page);
      sKeys.put("layout/activity_custom_locatiion_0", R.layout.activity_custom_locatiion);
      sKeys.put("layout/activity_daily_menu_0", R.layout.activity_daily_menu);
      sKeys.put("layout/layout_daily_menu_sections_fragment_0", R.layout.layout_daily_menu_sections_fragment);
      sKeys.put("layout/layout_image_text_item_0", R.layout.layout_image_text_item);
      sKeys.put("layout/nitro_text_cta_0", R.layout.nitro_text_cta);
      sKeys.put("layout/fragment_faw_root_0", R.layout.fragment_faw_root);
      sKeys.put("layout/locations_videos_layout_0", R.layout.locations_videos_layout);
      sKeys.put("layout/adapter_colections_snippet_0", R.layout.adapter_colections_snippet);
      sKeys.put("layout/item_text_layout_0", R.layout.item_text_layout);
      sKeys.put("layout/editorial_title_0", R.layout.editorial_title);
      sKeys.put("layout/text_item_0", R.layout.text_item);
      sKeys.put("layout/ssi_cover_photo_preview_0", R.layout.ssi_cover_photo_preview);
    }
  }

  /**
   * Returns null for every id, including 0, so no name is ever produced from this mapper.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
