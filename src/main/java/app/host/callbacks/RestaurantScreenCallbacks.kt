/*
 * Gathers the listener interfaces of the restaurant screen's snippets, view holders and renderers
 * into one type, so a single implementer can be handed to each of them as its listener. It
 * declares no members of its own, so an implementer must provide every abstract member inherited
 * from these interfaces. Two imports are aliased: ImageTextType10Listener and
 * ImageTextType26Listener are only local names for ImageTextType10ClickListener and
 * ImageTextType26View.Interaction.
 */
package app.host.callbacks

import restaurant.corefeatures.CoreFeatureViewHolder
import app.restaurant.detail.ReviewTagsPillViewModel
import app.restaurant.interaction.RestaurantItemInteraction
import app.restaurant.viewholders.CardStackViewHolder
import app.host.calls.RestaurantDetailView
import app.restaurant.viewholders.RestaurantRatingViewHolder
import app.restaurant.viewholders.ReviewPhotoUploadViewHolder
import snippet.imagetext.type10.ImageTextType10ClickListener as ImageTextType10Listener
import app.snippet.imagetext.type13.ImageTextType13View
import app.imagetext.type22.ImageTextType22Listener
import app.snippet.imagetext.type26.ImageTextType26View.Interaction as ImageTextType26Listener
import app.snippet.imagetext.type4.ImageTextType4Listener
import snippet.imagetext.type42.ImageTextType42Listener
import ui.snippet.imagetext.type7.ImageTextType7Listener
import app.imagetext.type8.ImageTextType8Listener
import app.imagetext.v2type1.ImageTextV2ClickListener
import app.restaurant.viewholders.RendererContract
import app.ui.snippets.tagtype3.TagLayoutType3View
import app.ui.callbacks.DeeplinkListener
import app.vallavo.ButtonClickListener
import kit.ui.lib.snippets.organisms.common.listeners.imagetexttype5.ImageTextType5Interaction
import kit.ui.lib.snippets.organisms.common.listeners.v2imagetexttype10.V2ImageTextType10Interaction
import app.ui.callbacks.RestaurantClickListener
import app.ui.callbacks.TitleButtonListener
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ads.admob.AdMobUtil
import ui.rv.snap.ActionItemClickListener
import app.ui.text.item.TextItemViewHolder
import video.snippet.VideoSelectiveControlsType1Renderer

/**
 * If two of these supertypes declare the same member and more than one supplies a body, Kotlin
 * requires the implementer to override it and choose. Adding a listener to this list can therefore
 * break existing implementers at compile time. ActionItemClickListener and ActionClickListener are
 * both inherited and are separate interfaces.
 */
interface RestaurantScreenCallbacks :
    RestaurantItemInteraction,
    ActionItemClickListener,
    RestaurantClickListener,
    ImageTextType26Listener,
    ImageTextType4Listener,
    ImageTextType8Listener,
    ImageTextType42Listener,
    ImageTextType7Listener,
    VideoSelectiveControlsType1Renderer.VideoSelectiveControlsType1Listener,
    TextItemViewHolder.ItemClickListener,
    DeeplinkListener,
    ImageTextType13View.ImageTextType13Listener,
    ResEventItemVH.EventActionListener,
    RestaurantBasicInfoViewHolder.Listener,
    CoreFeatureViewHolder.CoreFeatureListener,
    CardStackViewHolder.CardStackListener,
    ActionClickListener,
    ImageTextV2ClickListener,
    ReviewTagsPillViewModel.ReviewTagListener,
    RestaurantRatingViewHolder.RestaurantAdapterInteraction,
    AdMobUtil.AdDataActionCallback,
    TagLayoutType3View.TagInteractionListener,
    ReviewPhotoUploadViewHolder.UploadActionListener,
    ImageTextType22Listener,
    ImageTextType10Listener,
    TitleButtonListener,
    RestaurantDetailView,
    RendererContract,
    ButtonClickListener,
    V2ImageTextType10Interaction,
    ImageTextType5Interaction
