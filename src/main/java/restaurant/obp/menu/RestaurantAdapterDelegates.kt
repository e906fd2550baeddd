/*
 * Builds the set of renderers that the restaurant page adapter is given, roughly one per kind of
 * row data. Most receive the same RestaurantAdapterInteractionImpl, so clicks from those rows
 * reach one handler; the others take no arguments. Two entries are containers with their own inner
 * renderer lists: HorizontalContainerVR holds a single video renderer, and HorizontalListRenderer
 * holds the delegates used for items inside a horizontal list. The function keeps no state, and
 * every call creates new renderer instances, so each adapter owns its own set and nothing is
 * shared between screens that call it separately. To support a new row type in this adapter, add
 * its renderer here.
 */
package restaurant.obp.menu

import androidx.recyclerview.widget.RecyclerView
import app.items.SeparatorDelegate
import app.restaurant.corefeatures.BasicInfoSnippetRenderer
import app.restaurant.corefeatures.RestaurantCoreFeatureDelegate
import app.restaurant.renderers.ActionCardItemRenderer
import app.restaurant.renderers.BannerUpdateRenderer
import app.restaurant.renderers.CardStackItemsRenderer
import app.restaurant.renderers.ChefDetailsRenderer
import app.restaurant.renderers.CostDataRenderer
import app.restaurant.renderers.DailyMenuSectionRenderer
import app.restaurant.renderers.FakeAdvisoryRenderer
import app.restaurant.renderers.FooterRenderer
import app.restaurant.renderers.FunctionBookingItemRenderer
import app.restaurant.renderers.HorizontalDeeplinkButtonListRenderer
import app.restaurant.renderers.IconLabelRenderer
import app.restaurant.renderers.ItemResInfoBarRenderer
import app.restaurant.renderers.ItemResTextRenderer
import app.restaurant.renderers.OrderActiveStateRenderer
import app.restaurant.renderers.OrderInactiveStateRenderer
import app.restaurant.renderers.ParagraphVRRenderer
import app.restaurant.renderers.RatingStreakRenderer
import app.restaurant.renderers.RecommendedByRenderer
import app.restaurant.renderers.ResRatingHistogramRenderer
import app.restaurant.renderers.RestaurantAddressCardRenderer
import app.restaurant.renderers.RestaurantEventItemRenderer
import app.restaurant.renderers.RestaurantPostRenderer
import app.restaurant.renderers.RestaurantRatingRenderer
import app.restaurant.renderers.RestaurantRatingRenderer2
import app.restaurant.renderers.RestaurantReviewRenderer
import app.restaurant.renderers.RestaurantSectionBookingRenderer
import app.restaurant.renderers.RestaurantSectionHeaderRenderer
import app.restaurant.renderers.ReviewHighlightsRenderer
import app.restaurant.renderers.ReviewTagsPillRenderer
import app.restaurant.renderers.StatusDetailsRenderer
import app.restaurant.renderers.SectionDescriptionRenderer
import app.restaurant.renderers.SuspiciousReviewRenderer
import app.restaurant.renderers.TabsHeaderRenderer
import app.restaurant.renderers.TableBookingItemRenderer
import app.restaurant.renderers.TitleSubtitleAlertRenderer
import app.restaurant.renderers.TitleSubtitleButtonRenderer
import app.restaurant.renderers.TrustworthyRenderer
import app.restaurant.renderers.UploadProgressRenderer
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.review.rating.renderer.RatingScoreRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.ui.rv.snippets.DummySnippetRenderer
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType13Delegate
import app.ui.rv.snippets.ImageTextType4Delegate
import app.ui.rv.snippets.ImageTextType5Delegate
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.video.horizontal.HorizontalContainerVR
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import video.snippet.VideoSelectiveControlsType1Renderer

/**
 * The return type uses star projections so renderers with different data and holder types can sit
 * in one list. The caller supplies the interaction object, which is passed into every renderer
 * constructor that takes it; none of the renderers are created lazily or cached. A renderer's
 * position in the list follows the order written below, because listOf keeps insertion order.
 * Renderers that take no interaction object, such as BannerUpdateRenderer, CostDataRenderer or
 * FooterRenderer, receive nothing from the caller here, so any click handling they have is not
 * routed through restaurantAdapterInteraction by this function.
 */
