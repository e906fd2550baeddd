/*
 * Builds the lists of view renderers for the crystal screen's recycler views, wiring nearly every
 * one to a single CrystalSnippetInteractionProvider so taps and impressions go back to one host.
 * createRenderers assembles the full set and calls createBaseRenderers twice, so the horizontal
 * list and overlay renderers each get their own nested set. The object keeps no state, so each
 * call builds fresh instances. The lists are typed as Any, so the consumer decides what each
 * element must be.
 */
package crystal.snippets

import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.ads.admob.AdMobVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import androidx.lifecycle.LifecycleOwner
import app.cart.billing.instructions.audio.AudioInstructionRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.crystal.rv.delegates.ActiveOrderDelegate
import app.crystal.rv.delegates.CrystalSnippetType3Renderer
import app.crystal.rv.delegates.CrystalSnippetType4ViewHolderFactory
import app.crystal.rv.delegates.CrystalSnippetType5Renderer
import app.crystal.rv.delegates.CrystalSnippetType6ViewHolderFactory
import app.crystal.rv.delegates.DishRatingDelegate
import app.crystal.rv.delegates.EmptySpaceSnippet
import app.crystal.rv.delegates.RiderTipSnippet
import app.address.tag.viewmodel.AudioPlayerContract as AudioPlayer
import app.ui.base.horizontal.empty.HorizontalEmptyItemData
import app.shimmer.ShimmerCardDelegate
import app.ui.kit.video.snippets.VideoSnippetType1Renderer
import video.snippet.VideoTextSnippetType2Renderer
import app.video.showcase.VideoShowcaseViewRenderer
import ui.viewpager.type1.Type1Delegate
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerType2Delegate
import app.viewpager.type6.ViewPagerType6Renderer
import app.ui.rv.snippets.CarouselGalleryDelegate
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType11Delegate
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType13Delegate
import app.ui.rv.snippets.ImageTextType14Renderer
import app.ui.rv.snippets.ImageTextType15Delegate
import app.ui.rv.snippets.ImageTextType16Delegate
import app.ui.rv.snippets.ImageTextType17Delegate
import app.ui.rv.snippets.ImageTextType18Delegate
import app.ui.rv.snippets.ImageTextType19Renderer
import app.ui.rv.snippets.ImageTextType21Renderer
import app.ui.rv.snippets.ImageTextType22Delegate
import app.ui.rv.snippets.ImageTextType23Delegate
import app.ui.rv.snippets.ImageTextType24Delegate
import app.ui.rv.snippets.ImageTextType25Delegate
import app.ui.rv.snippets.ImageTextType26Renderer
import app.ui.rv.snippets.ImageTextType27Renderer
import app.ui.rv.snippets.ImageTextType28Renderer
import app.ui.rv.snippets.ImageTextType2Delegate
import app.ui.rv.snippets.ImageTextType30Delegate
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType32Renderer
import app.ui.rv.snippets.ImageTextType33Renderer
import app.ui.rv.snippets.ImageTextType34Renderer
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.ImageTextType37Adapter
import app.ui.rv.snippets.ImageTextType39Renderer
import app.ui.rv.snippets.ImageTextType3Delegate
import app.ui.rv.snippets.ImageTextType43Delegate
import app.ui.rv.snippets.ImageTextType4Renderer
import app.ui.rv.snippets.ImageTextType5Renderer
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextType7Renderer
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.ImageTextType9Delegate
import app.ui.rv.snippets.SimpleRestaurantCardType1Renderer
import app.ui.rv.snippets.TextType2Delegate
import app.ui.rv.snippets.V2ImageTextType37Renderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.rv.holders.HorizontalListRenderer
import app.rv.holders.HorizontalOverlayRenderer
import f.a.a.a.d.d.ratingv2.RatingDelegate
import crystal.views.ratingv2.RatingV2Adapter
import crystal.views.ratingv2.RatingV2ItemRenderer
import crystal.views.ratingv2.RatingV2Renderer
import crystal.views.ratingv2.RatingV2TagRenderer
import app.timeline.refund.TimelineType2Delegate

import java.util.ArrayList

/**
 * Holds no fields, so it needs no setup and can be called from any screen; each call allocates
 * every renderer anew.
 */
object CrystalRendererFactory {

