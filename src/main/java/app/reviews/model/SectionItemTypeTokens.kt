/*
 * Resolves a section item's type string to the reflected Gson Type that its payload is
 * deserialized into. getTypeToken compares the string against the `type` value of SectionItemTypes
 * entries. On a match it creates one of the nested TypeToken subclasses and returns that token's
 * `type`. Each nested class exists so its generic superclass records the full parameterized
 * target, such as RestaurantSectionSingleItemData<CarouselData>, which erasure would otherwise
 * lose. Several keys share one token, and no state is kept between calls.
 */
package app.reviews.model

import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddPhotoSectionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ReviewSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantVideoData
import com.application.zomato.newRestaurant.models.data.v14.TextMenuItem
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleModel
import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.application.zomato.newRestaurant.models.models_v14.TitleSubtitleButtonData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveStateItemData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingItemData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ResDiningDetailsData
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.RestaurantTabData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData.SectionItemTypes
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.data.TypeTokenProvider
import java.lang.reflect.Type

/**
 * Holds no state, so any instance gives the same answer for the same string; every call builds a
 * fresh token object instead of caching one.
 */
class SectionItemTypeTokens : TypeTokenProvider {
    // Maps a section item type to the Gson type its data is parsed into; null for unknown types.
    override fun getTypeToken(type: String?): Type? {
        // Kotlin compares String values with equals, so matching is exact and case-sensitive, and
        // the first branch whose value matches decides the result.
        return when (type) {
            // The returned Type is a ParameterizedType with CarouselData as its argument, so Gson
            // resolves the wrapper's type parameter to CarouselData rather than leaving it
            // unresolved.
            SectionItemTypes.TYPE_CAROUSEL.type -> {
                CarouselTypeToken().type
            }
            // The header maps to a plain class with no wrapper, so its token's Type is just the
            // RestaurantHeaderData class.
            SectionItemTypes.TYPE_RES_HEADER.type -> {
                RestaurantHeaderTypeToken().type
            }
            // Icon-list payloads use the multiple-item wrapper, parameterized with
            // UserActionButton.
            SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type -> {
                HorizontalIconListTypeToken().type
            }
            SectionItemTypes.TYPE_DEEPLINK_GRID.type -> {
                CoreFeaturesGridTypeToken().type
            }
            SectionItemTypes.TYPE_IMAGE_MENU.type -> {
                ImageMenuTypeToken().type
            }
            SectionItemTypes.TYPE_CONTACT_MAP.type -> {
                ContactMapTypeToken().type
            }
            SectionItemTypes.TYPE_BUTTON_DEEPLINK.type -> {
                ButtonDeeplinkTypeToken().type
            }
            // Five keys fall through to one token, so all of them yield an equal Type; a consumer
            // that must tell them apart has to keep the original type string rather than compare
            // the Type.
            SectionItemTypes.TYPE_TOP_SNIPPETS.type,
            SectionItemTypes.DETAILS_ON_CARDS_LIST.type,
            SectionItemTypes.DETAILS_BELOW_CARDS_LIST.type,
            SectionItemTypes.TYPE_SIMILAR_RES_LIST.type,
            SectionItemTypes.TYPE_GENERIC_SNIPPET_ITEM_TYPE.type -> {
                SnippetListTypeToken().type
            }
            SectionItemTypes.TYPE_ADD_PHOTO.type -> {
                AddPhotoTypeToken().type
            }
            SectionItemTypes.TYPE_VIDEO_HORIZONTAL_LIST.type -> {
                VideoHorizontalListTypeToken().type
            }
            SectionItemTypes.TYPE_PARAGRAPH.type -> {
                ParagraphTypeToken().type
            }
            // Rating reset resolves to a single-item wrapper whose argument is marked nullable;
            // that marker does not reach the reflected Type.
            SectionItemTypes.TYPE_RATING_RESET.type -> {
                RatingResetTypeToken().type
            }
            SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type -> {
                DeepLinkButtonListTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_SUBTITLE_LIST.type -> {
                TitleSubtitleListTypeToken().type
            }
            // Despite the list key, daily menu items are parsed into the single-item wrapper of
            // DailyMenuItem.
            SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type -> {
                DailyMenuItemsTypeToken().type
            }
            SectionItemTypes.TYPE_ICON_LABEL_LIST.type -> {
                IconLabelListTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type -> {
                TitleDescriptionListTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type -> {
                TitleDescriptionButtonTypeToken().type
            }
            // The phone variant of title-subtitle is parsed as FunctionBookingData, not as a
            // title-subtitle model.
            SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type -> {
                FunctionBookingTypeToken().type
            }
            SectionItemTypes.TYPE_CFT_DETAILS.type -> {
                CftDetailsTypeToken().type
            }
            // RestaurantPostItemData serves two keys: TITLE_TAGS_DATE wraps it in the single-item
            // container, while TITLE_TAGS_LIST below wraps it in the multiple-item one.
            SectionItemTypes.TITLE_TAGS_DATE.type -> {
                TitleTagsDateTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type -> {
                TitleTagsDateImageTypeToken().type
            }
            // Three order-item keys map to three distinct classes: the inactive key to
            // InActiveStateOrderData, the active key to ActiveStateOrderData, and the plain
            // TYPE_ORDER_ITEM_ACTION to OrderInactiveStateItemData.
            SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type -> {
                OrderItemActionInactiveTypeToken().type
            }
            SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type -> {
                OrderItemActionActiveTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_SUBTITLE_ACTION_BUTTON.type -> {
                TitleSubtitleActionButtonTypeToken().type
            }
            SectionItemTypes.TYPE_ACTION_CARD.type -> {
                ActionCardTypeToken().type
            }
            SectionItemTypes.TITLE_TAGS_LIST.type -> {
                TitleTagsListTypeToken().type
            }
            SectionItemTypes.TYPE_ORDER_ITEM_ACTION.type -> {
                OrderItemActionTypeToken().type
            }
            // Text menu items, unlike daily menu items, use the multiple-item wrapper.
            SectionItemTypes.TYPE_TEXT_MENU_ITEMS_LIST.type -> {
                TextMenuItemsListTypeToken().type
            }
            SectionItemTypes.TYPE_DINING_DETAILS.type -> {
                DiningDetailsTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_SUBTITLE_DATE_SLOTS.type -> {
                TitleSubtitleDateSlotsTypeToken().type
            }
            // The background-image title-subtitle key resolves to ResStatusDetailsData through
            // StatusDetailsTypeToken.
            SectionItemTypes.TYPE_TITLE_SUBTITLE_BG_IMAGE.type -> {
                StatusDetailsTypeToken().type
            }
            SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type -> {
                TitleSubtitleImageAlertTypeToken().type
            }
            // Review details, rating meta details and highlighted reviews all share
            // ReviewDetailsTypeToken, so each is parsed as a single-item wrapper of
            // ReviewSectionItemData.
            SectionItemTypes.TYPE_REVIEW_DETAILS.type,
            SectionItemTypes.TYPE_RATING_META_DETAILS.type,
            SectionItemTypes.TYPE_HIGHLIGHTED_REVIEWS.type -> {
                ReviewDetailsTypeToken().type
            }
            SectionItemTypes.TYPE_UPCOMING_BOOKING_ITEM.type -> {
                UpcomingBookingTypeToken().type
            }
            SectionItemTypes.TYPE_TAGS_PILLS.type -> {
                TagPillsTypeToken().type
            }
            SectionItemTypes.TYPE_BOTTOM_TABS.type -> {
                BottomTabsTypeToken().type
            }
            SectionItemTypes.TYPE_MULTI_RATING.type -> {
                MultiRatingTypeToken().type
            }
            // Page header is the last mapped key; any other string, including a SectionItemTypes
            // entry not listed in this when, reaches the else branch and returns null.
            SectionItemTypes.TYPE_PAGE_HEADER.type -> {
                PageHeaderTypeToken().type
            }
            else -> null
        }
    }

    /**
     * Each nested class is an empty TypeToken subclass; Gson reads the type argument from the
     * subclass's generic superclass, which a plain TypeToken instance could not capture.
     */
    class CarouselTypeToken : TypeToken<RestaurantSectionSingleItemData<CarouselData>?>()
    class RestaurantHeaderTypeToken : TypeToken<RestaurantHeaderData?>()
    class HorizontalIconListTypeToken : TypeToken<RestaurantSectionMultipleItemData<UserActionButton>?>()
    class CoreFeaturesGridTypeToken : TypeToken<CoreFeaturesGridModel?>()
    class ImageMenuTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>?>()
    class ContactMapTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantAddressSectionItemData>?>()
    class ButtonDeeplinkTypeToken : TypeToken<RestaurantSectionSingleItemData<DeepLinkButtonData>?>()
    /**
     * Declared without the outer `?`, unlike the carousel token; Kotlin nullability is not written
     * into Java generic signatures, so the Type Gson sees is the same either way.
     */
    class SnippetListTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantSnippetResponseDataWrapper>>()
    class AddPhotoTypeToken : TypeToken<RestaurantAddPhotoSectionButtonModel?>()
    class VideoHorizontalListTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantVideoData>?>()
    class ParagraphTypeToken : TypeToken<ParagraphData?>()
    /**
     * The inner `?` on RestaurantRatingResetData, like the one on TitleSubtitleButtonData further
     * down, is likewise absent from the reflected type argument.
     */
    class RatingResetTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantRatingResetData?>?>()
    class DeepLinkButtonListTypeToken : TypeToken<DeepLinkButtonListData?>()
    class TitleSubtitleListTypeToken : TypeToken<RestaurantSectionMultipleItemData<TitleSubtitleModel>?>()
    class DailyMenuItemsTypeToken : TypeToken<RestaurantSectionSingleItemData<DailyMenuItem>?>()
    class IconLabelListTypeToken : TypeToken<RestaurantIconLabelListModel?>()
    class TitleDescriptionListTypeToken : TypeToken<RestaurantTitleDescriptionListModel?>()
    class TitleDescriptionButtonTypeToken : TypeToken<RestaurantTitleDescriptionButtonModel?>()
    class FunctionBookingTypeToken : TypeToken<FunctionBookingData?>()
    class CftDetailsTypeToken : TypeToken<CFTDetailsData?>()
    class TitleTagsDateTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantPostItemData>?>()
    class TitleTagsDateImageTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantEventItemData>?>()
    class OrderItemActionInactiveTypeToken : TypeToken<InActiveStateOrderData?>()
    class OrderItemActionActiveTypeToken : TypeToken<ActiveStateOrderData?>()
    class TitleSubtitleActionButtonTypeToken : TypeToken<RestaurantSectionSingleItemData<TitleSubtitleButtonData?>?>()
    class ActionCardTypeToken : TypeToken<BaseActionCardData?>()
    class TitleTagsListTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantPostItemData>?>()
    class OrderItemActionTypeToken : TypeToken<OrderInactiveStateItemData?>()
    class TextMenuItemsListTypeToken : TypeToken<RestaurantSectionMultipleItemData<TextMenuItem>?>()
    class DiningDetailsTypeToken : TypeToken<RestaurantSectionSingleItemData<ResDiningDetailsData>>()
    class TitleSubtitleDateSlotsTypeToken : TypeToken<RestaurantSectionSingleItemData<TableBookingItemData>?>()
    class StatusDetailsTypeToken : TypeToken<ResStatusDetailsData?>()
    class TitleSubtitleImageAlertTypeToken : TypeToken<TitleSubtitleImageAlertData?>()
    class ReviewDetailsTypeToken : TypeToken<RestaurantSectionSingleItemData<ReviewSectionItemData?>?>()
    class UpcomingBookingTypeToken : TypeToken<RestaurantSectionSingleItemData<RestaurantSectionBookingItemData>?>()
    /**
     * Tag pills have no wrapper and no `?`, so this token's Type is the
     * ResturantSectionTagPillsData class itself.
     */
    class TagPillsTypeToken : TypeToken<ResturantSectionTagPillsData>()
    /**
     * Bottom tabs and multi rating both use the multiple-item wrapper, parameterized with
     * RestaurantTabData and RestaurantMultiRatingData respectively.
     */
    class BottomTabsTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantTabData>>()
    class MultiRatingTypeToken : TypeToken<RestaurantSectionMultipleItemData<RestaurantMultiRatingData>>()
    /**
     * The page header wraps ResTabsHeaderData in the single-item container.
     */
    class PageHeaderTypeToken : TypeToken<RestaurantSectionSingleItemData<ResTabsHeaderData>?>()
}