fun createAdapterDelegates(
    restaurantAdapterInteraction: RestaurantAdapterInteractionImpl
): List<BaseScaleRenderer<*, *>> {
    // ImageTextType5Delegate, ImageTextType8Delegate and ImageTextType13Delegate each appear
    // twice: once at the top level and once inside HorizontalListRenderer. The inner copies are
    // separate instances. Those of type 5 and 8 get an extra argument of 2, and the inner
    // ImageTextType13Delegate receives null where the top-level one receives the interaction
    // object. ImageTextType4Delegate, RestaurantCoreFeatureDelegate and RatingScoreRenderer appear
    // only inside the horizontal list. VideoSelectiveControlsType1Renderer exists only inside
    // HorizontalContainerVR. When changing a constructor argument of one of these delegates, check
    // both places it is built.
    return listOf(
        BasicInfoSnippetRenderer(restaurantAdapterInteraction),
        BannerUpdateRenderer(),
        MenuThumbAdapterDelegate(restaurantAdapterInteraction),
        OrderInactiveStateRenderer(restaurantAdapterInteraction),
        TableBookingItemRenderer(restaurantAdapterInteraction),
        OrderActiveStateRenderer(restaurantAdapterInteraction),
        ChefDetailsRenderer(restaurantAdapterInteraction),
        HorizontalDeeplinkButtonListRenderer(restaurantAdapterInteraction),
        SectionDescriptionRenderer(),
        CostDataRenderer(),
        TitleSubtitleAlertRenderer(restaurantAdapterInteraction),
        TitleSubtitleButtonRenderer(restaurantAdapterInteraction),
        ActionCardItemRenderer(restaurantAdapterInteraction),
        CardStackItemsRenderer(restaurantAdapterInteraction),
        ItemResInfoBarRenderer(restaurantAdapterInteraction),
        RestaurantRatingRenderer(restaurantAdapterInteraction),
        UploadProgressRenderer(restaurantAdapterInteraction),
        TabsHeaderRenderer(restaurantAdapterInteraction),
        TrustworthyRenderer(restaurantAdapterInteraction),
        FakeAdvisoryRenderer(restaurantAdapterInteraction),
        ItemResTextRenderer(restaurantAdapterInteraction),
        RestaurantReviewRenderer(restaurantAdapterInteraction),
        ReviewHighlightsRenderer(restaurantAdapterInteraction),
        ResRatingHistogramRenderer(restaurantAdapterInteraction),
        SuspiciousReviewRenderer(restaurantAdapterInteraction),
        RatingStreakRenderer(),
        RecommendedByRenderer(restaurantAdapterInteraction),
        RestaurantRatingRenderer2(restaurantAdapterInteraction),
        RestaurantSectionBookingRenderer(restaurantAdapterInteraction),
        RestaurantSectionHeaderRenderer(restaurantAdapterInteraction),
        RestaurantAddressCardRenderer(restaurantAdapterInteraction),
        DailyMenuSectionRenderer(),
        IconLabelRenderer(),
        SeparatorViewHolderFactory(),
        ImageTextType5Delegate(restaurantAdapterInteraction),
        ImageTextType10Adapter(restaurantAdapterInteraction),
        ImageTextType13Delegate(restaurantAdapterInteraction),
        FooterRenderer(),
        StatusDetailsRenderer(),
        ZTextViewItemDelegate(restaurantAdapterInteraction),
        ZButtonAdapter(restaurantAdapterInteraction),
        ParagraphVRRenderer(),
        RestaurantPostRenderer(),
        RestaurantEventItemRenderer(restaurantAdapterInteraction),
        FunctionBookingItemRenderer(restaurantAdapterInteraction),
        HorizontalContainerVR(
            listOf(
                VideoSelectiveControlsType1Renderer(restaurantAdapterInteraction, 2, false)
            )
        ),
        SeparatorDelegate(),
        ImageTextType8Delegate(restaurantAdapterInteraction),
        DummySnippetRenderer(),
        HorizontalListRenderer(
            listOf(
                ImageTextType5Delegate(restaurantAdapterInteraction, 2),
                ImageTextType8Delegate(restaurantAdapterInteraction, 2),
                ImageTextType4Delegate(restaurantAdapterInteraction, 2),
                RestaurantCoreFeatureDelegate(restaurantAdapterInteraction),
                ImageTextType13Delegate(null),
                RatingScoreRenderer()
            )
        ),
        ReviewTagsPillRenderer(restaurantAdapterInteraction)
    )
}
