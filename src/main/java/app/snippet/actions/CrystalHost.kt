/*
 * Gathers dozens of snippet listener interfaces into one type, so a single object can be the
 * callback target for the renderers that ViewRendererFactory builds, most of which it hands the
 * same CrystalHost. The interface keeps no state. Its one concrete member, handleAction, forwards
 * unchanged to resolveActionItem, so implementers write resolveActionItem and callers may use
 * either name. Several supertypes share a simple name across packages and are told apart only by
 * import aliases: CrystalSnippetType1Listener and CrystalSnippetType2Listener are both
 * CrystalSnippetInteraction types, the crystal.snippet.type6 one is used unaliased, and
 * Interaction stands for RestaurantClickListener.
 */
package app.snippet.actions

import app.alert.popup.DishRatingViewHolder
import app.alert.popup.GoldPlanViewHolder
import app.alert.popup.RatingViewHolder
import app.cart.billing.holders.DeliveryInstructionListener
import app.carousel.CarouselGalleryView
import app.crystal.rv.delegates.ActiveOrderDelegate
import app.crystal.rv.delegates.RiderTipListener
import app.crystal.rv.delegates.RiderTipOptionCallback as RiderTipOptionListener
import app.imagetext.type16.ImageTextType16Listener
import app.imagetext.type22.ImageTextType22Listener
import app.imagetext.type23.ImageTextType23ClickListener
import app.imagetext.type3.ImageTextSnippetType3Listener
import app.imagetext.type8.ImageTextType8Listener
import app.imagetext.type9.ImageTextType9ClickListener
import app.rv.holders.HorizontalListRenderer
import app.snippet.imagetext.type13.ImageTextType13View
import snippet.imagetext.type17.ImageTextType17Listener
import app.snippet.imagetext.type35.Type35ClickListener
import app.snippet.imagetext.type4.ImageTextType4Listener
import app.snippet.lanromex.type2.LanroMexSnippetType2View
import app.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import app.snippets.imagetext.type18.ImageTextType18Listener
import app.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import app.ui.callbacks.ActionItemListener
import app.ui.callbacks.TitleButtonListener
import app.ui.infinitybanner.InfinityHomeBanner
import app.ui.rv.snippets.ErrorButtonListener
import app.ui.rv.snippets.ImageTextType31ClickListener
import app.ui.rv.snippets.TextType2Delegate
import app.ui.snippet.imagetext.type12.ImageTextType12View
import ui.snippet.imagetext.type21.ImageTextType21View
import ui.snippet.imagetext.type6.ImageTextType6Listener
import ui.snippet.imagetext.type7.ImageTextType7Listener
import app.ui.snippet.share.ShareSnippetView
import app.ui.timeline.type1.TimelineType1View
import app.video.controls.ui.VideoPlaybackListener
import app.video.showcase.VideoShowcaseViewRenderer
import app.viewpager.type6.ViewPagerType6View
import snippet.imagetext.type28.ImageTextType28View
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import crystal.snippet.type6.view.CrystalSnippetInteraction
import crystal.snippet.listener.LinkClickListener
import app.crystal.snippet.type1.CrystalSnippetInteraction as CrystalSnippetType1Listener
import crystal.snippet.type4.CrystalSnippetType4Interaction
import imagetext.horizontallistaction.HorizontalListActionView
import imagetext.type25.ImageTextType25View
import app.ui.crystal.snippet.type2.CrystalSnippetInteraction as CrystalSnippetType2Listener
import ui.imagetext.type29.ImageTextType29Snippet
import ui.imagetext.type43.Type43Interaction
import ui.snippet.imagetext33.ImageTextType33Interaction
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction as ImageTextType1Listener
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction
import app.ui.callbacks.RestaurantClickListener as Interaction
import app.ui.kit.core.snippets.views.imagetext.type32.ImageTextSnippetType32Interaction
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerSnippetType2View

/**
 * A non-abstract class implementing CrystalHost must implement every abstract member inherited
 * from all of these supertypes. When two supertypes declare a member with the same signature, one
 * override satisfies both, and if more than one supplies a default body Kotlin requires the
 * implementer to override it explicitly. Adding a supertype here therefore adds its abstract
 * members to every implementer, and removing one means a host can no longer be passed where that
 * listener type is expected.
 */
interface CrystalHost :
    CrystalSnippetType1Listener,
    CrystalSnippetType2Listener,
    RiderTipListener,
    RiderTipOptionListener,
    CrystalSnippetType4Interaction,
    DishRatingViewHolder.DishRatingInteraction,
    RatingViewHolder.RatingInteraction,
    HorizontalListRenderer.RailImpressionListener,
    ImageTextType12View.ImageTextType12Listener,
    ImageTextType8Listener,
    ImageTextType23ClickListener,
    TitleButtonListener,
    ImageTextType37Snippet.Type37Interaction,
    ImageTextType33Interaction,
    ActiveOrderDelegate.ActiveOrderInteraction,
    GoldPlanViewHolder.GoldPlanInteraction,
    LinkClickListener,
    ImageTextType22Listener,
    ImageTextType1Listener,
    ImageTextType2Interaction,
    ImageTextSnippetType3Listener,
    ImageTextType4Listener,
    ImageTextType5Interaction,
    ImageTextType6Listener,
    ImageTextType7Listener,
    ImageTextType9ClickListener,
    ImageTextType17Listener,
    ImageTextType29Snippet.Type29Interaction,
    ImageTextType13View.ImageTextType13Listener,
    ActionItemListener,
    ZImageTextSnippetType15.Interaction,
    InfinityHomeBanner.SnippetInteractionListener,
    CarouselGalleryView.CarouselInteraction,
    ImageTextType28View.Listener,
    ImageTextType21View.ImageTextType21Listener,
    ImageTextType18Listener,
    VideoShowcaseViewRenderer.VideoPlaybackInteraction, ImageTextSnippetType11Interaction, ImageTextType16Listener,
    ImageTextType31ClickListener,
    VideoPlaybackListener,
    HorizontalListOverlayViewHolder.ActionButtonListener, HorizontalListActionView.HorizontalListActionClickListener, ZViewPagerSnippetType1.Interaction,
    TextType2Delegate.TextType2ClickListener,
    ViewPagerSnippetType2View.ViewPagerInteraction,
    ImageTextType25View.ImageTextType25ClickListener,
    LanroMexSnippetType2View.Interaction,
    AdMobUtil.AdDataActionCallback, ShareSnippetView.Interaction,
    DeliveryInstructionListener,
    ViewPagerType6View.ViewPagerType6Interaction, Type43Interaction,
    CrystalSnippetInteraction,
    TimelineType1View.TimelineInteraction, Type35ClickListener, Interaction, V2ImageTextSnippetType37Interaction, ImageTextSnippetType32Interaction,
    ErrorButtonListener {

    // Has a body, so implementers need not write it: handleAction(action) becomes
    // resolveActionItem(action, null, null), with the arguments kept in order. An implementer that
    // overrides handleAction bypasses resolveActionItem for callers using this name. Kotlin
    // forbids an override from redeclaring default values, so the null defaults here and on
    // resolveActionItem apply to every implementer.
    fun handleAction(
        actionItem: ActionItemData?,
        item: UniversalRvData? = null,
        rvType: RVType? = null
    ) = resolveActionItem(actionItem, item, rvType)

    /** The host's own handling of an action, under the name its implementers write it by. */
    fun resolveActionItem(
        item: ActionItemData?,
        data: UniversalRvData? = null,
        type: RVType? = null
    )
}
