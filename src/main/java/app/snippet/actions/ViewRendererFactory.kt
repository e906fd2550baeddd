/*
 * Assembles the renderer lists for a snippet list. createRenderers returns a new ArrayList of
 * top-level renderers, most constructed with the same CrystalHost so their callbacks reach one
 * object, and the two horizontal renderers each get their own nested list from
 * createChildRenderers. Both lists are typed Any, so the compiler does not check that an entry is
 * a renderer. Nothing is kept between calls: each call builds fresh instances, and the caller's
 * audioPlayerContract and lifecycleOwner go only to the two renderers that take them.
 */
package app.snippet.actions

import androidx.lifecycle.LifecycleOwner
import app.address.tag.viewmodel.AudioPlayerContract
import app.cart.delegates.CartDeliveryInstructionDelegate
import app.crystal.rv.delegates.ActiveOrderDelegate
import app.crystal.rv.delegates.CrystalSnippetType1ViewHolderFactory
import app.crystal.rv.delegates.CrystalSnippetType3ViewHolderFactory
import app.crystal.rv.delegates.CrystalSnippetType4ViewHolderFactory
import app.crystal.rv.delegates.CrystalSnippetType5ViewHolderFactory
import app.crystal.rv.delegates.CrystalSnippetType6ViewHolderFactory
import app.crystal.rv.delegates.DishRatingDelegate
import app.crystal.rv.delegates.EmptySpaceSnippet
import app.crystal.rv.delegates.GoldSnippetDelegate
import app.crystal.rv.delegates.RestaurantRatingSnippetRenderer
import app.crystal.rv.delegates.RiderRatingSnippetRenderer
import app.crystal.rv.delegates.RiderTipSnippet
import app.items.HeaderSnippetRenderer
import app.rv.holders.HorizontalListRenderer
import app.rv.holders.HorizontalOverlayRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.shimmer.ShimmerCardDelegate
import app.ui.rv.snippets.CarouselGalleryDelegate
import app.ui.rv.snippets.CrystalType2Delegate
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType11Delegate
import app.ui.rv.snippets.ImageTextType12Delegate
import app.ui.rv.snippets.ImageTextType13Delegate
import app.ui.rv.snippets.ImageTextType15Delegate
import app.ui.rv.snippets.ImageTextType16Delegate
import app.ui.rv.snippets.ImageTextType17Delegate
import app.ui.rv.snippets.ImageTextType18Delegate
import app.ui.rv.snippets.ImageTextType1Delegate
import app.ui.rv.snippets.ImageTextType21Renderer
import app.ui.rv.snippets.ImageTextType22Delegate
import app.ui.rv.snippets.ImageTextType23Delegate
import app.ui.rv.snippets.ImageTextType24Delegate
import app.ui.rv.snippets.ImageTextType25Delegate
import app.ui.rv.snippets.ImageTextType28Renderer
import app.ui.rv.snippets.ImageTextType29Adapter
import app.ui.rv.snippets.ImageTextType2Adapter
import app.ui.rv.snippets.ImageTextType30Delegate
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType32Renderer
import app.ui.rv.snippets.ImageTextType33Renderer
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.ImageTextType37Adapter
import app.ui.rv.snippets.ImageTextType3Delegate
import app.ui.rv.snippets.ImageTextType43Delegate
import app.ui.rv.snippets.ImageTextType4Delegate
import app.ui.rv.snippets.ImageTextType5Delegate
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextType7Renderer
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.ImageTextType9Delegate
import app.ui.rv.snippets.ShareSnippetAdapter
import app.ui.rv.snippets.SimpleRestaurantCardType1Renderer
import app.ui.rv.snippets.TextType2Delegate
import app.ui.rv.snippets.TitleRvRenderer
import edition.renderers.CheckBoxRenderer as ToggleSnippetData
import app.ui.rv.snippets.V2ImageTextType37Renderer
import app.ui.rv.snippets.V2RestaurantCardDelegate
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.viewpager.type6.ViewPagerType6Renderer
import app.video.showcase.VideoShowcaseViewRenderer
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.zomato.ui.lib.data.ads.admob.AdMobVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import ui.viewpager.type1.Type1Delegate
import f.b.b.a.a.a.g0.viewpagertype2.ViewPagerType2Delegate
import video.snippet.VideoAllControlsType1Renderer
import video.snippet.VideoTextSnippetType2Renderer

