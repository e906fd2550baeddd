/*
 * Defines the single interaction contract that the crystal screen's renderers call back into. It
 * is one interface extending many per-snippet listener interfaces, so one host object can be
 * handed to every renderer. Host code supplies resolveActionItem and onItemAction for generic
 * actions. A few listener methods get default bodies here that turn specific snippet events into
 * those generic calls or into tracking, so implementors override them only when they need
 * different behavior.
 */
package crystal.snippets

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2.TimelineType2VH
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.ads.admob.AdMobUtil.AdDataActionCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import app.cart.billing.holders.DeliveryInstructionListener
import app.ui.rv.snippets.ErrorButtonListener
import app.ui.rv.snippets.ImageTextType31ClickListener
import app.ui.text.item.TextItemViewHolder
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype2.ImageTextType2Interaction
import ui.snippet.imagetext33.ImageTextType33Interaction
import crystal.snippet.listener.LinkClickListener
import crystal.snippet.type4.CrystalSnippetInteraction as CrystalSnippetInteractionType4
import crystal.snippet.type6.view.CrystalSnippetInteraction as CrystalSnippetInteractionType6
import app.crystal.rv.delegates.ActiveOrderDelegate
import app.crystal.rv.delegates.RiderTipInteraction
import app.alert.popup.DishRatingViewHolder
import app.alert.popup.GoldPlanViewHolder
import app.ui.callbacks.ActionItemListener
import app.ui.callbacks.TitleButtonListener
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction
import app.carousel.CarouselGalleryView
import app.ui.infinitybanner.InfinityHomeBanner.SnippetInteractionListener
import imagetext.horizontallistaction.HorizontalListActionView.HorizontalListActionClickListener
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype1.ImageTextType1Interaction as ImageTextType1Listener
import app.snippets.imagetext.type11.ImageTextSnippetType11Interaction
import app.ui.snippet.imagetext.type12.ImageTextType12View.ImageTextType12Listener
import app.snippet.imagetext.type13.ImageTextType13View.ImageTextType13Listener
import app.imagetext.type16.ImageTextType16Listener
import snippet.imagetext.type17.ImageTextType17Listener
import app.snippets.imagetext.type18.ImageTextType18Listener
import app.ui.kit.core.snippets.views.imagetext.type32.ImageTextSnippetType32Interaction
import ui.snippet.imagetext.type21.ImageTextType21View.ImageTextType21Listener
import app.imagetext.type22.ImageTextType22Listener
import app.imagetext.type23.ImageTextType23ClickListener
import imagetext.type25.ImageTextType25View.ImageTextType25ClickListener
import snippet.imagetext.type28.ImageTextType28View.Listener
import ui.imagetext.type29.ImageTextType29Snippet.Type29Interaction as ImageTextType29Interaction
import app.imagetext.type3.ImageTextSnippetType3Listener
import app.ui.rv.snippets.ImageTextType30ClickListener as ImageTextType30Listener
import app.snippet.imagetext.type35.Type35ClickListener
import app.ui.snippet.type36.ImageTextType36View.Type36ItemListener as ImageTextType36Listener
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet.Type37Interaction
import app.snippet.imagetext.type4.ImageTextType4Listener
import ui.imagetext.type43.Type43Interaction
import ui.snippet.imagetext.type6.ImageTextType6Listener
import ui.snippet.imagetext.type7.ImageTextType7Listener
import app.imagetext.type8.ImageTextType8Listener
import app.imagetext.type9.ImageTextType9ClickListener
import app.snippets.imagetext.v2type37.V2ImageTextSnippetType37Interaction
import app.snippet.lanromex.type2.LanroMexSnippetType2View
import app.ui.timeline.type1.TimelineType1View.TimelineInteraction
import app.video.controls.ui.VideoPlaybackListener
import app.video.showcase.VideoShowcaseViewRenderer
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerSnippetType2View.ViewPagerInteraction
import app.viewpager.type6.ViewPagerType6View.ViewPagerType6Interaction
import app.ui.callbacks.RestaurantClickListener
import app.ui.callbacks.ToggleListener
import app.ui.snippet.share.ShareSnippetView
import crystal.views.ratingv2.RatingV2Interaction
import f.a.a.a.d.d.ratingv2.RiderRatingInteraction
import android.view.View
import app.core.state.AppBridgeHolder
import app.snippet.imagetext.type26.ImageTextType26View
import app.snippets.imagetext.type39.ImageTextSnippetType39View
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import snippets.imagetext.type14.ImageTextType14Snippet
import java.lang.ref.WeakReference
import app.ui.rv.snippets.TextType2Delegate
import app.rv.holders.HorizontalListRenderer
import app.ui.snippet.callback.ApiCallbacks
import f.a.a.a.d.d.rating.RatingViewHolder.RatingInteraction
import app.snippets.crystal.callback.CrystalSnippetCallback
import ui.snippet.crystal.type2.CrystalSnippetInteraction
import app.snippets.crystal.type3.CrystalSnippetType3View.InteractionListener as InteractionListenerType3

/**
 * Kotlin lets an interface inherit from many interfaces. Where two parents declare the same
 * abstract signature, one implementation satisfies both; parents that clash with conflicting
 * default bodies would have to be overridden here. submitSelection, used by onRatingChanged, is
 * not declared in this body, so it comes from one of these parents.
 */
