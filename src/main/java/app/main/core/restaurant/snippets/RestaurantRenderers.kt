/*
 * Gathers the renderers for the restaurant page's list items into one list, built around a single
 * interaction object. Many imports are renamed, so most names in the list are local aliases for
 * the imported classes. Two entries are containers. The horizontal container holds one
 * contact-style renderer. The horizontal list holds nine renderers of its own for items nested in
 * a row. Several renderer classes appear both at the top level and inside the horizontal list, as
 * separate instances.
 */
package app.main.core.restaurant.snippets

import app.crystal.rv.delegates.EmptySpaceSnippet as RestaurantSpacingRenderer
import app.items.SeparatorDelegate as RestaurantDividerRenderer
import app.restaurant.corefeatures.BasicInfoSnippetRenderer
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import app.restaurant.renderers.BannerUpdateRenderer
import app.restaurant.renderers.CardStackItemsRenderer
import app.restaurant.renderers.ChefDetailsRenderer
import app.restaurant.renderers.CostDataRenderer
import app.restaurant.renderers.DailyMenuSectionRenderer
import app.restaurant.renderers.FakeAdvisoryRenderer
import app.restaurant.renderers.FooterRenderer as FeedbackRenderer
import app.restaurant.renderers.FunctionBookingItemRenderer as BookingSnippetRenderer
import app.restaurant.renderers.HorizontalDeeplinkButtonListRenderer
import app.restaurant.renderers.IconLabelRenderer
import app.restaurant.renderers.ItemResInfoBarRenderer
import app.restaurant.renderers.ItemResTextRenderer
import app.restaurant.renderers.OrderActiveStateRenderer
import app.restaurant.renderers.OrderInactiveStateRenderer
import app.restaurant.renderers.ParagraphVRRenderer as RestaurantDisclaimerRenderer
import app.restaurant.renderers.RatingStreakRenderer
import app.restaurant.renderers.RecommendedByRenderer
import app.restaurant.renderers.ResRatingHistogramRenderer
import app.restaurant.renderers.RestaurantAddressCardRenderer
import app.restaurant.renderers.RestaurantEventItemRenderer
import app.restaurant.renderers.RestaurantPostRenderer
import app.restaurant.renderers.StatusDetailsRenderer
import app.restaurant.renderers.TitleSubtitleButtonRenderer
import app.restaurant.renderers.RestaurantRatingRenderer as MultiTypeRenderer
import app.restaurant.renderers.RestaurantRatingRenderer2
import app.restaurant.renderers.RestaurantReviewRenderer
import app.restaurant.renderers.RestaurantSectionBookingRenderer
import app.restaurant.renderers.RestaurantSectionFooterRenderer
import app.restaurant.renderers.RestaurantSectionHeaderRenderer
import app.restaurant.renderers.ReviewHighlightsRenderer
import app.restaurant.renderers.ReviewTagsPillRenderer as ResalePropertiesRenderer
import app.restaurant.renderers.SectionDescriptionRenderer
import app.restaurant.renderers.SuspiciousReviewRenderer
import app.restaurant.renderers.TableBookingItemRenderer
import app.restaurant.renderers.TabsHeaderRenderer as RestaurantSectionItemRenderer
import app.restaurant.renderers.TitleSubtitleAlertRenderer
import app.restaurant.renderers.TrustworthyRenderer
import app.restaurant.renderers.UploadProgressRenderer as RestaurantGalleryRenderer
import app.restaurant.viewholders.ActionCardDelegate
import app.rv.holders.HorizontalListRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.ui.organisms.vallavo.VallaVoType2Renderer as VallaVoSnippetRenderer
import app.ui.rv.snippets.DummySnippetRenderer as EmptySnippetRenderer
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType13Delegate as CarouselSnippetRenderer
import app.ui.rv.snippets.ImageTextType22Delegate as GridSnippetRenderer
import app.ui.rv.snippets.ImageTextType42Delegate as OffersCardRenderer
import app.ui.rv.snippets.ImageTextType4Delegate as ImageTextSnippetRenderer
import app.ui.rv.snippets.ImageTextType7Renderer as CompactSnippetRenderer
import app.ui.rv.snippets.ImageTextType8Delegate as ImageSnippetRenderer
import app.ui.rv.snippets.TagLayoutType3Delegate as TagsSnippetRenderer
import app.ui.rv.snippets.TitleRvRenderer as TimelineSnippetRenderer
import app.ui.rv.snippets.V2ImageTextType10Delegate as BannerSnippetRenderer
import app.ui.rv.snippets.V2ImageTextType1Renderer as ResBookingRenderer
import app.ui.rv.snippets.ZButtonAdapter as ButtonSnippetRenderer
import app.ui.rv.snippets.ZTextViewItemDelegate as TextSnippetRenderer
import app.video.horizontal.HorizontalContainerVR as HorizontalContactRenderer
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.data.ads.admob.AdMobVR
import restaurant.obp.menu.MenuThumbAdapterDelegate as RestaurantMenuRenderer
import video.snippet.VideoSelectiveControlsType1Renderer as ContactSnippetRenderer