/**
 * A stateless singleton; because nothing is cached, two calls with the same host return lists
 * whose entries are distinct objects.
 */
object ViewRendererFactory {

    /**
     * Builds all view renderers registered for the crystal snippet list.
     */
    fun createRenderers(
        crystalSnippetInteractionProvider: CrystalHost,
        lifecycleOwner: LifecycleOwner,
        audioPlayerContract: AudioPlayerContract? = null,
        rvType: RVType? = null
    ): ArrayList<Any> = ArrayList<Any>().apply {
        // Entries are appended in the order of these add calls, so the returned list's indices
        // follow this sequence, and each renderer class appears once in this top-level list.
        add(CrystalSnippetType1ViewHolderFactory(crystalSnippetInteractionProvider))
        add(CrystalType2Delegate(crystalSnippetInteractionProvider))
        // Built without the host, as are the header, section header, separator, text item, video
        // text, type 30 and empty space renderers below, so this factory gives them no reference
        // to the host.
        add(CrystalSnippetType3ViewHolderFactory())
        add(CrystalSnippetType4ViewHolderFactory(crystalSnippetInteractionProvider))
        add(CrystalSnippetType5ViewHolderFactory(crystalSnippetInteractionProvider))
        add(RiderTipSnippet(crystalSnippetInteractionProvider))
        add(RiderRatingSnippetRenderer(crystalSnippetInteractionProvider))
        add(DishRatingDelegate(crystalSnippetInteractionProvider))
        add(RestaurantRatingSnippetRenderer(crystalSnippetInteractionProvider))
        add(HeaderSnippetRenderer())
        // The host passed here is a CrystalHost, which among its supertypes also implements
        // AdMobUtil.AdDataActionCallback.
        add(AdMobVR(crystalSnippetInteractionProvider))
        add(ImageTextType12Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType37Adapter(crystalSnippetInteractionProvider))
        // ToggleSnippetData is an import alias for CheckBoxRenderer, so this adds a renderer,
        // built with null as its second constructor argument.
        add(ToggleSnippetData(crystalSnippetInteractionProvider, null))
        add(ImageTextType1Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType2Adapter(crystalSnippetInteractionProvider))
        add(ImageTextType3Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType4Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType5Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType6Renderer(crystalSnippetInteractionProvider))
        add(ImageTextType7Renderer(crystalSnippetInteractionProvider))
        add(ImageTextType23Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType8Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType9Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType10Adapter(crystalSnippetInteractionProvider))
        add(ImageTextType32Renderer(crystalSnippetInteractionProvider))
        add(ImageTextType15Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType13Delegate(crystalSnippetInteractionProvider))
        add(CarouselGalleryDelegate(crystalSnippetInteractionProvider))
        add(ImageTextType24Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType25Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType16Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType28Renderer(crystalSnippetInteractionProvider))
        add(ImageTextType29Adapter(crystalSnippetInteractionProvider))
        add(ErrorType1Renderer(crystalSnippetInteractionProvider))
        add(SectionHeaderVR())
        // The host already implements this renderer's nested VideoPlaybackInteraction type, since
        // CrystalHost lists it as a supertype.
        add(VideoShowcaseViewRenderer(crystalSnippetInteractionProvider))
        add(SeparatorViewHolderFactory())
        add(SimpleRestaurantCardType1Renderer(crystalSnippetInteractionProvider))
        add(V2RestaurantCardDelegate(crystalSnippetInteractionProvider))
        add(ShimmerCardDelegate(crystalSnippetInteractionProvider))
        // Gets its own child list from a separate createChildRenderers call, so it shares no child
        // renderer objects with the horizontal list renderer added further down.
        add(HorizontalOverlayRenderer(createChildRenderers(crystalSnippetInteractionProvider), crystalSnippetInteractionProvider))
        add(ZTextViewItemDelegate())
        add(VideoTextSnippetType2Renderer())
        // CrystalHost also extends TextType2Delegate.TextType2ClickListener, so the host passed
        // here already has that listener type.
        add(TextType2Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType30Delegate())
        add(ImageTextType31Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType35Adapter(crystalSnippetInteractionProvider))
        add(VideoAllControlsType1Renderer(crystalSnippetInteractionProvider))
        add(Type1Delegate(crystalSnippetInteractionProvider))
        add(ViewPagerType2Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType33Renderer(crystalSnippetInteractionProvider))
        // CrystalHost also extends ActiveOrderDelegate.ActiveOrderInteraction, so the host passed
        // here already has that interaction type.
        add(ActiveOrderDelegate(crystalSnippetInteractionProvider))
        add(TitleRvRenderer(crystalSnippetInteractionProvider))
        add(GoldSnippetDelegate(crystalSnippetInteractionProvider))
        add(EmptySpaceSnippet())
        // Like the overlay renderer, receives a freshly built child list plus the host, which also
        // implements this renderer's nested RailImpressionListener.
        add(HorizontalListRenderer(createChildRenderers(crystalSnippetInteractionProvider), crystalSnippetInteractionProvider))
        add(ShareSnippetAdapter(crystalSnippetInteractionProvider))
        // audioPlayerContract is null unless the caller passed one, and a null goes straight into
        // this constructor, as it does for the type 6 factory at the end.
        add(CartDeliveryInstructionDelegate(crystalSnippetInteractionProvider, audioPlayerContract, lifecycleOwner))
        add(ViewPagerType6Renderer(crystalSnippetInteractionProvider))
        add(ImageTextType43Delegate(crystalSnippetInteractionProvider))
        add(V2ImageTextType37Renderer(crystalSnippetInteractionProvider))
        // Receives the same audioPlayerContract and lifecycleOwner instances as the delivery
        // instruction delegate, so the two renderers share them.
        add(CrystalSnippetType6ViewHolderFactory(crystalSnippetInteractionProvider, audioPlayerContract, lifecycleOwner))
    }

