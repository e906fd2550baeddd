/*
 * Builds the renderer list that a UniversalAdapter is given. createRenderers takes a screen's own
 * renderers first, then the common set from commonRenderers, and drops any later renderer whose
 * data type an earlier one already draws. The horizontal list inside the common set gets its child
 * renderers the same way through childRenderers, and createChildRenderers supplies the common
 * children. Every common renderer is built fresh on each call and handed the same interaction
 * provider. Nothing is kept between calls.
 */
package app.home.observers

import androidx.recyclerview.widget.RecyclerView
import app.items.ActionButtonDelegate
import app.restaurant.renderers.AccordionType2Renderer
import app.restaurant.viewholders.AccordionActionsListener
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.HorizontalListRenderer
import app.search.viewholder.SeparatorViewHolderFactory
import app.snippet.lanromex.type2.LanroMexSnippetType2Factory
import app.ui.snippet.accordion.AccordionSnippetDelegate
import app.video.showcase.VideoShowcaseViewRenderer
import app.ui.kit.core.snippets.views.imagetext.vallavo.VallaVoViewRenderer
import app.ui.rv.snippets.AccordionType3Delegate
import app.ui.rv.snippets.ActionSnippetType3Renderer
import app.ui.rv.snippets.CarouselGalleryDelegate
import app.ui.rv.snippets.CollapsibleButtonDelegate
import app.ui.rv.snippets.HorizontalListActionDelegate
import app.ui.rv.snippets.ImageTextType10Adapter
import app.ui.rv.snippets.ImageTextType11Delegate
import app.ui.rv.snippets.ImageTextType15Delegate
import app.ui.rv.snippets.ImageTextType17Delegate
import app.ui.rv.snippets.ImageTextType18Delegate
import app.ui.rv.snippets.ImageTextType21Renderer
import app.ui.rv.snippets.ImageTextType22Delegate
import app.ui.rv.snippets.ImageTextType23Delegate
import app.ui.rv.snippets.ImageTextType24Delegate
import app.ui.rv.snippets.ImageTextType25Delegate
import app.ui.rv.snippets.ImageTextType27Delegate
import app.ui.rv.snippets.ImageTextType30Delegate
import app.ui.rv.snippets.ImageTextType31Delegate
import app.ui.rv.snippets.ImageTextType35Adapter
import app.ui.rv.snippets.ImageTextType36Adapter
import app.ui.rv.snippets.ImageTextType3Delegate
import app.ui.rv.snippets.ImageTextType41Delegate
import app.ui.rv.snippets.ImageTextType42Delegate
import app.ui.rv.snippets.ImageTextType43Delegate
import app.ui.rv.snippets.ImageTextType4Delegate
import app.ui.rv.snippets.ImageTextType6Renderer
import app.ui.rv.snippets.ImageTextType7Renderer
import app.ui.rv.snippets.ImageTextType8Delegate
import app.ui.rv.snippets.ImageTextType9Delegate
import app.ui.rv.snippets.ImageTextV2Type16Adapter
import app.ui.rv.snippets.ImageTextV2Type22Adapter
import app.ui.rv.snippets.ImageTextV2Type23Adapter
import app.ui.rv.snippets.OrderHistoryDelegate
import app.ui.rv.snippets.RestaurantCardType3Renderer
import app.ui.rv.snippets.SectionHeaderType4Delegate
import app.ui.rv.snippets.ShareSnippetAdapter
import app.ui.rv.snippets.SimpleRestaurantCardType1Renderer
import app.ui.rv.snippets.SnippetHeaderType3Delegate
import app.ui.rv.snippets.TabularSnippetAdapter
import app.ui.rv.snippets.TagLayoutType2Adapter
import app.ui.rv.snippets.TextFieldRenderer
import app.ui.rv.snippets.TextSnippetType3Renderer
import app.ui.rv.snippets.TextSnippetType6Delegate
import app.ui.rv.snippets.TextSnippetType7Delegate
import app.ui.rv.snippets.TextSnippetType9Delegate
import app.ui.rv.snippets.TextType10Delegate
import app.ui.rv.snippets.TextType11Delegate
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.rv.snippets.TvSwitchDelegate
import app.ui.rv.snippets.V2ImageTextType10Delegate
import app.ui.rv.snippets.V2ImageTextType13Delegate
import app.ui.rv.snippets.V2ImageTextType14Renderer
import app.ui.rv.snippets.V2ImageTextType15Renderer
import app.ui.rv.snippets.V2ImageTextType17Adapter
import app.ui.rv.snippets.V2ImageTextType18Delegate
import app.ui.rv.snippets.V2ImageTextType19Delegate
import app.ui.rv.snippets.V2ImageTextType1Renderer
import app.ui.rv.snippets.V2ImageTextType2Delegate
import app.ui.rv.snippets.V2ImageTextType32Delegate
import app.ui.rv.snippets.V2ImageTextType37Renderer
import app.ui.rv.snippets.V2ImageTextType3Delegate
import app.ui.rv.snippets.V2ImageTextType6Delegate
import app.ui.rv.snippets.V2ImageTextType7Delegate
import app.ui.rv.snippets.V2ImageTextType9Delegate
import app.ui.rv.snippets.V2RestaurantCardDelegate
import app.ui.rv.snippets.VallaVoType2Delegate
import app.ui.rv.snippets.ZButtonAdapter
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.rv.snippets.ZFormType1Delegate
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.lib.data.ads.admob.AdMobVR
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type20
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import lanromex.type3.LanroMexType3Adapter
import snippet.calculation.CalculationsSnippetAdapter
import ui.viewpager.type1.Type1Delegate
import video.snippet.VideoAllControlsType1Renderer