/**
 * The renderers of the restaurant page's items (the info tab's sections, snippets, reviews and
 * menu), each wired to the page's one interaction; the restaurant fragment and the menu page's
 * info list draw the same items.
 */
object RestaurantRenderers {

    /**
     * Returns List<Any> because the shown renderers share no common type here. The list is
     * read-only, and every call makes new renderer instances, so two callers never share renderer
     * state. Some constructors take an extra argument, such as 2 or false, which is passed
     * straight through. ImageSnippetRenderer and ResBookingRenderer get 2 inside the horizontal
     * list but not at the top level. The nested renderers use the same interaction as the top
     * level, so taps inside a row reach the page through the same object.
     */
    fun create(interactionImpl: RestaurantAdapterInteractionImpl): List<Any> =
        listOf(
            BasicInfoSnippetRenderer(interactionImpl),
            BannerUpdateRenderer(),
            OrderInactiveStateRenderer(interactionImpl),
            TableBookingItemRenderer(interactionImpl),
            OrderActiveStateRenderer(interactionImpl),
            ChefDetailsRenderer(interactionImpl),
            HorizontalDeeplinkButtonListRenderer(interactionImpl),
            SectionDescriptionRenderer(),
            CostDataRenderer(),
            TitleSubtitleAlertRenderer(interactionImpl),
            RestaurantEventItemRenderer(interactionImpl),
            CardStackItemsRenderer(interactionImpl),
            ItemResInfoBarRenderer(interactionImpl),
            ActionCardDelegate(interactionImpl),
            RestaurantSectionItemRenderer(interactionImpl),
            TrustworthyRenderer(interactionImpl),
            FakeAdvisoryRenderer(interactionImpl),
            ItemResTextRenderer(interactionImpl),
            RestaurantReviewRenderer(interactionImpl),
            ReviewHighlightsRenderer(interactionImpl),
            ResRatingHistogramRenderer(interactionImpl),
            SuspiciousReviewRenderer(interactionImpl),
            RatingStreakRenderer(),
            RecommendedByRenderer(interactionImpl),
            RestaurantRatingRenderer2(interactionImpl),
            RestaurantSectionBookingRenderer(interactionImpl),
            RestaurantSectionHeaderRenderer(interactionImpl),
            RestaurantSectionFooterRenderer(interactionImpl),
            RestaurantAddressCardRenderer(interactionImpl),
            DailyMenuSectionRenderer(),
            IconLabelRenderer(),
            SeparatorViewHolderFactory(),
            ImageTextSnippetRenderer(interactionImpl),
            AdMobVR(interactionImpl),
            ImageTextType10Adapter(interactionImpl),
            TextSnippetRenderer(interactionImpl),
            ImageSnippetRenderer(interactionImpl),
            CarouselSnippetRenderer(interactionImpl),
            OffersCardRenderer(interactionImpl),
            MultiTypeRenderer(interactionImpl),
            RestaurantDividerRenderer(),
            RestaurantSpacingRenderer(),
            TagsSnippetRenderer(interactionImpl),
            TimelineSnippetRenderer(interactionImpl),
            FeedbackRenderer(),
            RestaurantDisclaimerRenderer(),
            VallaVoSnippetRenderer(interactionImpl),
            RestaurantGalleryRenderer(interactionImpl),
            ResalePropertiesRenderer(interactionImpl),
            HorizontalContactRenderer(
                listOf(
                    ContactSnippetRenderer(interactionImpl, 2, false)
                )
            ),
            ResBookingRenderer(interactionImpl),
            ButtonSnippetRenderer(interactionImpl),
            EmptySnippetRenderer(),
            BookingSnippetRenderer(interactionImpl),
            HorizontalListRenderer(
                listOf(
                    CompactSnippetRenderer(interactionImpl, 2),
                    ImageTextSnippetRenderer(interactionImpl),
                    ButtonSnippetRenderer(interactionImpl),
                    ImageSnippetRenderer(interactionImpl, 2),
                    GridSnippetRenderer(interactionImpl, 2),
                    ResBookingRenderer(interactionImpl, 2),
                    RestaurantCoreFeatureDelegate(interactionImpl),
                    ImageTextType10Adapter(interactionImpl),
                    TextSnippetRenderer(interactionImpl)
                )
            ),
            BannerSnippetRenderer(interactionImpl),
            RestaurantMenuRenderer(interactionImpl),
            RestaurantPostRenderer(),
            StatusDetailsRenderer(),
            TitleSubtitleButtonRenderer(interactionImpl)
        )
}