    /**
     * Returns a new list of 64 renderers in a fixed order; ArrayList keeps insertion order, so a
     * consumer that scans it sees them as added here. rvType and primaryAudioPlayer may be null.
     * rvType is used only for its name, by the type 24 delegate. The audio player and
     * lifecycleOwner go only to the two audio-aware renderers at the end.
     */
    fun createRenderers(
        crystalSnippetInteractionProvider: CrystalSnippetInteractionProvider,
        lifecycleOwner: LifecycleOwner,
        primaryAudioPlayer: AudioPlayer?,
        rvType: RVType?
    ): ArrayList<Any> {
        // Typed as Any so renderers and view-holder factories of unrelated classes can share one
        // list; a wrong entry is not caught at compile time.
        val renderers = ArrayList<Any>()
        // The rating V2 renderers all get the same provider, which also implements
        // RatingV2Interaction, so rating taps from any of them reach one object.
        renderers.add(RatingV2Renderer(crystalSnippetInteractionProvider))
        renderers.add(RatingV2ItemRenderer(crystalSnippetInteractionProvider))
        renderers.add(RatingV2TagRenderer(crystalSnippetInteractionProvider))
        renderers.add(CrystalSnippetType4ViewHolderFactory(crystalSnippetInteractionProvider))
        renderers.add(CrystalSnippetType5Renderer(crystalSnippetInteractionProvider))
        renderers.add(RiderTipSnippet(crystalSnippetInteractionProvider))
        renderers.add(RatingV2Adapter(crystalSnippetInteractionProvider))
        renderers.add(DishRatingDelegate(crystalSnippetInteractionProvider))
        renderers.add(RatingDelegate(crystalSnippetInteractionProvider))
        // HorizontalEmptyItemData, like SectionHeaderVR, SeparatorViewHolderFactory,
        // EmptySpaceSnippet and the type 19, type 27 and video text type 2 renderers, is built
        // without the provider, so this factory gives it no route back to the host.
        renderers.add(HorizontalEmptyItemData())
        renderers.add(AdMobVR(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType39Renderer(crystalSnippetInteractionProvider))
        renderers.add(V2ImageTextType37Renderer(crystalSnippetInteractionProvider))
        // rvType?.name turns a null list type into a null argument; for a non-null rvType the
        // delegate receives the value of its name property.
        renderers.add(ImageTextType24Delegate(crystalSnippetInteractionProvider, rvType?.name))
        renderers.add(TimelineType2Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType6Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType25Delegate(crystalSnippetInteractionProvider))
        renderers.add(ZTextViewItemDelegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType4Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType7Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType8Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType10Adapter(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType13Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType12Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType14Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType35Adapter(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType30Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType15Delegate(crystalSnippetInteractionProvider))
        renderers.add(SimpleRestaurantCardType1Renderer(crystalSnippetInteractionProvider))
        renderers.add(CarouselGalleryDelegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType17Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType18Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType16Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType22Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType34Renderer(crystalSnippetInteractionProvider))
        renderers.add(ErrorType1Renderer(crystalSnippetInteractionProvider))
        renderers.add(SectionHeaderVR())
        renderers.add(VideoShowcaseViewRenderer(crystalSnippetInteractionProvider))
        renderers.add(SeparatorViewHolderFactory())
        renderers.add(ImageTextType21Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType5Renderer(crystalSnippetInteractionProvider))
        renderers.add(ShimmerCardDelegate(crystalSnippetInteractionProvider))
        // Calls createBaseRenderers for a fresh nested set, so this horizontal list never shares
        // renderer instances with the overlay renderer built further down.
        renderers.add(HorizontalListRenderer(createBaseRenderers(crystalSnippetInteractionProvider), crystalSnippetInteractionProvider))
        renderers.add(ImageTextType19Renderer())
        renderers.add(VideoTextSnippetType2Renderer())
        renderers.add(TextType2Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType27Renderer())
        renderers.add(ImageTextType28Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType33Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType31Delegate(crystalSnippetInteractionProvider))
        renderers.add(VideoSnippetType1Renderer(crystalSnippetInteractionProvider))
        renderers.add(Type1Delegate(crystalSnippetInteractionProvider))
        renderers.add(ViewPagerType2Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType32Renderer(crystalSnippetInteractionProvider))
        renderers.add(ActiveOrderDelegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType26Renderer(crystalSnippetInteractionProvider))
        renderers.add(CrystalSnippetType3Renderer(crystalSnippetInteractionProvider))
        renderers.add(EmptySpaceSnippet())
        // This is a second, separate createBaseRenderers call: the overlay and the horizontal list
        // hold equal but distinct nested sets, and a change to the base set affects both.
        renderers.add(HorizontalOverlayRenderer(createBaseRenderers(crystalSnippetInteractionProvider), crystalSnippetInteractionProvider))
        renderers.add(ImageTextType23Delegate(crystalSnippetInteractionProvider))
        // primaryAudioPlayer is passed as is, null included, together with lifecycleOwner; this
        // renderer and the type 6 factory below are the only places either value is used here.
        renderers.add(AudioInstructionRenderer(crystalSnippetInteractionProvider, primaryAudioPlayer, lifecycleOwner))
        renderers.add(ViewPagerType6Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType43Delegate(crystalSnippetInteractionProvider))
        // Gets the same audio player and lifecycleOwner as the audio instruction renderer above,
        // so both receive the same player reference when one is supplied.
        renderers.add(CrystalSnippetType6ViewHolderFactory(crystalSnippetInteractionProvider, primaryAudioPlayer, lifecycleOwner))
        return renderers
    }


    /**
     * Builds the nested set used inside horizontal and overlay rails: 22 renderers, most given a
     * trailing argument of 2 that the full list omits. It also holds the type 11, type 2, type 3
     * and type 9 delegates and the type 37 adapter, which createRenderers does not add at top
     * level. In this factory those types are registered only inside the two rail renderers.
     */
    fun createBaseRenderers(crystalSnippetInteractionProvider: CrystalSnippetInteractionProvider): ArrayList<Any> {
        val renderers = ArrayList<Any>()
        // Each call returns new instances, so a caller that needs separate sets, as
        // createRenderers does twice, just calls it again.
        renderers.add(ImageTextType12Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType13Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType11Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType6Renderer(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType25Delegate(crystalSnippetInteractionProvider, 2))
        // ZTextViewItemDelegate, ImageTextType30Delegate and the type 39 and V2 type 37 renderers
        // are built with the same arguments as in the full list; all other entries here receive
        // the trailing 2.
        renderers.add(ZTextViewItemDelegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType4Renderer(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType7Renderer(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType8Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType10Adapter(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType35Adapter(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType30Delegate(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType14Renderer(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType37Adapter(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType2Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType3Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType9Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType34Renderer(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType18Delegate(crystalSnippetInteractionProvider, 2))
        renderers.add(ImageTextType39Renderer(crystalSnippetInteractionProvider))
        renderers.add(V2ImageTextType37Renderer(crystalSnippetInteractionProvider))
        renderers.add(ImageTextType32Renderer(crystalSnippetInteractionProvider, 2))
        return renderers
    }
}