interface CrystalSnippetInteractionProvider :
    CrystalSnippetCallback,
    CrystalSnippetInteraction,
    RiderTipInteraction,
    RatingV2Interaction,
    ShareSnippetView.Interaction,
    CrystalSnippetInteractionType4,
    DishRatingViewHolder.DishRatingInteraction,
    RatingInteraction,
    HorizontalListRenderer.RailImpressionListener,
    ImageTextType12Listener,
    ImageTextType8Listener,
    ImageTextType23ClickListener,
    TitleButtonListener,
    Type37Interaction,
    ImageTextType30Listener,
    ActiveOrderDelegate.ActiveOrderInteraction,
    GoldPlanViewHolder.GoldPlanInteraction,
    LinkClickListener,
    ImageTextType22Listener,
    ImageTextType1Listener,
    ImageTextType5Interaction,
    ImageTextSnippetType3Listener,
    ImageTextType4Listener,
    ImageTextType36Listener,
    ImageTextType6Listener,
    ImageTextType7Listener,
    ImageTextType9ClickListener,
    ImageTextType17Listener,
    ImageTextType29Interaction,
    ImageTextType13Listener,
    ActionItemListener,
    ZImageTextSnippetType15.Interaction,
    SnippetInteractionListener,
    CarouselGalleryView.CarouselInteraction,
    Listener,
    ImageTextType21Listener,
    ImageTextType18Listener,
    VideoShowcaseViewRenderer.VideoPlaybackInteraction,
    ImageTextSnippetType11Interaction,
    ImageTextType16Listener,
    RestaurantClickListener,
    VideoPlaybackListener,
    HorizontalListOverlayViewHolder.ActionButtonListener,
    HorizontalListActionClickListener,
    ZViewPagerSnippetType1.Interaction,
    TextType2Delegate.TextType2ClickListener,
    ViewPagerInteraction,
    ImageTextType25ClickListener,
    ToggleListener,
    AdDataActionCallback,
    LanroMexSnippetType2View.Interaction,
    DeliveryInstructionListener,
    ViewPagerType6Interaction,
    Type43Interaction,
    CrystalSnippetInteractionType6,
    TimelineInteraction,
    InteractionListenerType3,
    TimelineType2VH.InteractionListener,
    Type35ClickListener,
    ImageTextSnippetType32Interaction,
    V2ImageTextSnippetType37Interaction,
    ErrorButtonListener,
    ImageTextType2Interaction,
    ImageTextType31ClickListener,
    ImageTextType33Interaction,
    TextItemViewHolder.ItemClickListener,
    RiderRatingInteraction,
    ImageTextSnippetType39View.Type39Interaction,
    ImageTextType14Snippet.Type14Interaction,
    ImageTextType26View.Interaction {

    // Generic action entry point. rvType tells the host which list the action came from. callback
    // may be null, in which case no start or finish notifications reach the UI. A
    // ButtonProgressToggler is one callback that can be passed here.
    // Resolves a tapped action: the view model may consume it, else the generic handler runs it.
    // The list item, list type and progress callback are optional.
    fun resolveActionItem(
        actionData: ActionItemData?,
        favData: UniversalRvData? = null,
        rvType: RVType? = null,
        apiCallListener: ApiCallbacks? = null
    )

    // Takes a non-null action, unlike resolveActionItem, and has no default arguments, so every
    // caller passes the item, list type and callback explicitly, with null allowed for those
    // three. None of the default bodies below call it; its behavior is left entirely to
    // implementors.
    fun onItemAction(
        actionItemData: ActionItemData,
        data: UniversalRvData?,
        rvType: RVType?,
        callback: ApiCallbacks?
    )

    // The rider rating snippet's rating, typed text and chosen tags are submitted as the rating V2
    // selection; no text is sent as an empty one.
    override fun onRatingChanged(rating: Int, text: String?, selectedTagList: List<Int>) =
        submitSelection(rating, text.orEmpty(), selectedTagList)

    // Taps on the image-text type 39, 14 and 26 cards run their click action.
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) =
        resolveActionItem(data?.clickAction, data)

    // Takes Any?, so a safe cast filters the input: null, or any object that is not
    // ImageTextSnippetDataType14, is ignored and no action runs. The cast data is passed as the
    // item argument, while rvType and callback fall back to null. For example, a type 14 card with
    // a clickAction leads to resolveActionItem(clickAction, data, null, null).
    override fun onType14ItemClicked(data: Any?) {
        (data as? ImageTextSnippetDataType14)?.let { resolveActionItem(it.clickAction, it) }
    }

    // Unlike the type 14 handler, this one and the type 39 one call resolveActionItem even when
    // data is null, passing a null action and a null item. A non-null item with a null clickAction
    // also triggers the call, again with a null action; the implementation handles both cases.
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) =
        resolveActionItem(data?.clickAction, data)

    // A type 39 card's tracking is sent the first time it is seen.
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        // A null item, or one already flagged, returns early, so a given data object's tracking
        // list is sent at most once however often the card is rebound or scrolled back into view.
        // The flag lives on the data object, not on the view.
        if (data == null || data.isTracked) return
        // Both bridge and trackingHandler are reached through safe calls, so if either is null
        // nothing is sent and nothing is thrown. The object's trackingDataList is passed as
        // stored, without filtering here.
        AppBridgeHolder.bridge?.trackingHandler?.trackEvents(data.trackingDataList)
        // The flag is set after the send attempt, so the next impression of this object stops at
        // the guard above even if nothing was sent.
        data.isTracked = true
    }
}