    /**
     * Builds the child renderers passed to the horizontal list renderers.
     */
    fun createChildRenderers(crystalSnippetInteractionProvider: CrystalHost): ArrayList<Any> = ArrayList<Any>().apply {
        // Most child renderers get the extra argument 2, which the top-level list never passes.
        // The type 22, 11, 17, 18 and 21 renderers appear only in this nested list, and many
        // top-level types, such as the crystal, rating and video renderers, have no nested
        // counterpart.
        add(ImageTextType8Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType23Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType22Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType1Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType2Adapter(crystalSnippetInteractionProvider, 2))
        add(ImageTextType3Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType4Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType5Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType6Renderer(crystalSnippetInteractionProvider, 2))
        add(ImageTextType7Renderer(crystalSnippetInteractionProvider, 2))
        add(ImageTextType10Adapter(crystalSnippetInteractionProvider, 2))
        add(ImageTextType32Renderer(crystalSnippetInteractionProvider, 2))
        add(ImageTextType9Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType11Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType17Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType18Delegate(crystalSnippetInteractionProvider, 2))
        add(ImageTextType21Renderer(crystalSnippetInteractionProvider, 2))
        add(ImageTextType29Adapter(crystalSnippetInteractionProvider, 2))
        add(ImageTextType25Delegate(crystalSnippetInteractionProvider, 2))
        // The type 12 and type 37 renderers are built here with the host alone, just as in the
        // top-level list, without the extra argument.
        add(ImageTextType12Delegate(crystalSnippetInteractionProvider))
        add(ImageTextType37Adapter(crystalSnippetInteractionProvider))
        add(ImageTextType33Renderer(crystalSnippetInteractionProvider, 2))
    }
}
