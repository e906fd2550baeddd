/*
 * Maps this module's layout resources to their androidx data-binding classes. A static
 * SparseIntArray turns each R.layout id into a dense index from 1 to 75. getDataBinder splits that
 * index into blocks of fifty, switches on it, checks the root view's tag and constructs the
 * matching binding. getLayoutId runs the other way, from a tag string to an R.layout id, through
 * the nested LayoutTagMap. Both tables are filled in static initializers, and they must agree on
 * every layout for the two directions to round-trip. collectDependencies hands the library six
 * further mappers; the lookups here answer null or 0 for anything they do not know.
 */
package com.library.tonguestun.faworderingsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.orderrating.ui.AppRatingRvItemBinding;
import app.orderrating.ui.FwItemSpecialInstructionBinding;
import app.orderrating.ui.MenuHeaderBinding;
import app.orderrating.ui.SearchRvItemBinding;
import app.orderrating.ui.SnippetImageWithTwoTextBinding;
import app.orderrating.ui.RecyclerBinding;
import app.orderrating.ui.FormInputBinding;
import app.orderrating.ui.CartItemBinding;
import app.orderrating.ui.MenuItemBinding;
import app.orderrating.ui.ValtaVoFragmentBinding;
import app.orderrating.ui.SnippetItemDetailShortBinding;
import app.orderrating.ui.TextWithImageItemBinding;
import app.orderrating.ui.FwOtpVerificationFragmentBinding;
import app.orderrating.ui.MenuSearchFragmentBinding;
import app.orderrating.ui.SelectCityFragmentBinding;
import app.orderrating.ui.SnippetNitroOverlayBinding;
import app.orderrating.ui.ThankYouRvItemBinding;
import app.orderrating.ui.FavouritesFragmentBinding2;
import app.orderrating.ui.FeedbackFragmentBinding;
import app.orderrating.ui.FwPillLayoutBinding;
import app.orderrating.ui.MyOrderFragmentBinding;
import app.orderrating.ui.SetPinFragmentBinding;
import app.orderrating.ui.SnippetOrderActionBinding;
import app.orderrating.ui.TileItemBinding2;
import app.orderrating.ui.FragmentCapturePersonalInfoBinding;
import app.orderrating.ui.FwVerificationInfoFragmentBinding;
import app.orderrating.ui.MyOrderTabsFragmentBinding;
import app.orderrating.ui.SimpleTextBinding;
import app.orderrating.ui.SnippetOrderStatusBinding;
import app.orderrating.ui.ToggleTagItemBinding;
import app.orderrating.ui.FragmentDiscountInfoBinding;
import app.orderrating.ui.GenerateQrFragmentBinding;
import app.orderrating.ui.OrderDeliveryRatingItemBinding;
import app.orderrating.ui.SingleTileItemBinding;
import app.orderrating.ui.SnippetOrderTokenStatusBinding;
import app.orderrating.ui.TotalPaymentItemBinding;
import app.orderrating.ui.FragmentFwPromoBinding;
import app.orderrating.ui.HorizontalTwoTextviewBinding;
import app.orderrating.ui.OrderItemDetailBinding2;
import app.orderrating.ui.SnippetActionButtonBinding;
import app.orderrating.ui.SnippetReferHeaderBinding;
import app.orderrating.ui.TwoTextItemBinding;
import app.orderrating.ui.FragmentOrderDetailBinding;
import app.orderrating.ui.ItemViewSeperatorBinding;
import app.orderrating.ui.FwOrderRatingBinding;
import app.orderrating.ui.SnippetCartTotalBinding;
import app.orderrating.ui.SnippetSelectedCafeBinding;
import app.orderrating.ui.TwoTextWithImageViewBinding;
import app.orderrating.ui.ReferCompanyFormBinding;
import app.orderrating.ui.RoundedCardBinding;
import app.orderrating.ui.OrderRatingPopupBinding;
import app.orderrating.ui.SnippetCounterFeatureBinding;
import app.orderrating.ui.SnippetSimpleTextWithIconBinding;
import app.orderrating.ui.ZlistRvItemBinding;
import app.orderrating.ui.FragmentReferCompanyIntroBinding;
import app.orderrating.ui.LayoutFawTagBinding;
import app.orderrating.ui.OrderStatusFragmentBinding;
import app.orderrating.ui.SnippetFormFieldBinding;
import app.orderrating.ui.SnippetSingleLeftRightTextBinding;
import app.orderrating.ui.ZswitchItemBinding;
import app.orderrating.ui.FragmentSuccessDialogBinding;
import app.orderrating.ui.LayoutListFragmentBinding;
import app.orderrating.ui.OrderStatusWithRepeatOrderBinding;
import app.orderrating.ui.SnippetFwAdItemBinding;
import app.orderrating.ui.SnippetTextButtonBinding;
import app.orderrating.ui.NitroOverlayBinding;
import app.orderrating.ui.SearchBarBinding;
import app.orderrating.ui.OrderTokenBinding;
import app.orderrating.ui.SnippetFwCounterInfoBinding;
import app.orderrating.ui.SnippetTwoTextBinding;
import app.orderrating.ui.FwHomeFragmentBinding;
import app.orderrating.ui.MenuFragmentBinding;
import app.orderrating.ui.RvSeparatorItemBinding;
import app.orderrating.ui.SnippetImageTextBinding;
import app.orderrating.ui.SupportFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the library's DataBinderMapper contract for the layouts of this package. It holds no
 * instance state, so every method works only from the two static tables and its arguments, and any
 * number of instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is an R.layout resource id, value is the index the switch in getDataBinder dispatches on,
   * from 1 to 75. SparseIntArray.get returns 0 for a missing key, which is why no layout may use
   * index 0 and why a result of 0 means "not one of ours". The initial capacity of 75 equals the
   * number of entries put below.
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(75);

  static {
    // Indices run from 1 upward in the alphabetical order of the layout names, with no gaps or
    // repeats. Each value here must equal a case label in getDataBinder, and the case must test
    // that same layout's tag. For example, R.layout.app_rating_rv_item maps to 1, and case 1
    // checks for "layout/app_rating_rv_item_0". Changing a number here without moving its case
    // would send a layout to the wrong binding class or to the "invalid tag" exception.
    layoutIdToIndex.put(R.layout.app_rating_rv_item, 1);
    layoutIdToIndex.put(R.layout.faq_answer_fragment, 2);
    layoutIdToIndex.put(R.layout.favourites_fragment, 3);
    layoutIdToIndex.put(R.layout.feedback_fragment, 4);
    layoutIdToIndex.put(R.layout.fragment_capture_personal_info, 5);
    layoutIdToIndex.put(R.layout.fragment_discount_info, 6);
    layoutIdToIndex.put(R.layout.fragment_fw_promo, 7);
    layoutIdToIndex.put(R.layout.fragment_order_detail, 8);
    layoutIdToIndex.put(R.layout.fragment_refer_company_form, 9);
    layoutIdToIndex.put(R.layout.fragment_refer_company_intro, 10);
    layoutIdToIndex.put(R.layout.fragment_success_dialog, 11);
    layoutIdToIndex.put(R.layout.fw_cart_fragment, 12);
    layoutIdToIndex.put(R.layout.fw_home_fragment, 13);
    layoutIdToIndex.put(R.layout.fw_item_special_instruction, 14);
    layoutIdToIndex.put(R.layout.fw_layout_menu_category_header, 15);
    layoutIdToIndex.put(R.layout.fw_otp_verification_fragment, 16);
    layoutIdToIndex.put(R.layout.fw_pill_layout, 17);
    layoutIdToIndex.put(R.layout.fw_verification_info_fragment, 18);
    layoutIdToIndex.put(R.layout.generate_qr_fragment, 19);
    layoutIdToIndex.put(R.layout.horizontal_two_textview, 20);
    layoutIdToIndex.put(R.layout.item_view_seperator, 21);
    layoutIdToIndex.put(R.layout.layout_action_confirmation_alert, 22);
    layoutIdToIndex.put(R.layout.layout_faw_tag, 23);
    layoutIdToIndex.put(R.layout.layout_list_fragment, 24);
    layoutIdToIndex.put(R.layout.layout_search_edit_text, 25);
    layoutIdToIndex.put(R.layout.menu_fragment, 26);
    layoutIdToIndex.put(R.layout.menu_header, 27);
    layoutIdToIndex.put(R.layout.menu_item, 28);
    layoutIdToIndex.put(R.layout.menu_search_fragment, 29);
    layoutIdToIndex.put(R.layout.my_order_fragment, 30);
    layoutIdToIndex.put(R.layout.my_order_tabs_fragment, 31);
    layoutIdToIndex.put(R.layout.order_delivery_rating_item, 32);
    layoutIdToIndex.put(R.layout.order_item_detail, 33);
    layoutIdToIndex.put(R.layout.order_rating_dialog_fragment, 34);
    layoutIdToIndex.put(R.layout.order_rating_popup, 35);
    layoutIdToIndex.put(R.layout.order_status_fragment, 36);
    layoutIdToIndex.put(R.layout.order_status_with_repeat_order, 37);
    layoutIdToIndex.put(R.layout.order_token_item, 38);
    layoutIdToIndex.put(R.layout.rv_separator_item, 39);
    layoutIdToIndex.put(R.layout.search_rv_item, 40);
    layoutIdToIndex.put(R.layout.select_cafe_fragment, 41);
    layoutIdToIndex.put(R.layout.select_city_fragment, 42);
    layoutIdToIndex.put(R.layout.set_pin_fragment, 43);
    layoutIdToIndex.put(R.layout.simple_text, 44);
    layoutIdToIndex.put(R.layout.single_tile_item, 45);
    layoutIdToIndex.put(R.layout.snippet_action_button, 46);
    layoutIdToIndex.put(R.layout.snippet_cart_total, 47);
    layoutIdToIndex.put(R.layout.snippet_counter_feature, 48);
    layoutIdToIndex.put(R.layout.snippet_form_field, 49);
    layoutIdToIndex.put(R.layout.snippet_fw_ad_item, 50);
    // Index 50 is the last one in the first dispatch block, since (50 - 1) / 50 = 0. Index 51,
    // registered next, is the first that (51 - 1) / 50 = 1 sends to the second switch.
    layoutIdToIndex.put(R.layout.snippet_fw_counter_info, 51);
    layoutIdToIndex.put(R.layout.snippet_image_text, 52);
    layoutIdToIndex.put(R.layout.snippet_image_with_two_text, 53);
    layoutIdToIndex.put(R.layout.snippet_item_detail_short, 54);
    layoutIdToIndex.put(R.layout.snippet_nitro_overlay, 55);
    layoutIdToIndex.put(R.layout.snippet_order_action, 56);
    layoutIdToIndex.put(R.layout.snippet_order_status, 57);
    layoutIdToIndex.put(R.layout.snippet_order_token_status, 58);
    layoutIdToIndex.put(R.layout.snippet_refer_header, 59);
    layoutIdToIndex.put(R.layout.snippet_selected_cafe, 60);
    layoutIdToIndex.put(R.layout.snippet_simple_text_with_icon, 61);
    layoutIdToIndex.put(R.layout.snippet_single_left_right_text, 62);
    layoutIdToIndex.put(R.layout.snippet_text_with_button, 63);
    layoutIdToIndex.put(R.layout.snippet_two_text, 64);
    layoutIdToIndex.put(R.layout.support_fragment, 65);
    layoutIdToIndex.put(R.layout.support_intermediate_fragment, 66);
    layoutIdToIndex.put(R.layout.text_with_image_item, 67);
    layoutIdToIndex.put(R.layout.thank_you_rv_item, 68);
    layoutIdToIndex.put(R.layout.tile_item, 69);
    layoutIdToIndex.put(R.layout.toggle_tag_item, 70);
    layoutIdToIndex.put(R.layout.total_payment_item, 71);
    layoutIdToIndex.put(R.layout.two_text_item, 72);
    layoutIdToIndex.put(R.layout.two_text_with_image_view, 73);
    layoutIdToIndex.put(R.layout.zlist_rv_item, 74);
    // Index 75 is the highest in use. A new layout added after it would take 76, which still falls
    // in block 1 because (76 - 1) / 50 = 1. It would therefore need a case in the second switch,
    // not a new block.
    layoutIdToIndex.put(R.layout.zswitch_item, 75);
  }

  /**
   * Supplies the mappers of other modules so that layouts not listed here can still be resolved by
   * one of them. A fresh list and six fresh mapper instances are built on every call. The initial
   * capacity of 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base-adapters mapper from the androidx data-binding library comes first. The remaining
    // five are the mappers of the payment and UI library modules this package builds on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.library.paymentskit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    result.add(new payments.zomato.ui.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single inflated root view to its binding object. First the layout id is turned into
   * an index; then the index picks a block and a case; finally the view's tag must equal the
   * layout's expected tag string before the binding class is constructed with the component and
   * the view. An unregistered layout id yields null and leaves the view untouched. A registered
   * layout whose view carries no tag, or the wrong tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id missing from the table this is 0, not an exception, so the guard below can
    // tell known layouts from unknown ones with a single comparison.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only positive indices are ours. Index 0 covers every layout id not put into layoutIdToIndex
    // and falls straight through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case below. It can be any Object; each case
      // compares it by equals against a string literal.
      final Object tag = view.getTag();
      // An untagged root view of a known layout is reported with a plain RuntimeException. A tag
      // that is present but wrong gets the more specific IllegalArgumentException further down.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 holds indices 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
      if(block == 0) {
        switch(localizedLayoutId) {
          // Trace for the first layout: R.layout.app_rating_rv_item gives index 1, block (1 - 1) /
          // 50 = 0, then case 1. The tag "layout/app_rating_rv_item_0" matches, so an
          // AppRatingRvItemBinding is built. The literal is the receiver of equals, so a tag that
          // is not a String simply fails the match rather than throwing from the comparison.
          case 1: {
            if("layout/app_rating_rv_item_0".equals(tag)) {
              return new AppRatingRvItemBinding(bindingComponent, view);
            }
            // Each case ends in a throw rather than a break. That way a known layout never returns
            // null when its tag is wrong. The message names the expected layout and appends the
            // received tag through string concatenation, so any tag object prints via its
            // toString.
            throw new IllegalArgumentException("The tag for app_rating_rv_item is invalid. Received: " + tag);
          }
          case 2: {
            if("layout/faq_answer_fragment_0".equals(tag)) {
              return new FormInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for faq_answer_fragment is invalid. Received: " + tag);
          }
          case 3: {
            if("layout/favourites_fragment_0".equals(tag)) {
              return new FavouritesFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for favourites_fragment is invalid. Received: " + tag);
          }
          case 4: {
            if("layout/feedback_fragment_0".equals(tag)) {
              return new FeedbackFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
          }
          case 5: {
            if("layout/fragment_capture_personal_info_0".equals(tag)) {
              return new FragmentCapturePersonalInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_capture_personal_info is invalid. Received: " + tag);
          }
          case 6: {
            if("layout/fragment_discount_info_0".equals(tag)) {
              return new FragmentDiscountInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_discount_info is invalid. Received: " + tag);
          }
          case 7: {
            if("layout/fragment_fw_promo_0".equals(tag)) {
              return new FragmentFwPromoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_fw_promo is invalid. Received: " + tag);
          }
          case 8: {
            if("layout/fragment_order_detail_0".equals(tag)) {
              return new FragmentOrderDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
          }
          case 9: {
            if("layout/fragment_refer_company_form_0".equals(tag)) {
              return new ReferCompanyFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_refer_company_form is invalid. Received: " + tag);
          }
          case 10: {
            if("layout/fragment_refer_company_intro_0".equals(tag)) {
              return new FragmentReferCompanyIntroBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_refer_company_intro is invalid. Received: " + tag);
          }
          case 11: {
            if("layout/fragment_success_dialog_0".equals(tag)) {
              return new FragmentSuccessDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_success_dialog is invalid. Received: " + tag);
          }
          // Index 12 is the fw_cart_fragment layout, and the class constructed for it is
          // NitroOverlayBinding. Each case decides the class on its own, and the class name does
          // not have to follow the layout name.
          case 12: {
            if("layout/fw_cart_fragment_0".equals(tag)) {
              return new NitroOverlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_cart_fragment is invalid. Received: " + tag);
          }
          case 13: {
            if("layout/fw_home_fragment_0".equals(tag)) {
              return new FwHomeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_home_fragment is invalid. Received: " + tag);
          }
          case 14: {
            if("layout/fw_item_special_instruction_0".equals(tag)) {
              return new FwItemSpecialInstructionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_item_special_instruction is invalid. Received: " + tag);
          }
          case 15: {
            if("layout/fw_layout_menu_category_header_0".equals(tag)) {
              return new CartItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_layout_menu_category_header is invalid. Received: " + tag);
          }
          case 16: {
            if("layout/fw_otp_verification_fragment_0".equals(tag)) {
              return new FwOtpVerificationFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_otp_verification_fragment is invalid. Received: " + tag);
          }
          case 17: {
            if("layout/fw_pill_layout_0".equals(tag)) {
              return new FwPillLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_pill_layout is invalid. Received: " + tag);
          }
          case 18: {
            if("layout/fw_verification_info_fragment_0".equals(tag)) {
              return new FwVerificationInfoFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fw_verification_info_fragment is invalid. Received: " + tag);
          }
          case 19: {
            if("layout/generate_qr_fragment_0".equals(tag)) {
              return new GenerateQrFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for generate_qr_fragment is invalid. Received: " + tag);
          }
          case 20: {
            if("layout/horizontal_two_textview_0".equals(tag)) {
              return new HorizontalTwoTextviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for horizontal_two_textview is invalid. Received: " + tag);
          }
          case 21: {
            if("layout/item_view_seperator_0".equals(tag)) {
              return new ItemViewSeperatorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_view_seperator is invalid. Received: " + tag);
          }
          case 22: {
            if("layout/layout_action_confirmation_alert_0".equals(tag)) {
              return new RoundedCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_action_confirmation_alert is invalid. Received: " + tag);
          }
          case 23: {
            if("layout/layout_faw_tag_0".equals(tag)) {
              return new LayoutFawTagBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_faw_tag is invalid. Received: " + tag);
          }
          case 24: {
            if("layout/layout_list_fragment_0".equals(tag)) {
              return new LayoutListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_list_fragment is invalid. Received: " + tag);
          }
          case 25: {
            if("layout/layout_search_edit_text_0".equals(tag)) {
              return new SearchBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_search_edit_text is invalid. Received: " + tag);
          }
          case 26: {
            if("layout/menu_fragment_0".equals(tag)) {
              return new MenuFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
          }
          case 27: {
            if("layout/menu_header_0".equals(tag)) {
              return new MenuHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
          }
          // Round trip for one layout: getLayoutId("layout/menu_item_0") returns
          // R.layout.menu_item from LayoutTagMap. getDataBinder then turns that id into index 28,
          // block (28 - 1) / 50 = 0, and this case builds a MenuItemBinding. The key in
          // LayoutTagMap and the literal here must stay identical for this to work.
          case 28: {
            if("layout/menu_item_0".equals(tag)) {
              return new MenuItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
          }
          case 29: {
            if("layout/menu_search_fragment_0".equals(tag)) {
              return new MenuSearchFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for menu_search_fragment is invalid. Received: " + tag);
          }
          case 30: {
            if("layout/my_order_fragment_0".equals(tag)) {
              return new MyOrderFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_order_fragment is invalid. Received: " + tag);
          }
          case 31: {
            if("layout/my_order_tabs_fragment_0".equals(tag)) {
              return new MyOrderTabsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_order_tabs_fragment is invalid. Received: " + tag);
          }
          case 32: {
            if("layout/order_delivery_rating_item_0".equals(tag)) {
              return new OrderDeliveryRatingItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_delivery_rating_item is invalid. Received: " + tag);
          }
          case 33: {
            if("layout/order_item_detail_0".equals(tag)) {
              return new OrderItemDetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_item_detail is invalid. Received: " + tag);
          }
          case 34: {
            if("layout/order_rating_dialog_fragment_0".equals(tag)) {
              return new FwOrderRatingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_rating_dialog_fragment is invalid. Received: " + tag);
          }
          case 35: {
            if("layout/order_rating_popup_0".equals(tag)) {
              return new OrderRatingPopupBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_rating_popup is invalid. Received: " + tag);
          }
          case 36: {
            if("layout/order_status_fragment_0".equals(tag)) {
              return new OrderStatusFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_status_fragment is invalid. Received: " + tag);
          }
          case 37: {
            if("layout/order_status_with_repeat_order_0".equals(tag)) {
              return new OrderStatusWithRepeatOrderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_status_with_repeat_order is invalid. Received: " + tag);
          }
          case 38: {
            if("layout/order_token_item_0".equals(tag)) {
              return new OrderTokenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for order_token_item is invalid. Received: " + tag);
          }
          case 39: {
            if("layout/rv_separator_item_0".equals(tag)) {
              return new RvSeparatorItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rv_separator_item is invalid. Received: " + tag);
          }
          case 40: {
            if("layout/search_rv_item_0".equals(tag)) {
              return new SearchRvItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_rv_item is invalid. Received: " + tag);
          }
          case 41: {
            if("layout/select_cafe_fragment_0".equals(tag)) {
              return new ValtaVoFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for select_cafe_fragment is invalid. Received: " + tag);
          }
          case 42: {
            if("layout/select_city_fragment_0".equals(tag)) {
              return new SelectCityFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for select_city_fragment is invalid. Received: " + tag);
          }
          case 43: {
            if("layout/set_pin_fragment_0".equals(tag)) {
              return new SetPinFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for set_pin_fragment is invalid. Received: " + tag);
          }
          case 44: {
            if("layout/simple_text_0".equals(tag)) {
              return new SimpleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for simple_text is invalid. Received: " + tag);
          }
          case 45: {
            if("layout/single_tile_item_0".equals(tag)) {
              return new SingleTileItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for single_tile_item is invalid. Received: " + tag);
          }
          case 46: {
            if("layout/snippet_action_button_0".equals(tag)) {
              return new SnippetActionButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_action_button is invalid. Received: " + tag);
          }
          case 47: {
            if("layout/snippet_cart_total_0".equals(tag)) {
              return new SnippetCartTotalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_cart_total is invalid. Received: " + tag);
          }
          case 48: {
            if("layout/snippet_counter_feature_0".equals(tag)) {
              return new SnippetCounterFeatureBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_counter_feature is invalid. Received: " + tag);
          }
          case 49: {
            if("layout/snippet_form_field_0".equals(tag)) {
              return new SnippetFormFieldBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_form_field is invalid. Received: " + tag);
          }
          // The last case of block 0. Index 50 still satisfies (50 - 1) / 50 = 0, so it belongs in
          // this switch and not in the next one.
          case 50: {
            if("layout/snippet_fw_ad_item_0".equals(tag)) {
              return new SnippetFwAdItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_fw_ad_item is invalid. Received: " + tag);
          }
        }
        return null;
      }
      // Block 1 holds indices 51 to 100, of which 51 to 75 are registered. An index is tested
      // against this block only after block 0 did not apply.
      if(block == 1) {
        switch(localizedLayoutId) {
          // Trace: R.layout.snippet_fw_counter_info maps to 51, (51 - 1) / 50 = 1, so this switch
          // is used. A matching "layout/snippet_fw_counter_info_0" tag yields a
          // SnippetFwCounterInfoBinding.
          case 51: {
            if("layout/snippet_fw_counter_info_0".equals(tag)) {
              return new SnippetFwCounterInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_fw_counter_info is invalid. Received: " + tag);
          }
          case 52: {
            if("layout/snippet_image_text_0".equals(tag)) {
              return new SnippetImageTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_image_text is invalid. Received: " + tag);
          }
          case 53: {
            if("layout/snippet_image_with_two_text_0".equals(tag)) {
              return new SnippetImageWithTwoTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_image_with_two_text is invalid. Received: " + tag);
          }
          case 54: {
            if("layout/snippet_item_detail_short_0".equals(tag)) {
              return new SnippetItemDetailShortBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_item_detail_short is invalid. Received: " + tag);
          }
          case 55: {
            if("layout/snippet_nitro_overlay_0".equals(tag)) {
              return new SnippetNitroOverlayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_nitro_overlay is invalid. Received: " + tag);
          }
          case 56: {
            if("layout/snippet_order_action_0".equals(tag)) {
              return new SnippetOrderActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_order_action is invalid. Received: " + tag);
          }
          case 57: {
            if("layout/snippet_order_status_0".equals(tag)) {
              return new SnippetOrderStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_order_status is invalid. Received: " + tag);
          }
          case 58: {
            if("layout/snippet_order_token_status_0".equals(tag)) {
              return new SnippetOrderTokenStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_order_token_status is invalid. Received: " + tag);
          }
          case 59: {
            if("layout/snippet_refer_header_0".equals(tag)) {
              return new SnippetReferHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_refer_header is invalid. Received: " + tag);
          }
          case 60: {
            if("layout/snippet_selected_cafe_0".equals(tag)) {
              return new SnippetSelectedCafeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_selected_cafe is invalid. Received: " + tag);
          }
          case 61: {
            if("layout/snippet_simple_text_with_icon_0".equals(tag)) {
              return new SnippetSimpleTextWithIconBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_simple_text_with_icon is invalid. Received: " + tag);
          }
          case 62: {
            if("layout/snippet_single_left_right_text_0".equals(tag)) {
              return new SnippetSingleLeftRightTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_single_left_right_text is invalid. Received: " + tag);
          }
          case 63: {
            if("layout/snippet_text_with_button_0".equals(tag)) {
              return new SnippetTextButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_text_with_button is invalid. Received: " + tag);
          }
          case 64: {
            if("layout/snippet_two_text_0".equals(tag)) {
              return new SnippetTwoTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for snippet_two_text is invalid. Received: " + tag);
          }
          case 65: {
            if("layout/support_fragment_0".equals(tag)) {
              return new SupportFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
          }
          // Index 66 is the support_intermediate_fragment layout. For it the case builds a
          // RecyclerBinding once the tag "layout/support_intermediate_fragment_0" is seen.
          case 66: {
            if("layout/support_intermediate_fragment_0".equals(tag)) {
              return new RecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for support_intermediate_fragment is invalid. Received: " + tag);
          }
          case 67: {
            if("layout/text_with_image_item_0".equals(tag)) {
              return new TextWithImageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for text_with_image_item is invalid. Received: " + tag);
          }
          case 68: {
            if("layout/thank_you_rv_item_0".equals(tag)) {
              return new ThankYouRvItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for thank_you_rv_item is invalid. Received: " + tag);
          }
          case 69: {
            if("layout/tile_item_0".equals(tag)) {
              return new TileItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for tile_item is invalid. Received: " + tag);
          }
          case 70: {
            if("layout/toggle_tag_item_0".equals(tag)) {
              return new ToggleTagItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for toggle_tag_item is invalid. Received: " + tag);
          }
          case 71: {
            if("layout/total_payment_item_0".equals(tag)) {
              return new TotalPaymentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for total_payment_item is invalid. Received: " + tag);
          }
          case 72: {
            if("layout/two_text_item_0".equals(tag)) {
              return new TwoTextItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for two_text_item is invalid. Received: " + tag);
          }
          case 73: {
            if("layout/two_text_with_image_view_0".equals(tag)) {
              return new TwoTextWithImageViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for two_text_with_image_view is invalid. Received: " + tag);
          }
          case 74: {
            if("layout/zlist_rv_item_0".equals(tag)) {
              return new ZlistRvItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for zlist_rv_item is invalid. Received: " + tag);
          }
          // Trace for the highest index: R.layout.zswitch_item maps to 75, (75 - 1) / 50 = 1, so
          // the case lands here. The tag "layout/zswitch_item_0" produces a ZswitchItemBinding.
          case 75: {
            if("layout/zswitch_item_0".equals(tag)) {
              return new ZswitchItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for zswitch_item is invalid. Received: " + tag);
          }
        }
        return null;
      }
    }
    // Reached when the layout id is not in layoutIdToIndex, so the lookup gave 0. No view tag is
    // read and nothing is thrown, and the null tells the caller that this mapper has no binding
    // for the layout.
    return null;
  }

  /**
   * The variant for a layout whose binding spans several root views. Its checks run in a fixed
   * order. A null or empty array returns null first, before any indexing. A layout id this mapper
   * does not register returns null next. Only then is the first view's tag required.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Testing for null and zero length before views[0] keeps the later tag check from failing with
    // a NullPointerException or an ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: the 0 that SparseIntArray returns for a missing key
    // marks a foreign layout.
    if(layoutIdToIndex.get(layoutId) <= 0) {
      return null;
    }
    // Only views[0] is inspected; the tags of the other views in the array are not read here. An
    // untagged first view raises the same RuntimeException message as the single-view path.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The reverse lookup, from a root view's tag string to an R.layout id. Both a null tag and a tag
   * that is not in LayoutTagMap give 0, the value the index table also uses for "not ours".
   * Calling this is also what first loads LayoutTagMap and fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the HashMap lookup. HashMap accepts a null key, so without this
    // check the answer for null would come from the map rather than from this guard.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The map stores boxed Integers, so a missing key comes back as null. Unboxing that null
    // directly would throw a NullPointerException, and the conditional turns it into 0 instead.
    // For example, "layout/menu_item_0" yields R.layout.menu_item, while "layout/menu_item_1" is
    // not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout table in its own static nested class. Its initializer therefore runs
   * the first time the class is used, which getLayoutId does, and not when the outer mapper is
   * loaded.
   */
  public static class LayoutTagMap {
    /**
     * Every key has the form "layout/<layout name>_0" and maps to the R.layout id of that name.
     * With an initial capacity of 75, HashMap sizes its table to 128 buckets with a resize
     * threshold of 96 at the default load factor, so all 75 entries fit without a rehash.
     */
    public final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(75);

    static {
      // Entries follow the same alphabetical order and count as layoutIdToIndex. Each key string
      // must equal the literal its layout's case tests in getDataBinder. A layout added to one
      // table but not the other resolves in only one direction.
      tagToLayoutId.put("layout/app_rating_rv_item_0", R.layout.app_rating_rv_item);
      tagToLayoutId.put("layout/faq_answer_fragment_0", R.layout.faq_answer_fragment);
      tagToLayoutId.put("layout/favourites_fragment_0", R.layout.favourites_fragment);
      tagToLayoutId.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      tagToLayoutId.put("layout/fragment_capture_personal_info_0", R.layout.fragment_capture_personal_info);
      tagToLayoutId.put("layout/fragment_discount_info_0", R.layout.fragment_discount_info);
      tagToLayoutId.put("layout/fragment_fw_promo_0", R.layout.fragment_fw_promo);
      tagToLayoutId.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      tagToLayoutId.put("layout/fragment_refer_company_form_0", R.layout.fragment_refer_company_form);
      tagToLayoutId.put("layout/fragment_refer_company_intro_0", R.layout.fragment_refer_company_intro);
      tagToLayoutId.put("layout/fragment_success_dialog_0", R.layout.fragment_success_dialog);
      tagToLayoutId.put("layout/fw_cart_fragment_0", R.layout.fw_cart_fragment);
      tagToLayoutId.put("layout/fw_home_fragment_0", R.layout.fw_home_fragment);
      tagToLayoutId.put("layout/fw_item_special_instruction_0", R.layout.fw_item_special_instruction);
      tagToLayoutId.put("layout/fw_layout_menu_category_header_0", R.layout.fw_layout_menu_category_header);
      tagToLayoutId.put("layout/fw_otp_verification_fragment_0", R.layout.fw_otp_verification_fragment);
      tagToLayoutId.put("layout/fw_pill_layout_0", R.layout.fw_pill_layout);
      tagToLayoutId.put("layout/fw_verification_info_fragment_0", R.layout.fw_verification_info_fragment);
      tagToLayoutId.put("layout/generate_qr_fragment_0", R.layout.generate_qr_fragment);
      tagToLayoutId.put("layout/horizontal_two_textview_0", R.layout.horizontal_two_textview);
      tagToLayoutId.put("layout/item_view_seperator_0", R.layout.item_view_seperator);
      tagToLayoutId.put("layout/layout_action_confirmation_alert_0", R.layout.layout_action_confirmation_alert);
      tagToLayoutId.put("layout/layout_faw_tag_0", R.layout.layout_faw_tag);
      tagToLayoutId.put("layout/layout_list_fragment_0", R.layout.layout_list_fragment);
      tagToLayoutId.put("layout/layout_search_edit_text_0", R.layout.layout_search_edit_text);
      tagToLayoutId.put("layout/menu_fragment_0", R.layout.menu_fragment);
      tagToLayoutId.put("layout/menu_header_0", R.layout.menu_header);
      tagToLayoutId.put("layout/menu_item_0", R.layout.menu_item);
      tagToLayoutId.put("layout/menu_search_fragment_0", R.layout.menu_search_fragment);
      tagToLayoutId.put("layout/my_order_fragment_0", R.layout.my_order_fragment);
      tagToLayoutId.put("layout/my_order_tabs_fragment_0", R.layout.my_order_tabs_fragment);
      tagToLayoutId.put("layout/order_delivery_rating_item_0", R.layout.order_delivery_rating_item);
      tagToLayoutId.put("layout/order_item_detail_0", R.layout.order_item_detail);
      tagToLayoutId.put("layout/order_rating_dialog_fragment_0", R.layout.order_rating_dialog_fragment);
      tagToLayoutId.put("layout/order_rating_popup_0", R.layout.order_rating_popup);
      tagToLayoutId.put("layout/order_status_fragment_0", R.layout.order_status_fragment);
      tagToLayoutId.put("layout/order_status_with_repeat_order_0", R.layout.order_status_with_repeat_order);
      tagToLayoutId.put("layout/order_token_item_0", R.layout.order_token_item);
      tagToLayoutId.put("layout/rv_separator_item_0", R.layout.rv_separator_item);
      tagToLayoutId.put("layout/search_rv_item_0", R.layout.search_rv_item);
      tagToLayoutId.put("layout/select_cafe_fragment_0", R.layout.select_cafe_fragment);
      tagToLayoutId.put("layout/select_city_fragment_0", R.layout.select_city_fragment);
      tagToLayoutId.put("layout/set_pin_fragment_0", R.layout.set_pin_fragment);
      tagToLayoutId.put("layout/simple_text_0", R.layout.simple_text);
      tagToLayoutId.put("layout/single_tile_item_0", R.layout.single_tile_item);
      tagToLayoutId.put("layout/snippet_action_button_0", R.layout.snippet_action_button);
      tagToLayoutId.put("layout/snippet_cart_total_0", R.layout.snippet_cart_total);
      tagToLayoutId.put("layout/snippet_counter_feature_0", R.layout.snippet_counter_feature);
      tagToLayoutId.put("layout/snippet_form_field_0", R.layout.snippet_form_field);
      tagToLayoutId.put("layout/snippet_fw_ad_item_0", R.layout.snippet_fw_ad_item);
      tagToLayoutId.put("layout/snippet_fw_counter_info_0", R.layout.snippet_fw_counter_info);
      tagToLayoutId.put("layout/snippet_image_text_0", R.layout.snippet_image_text);
      tagToLayoutId.put("layout/snippet_image_with_two_text_0", R.layout.snippet_image_with_two_text);
      tagToLayoutId.put("layout/snippet_item_detail_short_0", R.layout.snippet_item_detail_short);
      tagToLayoutId.put("layout/snippet_nitro_overlay_0", R.layout.snippet_nitro_overlay);
      tagToLayoutId.put("layout/snippet_order_action_0", R.layout.snippet_order_action);
      tagToLayoutId.put("layout/snippet_order_status_0", R.layout.snippet_order_status);
      tagToLayoutId.put("layout/snippet_order_token_status_0", R.layout.snippet_order_token_status);
      tagToLayoutId.put("layout/snippet_refer_header_0", R.layout.snippet_refer_header);
      tagToLayoutId.put("layout/snippet_selected_cafe_0", R.layout.snippet_selected_cafe);
      tagToLayoutId.put("layout/snippet_simple_text_with_icon_0", R.layout.snippet_simple_text_with_icon);
      tagToLayoutId.put("layout/snippet_single_left_right_text_0", R.layout.snippet_single_left_right_text);
      tagToLayoutId.put("layout/snippet_text_with_button_0", R.layout.snippet_text_with_button);
      tagToLayoutId.put("layout/snippet_two_text_0", R.layout.snippet_two_text);
      tagToLayoutId.put("layout/support_fragment_0", R.layout.support_fragment);
      tagToLayoutId.put("layout/support_intermediate_fragment_0", R.layout.support_intermediate_fragment);
      tagToLayoutId.put("layout/text_with_image_item_0", R.layout.text_with_image_item);
      tagToLayoutId.put("layout/thank_you_rv_item_0", R.layout.thank_you_rv_item);
      tagToLayoutId.put("layout/tile_item_0", R.layout.tile_item);
      tagToLayoutId.put("layout/toggle_tag_item_0", R.layout.toggle_tag_item);
      tagToLayoutId.put("layout/total_payment_item_0", R.layout.total_payment_item);
      tagToLayoutId.put("layout/two_text_item_0", R.layout.two_text_item);
      tagToLayoutId.put("layout/two_text_with_image_view_0", R.layout.two_text_with_image_view);
      tagToLayoutId.put("layout/zlist_rv_item_0", R.layout.zlist_rv_item);
      // The last of the 75 entries, pairing with index 75 in layoutIdToIndex. A new layout needs a
      // line here as well as in that table and in the switch.
      tagToLayoutId.put("layout/zswitch_item_0", R.layout.zswitch_item);
    }
  }

  /**
   * Called with an integer id and answers with a String. The method ignores its argument, so every
   * id, including 0 and negative values, gets the same null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