/**
 * The renderers of the common snippets, each wired to the one interaction provider that handles
 * their clicks, for a [com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter]. A screen's own
 * renderers come first; a common renderer for a data type that one of them already draws is left
 * out, since the adapter takes one renderer a type.
 */
object RendererFactory {

    @JvmStatic
    @JvmOverloads
    fun createRenderers(
        snippetInteractionProvider: BaseSnippetInteractionProvider,
        extraRenderers: List<*>? = null,
        extraChildRenderers: List<*>? = null
    ): ArrayList<Any> {
        // Filled in the order addOnce accepts renderers, which is the order the adapter receives
        // them.
        val renderers = ArrayList<Any>()
        // Holds the data types already claimed. HashSet.add returns false for a type that is
        // already present, and that is how a second renderer for the same type is turned away.
        val types = HashSet<Class<*>>()
        // One helper serves both passes, so the extras and the common renderers are checked
        // against the same set of types.
        fun addOnce(renderer: Any?) {
            // Null entries, which the untyped extra lists may hold, are dropped.
            if (renderer == null) return
            // Only a BaseScaleRenderer exposes a type; for any other object the safe cast yields
            // null.
            val type = (renderer as? BaseScaleRenderer<*, *>)?.type
            // A renderer with no type is always added, even when an equal one is already in the
            // list; a typed one is added only when its type is new. Example: the extras hold a
            // renderer of type X, so X enters the set, and when the common renderer for X arrives
            // add returns false and it is discarded.
            if (type == null || types.add(type)) renderers.add(renderer)
        }
        // Extras go first so that, on a clash, the screen's own renderer keeps the type.
        extraRenderers?.forEach { addOnce(it) }
        // The common list is built in full and only then filtered, so a common renderer that loses
        // a clash is still constructed but never used. extraChildRenderers is not checked here; it
        // only shapes the horizontal list's children.
        commonRenderers(snippetInteractionProvider, extraChildRenderers).forEach { addOnce(it) }
        // A new ArrayList on each call, so callers may add to it without affecting other adapters.
        return renderers
    }

