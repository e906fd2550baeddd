/*
 * Turns layout resource ids and root-view tags into concrete view-binding objects for the layouts
 * of this package, and tells callers which further mappers to consult for layouts it does not
 * know. The two tables work as a pair: layoutIds maps a layout resource id to a small index from 1
 * to 59 that selects a switch case in getDataBinder, while LayoutTagMap maps each accepted tag
 * string back to its layout resource id for getLayoutId. getDataBinder checks the view's tag
 * against the exact tag strings for the chosen layout and builds the matching binding class,
 * throwing when the tag is absent or unexpected. Unknown layouts give null, or 0 from getLayoutId,
 * so a caller holding several mappers can move on to the next one. Both tables are filled once in
 * static initialisers when their class is first loaded.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.CommonHelpers;

import com.library.zomato.ordering.databinding.ActivityLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCftItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerCuisineItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFilterListDialogFilterInnerQuickItemBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingImpl;
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBindingLandImpl;
import com.library.zomato.ordering.databinding.FragmentLocationSearchBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuToolbarBindingImpl;
import com.library.zomato.ordering.databinding.FragmentOrderMenuBindingImpl;
import com.library.zomato.ordering.databinding.FragmentReferralScratchcardBindingImpl;
import com.library.zomato.ordering.databinding.ItemAddressFieldBindingImpl;
import com.library.zomato.ordering.databinding.ItemCartRecommendationBindingImpl;
import com.library.zomato.ordering.databinding.ItemHomeBrandItemBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.ItemImagesBindingImpl;
import com.library.zomato.ordering.databinding.ItemOrderResTileHomeV2BindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemResFeaturesObpBindingImpl;
import com.library.zomato.ordering.databinding.ItemResSeparatorBindingImpl;
import com.library.zomato.ordering.databinding.ItemResTimingPopupBindingImpl;
import com.library.zomato.ordering.databinding.ItemSponsoredResBindingImpl;
import com.library.zomato.ordering.databinding.LayoutAddAddressBindingImpl;
import com.library.zomato.ordering.databinding.LayoutAudioPlayerBindingImpl;
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBindingImpl;
import com.library.zomato.ordering.databinding.LayoutCrystalToolbarBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBindingImpl;
import com.library.zomato.ordering.databinding.LayoutFullScreenVideoPlayer1BindingImpl;
import com.library.zomato.ordering.databinding.LayoutInstructionBottomSheetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationAudioBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationHeaderV2BindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationMapBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutNoZomatoLocationBindingImpl;
import com.library.zomato.ordering.databinding.LayoutOrderTrackingMapBindingImpl;
import com.library.zomato.ordering.databinding.LayoutOrderTrackingMapV2BindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderIconTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderImageBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderImageTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderTagsBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderTextBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPostOrderValetBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutSaveAddressBindingImpl;
import com.library.zomato.ordering.databinding.LayoutStickyCtaBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemAddAddressBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemCurrentLocationBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemErrorBindingImpl;
import com.library.zomato.ordering.databinding.LocationItemLocationBindingImpl;
import com.library.zomato.ordering.databinding.OpeningHoursTimingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The single-view getDataBinder is the only method here that builds a binding. The other methods
 * report what this class does not handle, by returning null or 0, so that a caller working through
 * several mappers can ask the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local indices used by getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(59);

    static {
        // The indices here must agree with the case labels in getDataBinder, because the switch
        // picks the binding class by index alone. Renumbering or inserting an entry means changing
        // the matching case. Every index from 1 to 59 is used exactly once, and each layout id is
        // put only once, so no later put overwrites an earlier one.
        layoutIds.put(R.layout.activity_location_search, 1);
        layoutIds.put(R.layout.activity_referral, 2);
        layoutIds.put(R.layout.fragment_filter_list_dialog_filter_inner_cft_item, 3);
        layoutIds.put(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, 4);
        layoutIds.put(R.layout.fragment_filter_list_dialog_filter_inner_item, 5);
        layoutIds.put(R.layout.fragment_filter_list_dialog_filter_inner_quick_item, 6);
        layoutIds.put(R.layout.fragment_full_screen_video, 7);
        layoutIds.put(R.layout.fragment_location_search, 8);
        layoutIds.put(R.layout.fragment_menu, 9);
        layoutIds.put(R.layout.fragment_menu_toolbar, 10);
        layoutIds.put(R.layout.fragment_order_menu, 11);
        layoutIds.put(R.layout.fragment_referral_scratchcard, 12);
        layoutIds.put(R.layout.item_address_field, 13);
        layoutIds.put(R.layout.item_cart_recommendation, 14);
        layoutIds.put(R.layout.item_home_brand_item, 15);
        layoutIds.put(R.layout.item_hygiene_rating, 16);
        layoutIds.put(R.layout.item_order_res_tile_home_v2, 17);
        layoutIds.put(R.layout.item_res_features, 18);
        layoutIds.put(R.layout.item_res_features_menu, 19);
        layoutIds.put(R.layout.item_res_features_obp, 20);
        layoutIds.put(R.layout.item_res_separator, 21);
        layoutIds.put(R.layout.item_res_timing_popup, 22);
        layoutIds.put(R.layout.item_sponsored_res, 23);
        layoutIds.put(R.layout.layout_add_address, 24);
        layoutIds.put(R.layout.layout_audio_player, 25);
        layoutIds.put(R.layout.layout_confirm_location, 26);
        layoutIds.put(R.layout.layout_crystal_toolbar, 27);
        layoutIds.put(R.layout.layout_floating_video_full, 28);
        layoutIds.put(R.layout.layout_floating_vidoe, 29);
        layoutIds.put(R.layout.layout_full_screen_video_player1, 30);
        layoutIds.put(R.layout.layout_instruction_bottom_sheet, 31);
        layoutIds.put(R.layout.layout_location_audio, 32);
        layoutIds.put(R.layout.layout_location_header, 33);
        layoutIds.put(R.layout.layout_location_header_v2, 34);
        layoutIds.put(R.layout.layout_location_map, 35);
        layoutIds.put(R.layout.layout_location_tag, 36);
        layoutIds.put(R.layout.layout_location_tag_item, 37);
        layoutIds.put(R.layout.layout_location_tag_item_with_text, 38);
        // Index 39 is handled by case 39 in getDataBinder, which checks for this layout's tag.
        layoutIds.put(R.layout.layout_menu_item_with_carousel, 39);
        layoutIds.put(R.layout.layout_no_zomato_location, 40);
        layoutIds.put(R.layout.layout_order_tracking_map, 41);
        layoutIds.put(R.layout.layout_order_tracking_map_v2, 42);
        layoutIds.put(R.layout.layout_pg_failure, 43);
        layoutIds.put(R.layout.layout_post_order_header, 44);
        layoutIds.put(R.layout.layout_post_order_icon_text, 45);
        layoutIds.put(R.layout.layout_post_order_image, 46);
        layoutIds.put(R.layout.layout_post_order_image_text, 47);
        layoutIds.put(R.layout.layout_post_order_tags, 48);
        layoutIds.put(R.layout.layout_post_order_text, 49);
        layoutIds.put(R.layout.layout_post_order_valet, 50);
        layoutIds.put(R.layout.layout_rv_dialog, 51);
        layoutIds.put(R.layout.layout_save_address, 52);
        layoutIds.put(R.layout.layout_sticky_cta, 53);
        layoutIds.put(R.layout.layout_tabular_bottomsheet_cell, 54);
        layoutIds.put(R.layout.location_item_add_address, 55);
        layoutIds.put(R.layout.location_item_current_location, 56);
        layoutIds.put(R.layout.location_item_error, 57);
        layoutIds.put(R.layout.location_item_location, 58);
        // Index 59 is the highest value stored and matches the last case of the switch. A new
        // layout would take index 60 together with a new case 60 and a new entry in LayoutTagMap.
        layoutIds.put(R.layout.opening_hours_timing_layout, 59);
    }

    /**
     * Returns a new list on each call, holding eight mappers from other packages. Each entry is a
     * fresh instance, so no state is shared between calls through this list. In the androidx
     * data-binding library, a merged mapper uses this list to add those mappers and asks them
     * about layouts that this class answers with null.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight add calls that follow, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        // This entry comes from the androidx data-binding base adapters; the others come from the
        // application's own library packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zomato.library.garsario.DataBinderMapperImpl());
        result.add(new com.zomato.library.payments.DataBinderMapperImpl());
        result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a binding for a layout with one root view. A layout unknown to this class gives
     * null. A known layout whose root view has a null tag raises RuntimeException, and a known
     * layout with any other tag raises IllegalArgumentException. For example,
     * R.layout.fragment_menu looks up index 9, case 9 compares the tag with
     * "layout/fragment_menu_0", and a match returns a new FragmentMenuBindingImpl built from
     * bindingComponent and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // A layout id missing from layoutIds yields 0 here, which skips all tag checks.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The tag is read only for layouts this class knows. A view with a null tag whose layout
        // belongs to another mapper therefore reaches the final return null, not the exception
        // below.
        if(localizedLayoutId > 0) {
            // The tag is compared with equals against string literals. A tag that is not a String,
            // or that differs in any character, fails every check of its case.
            final Object tag = view.getTag();
            // A missing tag is rejected before the switch, so every case can assume a non-null
            // tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so control never falls through from
            // one case to the next. An index with no case would leave the switch and reach return
            // null.
            switch(localizedLayoutId) {
                case 1: {
                    // The tag holds the resource folder, the layout name and a trailing index, and
                    // the whole string must match. A tag such as
                    // "layout-land/activity_location_search_0" is rejected here, because this case
                    // accepts only the plain "layout/" folder.
                    if ("layout/activity_location_search_0".equals(tag)) {
                        return new ActivityLocationSearchBindingImpl(bindingComponent, view);
                    }
                    // The message names the expected layout, and the received tag is passed in
                    // with it so a wrong tag can be traced to its view.
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_location_search is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/activity_referral_0".equals(tag)) {
                        return new ActivityReferralBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for activity_referral is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/fragment_filter_list_dialog_filter_inner_cft_item_0".equals(tag)) {
                        return new FragmentFilterListDialogFilterInnerCftItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_filter_list_dialog_filter_inner_cft_item is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/fragment_filter_list_dialog_filter_inner_cuisine_item_0".equals(tag)) {
                        return new FragmentFilterListDialogFilterInnerCuisineItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_filter_list_dialog_filter_inner_cuisine_item is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/fragment_filter_list_dialog_filter_inner_item_0".equals(tag)) {
                        return new FragmentFilterListDialogFilterInnerItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_filter_list_dialog_filter_inner_item is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/fragment_filter_list_dialog_filter_inner_quick_item_0".equals(tag)) {
                        return new FragmentFilterListDialogFilterInnerQuickItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_filter_list_dialog_filter_inner_quick_item is invalid. Received: ", tag));
                }
                // This layout has two accepted tags, one from the "layout-land" folder and one
                // from "layout". Each selects its own binding class, so
                // FragmentFullScreenVideoBindingLandImpl and FragmentFullScreenVideoBindingImpl
                // share the layout id but are told apart only by the tag.
                case 7: {
                    // The two comparisons cannot both succeed because the strings differ. Checking
                    // the landscape tag first changes only which comparison runs first, not the
                    // result.
                    if ("layout-land/fragment_full_screen_video_0".equals(tag)) {
                        return new FragmentFullScreenVideoBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_full_screen_video_0".equals(tag)) {
                        return new FragmentFullScreenVideoBindingImpl(bindingComponent, view);
                    }
                    // This is reached only when the tag matches neither the landscape nor the
                    // plain folder variant.
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_full_screen_video is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/fragment_location_search_0".equals(tag)) {
                        return new FragmentLocationSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_location_search is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/fragment_menu_0".equals(tag)) {
                        return new FragmentMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_menu is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/fragment_menu_toolbar_0".equals(tag)) {
                        return new FragmentMenuToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_menu_toolbar is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/fragment_order_menu_0".equals(tag)) {
                        return new FragmentOrderMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_order_menu is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/fragment_referral_scratchcard_0".equals(tag)) {
                        return new FragmentReferralScratchcardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for fragment_referral_scratchcard is invalid. Received: ", tag));
                }
                // From here to index 23 the cases cover the item_ layouts, each with a single
                // "layout/" tag and one binding class.
                case 13: {
                    if ("layout/item_address_field_0".equals(tag)) {
                        return new ItemAddressFieldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_address_field is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/item_cart_recommendation_0".equals(tag)) {
                        return new ItemCartRecommendationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_cart_recommendation is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/item_home_brand_item_0".equals(tag)) {
                        return new ItemHomeBrandItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_home_brand_item is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/item_hygiene_rating_0".equals(tag)) {
                        return new ItemHygieneRatingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_hygiene_rating is invalid. Received: ", tag));
                }
                case 17: {
                    if ("layout/item_order_res_tile_home_v2_0".equals(tag)) {
                        return new ItemOrderResTileHomeV2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_order_res_tile_home_v2 is invalid. Received: ", tag));
                }
                case 18: {
                    if ("layout/item_res_features_0".equals(tag)) {
                        return new ItemResFeaturesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_features is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/item_res_features_menu_0".equals(tag)) {
                        return new ItemResFeaturesMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_features_menu is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/item_res_features_obp_0".equals(tag)) {
                        return new ItemResFeaturesObpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_features_obp is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/item_res_separator_0".equals(tag)) {
                        return new ItemResSeparatorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_separator is invalid. Received: ", tag));
                }
                case 22: {
                    if ("layout/item_res_timing_popup_0".equals(tag)) {
                        return new ItemResTimingPopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_res_timing_popup is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/item_sponsored_res_0".equals(tag)) {
                        return new ItemSponsoredResBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for item_sponsored_res is invalid. Received: ", tag));
                }
                // From here to index 54 the cases cover the layout_ layouts, each accepting only
                // its "layout/" tag.
                case 24: {
                    if ("layout/layout_add_address_0".equals(tag)) {
                        return new LayoutAddAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_add_address is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/layout_audio_player_0".equals(tag)) {
                        return new LayoutAudioPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_audio_player is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/layout_confirm_location_0".equals(tag)) {
                        return new LayoutConfirmLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_confirm_location is invalid. Received: ", tag));
                }
                case 27: {
                    if ("layout/layout_crystal_toolbar_0".equals(tag)) {
                        return new LayoutCrystalToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_crystal_toolbar is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/layout_floating_video_full_0".equals(tag)) {
                        return new LayoutFloatingVideoFullBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_floating_video_full is invalid. Received: ", tag));
                }
                case 29: {
                    if ("layout/layout_floating_vidoe_0".equals(tag)) {
                        return new LayoutFloatingVidoeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_floating_vidoe is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/layout_full_screen_video_player1_0".equals(tag)) {
                        return new LayoutFullScreenVideoPlayer1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_full_screen_video_player1 is invalid. Received: ", tag));
                }
                case 31: {
                    if ("layout/layout_instruction_bottom_sheet_0".equals(tag)) {
                        return new LayoutInstructionBottomSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_instruction_bottom_sheet is invalid. Received: ", tag));
                }
                case 32: {
                    if ("layout/layout_location_audio_0".equals(tag)) {
                        return new LayoutLocationAudioBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_audio is invalid. Received: ", tag));
                }
                case 33: {
                    if ("layout/layout_location_header_0".equals(tag)) {
                        return new LayoutLocationHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_header is invalid. Received: ", tag));
                }
                case 34: {
                    if ("layout/layout_location_header_v2_0".equals(tag)) {
                        return new LayoutLocationHeaderV2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_header_v2 is invalid. Received: ", tag));
                }
                case 35: {
                    if ("layout/layout_location_map_0".equals(tag)) {
                        return new LayoutLocationMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_map is invalid. Received: ", tag));
                }
                case 36: {
                    if ("layout/layout_location_tag_0".equals(tag)) {
                        return new LayoutLocationTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_tag is invalid. Received: ", tag));
                }
                case 37: {
                    if ("layout/layout_location_tag_item_0".equals(tag)) {
                        return new LayoutLocationTagItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_tag_item is invalid. Received: ", tag));
                }
                case 38: {
                    if ("layout/layout_location_tag_item_with_text_0".equals(tag)) {
                        return new LayoutLocationTagItemWithTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_location_tag_item_with_text is invalid. Received: ", tag));
                }
                case 39: {
                    if ("layout/layout_menu_item_with_carousel_0".equals(tag)) {
                        return new ItemImagesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_menu_item_with_carousel is invalid. Received: ", tag));
                }
                case 40: {
                    if ("layout/layout_no_zomato_location_0".equals(tag)) {
                        return new LayoutNoZomatoLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_no_zomato_location is invalid. Received: ", tag));
                }
                case 41: {
                    if ("layout/layout_order_tracking_map_0".equals(tag)) {
                        return new LayoutOrderTrackingMapBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_order_tracking_map is invalid. Received: ", tag));
                }
                case 42: {
                    if ("layout/layout_order_tracking_map_v2_0".equals(tag)) {
                        return new LayoutOrderTrackingMapV2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_order_tracking_map_v2 is invalid. Received: ", tag));
                }
                case 43: {
                    if ("layout/layout_pg_failure_0".equals(tag)) {
                        return new LayoutPgFailureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_pg_failure is invalid. Received: ", tag));
                }
                case 44: {
                    if ("layout/layout_post_order_header_0".equals(tag)) {
                        return new LayoutPostOrderHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_header is invalid. Received: ", tag));
                }
                case 45: {
                    if ("layout/layout_post_order_icon_text_0".equals(tag)) {
                        return new LayoutPostOrderIconTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_icon_text is invalid. Received: ", tag));
                }
                case 46: {
                    if ("layout/layout_post_order_image_0".equals(tag)) {
                        return new LayoutPostOrderImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_image is invalid. Received: ", tag));
                }
                case 47: {
                    if ("layout/layout_post_order_image_text_0".equals(tag)) {
                        return new LayoutPostOrderImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_image_text is invalid. Received: ", tag));
                }
                case 48: {
                    if ("layout/layout_post_order_tags_0".equals(tag)) {
                        return new LayoutPostOrderTagsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_tags is invalid. Received: ", tag));
                }
                case 49: {
                    if ("layout/layout_post_order_text_0".equals(tag)) {
                        return new LayoutPostOrderTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_text is invalid. Received: ", tag));
                }
                case 50: {
                    if ("layout/layout_post_order_valet_0".equals(tag)) {
                        return new LayoutPostOrderValetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_post_order_valet is invalid. Received: ", tag));
                }
                case 51: {
                    if ("layout/layout_rv_dialog_0".equals(tag)) {
                        return new LayoutRvDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_rv_dialog is invalid. Received: ", tag));
                }
                case 52: {
                    if ("layout/layout_save_address_0".equals(tag)) {
                        return new LayoutSaveAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_save_address is invalid. Received: ", tag));
                }
                case 53: {
                    if ("layout/layout_sticky_cta_0".equals(tag)) {
                        return new LayoutStickyCtaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_sticky_cta is invalid. Received: ", tag));
                }
                case 54: {
                    if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
                        return new LayoutTabularBottomsheetCellBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for layout_tabular_bottomsheet_cell is invalid. Received: ", tag));
                }
                // Indices 55 to 58 are the location_item_ layouts, which follow the same one-tag,
                // one-class rule.
                case 55: {
                    if ("layout/location_item_add_address_0".equals(tag)) {
                        return new LocationItemAddAddressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for location_item_add_address is invalid. Received: ", tag));
                }
                case 56: {
                    if ("layout/location_item_current_location_0".equals(tag)) {
                        return new LocationItemCurrentLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for location_item_current_location is invalid. Received: ", tag));
                }
                case 57: {
                    if ("layout/location_item_error_0".equals(tag)) {
                        return new LocationItemErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for location_item_error is invalid. Received: ", tag));
                }
                case 58: {
                    if ("layout/location_item_location_0".equals(tag)) {
                        return new LocationItemLocationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for location_item_location is invalid. Received: ", tag));
                }
                // This is the last case. An index above 59 could come only from a new entry in
                // layoutIds, which would need its own case to be served.
                case 59: {
                    if ("layout/opening_hours_timing_layout_0".equals(tag)) {
                        return new OpeningHoursTimingLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject("The tag for opening_hours_timing_layout is invalid. Received: ", tag));
                }
            }
        }
        // This is reached only when the layout id is unknown, since every case of a known layout
        // returns or throws. Null signals that another mapper should be asked.
        return null;
    }

    /**
     * This overload is for several root views. An empty or null array gives null. For a known
     * layout it reads only the first view's tag and throws when that tag is null. In every other
     * case it returns null without building a binding, so a caller gets a binding for these
     * layouts only through the single-view overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // The length check comes before views[0] is read, so an empty array cannot cause an
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // As in the single-view overload, 0 here means the layout is not one of this package's,
        // and the tag is not read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string back to its layout resource id, the reverse of the tag checks in
     * getDataBinder. Both a null tag and an unknown tag give 0. For example,
     * "layout-land/fragment_full_screen_video_0" gives R.layout.fragment_full_screen_video, which
     * getDataBinder then turns into index 7 and the landscape binding class.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check is needed because HashMap would accept null as a key and simply find
        // nothing. Returning early keeps the rule explicit: no tag means layout id 0.
        if (tag == null) {
            return 0;
        }
        // A missing key yields null from HashMap.get, which the next line turns into 0.
        Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
        // The ternary checks for null before unboxing, because unboxing a null Integer would throw
        // a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holding the tag table in a nested static class means the table is built only when
     * getLayoutId first touches it, not when the enclosing class loads.
     */
    public static class LayoutTagMap {

        /**
         * The table holds 60 entries for 59 layouts, because two tags lead to the same layout id.
         * It is filled once in the static block below and only read afterwards by getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(60);

        static {
            // Each key here must be exactly the string that the matching case in getDataBinder
            // accepts. Otherwise getLayoutId would resolve a tag that getDataBinder then rejects,
            // or the other way round.
            layoutIdsByTag.put("layout/activity_location_search_0", R.layout.activity_location_search);
            layoutIdsByTag.put("layout/activity_referral_0", R.layout.activity_referral);
            layoutIdsByTag.put("layout/fragment_filter_list_dialog_filter_inner_cft_item_0", R.layout.fragment_filter_list_dialog_filter_inner_cft_item);
            layoutIdsByTag.put("layout/fragment_filter_list_dialog_filter_inner_cuisine_item_0", R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item);
            layoutIdsByTag.put("layout/fragment_filter_list_dialog_filter_inner_item_0", R.layout.fragment_filter_list_dialog_filter_inner_item);
            layoutIdsByTag.put("layout/fragment_filter_list_dialog_filter_inner_quick_item_0", R.layout.fragment_filter_list_dialog_filter_inner_quick_item);
            // Both folder variants map to one layout id, so getLayoutId cannot tell them apart.
            // getDataBinder tells them apart again by comparing the tag.
            layoutIdsByTag.put("layout-land/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
            layoutIdsByTag.put("layout/fragment_full_screen_video_0", R.layout.fragment_full_screen_video);
            layoutIdsByTag.put("layout/fragment_location_search_0", R.layout.fragment_location_search);
            layoutIdsByTag.put("layout/fragment_menu_0", R.layout.fragment_menu);
            layoutIdsByTag.put("layout/fragment_menu_toolbar_0", R.layout.fragment_menu_toolbar);
            layoutIdsByTag.put("layout/fragment_order_menu_0", R.layout.fragment_order_menu);
            layoutIdsByTag.put("layout/fragment_referral_scratchcard_0", R.layout.fragment_referral_scratchcard);
            layoutIdsByTag.put("layout/item_address_field_0", R.layout.item_address_field);
            layoutIdsByTag.put("layout/item_cart_recommendation_0", R.layout.item_cart_recommendation);
            layoutIdsByTag.put("layout/item_home_brand_item_0", R.layout.item_home_brand_item);
            layoutIdsByTag.put("layout/item_hygiene_rating_0", R.layout.item_hygiene_rating);
            layoutIdsByTag.put("layout/item_order_res_tile_home_v2_0", R.layout.item_order_res_tile_home_v2);
            layoutIdsByTag.put("layout/item_res_features_0", R.layout.item_res_features);
            layoutIdsByTag.put("layout/item_res_features_menu_0", R.layout.item_res_features_menu);
            layoutIdsByTag.put("layout/item_res_features_obp_0", R.layout.item_res_features_obp);
            layoutIdsByTag.put("layout/item_res_separator_0", R.layout.item_res_separator);
            layoutIdsByTag.put("layout/item_res_timing_popup_0", R.layout.item_res_timing_popup);
            layoutIdsByTag.put("layout/item_sponsored_res_0", R.layout.item_sponsored_res);
            layoutIdsByTag.put("layout/layout_add_address_0", R.layout.layout_add_address);
            layoutIdsByTag.put("layout/layout_audio_player_0", R.layout.layout_audio_player);
            layoutIdsByTag.put("layout/layout_confirm_location_0", R.layout.layout_confirm_location);
            layoutIdsByTag.put("layout/layout_crystal_toolbar_0", R.layout.layout_crystal_toolbar);
            layoutIdsByTag.put("layout/layout_floating_video_full_0", R.layout.layout_floating_video_full);
            layoutIdsByTag.put("layout/layout_floating_vidoe_0", R.layout.layout_floating_vidoe);
            layoutIdsByTag.put("layout/layout_full_screen_video_player1_0", R.layout.layout_full_screen_video_player1);
            layoutIdsByTag.put("layout/layout_instruction_bottom_sheet_0", R.layout.layout_instruction_bottom_sheet);
            layoutIdsByTag.put("layout/layout_location_audio_0", R.layout.layout_location_audio);
            layoutIdsByTag.put("layout/layout_location_header_0", R.layout.layout_location_header);
            layoutIdsByTag.put("layout/layout_location_header_v2_0", R.layout.layout_location_header_v2);
            layoutIdsByTag.put("layout/layout_location_map_0", R.layout.layout_location_map);
            layoutIdsByTag.put("layout/layout_location_tag_0", R.layout.layout_location_tag);
            layoutIdsByTag.put("layout/layout_location_tag_item_0", R.layout.layout_location_tag_item);
            layoutIdsByTag.put("layout/layout_location_tag_item_with_text_0", R.layout.layout_location_tag_item_with_text);
            layoutIdsByTag.put("layout/layout_menu_item_with_carousel_0", R.layout.layout_menu_item_with_carousel);
            layoutIdsByTag.put("layout/layout_no_zomato_location_0", R.layout.layout_no_zomato_location);
            layoutIdsByTag.put("layout/layout_order_tracking_map_0", R.layout.layout_order_tracking_map);
            layoutIdsByTag.put("layout/layout_order_tracking_map_v2_0", R.layout.layout_order_tracking_map_v2);
            layoutIdsByTag.put("layout/layout_pg_failure_0", R.layout.layout_pg_failure);
            layoutIdsByTag.put("layout/layout_post_order_header_0", R.layout.layout_post_order_header);
            layoutIdsByTag.put("layout/layout_post_order_icon_text_0", R.layout.layout_post_order_icon_text);
            layoutIdsByTag.put("layout/layout_post_order_image_0", R.layout.layout_post_order_image);
            layoutIdsByTag.put("layout/layout_post_order_image_text_0", R.layout.layout_post_order_image_text);
            layoutIdsByTag.put("layout/layout_post_order_tags_0", R.layout.layout_post_order_tags);
            layoutIdsByTag.put("layout/layout_post_order_text_0", R.layout.layout_post_order_text);
            layoutIdsByTag.put("layout/layout_post_order_valet_0", R.layout.layout_post_order_valet);
            layoutIdsByTag.put("layout/layout_rv_dialog_0", R.layout.layout_rv_dialog);
            layoutIdsByTag.put("layout/layout_save_address_0", R.layout.layout_save_address);
            layoutIdsByTag.put("layout/layout_sticky_cta_0", R.layout.layout_sticky_cta);
            layoutIdsByTag.put("layout/layout_tabular_bottomsheet_cell_0", R.layout.layout_tabular_bottomsheet_cell);
            layoutIdsByTag.put("layout/location_item_add_address_0", R.layout.location_item_add_address);
            layoutIdsByTag.put("layout/location_item_current_location_0", R.layout.location_item_current_location);
            layoutIdsByTag.put("layout/location_item_error_0", R.layout.location_item_error);
            layoutIdsByTag.put("layout/location_item_location_0", R.layout.location_item_location);
            // This is the last of the 60 puts. Each key is distinct, so no entry replaces another.
            layoutIdsByTag.put("layout/opening_hours_timing_layout_0", R.layout.opening_hours_timing_layout);
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
        return null;
    }
}
