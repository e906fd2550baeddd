package app.main.core.restaurant.snippets

import app.main.home.restaurant.renderers.FeedbackRenderer
import app.main.home.restaurant.renderers.MultiTypeRenderer
import app.main.home.restaurant.renderers.ResalePropertiesRenderer
import app.main.home.restaurant.renderers.RestaurantDisclaimerRenderer
import app.main.home.restaurant.renderers.RestaurantDividerRenderer
import app.main.home.restaurant.renderers.RestaurantGalleryRenderer
import app.main.home.restaurant.renderers.RestaurantMenuRenderer
import app.main.home.restaurant.renderers.RestaurantSectionItemRenderer
import app.main.home.restaurant.renderers.RestaurantSpacingRenderer
import app.restaurant.corefeatures.BasicInfoSnippetRenderer
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import app.restaurant.renderers.BannerUpdateRenderer
import app.restaurant.renderers.CardStackItemsRenderer
import app.restaurant.renderers.ChefDetailsRenderer
import app.restaurant.renderers.CostDataRenderer
import app.restaurant.renderers.DailyMenuSectionRenderer
import app.restaurant.renderers.FakeAdvisoryRenderer
import app.restaurant.renderers.HorizontalDeeplinkButtonListRenderer
import app.restaurant.renderers.IconLabelRenderer
import app.restaurant.renderers.ItemResInfoBarRenderer
import app.restaurant.renderers.ItemResTextRenderer
import app.restaurant.renderers.OrderActiveStateRenderer
import app.restaurant.renderers.OrderInactiveStateRenderer
import app.restaurant.renderers.RatingStreakRenderer
import app.restaurant.renderers.RecommendedByRenderer
import app.restaurant.renderers.ResRatingHistogramRenderer
import app.restaurant.renderers.RestaurantAddressCardRenderer
import app.restaurant.renderers.RestaurantRatingRenderer2
import app.restaurant.renderers.RestaurantEventItemRenderer
import app.restaurant.renderers.RestaurantReviewRenderer
import app.restaurant.renderers.RestaurantSectionBookingRenderer
import app.restaurant.renderers.RestaurantSectionFooterRenderer
import app.restaurant.renderers.RestaurantSectionHeaderRenderer
import app.restaurant.renderers.ReviewHighlightsRenderer
import app.restaurant.renderers.SectionDescriptionRenderer
import app.restaurant.renderers.SuspiciousReviewRenderer
import app.restaurant.renderers.TableBookingItemRenderer
import app.restaurant.renderers.TitleSubtitleAlertRenderer
import app.restaurant.renderers.TrustworthyRenderer
import app.restaurant.viewholders.ActionCardDelegate
import app.rv.holders.HorizontalListRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.ui.lib.organisms.common.widgets.media.contact.ContactSnippetRenderer
import app.ui.lib.organisms.common.widgets.media.contact.horizontal.HorizontalContactRenderer
import app.ui.lib.organisms.snippets.rv.renderers.BannerSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.BookingSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.ButtonSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.CarouselSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.CompactSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.EmptySnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.GridSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.ImageSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.ImageTextSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.OffersCardRenderer
import app.ui.lib.organisms.snippets.rv.renderers.ResBookingRenderer
import app.ui.lib.organisms.snippets.rv.renderers.TagsSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.TextSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.TimelineSnippetRenderer
import app.ui.lib.organisms.snippets.rv.renderers.VallaVoSnippetRenderer
import app.ui.rv.snippets.ImageTextType10Adapter
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.data.ads.admob.AdMobVR

/**
 * The renderers of the restaurant page's items (the info tab's sections, snippets, reviews and
 * menu), each wired to the page's one interaction; the restaurant fragment and the menu page's
 * info list draw the same items.
 */
object RestaurantRenderers {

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
                    ImageTextSnippetRenderer(interactionImpl, 2),
                    ButtonSnippetRenderer(interactionImpl, 2),
                    ImageSnippetRenderer(interactionImpl, 2),
                    GridSnippetRenderer(interactionImpl, 2),
                    ResBookingRenderer(interactionImpl, 2),
                    RestaurantCoreFeatureDelegate(interactionImpl),
                    ImageTextType10Adapter(interactionImpl),
                    TextSnippetRenderer(interactionImpl, 2)
                )
            ),
            BannerSnippetRenderer(interactionImpl),
            RestaurantMenuRenderer(interactionImpl)
        )
}