    /**
     * listOfNotNull leaves out the AccordionType2Renderer entry when the provider is not an
     * AccordionActionsListener, so that renderer is present only for providers that take accordion
     * actions. HorizontalListRenderer receives the merged child renderers here, and this is the
     * only place extraChildRenderers is used. The order of this list decides nothing between
     * common renderers unless two of them share a type, in which case the earlier one wins.
     */
    private fun commonRenderers(provider: BaseSnippetInteractionProvider, extraChildRenderers: List<*>?): List<Any> = listOfNotNull(
        SectionHeaderVR(provider),
        SectionHeaderType4Delegate(listener = provider),
        TitleRvRenderer(provider),
        ZTextViewItemDelegate(),
        SeparatorViewHolderFactory(),
        ErrorType1Renderer(provider),
        HorizontalListRenderer(childRenderers(provider, extraChildRenderers), provider),
        HorizontalListActionDelegate(provider),
        ImageTextType3Delegate(provider),
        ImageTextType4Delegate(provider),
        ImageTextType6Renderer(provider),
        ImageTextType7Renderer(provider),
        ImageTextType8Delegate(provider),
        ImageTextType9Delegate(provider),
        ImageTextType10Adapter(provider),
        ImageTextType11Delegate(provider),
        ImageTextType15Delegate(provider),
        ImageTextType17Delegate(provider),
        ImageTextType18Delegate(provider),
        ImageTextType21Renderer(provider),
        ImageTextType22Delegate(provider),
        ImageTextType23Delegate(provider),
        ImageTextType25Delegate(provider),
        ImageTextType27Delegate(provider),
        ImageTextType30Delegate(provider),
        ImageTextType31Delegate(provider),
        ImageTextType35Adapter(provider),
        ImageTextType36Adapter(provider),
        ImageTextType41Delegate(provider),
        ImageTextType42Delegate(provider),
        ImageTextType43Delegate(provider),
        V2ImageTextType1Renderer(provider),
        V2ImageTextType2Delegate(provider),
        V2ImageTextType3Delegate(provider),
        V2ImageTextType9Delegate(provider),
        V2ImageTextType14Renderer(provider),
        V2ImageTextType18Delegate(provider),
        V2ImageTextType19Delegate(provider),
        ImageTextViewRendererV2Type20(provider),
        ImageTextV2Type22Adapter(provider),
        ImageTextV2Type23Adapter(provider),
        V2ImageTextType32Delegate(provider),
        V2ImageTextType37Renderer(provider),
        VallaVoViewRenderer(provider),
        VallaVoType2Delegate(provider),
        TextSnippetType3Renderer(provider),
        TextSnippetType7Delegate(provider),
        TextSnippetType9Delegate(provider),
        TextType10Delegate(provider),
        AccordionType3Delegate(provider),
        ActionSnippetType3Renderer(provider),
        CarouselGalleryDelegate(provider),
        CollapsibleButtonDelegate(provider),
        ZButtonAdapter(provider),
        ZFormType1Delegate(provider),
        TextFieldRenderer(provider),
        TvSwitchDelegate(provider),
        Type1Delegate(provider),
        OrderHistoryDelegate(provider),
        LanroMexType3Adapter(provider),
        VideoAllControlsType1Renderer(provider),
        // The home list's restaurant cards, video showcase, infinity banner and ad rows.
        SimpleRestaurantCardType1Renderer(provider),
        V2RestaurantCardDelegate(provider),
        RestaurantCardType3Renderer(provider),
        VideoShowcaseViewRenderer(provider),
        ImageTextType24Delegate(provider),
        AdMobVR(provider),
        // The shared snippets that the curator builds and the provider handles.
        SnippetHeaderType3Delegate(),
        TextType11Delegate(provider),
        V2ImageTextType6Delegate(provider),
        TabularSnippetAdapter(),
        V2ImageTextType13Delegate(provider),
        V2ImageTextType7Delegate(provider),
        V2ImageTextType17Adapter(provider),
        ImageTextV2Type16Adapter(provider),
        TextSnippetType6Delegate(provider),
        CalculationsSnippetAdapter(provider),
        V2ImageTextType15Renderer(provider),
        AccordionSnippetDelegate(provider),
        TagLayoutType2Adapter(provider),
        LanroMexSnippetType2Factory(provider),
        (provider as? AccordionActionsListener)?.let { AccordionType2Renderer(it) },
        ActionButtonDelegate(provider),
        ShareSnippetAdapter(provider)
    )

    /**
     * The renderers of the items inside horizontal rails: a screen's own come first, then the
     * common ones for types they do not draw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun childRenderers(
        provider: BaseSnippetInteractionProvider,
        extraChildRenderers: List<*>?
    ): List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // With no extra children, the common child renderers are returned exactly as built,
        // without any dedup pass, so an empty list behaves the same as null.
        if (extraChildRenderers.isNullOrEmpty()) return createChildRenderers(provider)
        // The same first-wins rule as createRenderers: the extra child renderers are listed ahead
        // of the common ones, so they claim their types first.
        val types = HashSet<Class<*>>()
        // Collected as Any so untyped entries pass through as they do in addOnce.
        val renderers = ArrayList<Any>()
        (extraChildRenderers + createChildRenderers(provider)).forEach { renderer ->
            if (renderer == null) return@forEach
            // Only a BaseScaleRenderer has a type to compare; any other entry yields null.
            val type = (renderer as? BaseScaleRenderer<*, *>)?.type
            // An untyped entry always passes; a typed child renderer passes only if no earlier
            // entry claimed its type. Example: an extra child renderer of type Y keeps Y, and the
            // common child renderer for Y is skipped.
            if (type == null || types.add(type)) renderers.add(renderer)
        }
        // The cast is unchecked, so the element types of the entries are not verified at this
        // point.
        return renderers as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    }

    /** The renderers of the items inside a horizontal list: two of them across the screen. */
    @Suppress("UNCHECKED_CAST")
    fun createChildRenderers(provider: BaseSnippetInteractionProvider):
            List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>> = listOf<Any>(
        ImageTextType3Delegate(provider, 2),
        ImageTextType4Delegate(provider, 2),
        ImageTextType6Renderer(provider, 2),
        ImageTextType7Renderer(provider, 2),
        ImageTextType8Delegate(provider, 2),
        ImageTextType9Delegate(provider, 2),
        ImageTextType11Delegate(provider, 2),
        ImageTextType17Delegate(provider, 2),
        ImageTextType18Delegate(provider, 2),
        ImageTextType21Renderer(provider, 2),
        ImageTextType22Delegate(provider, 2),
        ImageTextType23Delegate(provider, 2),
        ImageTextType25Delegate(provider, 2),
        V2ImageTextType6Delegate(provider),
        V2ImageTextType7Delegate(provider, 2),
        V2ImageTextType13Delegate(provider, 2),
        V2ImageTextType17Adapter(provider, 2),
        ImageTextV2Type16Adapter(provider, 2),
        TagLayoutType2Adapter(provider),
        ImageTextType30Delegate(provider),
        V2ImageTextType10Delegate(provider, 2),
        LanroMexType3Adapter(provider, 2)
    ) as List<BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>>
}
