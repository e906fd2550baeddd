/*
 * Turns a data binding request for one of this module's layouts into the matching generated
 * binding object. A static table maps each layout resource id to a small index from 1 to 53. Both
 * getDataBinder overloads switch on that index, check the root view's tag against the expected
 * "layout/<name>_0" string, and construct the binding. LayoutTagMap holds the reverse lookup from
 * tag string to resource id, which getLayoutId uses. Ids or tags missing from these tables give
 * null or 0, and collectDependencies names the other mappers to try for them.
 */
package com.zomato.ui.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ActionButtonBindingImpl;
import app.ui.binding2.ActionPanelBinding;
import app.ui.binding2.ActivityNitroRecyclerViewBinding;
import app.ui.binding2.ButtonBindingImpl;
import app.ui.binding2.CustomAlertDialogLayoutBinding;
import app.ui.binding2.FeedTypeBinding;
import app.ui.binding2.FeedbackPageUiKitBinding;
import app.ui.binding2.FragmentLazyViewStubBinding;
import app.ui.binding2.IconfontRoundedTextBinding;
import app.ui.binding2.ImageCaptionBinding;
import app.ui.binding2.ButtonTextBinding;
import app.ui.binding3.TileItemBinding;
import app.ui.binding2.ListItemBindingImpl;
import app.ui.binding2.ItemDropdownHeaderBinding;
import app.ui.binding2.ItemDualTextBinding;
import app.ui.binding2.ItemHeaderLayoutBinding;
import app.ui.binding2.ItemHomeFooterBinding;
import app.ui.binding2.ItemHorizontalRvListBinding;
import app.ui.binding2.ItemNitroTextViewBinding;
import app.ui.binding2.ItemQaBinaryBinding;
import app.ui.binding2.ItemRatingBinding;
import app.ui.binding2.NitroTextSnippetBinding;
import app.ui.binding2.ItemTimelineLayoutBinding;
import app.ui.binding2.ItemUvSeparatorBinding;
import app.ui.binding2.ItemWideButtonBinding;
import app.ui.binding2.ActionViewBindingImpl;
import app.ui.binding2.ActionViewBinding2;
import app.ui.binding2.ItemZtextbuttonBinding;
import app.ui.binding2.ItemZukButtonBinding;
import app.ui.binding2.LayoutFakeReviewsBannerBinding;
import app.ui.binding2.SeparatorBinding2;
import app.ui.binding2.LayoutReviewSummaryBinding;
import app.ui.binding2.LayoutUserSnippetBinding;
import app.ui.binding2.ListItemDataBinding;
import app.ui.binding2.NitroGuideSnippetBinding;
import app.ui.binding2.ReviewFollowBinding;
import app.ui.binding2.OverlayBinding;
import app.ui.binding2.PageHeaderLayoutBinding;
import app.ui.binding2.PageHeaderLayoutUikitBinding;
import app.ui.binding2.PhotoTextViewBinding;
import app.ui.binding2.QuitDialogLayoutBinding;
import app.ui.binding2.RatingSnippetBinding;
import app.ui.binding2.ReviewsPagerBinding;
import app.ui.binding2.ReviewLoaderItemBinding;
import app.ui.binding2.ReviewRatingBinding;
import app.ui.binding2.ReviewTranslationFeedbackBinding;
import app.ui.binding2.SelectionFieldBindingImpl;
import app.ui.binding2.V2ReviewTranslationViewBinding;
import app.ui.binding2.WalletViewModel;
import app.ui.binding2.WideButtonBindingImpl;
import app.ui.binding2.ZactionviewBinding;
import app.ui.binding2.ZListItemBindingImpl;
import app.ui.binding2.ZlabelcellverticalBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The index values stored in layoutIds are the link between the table and the switch statements
 * below. Each index must appear as a case label in the single-view getDataBinder, and indices for
 * layouts whose binding takes a View[] must also appear in the array overload. A layout that is in
 * the table but has no case falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used when creating bindings.
  public static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
    // free to mean "not one of this module's layouts". Adding a layout takes three steps: a new
    // positive index here, a case for it in getDataBinder, and its tag in LayoutTagMap.
    layoutIds.put(R.layout.activity_nitro_recycler_view, 1);
    layoutIds.put(R.layout.custom_alert_dialog_layout, 2);
    layoutIds.put(R.layout.feed_header_snippet, 3);
    layoutIds.put(R.layout.feed_type, 4);
    layoutIds.put(R.layout.feedback_page_ui_kit, 5);
    layoutIds.put(R.layout.fragment_lazy_view_stub, 6);
    layoutIds.put(R.layout.iconfont_rounded_text, 7);
    // Index 8 is one of the six layouts, along with 32, 49, 50, 51 and 52, that the View[]
    // overload also handles. Their bindings are constructed from an array of root views, not from
    // a single view.
    layoutIds.put(R.layout.image_collage_view, 8);
    layoutIds.put(R.layout.item_action_button_snippet, 9);
    layoutIds.put(R.layout.item_confirmation, 10);
    layoutIds.put(R.layout.item_current_location, 11);
    layoutIds.put(R.layout.item_dropdown_header, 12);
    layoutIds.put(R.layout.item_dual_text, 13);
    layoutIds.put(R.layout.item_header_layout, 14);
    layoutIds.put(R.layout.item_home_footer, 15);
    layoutIds.put(R.layout.item_horizontal_rv_list, 16);
    layoutIds.put(R.layout.item_new_res_address, 17);
    layoutIds.put(R.layout.item_nitrotextview, 18);
    layoutIds.put(R.layout.item_qa_binary, 19);
    layoutIds.put(R.layout.item_rating, 20);
    layoutIds.put(R.layout.item_reason, 21);
    layoutIds.put(R.layout.item_response, 22);
    layoutIds.put(R.layout.item_timeline_layout, 23);
    layoutIds.put(R.layout.item_uv_separator, 24);
    layoutIds.put(R.layout.item_wide_button, 25);
    layoutIds.put(R.layout.item_zactionview, 26);
    layoutIds.put(R.layout.item_zlistitem, 27);
    layoutIds.put(R.layout.item_ztextbutton, 28);
    layoutIds.put(R.layout.item_zuk_button, 29);
    layoutIds.put(R.layout.layout_caption_imageview, 30);
    layoutIds.put(R.layout.layout_fake_reviews_banner, 31);
    layoutIds.put(R.layout.layout_feed_bottom, 32);
    layoutIds.put(R.layout.layout_review_summary, 33);
    layoutIds.put(R.layout.layout_user_snippet, 34);
    layoutIds.put(R.layout.layout_zbutton_view, 35);
    layoutIds.put(R.layout.nitro_guide_snippet, 36);
    layoutIds.put(R.layout.nitro_restaurant_snippet, 37);
    layoutIds.put(R.layout.nitro_user_snippet, 38);
    layoutIds.put(R.layout.page_header_layout, 39);
    layoutIds.put(R.layout.page_header_layout_uikit, 40);
    layoutIds.put(R.layout.photo_text_view, 41);
    layoutIds.put(R.layout.quit_dialog_layout, 42);
    layoutIds.put(R.layout.recycler_view_fragment, 43);
    layoutIds.put(R.layout.restaurant_photos_container, 44);
    layoutIds.put(R.layout.review_loader_item, 45);
    layoutIds.put(R.layout.review_translation_view, 46);
    layoutIds.put(R.layout.v2_review_translation_view, 47);
    layoutIds.put(R.layout.wide_button, 48);
    layoutIds.put(R.layout.zactionview, 49);
    layoutIds.put(R.layout.zlabelcell, 50);
    layoutIds.put(R.layout.zlabelcellvertical, 51);
    layoutIds.put(R.layout.zlistitem, 52);
    // Index 53 follows 52 even though it falls between other names alphabetically. Only uniqueness
    // matters: the switch matches by value, and the order of put calls has no effect on lookups.
    layoutIds.put(R.layout.item_location_search, 53);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of mappers added below. Returning a new list on each
    // call means callers cannot change state shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the data binding library's own base mapper. It is listed so that requests for ids
    // this class does not know can be resolved elsewhere.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is another module's mapper. Layout ids absent from layoutIds, for which both
    // getDataBinder overloads return null, are expected to be resolved by one of these
    // dependencies.
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This translates the resource id into the local index. For example, R.layout.item_rating
    // gives 20. Any id that was never put in the table gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero index skips all the tag checks and goes straight to the null return, so a foreign
    // layout id never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by every case below. The data binding library sets it on
      // a layout's root view, and the case bodies compare it with strings of the form
      // "layout/<name>_0".
      final Object tag = view.getTag();
      // A missing tag on a layout this class owns is treated as an error and not passed on. This
      // RuntimeException comes before the case check, so it applies to every index from 1 to 53
      // alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 53 has a case that either returns a binding or throws. The null
      // return after the switch is therefore reached only for ids not in layoutIds.
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the string constant means a tag that is not a String, or a String
          // for another variant, fails the check without a ClassCastException. It then falls
          // through to the IllegalArgumentException, whose message shows the tag's toString.
          if ("layout/activity_nitro_recycler_view_0".equals(tag)) {
            return new ActivityNitroRecyclerViewBinding(component, view);
          }
          // A mismatched tag throws instead of returning null. Once the layout id is known here,
          // no other mapper gets a chance to handle the view.
          throw new IllegalArgumentException("The tag for activity_nitro_recycler_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/custom_alert_dialog_layout_0".equals(tag)) {
            return new CustomAlertDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_dialog_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/feed_header_snippet_0".equals(tag)) {
            // The class returned for each layout is whatever that case constructs, whatever its
            // name suggests. Here feed_header_snippet is bound by WalletViewModel. Changing a case
            // changes the binding type the caller receives.
            return new WalletViewModel(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_header_snippet is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/feed_type_0".equals(tag)) {
            return new FeedTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/feedback_page_ui_kit_0".equals(tag)) {
            return new FeedbackPageUiKitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_page_ui_kit is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new FragmentLazyViewStubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_view_stub is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/iconfont_rounded_text_0".equals(tag)) {
            return new IconfontRoundedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for iconfont_rounded_text is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/image_collage_view_0".equals(tag)) {
            // The single view is wrapped in a one-element array because this binding's constructor
            // takes View[]. For these layouts both overloads end up in the same constructor. Cases
            // 32, 49, 50, 51 and 52 do the same.
            return new ReviewRatingBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for image_collage_view is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_action_button_snippet_0".equals(tag)) {
            return new ActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_button_snippet is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_confirmation_0".equals(tag)) {
            return new ButtonTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirmation is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_current_location_0".equals(tag)) {
            return new ActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_location is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_dropdown_header_0".equals(tag)) {
            return new ItemDropdownHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown_header is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_dual_text_0".equals(tag)) {
            return new ItemDualTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dual_text is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_header_layout_0".equals(tag)) {
            return new ItemHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_home_footer_0".equals(tag)) {
            return new ItemHomeFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_footer is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_horizontal_rv_list_0".equals(tag)) {
            return new ItemHorizontalRvListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_rv_list is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_new_res_address_0".equals(tag)) {
            // The layout name and binding class do not share a name here either:
            // item_new_res_address is bound by ActionPanelBinding. The tag string and the error
            // text still use the layout name.
            return new ActionPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_res_address is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_nitrotextview_0".equals(tag)) {
            return new ItemNitroTextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nitrotextview is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_qa_binary_0".equals(tag)) {
            return new ItemQaBinaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qa_binary is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_reason_0".equals(tag)) {
            return new NitroTextSnippetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reason is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_response_0".equals(tag)) {
            return new SelectionFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_response is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_timeline_layout_0".equals(tag)) {
            return new ItemTimelineLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeline_layout is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_uv_separator_0".equals(tag)) {
            return new ItemUvSeparatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uv_separator is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_wide_button_0".equals(tag)) {
            return new ItemWideButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wide_button is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_zactionview_0".equals(tag)) {
            return new ActionViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zactionview is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_zlistitem_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zlistitem is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_ztextbutton_0".equals(tag)) {
            return new ItemZtextbuttonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ztextbutton is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_zuk_button_0".equals(tag)) {
            return new ItemZukButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zuk_button is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_caption_imageview_0".equals(tag)) {
            return new ImageCaptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_caption_imageview is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/layout_fake_reviews_banner_0".equals(tag)) {
            return new LayoutFakeReviewsBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fake_reviews_banner is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            // The feed bottom layout also goes through the array constructor, matching case 32 in
            // the View[] overload below.
            return new SeparatorBinding2(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_feed_bottom is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/layout_review_summary_0".equals(tag)) {
            return new LayoutReviewSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_review_summary is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/layout_user_snippet_0".equals(tag)) {
            return new LayoutUserSnippetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_snippet is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/layout_zbutton_view_0".equals(tag)) {
            return new ButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zbutton_view is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/nitro_guide_snippet_0".equals(tag)) {
            return new NitroGuideSnippetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nitro_guide_snippet is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/nitro_restaurant_snippet_0".equals(tag)) {
            return new RatingSnippetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nitro_restaurant_snippet is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/nitro_user_snippet_0".equals(tag)) {
            return new ReviewFollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nitro_user_snippet is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/page_header_layout_0".equals(tag)) {
            return new PageHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_header_layout is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/page_header_layout_uikit_0".equals(tag)) {
            return new PageHeaderLayoutUikitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_header_layout_uikit is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/photo_text_view_0".equals(tag)) {
            return new PhotoTextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_text_view is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/quit_dialog_layout_0".equals(tag)) {
            return new QuitDialogLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quit_dialog_layout is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/recycler_view_fragment_0".equals(tag)) {
            return new OverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_fragment is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/restaurant_photos_container_0".equals(tag)) {
            return new ReviewsPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_photos_container is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/review_loader_item_0".equals(tag)) {
            return new ReviewLoaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for review_loader_item is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/review_translation_view_0".equals(tag)) {
            return new ReviewTranslationFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for review_translation_view is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/v2_review_translation_view_0".equals(tag)) {
            return new V2ReviewTranslationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for v2_review_translation_view is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/wide_button_0".equals(tag)) {
            return new WideButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wide_button is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/zactionview_0".equals(tag)) {
            return new ZactionviewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zactionview is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ListItemDataBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlabelcell is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ZlabelcellverticalBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlabelcellvertical is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/zlistitem_0".equals(tag)) {
            return new ZListItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for zlistitem is invalid. Received: " + tag);
        }
        case  53: {
          // the place search's result row (LocationSearchAdapter)
          if ("layout/item_location_search_0".equals(tag)) {
            // Index 53 uses a binding from the binding3 package, unlike every other case. Its tag
            // entry is in LayoutTagMap, so getLayoutId also resolves it.
            return new TileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, leaving the decision to the mappers
    // from collectDependencies.
    return null;
  }

  /**
   * This overload serves layouts whose binding is built from several root views. Only indices 8,
   * 32, 49, 50, 51 and 52 produce a binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same id-to-index translation as the single-view overload. An unknown id gives 0
    // and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked. The other views in the array are
      // handed to the binding constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known layouts with other indices have no case here and fall through to null. For example,
      // R.layout.item_rating maps to 20, which matches nothing, so the method returns null without
      // throwing.
      switch(localizedLayoutId) {
        case  8: {
          if ("layout/image_collage_view_0".equals(tag)) {
            return new ReviewRatingBinding(component, views);
          }
          // As in the single-view overload, a known layout with the wrong tag throws instead of
          // returning null.
          throw new IllegalArgumentException("The tag for image_collage_view is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/layout_feed_bottom_0".equals(tag)) {
            return new SeparatorBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_feed_bottom is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/zactionview_0".equals(tag)) {
            return new ZactionviewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for zactionview is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/zlabelcell_0".equals(tag)) {
            return new ListItemDataBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for zlabelcell is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/zlabelcellvertical_0".equals(tag)) {
            return new ZlabelcellverticalBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for zlabelcellvertical is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/zlistitem_0".equals(tag)) {
            return new ZListItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for zlistitem is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for known layouts that have no multi-view binding.
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id. It returns 0, the same "not
   * found" value the index table uses, when the tag is not one of this module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/zlistitem_0" gives R.layout.zlistitem. A tag with another suffix such
    // as "_1", or with an unknown name, finds no entry.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag is absent.
    // Missing tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lookup from tag to resource id, kept in a nested class. Every tag string compared in
   * getDataBinder should have an entry here so that getLayoutId and getDataBinder agree on which
   * layouts exist.
   */
  public static class LayoutTagMap {

    /**
     * Filled once in the static block below. None of the code shown adds to it or removes from it
     * afterwards.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // The capacity is only a sizing hint: the HashMap grows when more entries are added than it
      // was created for.
      tagToLayoutId = new HashMap<String, Integer>(52);

      // Each key is the same literal that the matching case in getDataBinder compares against, and
      // each value is the resource id keyed in layoutIds. Renaming a layout means changing the
      // string in all three places.
      tagToLayoutId.put("layout/activity_nitro_recycler_view_0", R.layout.activity_nitro_recycler_view);
      tagToLayoutId.put("layout/custom_alert_dialog_layout_0", R.layout.custom_alert_dialog_layout);
      tagToLayoutId.put("layout/feed_header_snippet_0", R.layout.feed_header_snippet);
      tagToLayoutId.put("layout/feed_type_0", R.layout.feed_type);
      tagToLayoutId.put("layout/feedback_page_ui_kit_0", R.layout.feedback_page_ui_kit);
      tagToLayoutId.put("layout/fragment_lazy_view_stub_0", R.layout.fragment_lazy_view_stub);
      tagToLayoutId.put("layout/iconfont_rounded_text_0", R.layout.iconfont_rounded_text);
      tagToLayoutId.put("layout/image_collage_view_0", R.layout.image_collage_view);
      tagToLayoutId.put("layout/item_action_button_snippet_0", R.layout.item_action_button_snippet);
      tagToLayoutId.put("layout/item_confirmation_0", R.layout.item_confirmation);
      tagToLayoutId.put("layout/item_current_location_0", R.layout.item_current_location);
      tagToLayoutId.put("layout/item_dropdown_header_0", R.layout.item_dropdown_header);
      tagToLayoutId.put("layout/item_dual_text_0", R.layout.item_dual_text);
      tagToLayoutId.put("layout/item_header_layout_0", R.layout.item_header_layout);
      tagToLayoutId.put("layout/item_home_footer_0", R.layout.item_home_footer);
      tagToLayoutId.put("layout/item_horizontal_rv_list_0", R.layout.item_horizontal_rv_list);
      tagToLayoutId.put("layout/item_new_res_address_0", R.layout.item_new_res_address);
      tagToLayoutId.put("layout/item_nitrotextview_0", R.layout.item_nitrotextview);
      tagToLayoutId.put("layout/item_qa_binary_0", R.layout.item_qa_binary);
      tagToLayoutId.put("layout/item_rating_0", R.layout.item_rating);
      tagToLayoutId.put("layout/item_reason_0", R.layout.item_reason);
      tagToLayoutId.put("layout/item_response_0", R.layout.item_response);
      tagToLayoutId.put("layout/item_timeline_layout_0", R.layout.item_timeline_layout);
      tagToLayoutId.put("layout/item_uv_separator_0", R.layout.item_uv_separator);
      tagToLayoutId.put("layout/item_wide_button_0", R.layout.item_wide_button);
      tagToLayoutId.put("layout/item_zactionview_0", R.layout.item_zactionview);
      tagToLayoutId.put("layout/item_zlistitem_0", R.layout.item_zlistitem);
      // Placing the location search tag among the item_ entries has no effect on lookups, because
      // HashMap keeps no insertion order.
      tagToLayoutId.put("layout/item_location_search_0", R.layout.item_location_search);
      tagToLayoutId.put("layout/item_ztextbutton_0", R.layout.item_ztextbutton);
      tagToLayoutId.put("layout/item_zuk_button_0", R.layout.item_zuk_button);
      tagToLayoutId.put("layout/layout_caption_imageview_0", R.layout.layout_caption_imageview);
      tagToLayoutId.put("layout/layout_fake_reviews_banner_0", R.layout.layout_fake_reviews_banner);
      tagToLayoutId.put("layout/layout_feed_bottom_0", R.layout.layout_feed_bottom);
      tagToLayoutId.put("layout/layout_review_summary_0", R.layout.layout_review_summary);
      tagToLayoutId.put("layout/layout_user_snippet_0", R.layout.layout_user_snippet);
      tagToLayoutId.put("layout/layout_zbutton_view_0", R.layout.layout_zbutton_view);
      tagToLayoutId.put("layout/nitro_guide_snippet_0", R.layout.nitro_guide_snippet);
      tagToLayoutId.put("layout/nitro_restaurant_snippet_0", R.layout.nitro_restaurant_snippet);
      tagToLayoutId.put("layout/nitro_user_snippet_0", R.layout.nitro_user_snippet);
      tagToLayoutId.put("layout/page_header_layout_0", R.layout.page_header_layout);
      tagToLayoutId.put("layout/page_header_layout_uikit_0", R.layout.page_header_layout_uikit);
      tagToLayoutId.put("layout/photo_text_view_0", R.layout.photo_text_view);
      tagToLayoutId.put("layout/quit_dialog_layout_0", R.layout.quit_dialog_layout);
      tagToLayoutId.put("layout/recycler_view_fragment_0", R.layout.recycler_view_fragment);
      tagToLayoutId.put("layout/restaurant_photos_container_0", R.layout.restaurant_photos_container);
      tagToLayoutId.put("layout/review_loader_item_0", R.layout.review_loader_item);
      tagToLayoutId.put("layout/review_translation_view_0", R.layout.review_translation_view);
      tagToLayoutId.put("layout/v2_review_translation_view_0", R.layout.v2_review_translation_view);
      tagToLayoutId.put("layout/wide_button_0", R.layout.wide_button);
      tagToLayoutId.put("layout/zactionview_0", R.layout.zactionview);
      tagToLayoutId.put("layout/zlabelcell_0", R.layout.zlabelcell);
      tagToLayoutId.put("layout/zlabelcellvertical_0", R.layout.zlabelcellvertical);
      // The last entry completes the set. Each layout in layoutIds has exactly one tag here, all
      // with the "_0" suffix, which is the only suffix getDataBinder accepts.
      tagToLayoutId.put("layout/zlistitem_0", R.layout.zlistitem);
    }
  }

  /**
   * Returning null for every id means this mapper never supplies a bindable id's name.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The names of the bindable ids are not kept here: null hands the lookup on to the other mappers.
    return null;
  }
}
